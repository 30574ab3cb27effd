/*
 * Bridge module that opens ScanActivity and returns the scanned code to JS. show stores the JS
 * callback in mCallback and starts the activity for a result. The listener added in the
 * constructor handles the matching result, invokes the callback once with a {content} map and then
 * clears it. Only one callback is held at a time, so a second call to show before a result arrives
 * replaces the first.
 */
package com.brivitro.families.ztofamilies.business.zrn;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.brivitro.families.ztofamilies.business.scan.ScanActivity;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.CallbackUtil;
import com.brivitro.framework.zrn.modules.LegoRNJavaModule;

/**
 * 扫码页面
 */

public class ZRNScan extends LegoRNJavaModule {

    private static final String TAG = "ZRNScan";

    /**
     * Written in show and read on the activity-result path; both writes happen while holding the
     * module's lock.
     */
    private volatile Callback mCallback;

    public ZRNScan(@Nullable ReactApplicationContext reactContext) {
        super(reactContext);
        reactContext.addActivityEventListener(new ActivityEventListener() {
            @Override
            public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                // Only results for the request code that show passes, and only with RESULT_OK, are
                // handled; a cancelled scan leaves mCallback in place.
                if (requestCode == 1092 && resultCode == Activity.RESULT_OK) {
                    if (mCallback != null) {
                        String result = data.getStringExtra("code_value");
                        WritableMap map = Arguments.createMap();
                        map.putString("content", result);
                        Logger.log(TAG, "扫描后的code：" + result);
                        // The field is read again while holding the lock, so the callback is
                        // invoked and cleared only once even if another thread changed it after
                        // the first check.
                        synchronized (ZRNScan.this) {
                            Callback callback = mCallback;
                            if (callback != null) {
                                CallbackUtil.invokeSuccess(callback, map);
                                mCallback = null;
                            }
                        }
                    }
                }
            }

            @Override
            public void onNewIntent(Intent intent) {

            }
        });
    }

    @NonNull
    @Override
    public String getName() {
        return TAG;
    }


    @ReactMethod
    public void show(ReadableMap map, final Callback callback) {
        Logger.log(TAG, "show: " + map);
        synchronized (this) {
            mCallback = callback;
        }
        ScanActivity.startScanForResult(getCurrentActivity(), 1092, 1092);
    }
}
