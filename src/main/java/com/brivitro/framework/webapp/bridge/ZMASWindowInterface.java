/*
 * Exposes native window calls to page script under NAME. callNative answers asynchronously by
 * injecting the URL-encoded JSON result into __zminiJSBridge.callToJSEvent, syncCallNative returns
 * the JSON result directly, and log only forwards text. Both call paths go through parseData. It
 * reads the page URL on the web view's thread while the JS-calling thread waits. When UrlUtils
 * blocks that URL, it rewrites the request's method to the illegal-use error value, so the manager
 * receives that error method instead of the requested one.
 */
package com.brivitro.framework.webapp.bridge;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import com.brivitro.families.ztofamilies.AppLogger;
import com.brivitro.families.ztofamilies.JsonConverter;
import com.brivitro.families.ztofamilies.UrlUtils;
import com.brivitro.framework.webapp.WebFragment;
import com.brivitro.framework.zmas.window.data.ZMASErrorMethod;
import com.brivitro.framework.zmas.window.data.ZMASWindowRequestBean;
import com.brivitro.framework.zmas.window.manager.ZMASWindowManager;
import com.brivitro.framework.zmas.window.protocol.ZMASCallProtocol;
import com.brivitro.framework.zmas.window.result.ZMASWindowResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

@Keep
public final class ZMASWindowInterface {

    public static final String NAME = "__zmas__window";

    private final ZTOBridgeWebView mWebView;

    private final WebFragment mWebFragment;

    public ZMASWindowInterface(ZTOBridgeWebView webView, WebFragment webFragment) {
        mWebView = webView;
        mWebFragment = webFragment;
    }

    private ZMASWindowRequestBean parseData(String data) {
        final ZMASWindowRequestBean requestBean = JsonConverter.fromJson(data, ZMASWindowRequestBean.class);

        // The URL is read in a task posted to the web view, and the latch holds this thread until
        // that task has stored it.
        final AtomicReference<String> reference = new AtomicReference<>();
        final CountDownLatch latch = new CountDownLatch(1);
        mWebView.post(() -> {
            captureCurrentUrl(reference);
            latch.countDown();
        });
        AppLogger.log("ZWebApp Url loading...");
        try {
            latch.await();
        } catch (InterruptedException err) {
            // On interrupt the flag is restored and parsing goes on, so url may still be null when
            // it is checked.
            Thread.currentThread().interrupt();
        }

        final String url = reference.get();
        AppLogger.log("ZWebApp Url:" + url);
        if (UrlUtils.isBlockedUrl(url)) {
            // Only method is replaced; the other request fields pass through unchanged.
            requestBean.method = ZMASErrorMethod.ILLEGAL_USE.getValue();
        }
        return requestBean;
    }

    private void captureCurrentUrl(AtomicReference<String> reference) {
        reference.set(mWebView.getWebView().getUrl());
    }

    @JavascriptInterface
    public void callNative(String json) {
        AppLogger.log("ZMASWindowInterface-callNative:" + json);
        ZMASWindowManager.getInstance().call(mWebFragment.activity, parseData(json), new ZMASCallProtocol<Object>() {

            private void sendToWeb(String data) {
                mWebView.injectJs("__zminiJSBridge.callToJSEvent('" + data + "')");
            }

            @Override
            public void call(ZMASWindowResult<Object> result) {
                String resultInfo;
                try {
                    // Encoding keeps quotes and apostrophes out of the single-quoted JS argument;
                    // for example {"a":1} becomes %7B%22a%22%3A1%7D. The raw JSON is used only as
                    // the fallback if UTF-8 were unsupported.
                    resultInfo = URLEncoder.encode(JsonConverter.toJson(result), "UTF-8");
                } catch (UnsupportedEncodingException err) {
                    resultInfo = JsonConverter.toJson(result);
                }
                final String data = resultInfo;
                // Posting puts the injection on the web view's thread, whichever thread delivered
                // the result.
                mWebView.post(() -> sendToWeb(data));
            }
        });
    }

    @JavascriptInterface
    public void log(String json) {
        AppLogger.log("ZMASWindowInterface-log:" + json);
        ZMASWindowManager.getInstance().log(json);
    }

    @JavascriptInterface
    public String syncCallNative(String json) {
        AppLogger.log("ZMASWindowInterface-syncCallNative:" + json);
        return JsonConverter.toJson(ZMASWindowManager.getInstance().call(mWebFragment.activity, parseData(json)));
    }
}
