/*
 * Hosts a WebView from the com.tencent.smtt SDK inside a FrameLayout and runs the native end of a
 * message bridge with the page script that injectBridge loads. Native calls go through callHandler
 * or sendResponse into queueMessage. It holds them in startupMessages while that list is non-null,
 * and otherwise escapes them into a _handleMessageFromNative call on the main thread. Page
 * messages are requested by fetchQueue, whose callback dispatchMessages routes each one to a
 * waiting callback or to a handler. Both directions share the callbacks map, keyed by message id;
 * most remaining methods forward to the inner web view.
 */
package com.brivitro.framework.webapp.bridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.brivitro.families.ztofamilies.BlockedHandler;
import com.brivitro.families.ztofamilies.BridgeMessage;
import com.brivitro.families.ztofamilies.BridgeUtils;
import com.brivitro.families.ztofamilies.DefaultHandler;
import com.brivitro.families.ztofamilies.FallbackHandler;
import com.brivitro.families.ztofamilies.MessageHandler;
import com.brivitro.families.ztofamilies.AppLogger;
import com.brivitro.families.ztofamilies.NamedHandler;
import com.brivitro.families.ztofamilies.ResponseCallback;
import com.brivitro.families.ztofamilies.UrlUtils;
import com.brivitro.framework.webapp.bridge.bean.WebRequestBean;
import com.brivitro.framework.webapp.bridge.scroll.ScrollX5WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("SetJavaScriptEnabled")
public class ZTOBridgeWebView extends FrameLayout {

    /**
     * Assigned once in the constructor to a new view, so it is never null afterwards.
     */
    public final WebView webView;

    /**
     * Callbacks waiting for an answer, keyed by the id sent with the call. dispatchMessages
     * removes an entry when its response arrives, and handleResponse removes it when found.
     */
    public final Map<String, ResponseCallback> callbacks = new HashMap<>();

    /**
     * Keyed by getName(); registering a second handler with the same name replaces the first.
     */
    public final Map<String, MessageHandler> handlers = new HashMap<>();

    /**
     * Receives messages that carry no handler name.
     */
    public final MessageHandler defaultHandler = new DefaultHandler();

    /**
     * Receives messages whose handler name is not in handlers.
     */
    public final MessageHandler fallbackHandler = new FallbackHandler();

    /**
     * Takes the place of a registered handler when UrlUtils blocks the current page URL.
     */
    public final MessageHandler blockedHandler = new BlockedHandler();

    /**
     * Incremented before each use in callHandler, so the first id carries 1.
     */
    public long callbackId = 0;

    /**
     * While non-null, queueMessage appends here instead of sending; once it is set to null,
     * messages go straight to the page.
     */
    public List<BridgeMessage> startupMessages = new ArrayList<>();

    public ZTOBridgeWebView(@NonNull Context context, boolean scroll) {
        super(context);
        if (scroll) {
            webView = new ScrollX5WebView(context);
        } else {
            webView = new WebView(context);
        }
        // Every touch goes to the web view's onTouchEvent. Returning its result means a consumed
        // event is not handled a second time by normal dispatch.
        webView.setOnTouchListener(this::onTouch);
        addView(webView);
    }

    /**
     * Used as the callback of fetchQueue. A parse failure prints the stack trace and drops the
     * whole batch; a null or empty list does nothing.
     */
    private void dispatchMessages(String messageJson) {
        List<BridgeMessage> messages;
        try {
            messages = BridgeMessage.parseList(messageJson);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        if (null == messages || messages.size() == 0) {
            return;
        }

        for (int i = 0; i < messages.size(); i++) {
            BridgeMessage message = messages.get(i);
            String responseId = message.getId();
            // A message with an id answers an earlier native call. Its callback runs with the
            // response data, and the entry is removed even when no callback was found.
            if (!TextUtils.isEmpty(responseId)) {
                String responseData = message.getResponseData();
                String callbackId = responseId;
                ResponseCallback responseCallback = callbacks.get(callbackId);
                if (null != responseCallback) {
                    responseCallback.onResult(responseData);
                }
                callbacks.remove(callbackId);
            } else {
                // Otherwise the message is a request from the page, and any reply is sent back
                // under the page's callback id.
                String callbackId = message.getCallbackId();
                // sendResponse ignores an empty callback id
                ResponseCallback<String> responseCallback = response -> sendResponse(callbackId, response);

                String handlerName = message.getHandlerName();
                MessageHandler handler;
                // Routing works like this: a registered name on a blocked page goes to
                // blockedHandler, an unregistered name goes to fallbackHandler whatever the URL,
                // and no name goes to defaultHandler.
                if (!TextUtils.isEmpty(handlerName)) {
                    if (handlers.containsKey(handlerName)) {
                        if (UrlUtils.isBlockedUrl(getWebView().getUrl())) {
                            handler = blockedHandler;
                        } else {
                            handler = handlers.get(handlerName);
                        }
                    } else {
                        handler = fallbackHandler;
                    }
                } else {
                    handler = defaultHandler;
                }
                if (null != handler) {
                    // A NamedHandler also gets the reply callback through setCallback before
                    // onMessage runs.
                    if (handler instanceof NamedHandler) {
                        ((NamedHandler) handler).setCallback(responseCallback);
                    }
                    handler.onMessage(message.getData(), responseCallback);
                }

            }
        }
    }

    private boolean onTouch(View view, MotionEvent event) {
        return webView.onTouchEvent(event);
    }

    /**
     * The reply uses the page's callback id as its own id. It goes through queueMessage, so it is
     * buffered while startupMessages is non-null.
     */
    private void sendResponse(String callbackId, String data) {

        if (!TextUtils.isEmpty(callbackId)) {

            BridgeMessage responseMessage = new BridgeMessage();
            responseMessage.setId(callbackId);
            responseMessage.setResponseData(data);
            queueMessage(responseMessage);
        }
    }

    /**
     * Stops loading and turns JavaScript off before clearing and destroying, so the page runs no
     * more script during teardown; the view cannot be used after destroy.
     */
    public void destroyWebView() {
        if (null != webView) {
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
    }

    public void dispatchNativeMessage(BridgeMessage message) {
        String messageJson = message.toJson();
        // Escaping for a single-quoted JS string: a backslash followed by anything but u, t, r or
        // n becomes three backslashes with its next character kept, then each quote not after a
        // backslash gets one, then each apostrophe gets one. For {"a":"x\"y"} this gives
        // {\"a\":\"x\\\"y\"}, which the JS literal turns back into the original.
        messageJson = messageJson.replaceAll("(\\\\)([^utrn])", "\\\\\\\\$1$2");
        messageJson = messageJson.replaceAll("(?<=[^\\\\])(\")", "\\\\\"");
        messageJson = messageJson.replace("'", "\\'");
        String javascriptCommand = String.format("javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');", messageJson);

        // evaluateJs is reached only on the main thread, either directly here or through the
        // posted task.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            this.evaluateJs(javascriptCommand, null);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> evaluateJs(javascriptCommand, null));
        }
    }

    /**
     * Empty data or an empty handler name stays unset. With a callback, an id like JAVA_CB_3_1520
     * is built from the counter and the calling thread's CPU time in milliseconds, then stored in
     * callbacks. Without a callback, no callback id is set on the message.
     */
    public final void callHandler(String handlerName, String data, ResponseCallback<String> responseCallback) {
        BridgeMessage message = new BridgeMessage();
        if (!TextUtils.isEmpty(data)) {
            message.setData(data);
        }

        if (null != responseCallback) {
            callbackId += 1;
            String callbackStr = String.format("JAVA_CB_%s", callbackId + "_" + SystemClock.currentThreadTimeMillis());
            callbacks.put(callbackStr, responseCallback);
            message.setCallbackId(callbackStr);
        }

        if (!TextUtils.isEmpty(handlerName)) {
            message.setHandlerName(handlerName);
        }

        queueMessage(message);
    }

    public final void evaluateJs(String javascriptCommand, ValueCallback<String> callback) {
        if (null != webView) {
            webView.evaluateJavascript(javascriptCommand, callback);
        }
    }

    /**
     * Off the main thread this returns without doing anything; it does not post. The page's queue
     * reaches dispatchMessages through the callback stored by loadUrlWithCallback.
     */
    public void fetchQueue() {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            return;
        }
        String js = "javascript:WebViewJavascriptBridge._fetchQueue();";
        loadUrlWithCallback(js, this::dispatchMessages);
    }

    public void goBack() {
        if (null != webView) {
            webView.goBack();
        }
    }

    /**
     * Resolves a raw response string: BridgeUtils extracts the callback id and data, and the entry
     * is removed only if a callback was found.
     */
    public void handleResponse(String jsonStr) {
        String callbackKey = BridgeUtils.getCallbackId(jsonStr);
        ResponseCallback responseCallback = callbacks.get(callbackKey);
        String responseData = BridgeUtils.getResponseData(jsonStr);
        if (null != responseCallback) {
            responseCallback.onResult(responseData);
            callbacks.remove(callbackKey);
        }
    }

    /**
     * Returns the extra of an image or image-link hit, such as the image's URL; any other hit type
     * gives null.
     */
    public String getHitTestResult() {
        if (null != webView) {
            WebView.HitTestResult result = webView.getHitTestResult();
            if (result.getType() == WebView.HitTestResult.IMAGE_TYPE || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                return result.getExtra();
            }
        }

        return null;
    }

    /**
     * Returns the live list, so adding to it adds to the startup buffer.
     */
    public List<BridgeMessage> getStartupMessage() {
        return startupMessages;
    }

    public String getUserAgentString() {
        return null != webView ? webView.getSettings().getUserAgentString() : "";
    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * None of these settings apply unless this is called. Local files can be opened, but pages
     * loaded from file URLs may not read other files or other origins. Mixed content and
     * third-party cookies are allowed from API 21 up.
     */
    public void configureSettings() {
        if (null != webView) {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setGeolocationEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            // 自适应屏幕
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(false);
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            // 不允许file协议页面跨域访问其他内容
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            webView.getSettings().setNeedInitialFocus(false);
            // 支持视频自动播放
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptThirdPartyCookies(webView, true);
            }
        }
    }

    public void pause() {
        if (null != webView) {
            BridgeUtils.pauseWebView(webView);
        }
    }

    public void resume() {
        if (null != webView) {
            BridgeUtils.resumeWebView(webView);
        }
    }

    public void clearHistory() {
        if (null != webView) {
            webView.clearHistory();
        }
    }

    /**
     * Touches on this layout are handed to the web view, so its result decides whether the event
     * is consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (null != webView) {
            return webView.onTouchEvent(event);
        } else {
            return super.onTouchEvent(event);
        }
    }

    public void injectJs(String javascriptCommand) {
        if (webView != null) {
            AppLogger.info("Load javascript:" + javascriptCommand);
            this.evaluateJs("javascript:" + javascriptCommand, null);
        }
    }

    /** Puts the bridge's page side (the asset WebViewJavascriptBridge.js) into the loaded page. */
    public void injectBridge() {
        // Reads the asset in 4 KB chunks and decodes it as UTF-8. If the asset is missing or
        // unreadable, the error is logged and the page gets no bridge script.
        try (java.io.InputStream in = getContext().getAssets().open("WebViewJavascriptBridge.js")) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            injectJs(out.toString("UTF-8"));
        } catch (java.io.IOException e) {
            AppLogger.error("ZTOBridgeWebView", "bridge script not found", e);
        }
    }

    public void loadUrl(String url) {
        if (webView != null) {
            AppLogger.log("------------------------- WebView Loading ---------------------------");
            AppLogger.info("Load Url：" + url);
            webView.loadUrl(url);
        }
    }

    /**
     * methodName is loaded as a URL, as with the javascript: string from fetchQueue. Its callback
     * is stored under the key BridgeUtils derives from it and stays in callbacks until a response
     * with that key removes it.
     */
    public void loadUrlWithCallback(String methodName, ResponseCallback<String> callback) {
        if (null != webView) {
            callbacks.put(BridgeUtils.toCallbackKey(methodName), callback);
            webView.loadUrl(methodName);
        }
    }

    /**
     * Changes only the web view's background drawable, whose alpha runs from 0 to 255.
     */
    public void setAlpha(int alpha) {
        if (null != webView) {
            webView.getBackground().setAlpha(alpha);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        if (null != webView) {
            webView.setBackgroundColor(color);
        }
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        if (null != webView) {
            webView.setDownloadListener(downloadListener);
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void setNestedScrollingEnabled(boolean enabled) {
        if (null != webView) {
            webView.setNestedScrollingEnabled(enabled);
        }
    }

    public void setStartupMessage(List<BridgeMessage> startupMessage) {
        this.startupMessages = startupMessage;
    }

    public void setUserAgentString(String userAgent) {
        if (null != webView) {
            webView.getSettings().setUserAgentString(userAgent);
        }
    }

    public void setWebChromeClient(WebChromeClient webChromeClient) {
        if (null != webView) {
            webView.setWebChromeClient(webChromeClient);
        }
    }

    public void setWebViewBackgroundColor(@ColorInt int color) {
        if (null != webView) {
            webView.setBackgroundColor(color);
        }
    }

    public void setWebViewClient(WebViewClient webViewClient) {
        if (null != webView) {
            webView.setWebViewClient(webViewClient);
        }
    }

    public void setWebViewOnLongClickListener(OnLongClickListener l) {
        if (null != webView) {
            webView.setOnLongClickListener(l);
        }
    }

    public final void queueMessage(BridgeMessage message) {
        if (null != startupMessages) {
            startupMessages.add(message);
        } else {
            dispatchNativeMessage(message);
        }

    }

    public void registerHandler(NamedHandler handler) {
        if (null != handler) {
            handlers.put(handler.getName(), handler);
        }
    }

    public void reload() {
        if (null != webView) {
            webView.reload();
        }
    }

    public void removeJsInterface(String name) {
        if (null != webView) {
            webView.removeJavascriptInterface(name);
        }
    }

    @SuppressLint("JavascriptInterface")
    public void addJsInterface(Object object, String name) {
        if (null != webView) {
            webView.addJavascriptInterface(object, name);
        }
    }

    public void setWebViewLayerType(int layerType, Paint paint) {
        if (null != webView) {
            webView.setLayerType(layerType, paint);
        }
    }

    /**
     * URLs containing either listed substring report false even when history exists, so back
     * navigation is not offered there; a null URL skips that check.
     */
    public boolean canGoBack(String url) {
        if (url != null && (url.contains("wx.tenpay") || url.contains("/mobilePay"))) {
            return false;
        }
        if (null != webView) {
            return webView.canGoBack();
        } else {
            return false;
        }
    }

    /**
     * Sends through the page handler named emitEvent, with the WebRequestBean's toString as data.
     */
    public void emitEvent(String name, Object data, ResponseCallback<String> responseCallback) {
        callHandler("emitEvent", new WebRequestBean(name, data).toString(), responseCallback);
    }

    public void goBackToFirstPage() {
        if (null != webView) {
            WebBackForwardList backList = webView.copyBackForwardList();
            // Jumps straight to history index 0: at index 3 it calls goBackOrForward(-3), and at
            // index 0 nothing happens.
            if (backList.getCurrentIndex() > 0) {
                webView.goBackOrForward(-backList.getCurrentIndex());
            }
        }
    }
}
