package com.brivitro.families.ztofamilies;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

/**
 * The object that a captcha page calls when the user has passed it: its result (JSON) goes to the
 * callback on the main thread.
 */
public class JsBridge {

    public interface JsBridgeCallback {
        void onResult(String json);
    }

    public JsBridgeCallback callback;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void setCallback(JsBridgeCallback callback) {
        this.callback = callback;
    }

    @JavascriptInterface
    public void getData(String json) {
        handler.post(() -> {
            if (callback != null) {
                callback.onResult(json);
            }
        });
    }
}
