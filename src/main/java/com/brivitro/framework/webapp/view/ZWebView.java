/*
 * Wraps an SDK WebView in a layout with loading and failure overlays, and sets up two JavaScript
 * bridges, the settings and both clients while it is being built. Pages load through loadUrl2.
 * onPageStarted clears an error flag, onReceivedError sets it, and onPageFinished hides the
 * loading overlay and shows the failure overlay only if an error was seen. Otherwise
 * onPageFinished asks the page for its body scroll size, which comes back through the _WebDrawSize
 * bridge to onDrawSize and the listener. currentPageUrl is shared with the __zmas__window bridge.
 * localPath, set when a mini-app URL resolves, is passed to the resource interceptor for every
 * request.
 */
package com.brivitro.framework.webapp.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.brivitro.families.ztofamilies.AuthorizeCallback;
import com.brivitro.families.ztofamilies.BooleanUtils;
import com.brivitro.families.ztofamilies.OnDrawSizeListener;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.ResourceInterceptor;
import com.brivitro.families.ztofamilies.UrlUtils;
import com.brivitro.families.ztofamilies.WebAppConfig;
import com.brivitro.families.ztofamilies.ZMiniAppManager;
import com.brivitro.framework.webapp.bridge.WebDrawSizeInterface;
import com.brivitro.framework.webapp.bridge.ZMASWindowInterface;

public class ZWebView extends FrameLayout {

    public WebView webView;
    public FrameLayout loadLayout, failLayout;
    public OnDrawSizeListener drawSizeListener;

    /**
     * url is the last value given to loadUrl2 and is what reload replays; localPath stays null
     * until a mini-app load succeeds and then stays set for later loads in this view.
     */
    public String url, localPath;
    /**
     * Updated both when navigation is requested and when a page finishes, so it can hold a target
     * URL before its page has loaded.
     */
    public String currentPageUrl;

    public String tag = "ZWebView";

    public ZWebView(Context context) {
        super(context);

        initViews();
    }

    public final void initViews() {
        // Each call appends another suffix, so several instances get distinct tags such as
        // "ZWebView_12345".
        tag += "_" + hashCode();

        // Inflated with no parent and then added as the only child; the layout must provide webapp
        // as an SDK WebView plus failLayout and loadLayout, or the assignments below fail.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_webapp_card_layout, null);
        webView = rootView.findViewById(R.id.webapp);
        failLayout = rootView.findViewById(R.id.failLayout);
        failLayout.setOnClickListener(view -> {
            onFailLayoutClick(view);
        });
        loadLayout = rootView.findViewById(R.id.loadLayout);
        addView(rootView);

        // Every step below uses webView, so they must run after it is looked up.
        registerJsInterfaces();
        appendUserAgent();
        configureSettings();
        setChromeClient();
        setViewClient();
    }

    private void onFailLayoutClick(View view) {
        reload();
    }

    /**
     * 注册Js桥接函数
     */
    public final void registerJsInterfaces() {
        // Removing the name first lets this method run again without binding two objects under the
        // same name.
        webView.removeJavascriptInterface("__zmas__window");
        webView.addJavascriptInterface(new ZMASWindowInterface(
                webView,
                getContext(),
                this::getCurrentPageUrl
        ), "__zmas__window");

        webView.removeJavascriptInterface("_WebDrawSize");
        webView.addJavascriptInterface(new WebDrawSizeInterface(
                this::onDrawSize
        ), "_WebDrawSize");
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void configureSettings() {
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);//设置WebView是否允许执行JavaScript脚本，默认false，不允许
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//设置是否允许JS打开新窗口
        webSettings.setAllowFileAccess(true);//允许WebViews使用File协议
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);//设置是否启用了DOM Storage API，默认false
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);//设置WebView是否支持使用屏幕控件或手势进行缩放
        webSettings.setBuiltInZoomControls(true);//设置是否使用其内置的变焦机制，该机制集合屏幕缩放控件使用，默认是false，不使用内置变焦机制。
        webSettings.setDisplayZoomControls(false);//设置WebView使用内置的缩放机制时，是否展示缩放控件，默认true
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Pages loaded from file URLs may use the file protocol, but these two settings stop their
        // scripts from reading other file URLs or any other origin.
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setNeedInitialFocus(false);

        // 设置媒体播放无需用户手势
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        // 设置网页渲染优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // The mixed-content mode and the third-party cookie setter need API 21 or later, so older
        // devices keep their defaults.
        if (Build.VERSION.SDK_INT >= 21) {
            // 兼容模式：安全页面不加载不安全的脚本等主动混合内容
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }
    }

    public final void appendUserAgent() {
        // The configured text is added only when it is non-empty, giving the default agent string
        // followed by ";" and that text.
        if (!TextUtils.isEmpty(WebAppConfig.getInstance().getUserAgent())) {
            getSettings().setUserAgentString(getSettings().getUserAgentString() + ";" + WebAppConfig.getInstance().getUserAgent());
        }
    }

    public final void setChromeClient() {
        // Progress updates are passed to the base class, and nothing in this view changes state on
        // them.
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                super.onProgressChanged(webView, progress);
                String message = "onProgressChanged => " + progress;
            }
        });
    }

    public WebSettings getSettings(){
        return webView.getSettings();
    }

    public final void setViewClient(){
        webView.setWebViewClient(new WebViewClient() {
            // Per-client flag for one load cycle: onPageStarted clears it, onReceivedError sets
            // it, and onPageFinished reads it.
            public boolean hasError;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                String message = "onPageStarted => " + url;

                hasError = false;
                loadLayout.setVisibility(VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                String message = "onPageFinished => " + url;

                currentPageUrl = url;
                loadLayout.setVisibility(GONE);
                // If an error was reported during the load, the failure overlay stays visible
                // after it finishes, and a tap on it reruns loadUrl2 through reload.
                failLayout.setVisibility(hasError ? VISIBLE : GONE);

                if (!hasError){
                    // The script calls the bridge named _WebDrawSize with the body's scroll width
                    // and height, which reach onDrawSize as sides[0] and sides[1].
                    webView.evaluateJavascript(
                            "javascript:_WebDrawSize.onSize(document.body.scrollWidth, document.body.scrollHeight)",
                            null
                    );
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                String message = "onReceivedError => code(" + errorCode + "),desc(" + description + ")";

                hasError = true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                String message = "shouldOverrideUrlLoading => " + webResourceRequest.getUrl();

                // Records the target before it loads; returning the base result leaves the
                // navigation to the WebView.
                currentPageUrl = webResourceRequest.getUrl().toString();
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                String message = "shouldInterceptRequest => " + webResourceRequest.getUrl();

                // A null response from the interceptor lets the WebView fetch the resource itself;
                // localPath tells it where a resolved mini-app lives.
                return ResourceInterceptor.interceptRequest(webResourceRequest, localPath);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
                String message = "shouldInterceptRequest => " + s;

                // The URL-only overload goes through the same interceptor with the same localPath.
                return ResourceInterceptor.interceptUrl(s, localPath);
            }
        });
    }

    /**
     * Runs the whole loadUrl2 path again with the stored url, including mini-app resolution or
     * authorization, not just a WebView refresh.
     */
    public void reload(){
        loadUrl2(url);
    }

    private String getCurrentPageUrl(){
        return currentPageUrl;
    }

    /**
     * sides must hold at least two values, width then height; without a listener the size is
     * dropped.
     */
    private void onDrawSize(float[] sides) {
        String message = "WebDrawSizeInterface => width(" + sides[0] + "),height(" + sides[1] + ")";

        if (drawSizeListener != null) {
            drawSizeListener.onDrawSize(sides);
        }
    }

    public void setWebViewDrawSizeListener(
            OnDrawSizeListener drawSizeListener
    ) {
        this.drawSizeListener = drawSizeListener;
    }

    public void loadUrl2(String loadUrl){
        url = loadUrl;
        loadLayout.setVisibility(VISIBLE);
        // Mini-app URLs are resolved first. localPath is stored before loading so the interceptor
        // sees it from the first request on, while the WebView still loads the original URL.
        if (ZMiniAppManager.getInstance().isZMiniUrl(loadUrl)) {
            ZMiniAppManager.getInstance().loadApp(loadUrl, new ZMiniAppManager.Callback() {
                @Override
                public void onSuccess(String localUrl) {
                    localPath = localUrl;
                    webView.loadUrl(loadUrl);
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    // No page callbacks follow a failed resolution, so the overlays are switched
                    // here directly.
                    String message = "ZMini应用下载链接获取失败 => code(" + errorCode + "),msg(" + msg + ")";
                    failLayout.setVisibility(VISIBLE);
                    loadLayout.setVisibility(GONE);
                }
            });
        } else {
            String user_id = (String) UrlUtils.getQueryParameter(loadUrl, "zmini_authorized");
            // && binds tighter than ||, so the URL loads directly when zmini_authorized is present
            // with a value BooleanUtils does not treat as true, or when no authorizer is set. For
            // example, a URL without the parameter and with an authorizer configured goes to the
            // authorizer.
            if (!TextUtils.isEmpty(user_id)
                    && !BooleanUtils.isTrue(user_id)
                    || WebAppConfig.getInstance().getAuthorizer() == null) {
                webView.loadUrl(loadUrl);
            } else {
                // On this path loading is left to the authorizer; the callback given overrides no
                // methods.
                WebAppConfig.getInstance().getAuthorizer().authorize(loadUrl, new AuthorizeCallback() {});
            }
        }
    }
}
