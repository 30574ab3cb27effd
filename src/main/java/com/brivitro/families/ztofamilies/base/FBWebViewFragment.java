/*
 * Fragment that creates a web view in code, configures it, and loads a URL with optional headers
 * from its arguments, showing a reload panel when the main page fails. Page script gets three
 * objects: a reflective bridge whose call method routes "namespace.method" strings to objects
 * registered through addJsObject, a cache object that reads and writes strings through SpHelper,
 * and a default bridge object whose back method closes the host activity. Page events go to an
 * optional WebPageListener, which must be set before initViews to receive onWebViewCreated. The
 * web view is destroyed with the fragment's view.
 */
package com.brivitro.families.ztofamilies.base;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;

import butterknife.BindView;

import com.tencent.smtt.export.external.interfaces.HttpAuthHandler;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.JsCallback;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.WebPageListener;
import com.brivitro.families.ztofamilies.SpHelper;

import java.lang.reflect.Method;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FBWebViewFragment extends FBaseFragment {
    @BindView(R.id.imageViewFailIco)
    public ImageView imageViewFailIco;
    @BindView(R.id.textViewLoadFailTip)
    public TextView textViewLoadFailTip;
    @BindView(R.id.buttonReload)
    public Button buttonReload;
    @BindView(R.id.rlWebviewLoadFail)
    public RelativeLayout rlWebviewLoadFail;
    @BindView(R.id.mWebContainer)
    public FrameLayout mWebContainer;
    public WebView webView;
    /**
     * URL of the page being loaded; set in onPageStarted and compared with failing URLs so only
     * main-page errors show the failure panel.
     */
    public String currentUrl;
    public WebPageListener webCallback;
    public static final String TAG = FBWebViewFragment.class.getSimpleName();
    /**
     * Maps namespace to handler object for the bridge; the empty-string key holds the object
     * reached by method names with no dot.
     */
    public final HashMap jsObjects = new HashMap();
    public final InnerJavascriptInterface bridge = new InnerJavascriptInterface();

    /**
     * Script calls call with a method path and a JSON argument string; the reply is always a JSON
     * string whose code is -1 on any failure and 0 on success.
     */
    public class InnerJavascriptInterface {
        @JavascriptInterface
        @Keep
        public String call(String method, String argsStr) {
            // Example: "user.getName" looks up namespace "user" and method "getName"; "back" looks
            // up namespace "" and method "back".
            String[] nameStr = splitMethodName(method.trim());
            String methodName = nameStr[1];
            Object jsb = jsObjects.get(nameStr[0]);
            JSONObject error = new JSONObject();
            try {
                error.put("code", -1);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (jsb == null) {
                logError("Js bridge  called, but can't find a corresponded JavascriptInterface object , please check your code!");
                return error.toString();
            }
            Object arg = null;
            String callback = null;

            try {
                // argsStr must be a JSON object; its "data" value becomes the single argument,
                // null when absent, and "_dscbstub", if present, is read as a string.
                JSONObject args = new JSONObject(argsStr);
                if (args.has("_dscbstub")) {
                    callback = args.getString("_dscbstub");
                }
                if (args.has("data")) {
                    arg = args.get("data");
                }
            } catch (JSONException e) {
                logError(String.format("The argument of \"%s\" must be a JSON object string!", methodName));
                e.printStackTrace();
                return error.toString();
            }

            Class cls = jsb.getClass();
            boolean asyn = false;
            Method method1 = null;
            // A public (Object, JsCallback) method is preferred and treated as asynchronous; only
            // if that lookup fails is a public (Object) method tried, inherited ones included.
            try {
                method1 = cls.getMethod(methodName,
                        Object.class, JsCallback.class);
                asyn = true;
            } catch (Exception e) {
                try {
                    method1 = cls.getMethod(methodName,
                            Object.class);
                } catch (Exception ignored) {
                }
            }
            if (method1 == null) {
                logError("Not find method \"" + methodName + "\" implementation! please check if the  signature or namespace of the method is right ");
                return error.toString();
            }
            // A matching public method without this annotation is refused with code -1.
            JavascriptInterface annotation = method1.getAnnotation(JavascriptInterface.class);
            if (annotation == null) {
                logError("Method " + methodName + " is not invoked, since  it is not declared with JavascriptInterface annotation! ");
                return error.toString();
            }
            method1.setAccessible(true);
            try {
                // Asynchronous methods get a new JsCallback and the reply has only code 0;
                // synchronous ones also put their return value under "data". An exception thrown
                // by the invoked method itself also yields code -1.
                if (asyn) {
                    method1.invoke(jsb, arg, new JsCallback() {
                    });
                    error.put("code", 0);
                } else {
                    Object ret = method1.invoke(jsb, arg);
                    error.put("code", 0);
                    error.put("data", ret);
                    return error.toString();
                }
            } catch (Exception e) {
                e.printStackTrace();
                logError(String.format("Call failed：The parameter of \"%s\" in Java is invalid.", methodName));
                return error.toString();
            }
            return error.toString();
        }

        public final void logError(String msg) {
        }

    }

    /**
     * Splits at the last dot, so "a.b.c" gives namespace "a.b" and method "c"; text with no dot
     * becomes the method with an empty namespace.
     */
    public final String[] splitMethodName(String obj) {
        String methodName = obj;
        String objName = "";
        String[] result = null;
        int pos = obj.lastIndexOf('.');
        if (pos != -1) {
            objName = obj.substring(0, pos);
            methodName = obj.substring(pos + 1);
        }
        result = new String[]{objName, methodName};
        return result;
    }

    private void onReloadClick(View view) {
        webView.reload();
    }

    /**
     * Passes page events to webCallback and switches between the web view and the failure panel.
     */
    public class WebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Set first so error callbacks for this load compare against the new URL.
            currentUrl = url;
            super.onPageStarted(view, url, favicon);
            if (view == null) {
                return;
            }
            // A new load hides any earlier failure panel and shows the view hidden by
            // showLoadFailure.
            if (rlWebviewLoadFail != null) {
                rlWebviewLoadFail.setVisibility(View.GONE);
            }
            if (view.getVisibility() == View.GONE) {
                view.setVisibility(View.VISIBLE);
            }
            if (webCallback == null) {
                return;
            }
            webCallback.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (webCallback != null) {
                webCallback.onPageFinished(view, url);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.logDebug(TAG, "caijing:" + url);
            // These three schemes go to the system as a view intent and are never loaded in the
            // page; if no app handles one it is only logged, and the navigation still counts as
            // handled. Any other URL loads in the view unless webCallback returns true.
            if (url.startsWith("weixin://") || url.startsWith("alipays://")
                    || url.startsWith("mqqapi://")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Logger.logDebug(TAG, "no activity for:" + url);
                }
                return true;
            } else {
                return webCallback != null && webCallback.shouldOverrideUrl(view, url);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // This callback acts only below API 21 and the request-based one only from 21 on, so
            // one error is not handled twice; failures of sub-resources whose URL differs from
            // currentUrl are ignored.
            if (android.os.Build.VERSION.SDK_INT < 21) {
                if (failingUrl.equals(currentUrl)) {
                    showLoadFailure(view);
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                if (request.getUrl().toString().equals(currentUrl)) {
                    showLoadFailure(view);
                }
            }
        }

        /**
         * Does nothing when the panel is not bound.
         */
        public final void showLoadFailure(WebView view) {
            if (rlWebviewLoadFail == null) {
                return;
            }
            view.setVisibility(View.GONE);
            rlWebviewLoadFail.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            // The request is cancelled after the stored-credential query, whatever that query
            // returns.
            handler.useHttpAuthUsernamePassword();
            handler.cancel();
        }

    }

    /**
     * Values go into the arguments Bundle so they survive fragment recreation; headerFields may be
     * null.
     */
    public static FBWebViewFragment newInstance(String url, HashMap<String, String> headerFields) {
        FBWebViewFragment webViewFragment = new FBWebViewFragment();
        Bundle arg = new Bundle();
        arg.putString("url", url);
        arg.putSerializable("headerFields", headerFields);
        webViewFragment.setArguments(arg);
        return webViewFragment;
    }

    public void setWebCallback(WebPageListener webCallback) {
        this.webCallback = webCallback;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        createWebView();
        currentUrl = getArguments().getString("url");
        if (TextUtils.isEmpty(currentUrl)) {
            throw new IllegalArgumentException("url不能为空");
        }
        Logger.logInfo("webView", currentUrl);
        HashMap<String, String> headerFields = null;
        // Headers are optional; null is passed to loadUrl when absent.
        if (getArguments().getSerializable("headerFields") != null) {
            //noinspection unchecked
            headerFields = (HashMap<String, String>) getArguments().getSerializable("headerFields");
        }
        configureWebSettings();
        webView.setWebViewClient(new WebClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
        });
        buttonReload.setOnClickListener(view -> {
            onReloadClick(view);
        });

        // Runs after settings and clients are set but before the first load, so the listener can
        // adjust the view before the page starts.
        if (webCallback != null) {
            webCallback.onWebViewCreated(webView);
        }
        webView.loadUrl(currentUrl, headerFields);

    }

    @Override
    public void onDestroyView() {
        // Detached from its container before destroy and nulled afterwards, so later getWebView
        // calls return null and the host activity's back handling falls back to its default.
        if (webView != null) {
            if (mWebContainer != null) {
                mWebContainer.removeView(webView);
            }
            webView.destroy();
        }
        super.onDestroyView();
        webView = null;
    }

    /**
     * A null name maps to the empty namespace, replacing any object already there, including the
     * one added in configureWebSettings; null objects are ignored.
     */
    public void addJsObject(Object obj, String interfaceName) {
        if (interfaceName == null) {
            interfaceName = "";
        }
        if (obj != null) {
            jsObjects.put(interfaceName, obj);
        }
    }

    public WebView getWebView() {
        return webView;
    }

    public void createWebView() {
        // Created in code and added to the bound container, so mWebContainer must already be bound
        // when this runs.
        webView = new WebView(getLifecycleActivity());
        mWebContainer.addView(webView);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void configureWebSettings() {
        WebSettings webSettings = webView.getSettings();
        //启用支持Javascript
        webSettings.setJavaScriptEnabled(true);
        //设置在window.open()的情况下可以打开新的窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置可以访问文件
        webSettings.setAllowFileAccess(true);
        //布局方式
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //设置可以进行页面缩放
        webSettings.setSupportZoom(true);
        //设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        //扩大比例缩放
        webSettings.setUseWideViewPort(true);
        //多窗口
        webSettings.setSupportMultipleWindows(false);
        // 是否开启 HTML5 APP Cache 功能
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        //定位
        webSettings.setGeolocationEnabled(true);
        //插件
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        //缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setPluginsEnabled(true);
        //启用数据库
        webSettings.setDatabaseEnabled(true);
        webSettings.setSavePassword(false);
        //设置是否支持概览模式
        webSettings.setLoadWithOverviewMode(true);
        //隐藏webview缩放按钮
        webSettings.setDisplayZoomControls(false);
        //设置默认的字体大小
        webSettings.setDefaultFontSize(18);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        //设置应用缓存的存储地址
        webSettings.setAppCachePath(getLifecycleActivity().getApplicationContext().getDir("appcache", Context.MODE_PRIVATE).getPath());
        webSettings.setDatabasePath(getLifecycleActivity().getApplicationContext().getDir("databases", Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationDatabasePath(getLifecycleActivity().getDir("database", Context.MODE_PRIVATE).getPath());
        // Script on file URLs cannot read other file URLs or other origins, even though file
        // access is enabled above.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // Registered under the empty namespace, so script reaches it through the bridge with the
        // method name "back" alone.
        addJsObject(new Object() {
            @JavascriptInterface
            public void back(Object info) {
                Logger.logDebug("WebJsApi", "back" + info);
                getLifecycleActivity().finish();
            }
        }, null);
        // Exposed to script as "_dsbridge"; its call method is the only way script reaches objects
        // in jsObjects.
        webView.addJavascriptInterface(bridge, "_dsbridge");
        // Exposed directly rather than through the bridge; entries are stored under "web_cache_"
        // plus the id, so id "home" uses the key "web_cache_home".
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String commonWebCacheLocalQuery(String id) {
                return SpHelper.getString("web_cache_" + id);
            }

            @JavascriptInterface
            public void commonWebCacheLocalSave(String id, String content) {
                SpHelper.putString("web_cache_" + id, content);
            }

            @JavascriptInterface
            public void commonWebPageBack(String refresh) {
                getLifecycleActivity().finish();
            }
        }, "_dscache");
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_web_html;
    }


}
