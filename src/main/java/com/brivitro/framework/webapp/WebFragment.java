/*
 * Hosts a bridge-enabled web view inside a fragment. onInitView reads the arguments, builds the
 * ZTOBridgeWebView and calls loadUrlWithMode. That call configures the view, applies URL query
 * options to navBar, pushes cookies, registers bridge handlers and JS interfaces, then picks
 * built-in, offline, authorized or plain loading. The chrome and page clients installed by
 * initWebView pass progress, title, error and finish events to whichever optional listeners were
 * set, and route bridge, native-route, dial and foreign-scheme URLs away from normal loading.
 * Errors, white-screen results and timing go into the shared PageState and time fields, which
 * reportPageLeave sends on each pause. Lifecycle callbacks send show, hide and cancel events to
 * the page and tear the view down in onDestroy.
 */
package com.brivitro.framework.webapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.brivitro.families.ztofamilies.AuthCallback;
import com.brivitro.families.ztofamilies.BR;
import com.brivitro.families.ztofamilies.BackgroundHandler;
import com.brivitro.families.ztofamilies.BuiltInJsHandler01;
import com.brivitro.families.ztofamilies.BuiltInJsHandler02;
import com.brivitro.families.ztofamilies.BuiltInJsHandler03;
import com.brivitro.families.ztofamilies.BuiltInJsHandler04;
import com.brivitro.families.ztofamilies.BuiltInJsHandler05;
import com.brivitro.families.ztofamilies.BuiltInJsHandler06;
import com.brivitro.families.ztofamilies.BuiltInJsHandler07;
import com.brivitro.families.ztofamilies.BuiltInJsHandler08;
import com.brivitro.families.ztofamilies.BuiltInJsHandler09;
import com.brivitro.families.ztofamilies.BuiltInJsHandler10;
import com.brivitro.families.ztofamilies.BuiltInJsHandler11;
import com.brivitro.families.ztofamilies.BuiltInJsHandler12;
import com.brivitro.families.ztofamilies.BuiltInJsHandler13;
import com.brivitro.families.ztofamilies.BuiltInJsHandler14;
import com.brivitro.families.ztofamilies.BuiltInJsHandler15;
import com.brivitro.families.ztofamilies.BuiltInJsHandler16;
import com.brivitro.families.ztofamilies.BuiltInJsHandler17;
import com.brivitro.families.ztofamilies.BuiltInJsHandler18;
import com.brivitro.families.ztofamilies.BuiltInJsHandler19;
import com.brivitro.families.ztofamilies.BuiltInJsHandler20;
import com.brivitro.families.ztofamilies.BuiltInJsHandler21;
import com.brivitro.families.ztofamilies.BuiltInJsHandler22;
import com.brivitro.families.ztofamilies.BuiltInJsHandler23;
import com.brivitro.families.ztofamilies.BuiltInJsHandler24;
import com.brivitro.families.ztofamilies.BuiltInJsHandler25;
import com.brivitro.families.ztofamilies.BuiltInJsHandler26;
import com.brivitro.families.ztofamilies.BuiltInJsHandler27;
import com.brivitro.families.ztofamilies.BuiltInJsHandler28;
import com.brivitro.families.ztofamilies.BuiltInJsHandler29;
import com.brivitro.families.ztofamilies.BuiltInJsHandler30;
import com.brivitro.families.ztofamilies.BuiltInJsHandler31;
import com.brivitro.families.ztofamilies.BuiltInJsHandler32;
import com.brivitro.families.ztofamilies.BuiltInJsHandler33;
import com.brivitro.families.ztofamilies.BuiltInJsHandler34;
import com.brivitro.families.ztofamilies.BuiltInJsHandler35;
import com.brivitro.families.ztofamilies.BuiltInJsHandler36;
import com.brivitro.families.ztofamilies.BuiltInJsHandler37;
import com.brivitro.families.ztofamilies.BuiltInJsHandler38;
import com.brivitro.families.ztofamilies.BuiltInJsHandler39;
import com.brivitro.families.ztofamilies.BuiltInJsHandler40;
import com.brivitro.families.ztofamilies.BuiltInJsHandler41;
import com.brivitro.families.ztofamilies.BuiltInJsHandler42;
import com.brivitro.families.ztofamilies.BuiltInJsHandler43;
import com.brivitro.families.ztofamilies.BuiltInJsHandler44;
import com.brivitro.families.ztofamilies.BuiltInJsHandler45;
import com.brivitro.families.ztofamilies.BuiltInJsHandler46;
import com.brivitro.families.ztofamilies.BuiltInJsHandler47;
import com.brivitro.families.ztofamilies.BuiltInUrlUtil;
import com.brivitro.families.ztofamilies.DelayedTaskScheduler;
import com.brivitro.families.ztofamilies.FileChooserHelper;
import com.brivitro.families.ztofamilies.FileTypeUtil;
import com.brivitro.families.ztofamilies.HitTestMenu;
import com.brivitro.families.ztofamilies.JsBridgeHandler;
import com.brivitro.families.ztofamilies.JsCallback;
import com.brivitro.families.ztofamilies.JsEventDispatcher;
import com.brivitro.families.ztofamilies.BridgeMessage;
import com.brivitro.families.ztofamilies.LoadUrlInterceptor;
import com.brivitro.families.ztofamilies.MiniAppManager;
import com.brivitro.families.ztofamilies.NavigationBarListener;
import com.brivitro.families.ztofamilies.OfflineDownloadCallback;
import com.brivitro.families.ztofamilies.OfflinePackageManager;
import com.brivitro.families.ztofamilies.OfflineResourceInterceptor;
import com.brivitro.families.ztofamilies.PageListener;
import com.brivitro.families.ztofamilies.PageFinishHandler;
import com.brivitro.families.ztofamilies.ParamUtil;
import android.content.DialogInterface;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.RecordManager;
import com.brivitro.families.ztofamilies.RenderGoneHandler;
import com.brivitro.families.ztofamilies.ShareContentLoader;
import com.brivitro.families.ztofamilies.ShareListener;
import com.brivitro.families.ztofamilies.BridgeCallHandler;
import com.brivitro.families.ztofamilies.TitleFilter;
import com.brivitro.families.ztofamilies.WebAppConfig;
import com.brivitro.families.ztofamilies.WebAuthCallback;
import com.brivitro.families.ztofamilies.WebAuthLoader;
import com.brivitro.families.ztofamilies.WebLoadListener;
import com.brivitro.families.ztofamilies.WebLog;
import com.brivitro.families.ztofamilies.WebViewLoadListener;
import com.brivitro.families.ztofamilies.WhiteScreenUtil;
import com.brivitro.framework.webapp.bridge.WebDrawSizeInterface;
import com.brivitro.framework.webapp.bridge.WebDrawSizeInterface.DrawSizeListener;
import com.brivitro.framework.webapp.bridge.ZMASWindowInterface;
import com.brivitro.framework.webapp.bridge.ZTOBridgeWebView;
import com.brivitro.framework.webapp.databinding.FragmentWebBinding;
import com.brivitro.framework.webapp.ui.H5AbstractFragment;
import com.brivitro.framework.webapp.ui.viewmodel.BaseViewModel;
import androidx.appcompat.app.AlertDialog;
import com.brivitro.framework.zmas.ZMASCat;
import com.brivitro.framework.zmas.base.util.GsonUtil;
import com.brivitro.framework.zmas.cat.constants.ErrorLevelEnum;
import com.brivitro.framework.zmas.window.api.ZMASNetwork;
import com.brivitro.router.ZRouter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * H5页面的Fragment
 */
public class WebFragment extends H5AbstractFragment<FragmentWebBinding, BaseViewModel> {

    /**
     * Created in onInitView and replaced by a fresh instance when the render-crash dialog reloads.
     * Every bridge, settings and lifecycle call reads this field, so code holding its own
     * reference will not follow that swap.
     */
    public ZTOBridgeWebView webView;
    /**
     * Non-null only while a full-screen view from the page is shown. showCustomView treats it as
     * the busy flag, and exitFullScreen clears it together with customViewCallback.
     */
    public View customView;
    public IX5WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Set in onShowFileChooser so onActivityResult can deliver the picked Uris for request code
     * 11103. It is not cleared after delivery.
     */
    public ValueCallback<Uri[]> fileChooserCallback;
    //Web内部标题
    public String pageTitle;
    //自定义标题
    public String customTitle;
    //加载的url
    public String url;
    //当前的url
    public String currentUrl;
    //前一页的url
    public String previousUrl;
    //离线包下载地址
    public String downloadUrl;
    //下载链接地址
    public String downloadedUrl;
    //离线包路径
    public String offlinePath;
    //是否小程序
    public boolean miniEnabled;
    //应用版本号
    public String appVersion;
    //加载完成
    public boolean pageLoaded = false;
    //进度完成
    public boolean progressDone = false;
    //是否全屏显示
    public boolean fullScreen = false;
    //是否可滑动
    public boolean nestedScroll = false;
    //是否需要授权
    public boolean authorized = true;
    //是否透明
    public boolean transparent;

    //WebView扩展接口
    public NavigationBarListener navBar;
    /**
     * Receives the float sizes the page reports through the _WebDrawSize interface, by way of
     * onScrollEvent.
     */
    public DrawSizeListener scrollListener;
    /**
     * Its onFinish runs in a finally block on every onPageFinished, even when the hook or the
     * load-time bookkeeping threw.
     */
    public PageFinishHandler errorHandler;
    /**
     * When set, it decides the return value of onRenderProcessGone. When null, the fragment shows
     * its own close-or-reload dialog instead.
     */
    public RenderGoneHandler renderGoneHandler;
    /**
     * Assigned in onInitView before the first load, so onShowFileChooser calls it without a null
     * check. onActivityResult still checks it.
     */
    public FileChooserHelper fileChooserHandler;
    /**
     * Optional. It gets progress, title, status, back-list and load-error notifications, and
     * showErrorPage reports caught exceptions to it with code 0.
     */
    public PageListener pageCallback;
    public AuthCallback authCallback;
    /**
     * Target of the notifyJs methods, which do nothing while it is null.
     */
    public JsEventDispatcher jsCallback;
    /**
     * Told when the view is created in onInitView, and told of success or failure after each
     * finished page and after a failed version check or download.
     */
    public WebViewLoadListener nativeCallback;
    public WebLoadListener webListener;
    public ShareListener shareListener;
    public BridgeCallHandler bridgeCallHandler;
    /**
     * Created lazily on the first long press that hits something. Its constructor gets the host
     * activity cast to WebActivity.
     */
    public HitTestMenu hitTestMenu;

    /**
     * Rebuilt by registerJsHandlers on every loadUrlWithMode. onActivityResult scans it in order
     * and gives a result only to the first handler whose request code matches.
     */
    public final List<JsBridgeHandler> jsHandlers = new ArrayList<>();

    //兼容旧版的UserAgent后缀
    @Deprecated
    public static String userAgentSuffix;
    //------------------------------------------------

    //-----------------------------CAT机制相关--------------------------------------
    public PageState pageState = new PageState();
    /**
     * Separate handler that whiteScreenTask is posted to. scheduleWhiteCheck removes any pending
     * run of that task from it.
     */
    public final BackgroundHandler whiteCheckThread = BackgroundHandler.create("webapp-white-thread");
    //应用的appID
    public String appId = "";
    //网页创建时间
    public long createTime = 0L;
    //网页加载时间
    public long loadTime = 0L;
    //展示时间
    public long resumeTime = 0L;
    //加载完成时间
    public long loadFinishTime = 0L;
    //------------------------------------------------

    /**
     * 注册默认JS
     */
    public final void registerJsHandlers() {
        // Builds the handler list from the fixed built-in classes plus the classes in
        // WebAppConfig. Each class is then created with its no-argument constructor, attached to
        // this fragment, kept in jsHandlers and registered on webView.
        WebLog.d("RegisterJsHandler...");
        Class[] builtins = new Class[]{
                BuiltInJsHandler01.class, BuiltInJsHandler02.class, BuiltInJsHandler03.class, BuiltInJsHandler04.class, BuiltInJsHandler05.class,
                BuiltInJsHandler06.class, BuiltInJsHandler07.class, BuiltInJsHandler08.class, BuiltInJsHandler09.class,
                BuiltInJsHandler10.class, BuiltInJsHandler11.class, BuiltInJsHandler12.class, BuiltInJsHandler13.class, BuiltInJsHandler14.class, BuiltInJsHandler15.class,
                BuiltInJsHandler16.class, BuiltInJsHandler17.class, BuiltInJsHandler18.class,
                BuiltInJsHandler19.class,
                BuiltInJsHandler20.class,
                BuiltInJsHandler21.class,
                BuiltInJsHandler22.class,
                BuiltInJsHandler23.class,
                BuiltInJsHandler24.class,
                BuiltInJsHandler25.class,
                BuiltInJsHandler26.class,
                BuiltInJsHandler27.class,
                BuiltInJsHandler28.class,
                BuiltInJsHandler29.class,
                BuiltInJsHandler30.class,
                BuiltInJsHandler31.class,
                BuiltInJsHandler32.class,
                BuiltInJsHandler33.class,
                BuiltInJsHandler34.class,
                BuiltInJsHandler35.class,
                BuiltInJsHandler36.class,
                BuiltInJsHandler37.class,
                BuiltInJsHandler38.class,
                BuiltInJsHandler39.class,
                BuiltInJsHandler40.class,
                BuiltInJsHandler41.class,
                BuiltInJsHandler42.class,
                BuiltInJsHandler43.class,
                BuiltInJsHandler44.class,
                BuiltInJsHandler45.class,
                BuiltInJsHandler46.class,
                BuiltInJsHandler47.class
        };
        // Copied into an ArrayList because Arrays.asList returns a fixed-size list, and app
        // classes are appended below.
        List<Class> handlers = new ArrayList<>(Arrays.asList(builtins));
        //追加应用的Class,需注册
        Map<String, Class> appClass = WebAppConfig.getInstance().getJsHandlers();
        // Only the map's values are used. Two keys that map to the same class create it twice.
        if (null != appClass && !appClass.isEmpty()) {
            for (String key : appClass.keySet()) {
                handlers.add(appClass.get(key));
            }
        }
        // Cleared first because loadUrlWithMode runs this again for a rebuilt view. Without the
        // clear, stale handlers would stay in the result-dispatch list.
        jsHandlers.clear();
        for (Class handler : handlers) {
            // A class that cannot be cast, has no usable no-argument constructor, or throws while
            // attaching is logged and skipped, and the rest still register. If registerHandler
            // itself throws, the instance is already in jsHandlers but not on the view.
            try {
                JsBridgeHandler handleBridge = (JsBridgeHandler) handler.newInstance();
                handleBridge.attach(this);
                jsHandlers.add(handleBridge);
                webView.registerHandler(handleBridge);
            } catch (Exception e) {
                WebLog.e("registerHandler异常，" + handler.getSimpleName() + "：" + e.getMessage());
            }
        }
        // Logs attempted count against added count. For example, 47 built-ins plus 2 app classes
        // with one constructor failure logs 49 and 48.
        WebLog.d("JSHandler注册完成，共计：" + handlers.size() + "个成功：" + jsHandlers.size() + "个");
    }

    /**
     * Cancels a pending checkWhiteSpaceTask in DelayedTaskScheduler and a pending whiteScreenTask
     * in whiteCheckThread. A newer page finish or onDestroy therefore leaves no older check
     * waiting.
     */
    public final void scheduleWhiteCheck() {
        DelayedTaskScheduler.remove(checkWhiteSpaceTask);
        whiteCheckThread.remove(whiteScreenTask);
    }

    /**
     * Queues the first stage of the white check 1500 ms later. recordWhiteCheck cancels before
     * calling this, so only the latest page finish leads to a check.
     */
    public final void postWhiteCheck() {
        DelayedTaskScheduler.postDelayed(checkWhiteSpaceTask, 1500L);
    }


    /**
     * Both start times use the same moment. loadTime is later measured from createTime, and
     * onDestroy reports loadFinishTime minus resumeTime.
     */
    public final void recordStartTimes() {
        createTime = System.currentTimeMillis();
        resumeTime = System.currentTimeMillis();
    }

    /**
     * First stage of the white check. When the delay expires, it only forwards whiteScreenTask to
     * whiteCheckThread, where the capture and scan happen.
     */
    public final Runnable checkWhiteSpaceTask = new Runnable() {
        @Override
        public void run() {
            //checkWebView空白
            if (null != whiteCheckThread) {
                String msg = " 开始-----checkWhiteSpaceRunnable" + Thread.currentThread().getName();
                whiteCheckThread.post(whiteScreenTask);
            }
        }
    };

    /**
     * Second stage. It captures the web view into a bitmap, scans it and posts the verdict back
     * through DelayedTaskScheduler to onWhiteResult. A null capture marks the page not white and
     * reports nothing.
     */
    public final Runnable whiteScreenTask = () -> {
        //网页已经不可见，不再检查，直接返回。
        if (!isPageAttached()) {
            return;
        }
        Bitmap bitmap = WhiteScreenUtil.capture(webView.getWebView());
        if (bitmap == null) {
            pageState.setWhite(false);
            return;
        }
        try {
            boolean isWhite = WhiteScreenUtil.isWhite(bitmap);
            // isWhite is effectively final, so the lambda can capture it. Scan exceptions are only
            // logged, leaving the white flag as it was.
            DelayedTaskScheduler.post(() -> onWhiteResult(isWhite));

        } catch (Exception e) {
            String msg = "白屏验证:" + e.getMessage();
            WebLog.e(msg);
        }
    };

    /**
     * Checks attachment again, because the fragment can detach between the scan and this post
     * running. It stores the verdict in pageState. For a white page, it reports an error whose
     * code, summary and detail are all WHITE SCREEN, against currentUrl, or against url when
     * currentUrl is empty.
     */
    private void onWhiteResult(boolean whitePage) {
        //网页已经不可见，不再检查，直接返回。
        if (!isPageAttached()) {
            return;
        }
        pageState.setWhite(whitePage);
        if (whitePage) {
            reportLoadError("WHITE SCREEN", "WHITE SCREEN", "WHITE SCREEN", !TextUtils.isEmpty(currentUrl) ? currentUrl : url);
        }
    }

    /**
     * True only while the fragment is added and still has an activity. Both white-check stages
     * rely on it before touching the view or resources.
     */
    public final boolean isPageAttached() {
        //页面已脱离Activity时返回false
        if (!isAdded()) {
            return false;
        }
        return getActivity() != null;
    }

    /**
     * Runs on each onPause. The page name is customTitle, else pageTitle, else unknown name. The
     * record adds load time, white and failure flags and the URL, then goes to ZMASCat before
     * leavePage. Any exception is printed and swallowed, so pausing never fails here.
     */
    public final void reportPageLeave() {
        if (null == pageState) {
            return;
        }
        try {
            String pageName;
            if (TextUtils.isEmpty(customTitle)) {
                pageName = pageTitle;
            } else {
                pageName = customTitle;
            }
            if (TextUtils.isEmpty(pageName)) {
                pageName = "unknown name";
            }
            // Writes into pageState.args itself, not a copy. The values stay until onPageFinished
            // or onPageStarted clears them.
            Map<String, Object> args = pageState.args;
            if (null == args) {
                args = new HashMap<>();
            }
            args.put("loadTime", loadTime);
            args.put("type", "H5");
            args.put("isWhite", pageState.isWhite());
            args.put("url", url);
            // A page counts as failed when the white check flagged it or recordWebError set
            // failed. For example, after an HTTP 404, isFailure is true and the reason is the
            // reason phrase that reportLoadError stored as errorMsg.
            boolean isFailure = pageState.isWhite() || pageState.failed;
            args.put("isFailure", isFailure);
            if (isFailure) {
                String errorMsg = "";
                // recordWebError clears and refills extras, so errorMsg holds only the most recent
                // error of the page.
                if (null != pageState.extras && pageState.extras.containsKey("errorMsg")) {
                    errorMsg = pageState.extras.get("errorMsg").toString();
                }
                String failureReason = TextUtils.isEmpty(errorMsg) ? "" : errorMsg;
                args.put("failureReason ", failureReason);
            } else {
                args.put("failureReason ", "");
            }
            // updateArgs must come before leavePage so the leave event carries these args. appId
            // stays empty unless loadBuiltIn or loadOffline set it.
            ZMASCat.updateArgs(this, pageName, appId, "", args);
            ZMASCat.leavePage(this);
            WebLog.d("leavePageCat-" + GsonUtil.toJson(args));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills url, downloadUrl, flags, title and version from the fragment arguments. With no
     * bundle, every field keeps its default and url stays null.
     */
    public final void readArguments() {
        Bundle bundle = getArguments();
        if (null == bundle) {
            return;
        }
        // A missing key gives an empty string, which makes applyUrlParams return at once.
        url = bundle.getString("url", "");
        WebLog.d("加载链接:" + url);
        downloadUrl = bundle.getString("downloadUrl");
        WebLog.d("下载链接:" + downloadUrl);
        miniEnabled = bundle.getBoolean("zmini_enabled", false);
        WebLog.d("小程序:" + miniEnabled);
        customTitle = bundle.getString("zmini_title");
        WebLog.d("自定义Title:" + customTitle);
        nestedScroll = bundle.getBoolean("isNestedScroll", false);
        WebLog.d("是否可以滑动:" + nestedScroll);
        // Defaults to true, so loadWithAuth takes over whenever an auth loader is configured and
        // the caller did not pass false.
        authorized = bundle.getBoolean("zmini_authorized", true);
        WebLog.d("是否需要授权:" + authorized);
        //应用的版本号
        appVersion = bundle.getString("version");
        WebLog.d("应用版本号:" + appVersion);
    }

    /**
     * Configures the current view and installs the chrome client, page client, download listener
     * and long-press handler. loadUrlWithMode calls it, so it runs again on the replacement view
     * after a render crash.
     */
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface", "SetJavaScriptEnabled", "NewApi"})
    public final void initWebView() {
        // Transparent mode clears the background and also sets alpha to 0, so the view draws
        // nothing until its alpha is changed elsewhere.
        if (transparent) {
            webView.setBackgroundColor(0);//transparent
            webView.setAlpha(0);
        }
        // These three interface names are removed before any page loads, so nothing stays exposed
        // to pages under them.
        webView.removeJsInterface("accessibility");
        webView.removeJsInterface("accessibilityTraversal");
        webView.removeJsInterface("searchBoxJavaBridge_");
        webView.configureSettings();
        // The static suffix is appended first, after a semicolon. The config value is appended
        // next only if it differs, so a value equal to the suffix is not added twice. Base UA with
        // suffix A and config B gives base;A;B.
        if (!TextUtils.isEmpty(userAgentSuffix)) {
            //兼容旧版
            String userAgent = webView.getUserAgentString();
            userAgent += ";" + userAgentSuffix;
            webView.setUserAgentString(userAgent);
        }
        if (!TextUtils.isEmpty(WebAppConfig.getInstance().getUserAgent())
                && !TextUtils.equals(WebAppConfig.getInstance().getUserAgent(), userAgentSuffix)) {
            String userAgent = webView.getUserAgentString();
            userAgent += ";" + WebAppConfig.getInstance().getUserAgent();
            webView.setUserAgentString(userAgent);
        }

        webView.setNestedScrollingEnabled(true);
        webView.setWebViewLayerType(View.LAYER_TYPE_HARDWARE, null);

        //ChromeClient
        webView.setWebChromeClient(new WebChromeClient() {


            // Progress 80 is where the bridge script is injected and queued startup messages are
            // flushed. progressDone stops this from repeating at 85, 90 or 100, and it resets
            // below 80 so a new load injects again. For example, 10, 60, 85, 100 injects once, at
            // 85.
            @Override
            public void onProgressChanged(final WebView view, int newProgress) {
                WebLog.d("LoadProgressChanged：" + newProgress);
                if (null != webListener) {
                    webListener.onProgressChanged(newProgress);
                }
                if (null != pageCallback) {
                    pageCallback.onProgressChanged(newProgress);
                }
                if (newProgress >= 80 && !progressDone) {
                    //铺文档
                    webView.injectBridge();
                    // Startup messages are sent in queue order. The queue is then set to null so
                    // later progress events do not resend them.
                    if (null != webView.getStartupMessage()) {
                        for (BridgeMessage jm : webView.getStartupMessage()) {
                            webView.dispatchNativeMessage(jm);
                        }
                        webView.setStartupMessage(null);
                    }
                    //加载完成
                    pageLoaded = true;
                    progressDone = true;
                } else if (newProgress < 80) {
                    progressDone = false;
                }
            }

            //获取网页标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Titles that are empty, start with http, contain the loopback address or fail
                // TitleFilter are passed on as an empty title and not stored. Other titles are
                // stored in pageTitle and checked against the web_page_error strings. The first
                // match is recorded as an ERROR-level web error using the title for code, type and
                // description.
                WebLog.d("WebPageTitle：" + title);
                WebLog.d("onReceivedTitle" + title);
                //网页已经不可见，不再检查，直接返回。
                if (!isAdded()) {
                    return;
                }
                try {
                    if (TextUtils.isEmpty(title) || title.startsWith("http") || title.contains("127.0.0.1") || TitleFilter.isInvalid(title)) {
                        if (null != pageCallback) {
                            pageCallback.onPageTitleChanged("");
                        }
                    } else {
                        pageTitle = title;
                        if (null != pageCallback) {
                            pageCallback.onPageTitleChanged(title);
                        }
                        /**
                         * 一些自定义错误捕捉和上报(逻辑根据内容设置)
                         */
                        String[] definedErrors = getResources().getStringArray(R.array.web_page_error);
                        for (String definedError : definedErrors) {
                            if (title.contains(definedError)) {
                                recordWebError(title, title, title, view.getUrl(), ErrorLevelEnum.ERROR);
                                break;
                            }
                        }
                    }
                } catch (Throwable throwable) {
                    // A failure in a listener or in the resource lookup goes to pageCallback as a
                    // load error with code 0.
                    showErrorPage(throwable);
                }
            }

            //覆盖视频播放
            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                WebLog.d("ShowCustomView！");
                showCustomView(view, callback);
            }

            //因为覆盖了播放，现在要移除覆盖的布局
            @Override
            public void onHideCustomView() {
                WebLog.d("HideCustomView！");
                exitFullScreen();
            }

            //文件选择
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                WebLog.d("ShowFileChooser！");
                // Stored before delegating, so onActivityResult can answer the page for request
                // code 11103. The helper's return value tells the web view whether the chooser
                // request was taken.
                fileChooserCallback = filePathCallback;
                return fileChooserHandler.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                if (null != consoleMessage) {
                    // Only this exact console text triggers a second injectBridge. Other console
                    // errors are just logged.
                    if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
                        WebLog.e("ConsoleMessage：" + consoleMessage.message());
                    } else {
                        WebLog.i("ConsoleMessage：" + consoleMessage.message());
                    }
                    if (TextUtils.equals(consoleMessage.message(), "Uncaught TypeError: Cannot read property 'appendChild' of null")) {
                        WebLog.e("JsBridgeInjectRetry");
                        webView.injectBridge();
                    }
                }
                return super.onConsoleMessage(consoleMessage);
            }
        });

        //Client
        webView.setWebViewClient(new WebViewClient() {

            // State for the current load. onPageStarted sets loadSuccess and started to true,
            // main-frame errors set loadSuccess to false, and onPageFinished reads both to choose
            // visibility and callbacks. A rebuilt view gets a new client and fresh values.
            public boolean loadSuccess = false;
            public boolean started = false;
            // Hold the last main-frame error. When the page finishes unsuccessfully, they are
            // passed to pageCallback and nativeCallback.
            public int errorCode;
            public String errorMessage;

            // Returning true tells the web view the app handled the lost renderer. With no
            // renderGoneHandler, a non-cancelable dialog that ignores outside touches offers
            // closing the activity or rebuilding the view.
            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                WebLog.e("Web渲染进程崩溃，onRenderProcessGone ：" + detail.didCrash());
                if (null != renderGoneHandler) {
                    return renderGoneHandler.onRenderProcessGone();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(getString(R.string.zmas_webapp_render_process_gone_title));
                    builder.setMessage(getString(R.string.zmas_webapp_render_process_gone_message));
                    builder.setNegativeButton(getString(R.string.zmas_webapp_render_process_gone_negative), (view1, which) -> closeActivity(view1));
                    builder.setPositiveButton(getString(R.string.zmas_webapp_render_process_gone_positive), (view1, which) -> reloadWebView(view1));
                    builder.setCancelable(false);
                    builder.show().setCanceledOnTouchOutside(false);
                    return true;
                }
            }

            // Destroys the dead view and removes it from webContainer. It then creates a new one
            // with the same nestedScroll flag, adds it and runs the whole loadUrlWithMode path,
            // reinstalling clients, handlers and interfaces. The page loaded is url from the
            // arguments, not currentUrl.
            private void reloadWebView(DialogInterface view) {
                view.dismiss();
                webView.destroyWebView();
                binding.webContainer.removeView(webView);
                webView = null;
                webView = new ZTOBridgeWebView(activity, nestedScroll);
                binding.webContainer.addView(webView);
                loadUrlWithMode(webView, url);
            }

            private void closeActivity(DialogInterface view) {
                view.dismiss();
                activity.finish();
            }

            // Both overloads share one rule. A request whose host is ztb.web.app and whose path
            // passes ZMASNetwork.isPageFile is served straight from that local path. It is typed
            // image/png when FileTypeUtil calls it an image and video/mp4 otherwise. Everything
            // else, including a file that cannot be opened, falls through to
            // OfflineResourceInterceptor.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view,
                                                              String url) {
                WebLog.d("WebInterceptRequest：" + url);
                Uri uri = Uri.parse(url);
                //本地文件请求直接读取文件
                if (TextUtils.equals("ztb.web.app", uri.getHost()) && ZMASNetwork.isPageFile(new File(uri.getPath()))) {
                    String path = uri.getPath();
                    try {
                        FileInputStream fis = new FileInputStream(path);
                        boolean isPNG = FileTypeUtil.isImage(path);
                        // The open stream is handed to the response for the web view to read. It
                        // is not closed here.
                        WebResourceResponse response = new WebResourceResponse(isPNG ? "image/png" : "video/mp4", "UTF-8", fis);
                        return response;
                    } catch (FileNotFoundException e) {
                        WebLog.e("WebInterceptRequest Error：" + e.getMessage());
                    }
                }
                // offlinePath stays null until an offline package download succeeds.
                return OfflineResourceInterceptor.intercept(url, offlinePath);
            }

            // Request-based overload with the same local-file rule. It passes the whole request
            // object on to OfflineResourceInterceptor.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view,
                                                              WebResourceRequest request) {
                final String url = request.getUrl().toString();
                WebLog.d("WebInterceptRequest：" + url);
                Uri uri = Uri.parse(url);
                //本地文件请求直接读取文件
                if (TextUtils.equals("ztb.web.app", uri.getHost()) && ZMASNetwork.isPageFile(new File(uri.getPath()))) {
                    String path = uri.getPath();
                    try {
                        FileInputStream fis = new FileInputStream(path);
                        boolean isPNG = FileTypeUtil.isImage(path);
                        WebResourceResponse response = new WebResourceResponse(isPNG ? "image/png" : "video/mp4", "UTF-8", fis);
                        return response;
                    } catch (FileNotFoundException e) {
                        WebLog.e("WebInterceptRequest Error：" + e.getMessage());
                    }
                }
                return OfflineResourceInterceptor.intercept(request, offlinePath);
            }

            // Checks run in this order: downloaded URL, bridge return, bridge queue, native route,
            // the two payment-style substrings, tel:, http or https, and finally any other scheme.
            // Returning true keeps the web view from loading the URL itself; false lets it load
            // normally.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                WebLog.d("shouldOverrideUrlLoading：" + url);
                //如果是下载的链接，阻止加载
                if (TextUtils.equals(url, downloadedUrl)) {
                    if (TextUtils.equals(downloadedUrl, WebFragment.this.url)) {
                        activity.finish();
                    }
                    return true;
                }
                if (url.startsWith("yy://return/")) {
                    try {
                        String json = URLDecoder.decode(url, "UTF-8");
                        webView.handleResponse(json);
                    } catch (UnsupportedEncodingException e) {
                        WebLog.e("WebUrlLoading JSBridgeEncode Error：" + e.getMessage());
                    }
                    return true;
                }
                //JSBridge消息队列
                if (url.startsWith("yy://")) {
                    webView.fetchQueue();
                    return true;
                }
                //原生页面入口
                Uri uri = Uri.parse(url);
                if (uri != null && ZRouter.isExist(uri.getScheme() + "://" + uri.getHost() + uri.getPath())) {
                    WebLog.d("原生页面跳转：" + url);
                    ZRouter.open(url);
                    return true;
                }
                //微信支付链接
                if (url.contains("wx.tenpay") || url.contains("/mobilePay")) {
                    // URLs with either substring update the URL history and are loaded by the web
                    // view with no further checks.
                    previousUrl = currentUrl;
                    currentUrl = url;
                    return false;
                }
                if (url.startsWith("tel:")) {
                    WebLog.d("WebUrlLoading Tel：" + url);
                    // ACTION_DIAL opens the dialer with the number filled in, without placing the
                    // call.
                    final Intent telIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(telIntent);
                    return true;
                }
                //http,https进行盘截,处理一些需要单独加载的场景
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    //页面加载前
                    try {
                        // A subclass returning true here makes this method return false at once.
                        // The web view then loads the URL, and the history fields and
                        // LoadUrlInterceptor are skipped. Hook exceptions are logged and the
                        // normal path continues.
                        if (handleCustomUrl(view, url)) {
                            return false;
                        }
                        onUrlLoadingHook(url);
                    } catch (Throwable throwable) {
                        WebLog.e("WebUrlLoading Custom Error：" + throwable.getMessage());
                    }
                    //记录已加载的URL,和前一个URL
                    previousUrl = currentUrl;
                    currentUrl = url;
                    //判断是否需要拦截后自行加载
                    if (LoadUrlInterceptor.shouldIntercept(url)) {
                        WebLog.i("加载链接拦截：" + url);
                        view.loadUrl(url);
                        return true;
                    }
                    return super.shouldOverrideUrlLoading(view, url);
                } else {
                    //其他Scheme交给系统打开
                    WebLog.d("Scheme跳转：" + url);
                    // Any other scheme goes to the system. If no app handles it, the error is
                    // logged and true is still returned, so the web view never tries to load it.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                        WebLog.i("Scheme跳转成功");
                    } catch (ActivityNotFoundException e) {
                        WebLog.e("Scheme跳转异常：" + e.getMessage());
                    }
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                // Legacy overload. It ignores URLs containing googleapis.com and returns at once
                // on API 23 and above. Below that, it notifies webListener, marks the load failed
                // and reports the error.
                WebLog.d("onReceivedError2--" + failingUrl);
                if (failingUrl != null && failingUrl.contains("googleapis.com")) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }
                if (webListener != null) {
                    webListener.onPageError(errorCode, description);
                }
                this.errorCode = errorCode;
                this.errorMessage = description;
                loadSuccess = false;
                try {
                    // The numeric code becomes the string matched against web_page_error; for
                    // example, -2 becomes "-2".
                    String errorMsg = String.valueOf(errorCode);
                    reportLoadError(errorMsg, description, description, failingUrl);
                } catch (Exception e) {
                    showErrorPage(e);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest req,
                                        WebResourceError rerr) {
                // Every failed request, including subresources, reaches webListener. Only a
                // main-frame failure marks the load failed and is reported, so a broken image
                // leaves loadSuccess true. Hosts containing googleapis.com are ignored entirely.
                WebLog.d("onReceivedError1--" + req.getUrl());
                if (!TextUtils.isEmpty(req.getUrl().getHost()) && req.getUrl().getHost().contains("googleapis.com")) {
                    return;
                }
                if (webListener != null) {
                    webListener.onPageError(rerr.getErrorCode(), rerr.getDescription().toString());
                }
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && req.isForMainFrame()) {
                        this.errorCode = rerr.getErrorCode();
                        this.errorMessage = rerr.getDescription().toString();
                        WebLog.d("PageLoadError Code：" + this.errorCode);
                        WebLog.d("PageLoadError Desc：" + this.errorMessage);
                        loadSuccess = false;
                        String errorMsg = String.valueOf(this.errorCode);
                        reportLoadError(errorMsg, this.errorMessage, this.errorMessage, req.getUrl().toString());
                    }
                } catch (Exception e) {
                    showErrorPage(e);
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // Reports every HTTP error response, main frame or not, without touching
                // loadSuccess, so a page with a failing subresource still shows. A 404 gives code
                // string 404, with the reason phrase as both summary and detail.
                super.onReceivedHttpError(view, request, errorResponse);
                WebLog.d("onReceivedHttpError");
                String description = errorResponse.getReasonPhrase();
                String errorMsg = String.valueOf(errorResponse.getStatusCode());
                try {
                    reportLoadError(errorMsg, description, description, request.getUrl().toString());
                } catch (Exception e) {
                    showErrorPage(e);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // pageState is reset at each start, so errors and white flags from the previous
                // page do not leak into the next report. The subclass hook runs next, and the load
                // is then marked started and successful until an error says otherwise.
                WebLog.d("PageLoadStated--" + url);
                if (null != webListener) {
                    webListener.onPageStarted(webView);
                }
                pageState.reset();
                //页面加载前
                try {
                    onPageStartedHook(url);
                } catch (Throwable throwable) {
                    WebLog.e("PageLoadStated Custom Error：" + throwable.getMessage());
                }
                loadSuccess = true;
                started = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs share loading, the subclass hook, load-time recording and the delayed white
                // check, then sets visibility and notifies listeners. Each block is guarded so
                // that errorHandler.onFinish always runs and a show event is still sent on
                // success. Last, the page is asked to report its scroll size.
                WebLog.d("PageLoadFinished：" + url);
                if (null != webListener) {
                    webListener.onPageFinished();
                }
                try {
                    ShareContentLoader.load(view);
                } catch (Throwable throwable) {
                    WebLog.e("loadShareContentJs：" + throwable.getMessage());
                }
                try {
                    //页面加载完成后
                    onPageFinishedHook(url);
                    // Load time and the white check run only once progress is 100, so a finish
                    // reported at 90 skips both. Args are cleared first, so a later leave report
                    // does not carry values from an earlier one.
                    if (view.getProgress() == 100) {
                        //记录页面加载结束
                        if (null == pageState) {
                            pageState = new PageState();
                        }
                        pageState.clearArgs();
                        recordLoadTime();
                        //延迟检查白屏
                        WebLog.d("whitecheck:PageLoadFinished:delayCheckWhiteScreen:" + url);
                        recordWhiteCheck(view);
                    }
                } catch (Throwable throwable) {
                    WebLog.e("PageLoadFinished Custom Error：" + throwable.getMessage());
                } finally {
                    if (errorHandler != null) {
                        errorHandler.onFinish();
                    }
                }

                try {
                    // A failed main-frame load hides the web view entirely. A successful one makes
                    // it visible again.
                    webView.setVisibility(loadSuccess ? View.VISIBLE : View.GONE);
                    // Status reaches pageCallback only after onPageStarted ran for this client.
                    // The error code and message are added when the load failed.
                    if (null != pageCallback && started) {
                        pageCallback.onPageStatusChanged(loadSuccess);
                        if (!loadSuccess) {
                            pageCallback.onPageLoadError(errorCode, errorMessage);
                        }
                    }
                    if (null != pageCallback) {
                        // Back availability is computed by webView with previousUrl as input, not
                        // read from plain history.
                        pageCallback.onPageListChanged(webView.canGoBack(previousUrl));
                    }
                    if (null != nativeCallback) {
                        if (loadSuccess) {
                            nativeCallback.onWebViewLoaded();
                        } else {
                            nativeCallback.onWebViewLoadFailed(errorCode, errorMessage);
                        }
                    }
                } catch (Throwable throwable) {
                    showErrorPage(throwable);
                } finally {
                    if (loadSuccess) {
                        sendPageEvent("show");
                    }
                }
                //发送宽度给H5
                webView.injectJs("_WebDrawSize.onSize(document.body.scrollWidth, document.body.scrollHeight)");

            }
        });

        // Downloads are handed to onDownloadRequest, which opens them outside the web view.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> onDownloadRequest(url, userAgent, contentDisposition, mimetype, contentLength));
        //设定默认长按处理
        setLongClickListener();
    }


    /**
     * Shared failure sink. It logs the message and gives pageCallback a load error with code 0,
     * without changing pageState or the view's visibility.
     */
    public final void showErrorPage(Throwable throwable) {
        WebLog.e("showErrorPage:" + throwable.getMessage());
        if (null != pageCallback) {
            pageCallback.onPageLoadError(0, throwable.getMessage());
        }
    }

    /**
     * Stores the URL in downloadedUrl before opening it, so shouldOverrideUrlLoading can block a
     * later navigation to it. It then opens the URL with ACTION_VIEW and calls the onDownloadUrl
     * hook.
     */
    private void onDownloadRequest(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        WebLog.d("WebDownloadListener：" + url);
        downloadedUrl = url;
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
        onDownloadUrl(url);
    }

    /**
     * 视频等全屏播放
     *
     * @param view
     * @param callback
     */
    public void showCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            // Only one custom view is allowed at a time. A second request is refused by telling
            // its own callback that it is hidden.
            callback.onCustomViewHidden();
            return;
        }

        customView = view;
        customView.setVisibility(View.VISIBLE);
        customViewCallback = callback;
        // The view goes into fullscreenContainer, which is made visible and raised above the web
        // content before the activity switches to landscape.
        binding.fullscreenContainer.addView(customView);
        //设置View显示
        binding.fullscreenContainer.setVisibility(View.VISIBLE);
        binding.fullscreenContainer.bringToFront();
        //横屏显示
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * 退出全屏播放
     */
    public void exitFullScreen() {
        try {
            // 隐藏视频
            if (null == customView) {
                // Returns when nothing is shown, so a second call does nothing.
                return;
            }

            // The order is: hide and remove the view, clear the field, hide the container, notify
            // the page, then force portrait.
            customView.setVisibility(View.GONE);

            //移除
            binding.fullscreenContainer.removeView(customView);
            customView = null;
            binding.fullscreenContainer.setVisibility(View.GONE);

            //通知刷新WEB并隐藏视频
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
            }
            // Always sets portrait rather than the orientation in use before full screen began.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Throwable throwable) {
            showErrorPage(throwable);
        }
    }

    /**
     * 下载链接回调，供子类重写
     */
    @Deprecated
    public void onDownloadUrl(String url) {

    }

    /**
     * 获取全屏播放的状态
     *
     * @return
     */
    public boolean isFullScreenShown() {
        // Also exits full screen when the container is visible, so one call both tests and closes.
        // It returns the state seen before closing.
        boolean fullScreenShown = binding.fullscreenContainer.getVisibility() == View.VISIBLE;
        //正在全屏显示时退出全屏
        if (fullScreenShown) {
            exitFullScreen();
        }
        return fullScreenShown;
    }

    /**
     * 转发Fragment的执行方法
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the result to the first JsBridgeHandler with a matching request code, then always
        // to fileChooserHandler. For request code 11103, it also builds a Uri array for the stored
        // fileChooserCallback.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            for (JsBridgeHandler handleBridge : jsHandlers) {
                if (handleBridge.getRequestCode() == requestCode) {
                    handleBridge.onActivityResult(resultCode, data);
                    break;
                }
            }
            if (null != fileChooserHandler) {
                fileChooserHandler.onActivityResult(requestCode, resultCode, data);
            }
            //回调给网页端(文件选择的请求码)
            if (requestCode == 11103) {
                Uri[] results = null;
                // Check that the response is a good one
                if (resultCode == Activity.RESULT_OK && data != null) {
                    final String dataString = data.getDataString();
                    final ClipData clipData = data.getClipData();
                    // Multiple picks arrive as ClipData and fill the array in item order. A
                    // non-null data string is used as the single result.
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                    if (dataString != null)
                        results = new Uri[]{Uri.parse(dataString)};
                }
                if (fileChooserCallback != null) {
                    fileChooserCallback.onReceiveValue(results);
                }
            }
        } catch (Throwable throwable) {
            // Exceptions from handlers or the callback are reported through showErrorPage instead
            // of reaching the host activity.
            showErrorPage(throwable);
        }
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        // The layout must provide webContainer and fullscreenContainer, which this class reads
        // through the binding.
        return R.layout.fragment_web;
    }

    @Override
    @SuppressLint("NewApi")
    public void onInitView(Bundle savedInstanceState) {
        // Order matters here. Times are recorded first, then the arguments, so nestedScroll and
        // url are known before the view is built. The view is added and announced to
        // nativeCallback. The file chooser helper is created before loadUrlWithMode installs the
        // chrome client that uses it.
        WebLog.d("------------------------- WebFragment ---------------------------");
        recordStartTimes();
        readArguments();
        // currentUrl starts equal to url, so the first http navigation moves the start URL into
        // previousUrl.
        currentUrl = url;
        webView = new ZTOBridgeWebView(activity, nestedScroll);
        binding.webContainer.addView(webView);
        if (null != nativeCallback) {
            nativeCallback.onWebViewCreated(webView);
        }
        //文件选择器
        fileChooserHandler = new FileChooserHelper(getActivity());
        loadUrlWithMode(webView, url);
    }

    /**
     * 初始化WebView并根据URL选择加载方式
     *
     * @param webView WebView实例
     * @param url     加载链接
     */
    public void loadUrlWithMode(ZTOBridgeWebView webView, String url) {
        // initWebView, applyUrlParams, registerJsHandlers and registerJsInterfaces all act on the
        // webView field, not the parameter, so callers pass that same instance. Loading then tries
        // built-in, offline and authorized paths in that order. Each returns true once it takes
        // over, so at most one runs, and plain loadUrl is the fallback.
        initWebView();
        applyUrlParams();
        //同步远端Cookie
        flushCookies();
        //注册原生JSBridge方法
        registerJsHandlers();
        //初始化设定JS原生的方法名
        registerJsInterfaces();
        //执行页面加载逻辑,根据URL判断离线、内置、已授权、普通方式加载
        if (!loadBuiltIn(webView, url)
                && !loadOffline(webView, url)
                && !loadWithAuth(webView, url)) {
            WebLog.d("普通方式加载");
            webView.loadUrl(url);
        }
    }

    /**
     * 已授权方式加载
     */
    public final boolean loadWithAuth(ZTOBridgeWebView webView, String url) {
        // Takes over only when authorized is true and WebAppConfig supplies an auth loader. The
        // URL and a new callback go to the loader, and nothing is loaded into the view here.
        WebAuthLoader authLoader = WebAppConfig.getInstance().getAuthLoader();
        if (authorized && authLoader != null) {
            WebLog.d("授权方式加载...");
            authLoader.load(url, new WebAuthCallback() {
            });
            return true;
        }
        return false;
    }

    /**
     * 内置方式加载，校验版本后加载
     */
    public boolean loadBuiltIn(ZTOBridgeWebView webView, String url) {
        // For built-in URLs, sets appId from the URL and asks MiniAppManager to check the version.
        // It returns true at once, before the check ends. The page loads only in onSuccess. onFail
        // reports code -1 to nativeCallback, and pageCallback hears of it only when nativeCallback
        // is also set.
        if (BuiltInUrlUtil.isBuiltIn(url)) {
            WebLog.d("内置方式加载...");
            WebLog.d("Web OnBuiltInLoad Url：" + url);
            String builtInAppId = BuiltInUrlUtil.getAppId(url);
            appId = builtInAppId;
            WebLog.d("Web OnBuiltInLoad AppId：" + builtInAppId);
            MiniAppManager.getInstance().checkVersion(builtInAppId, new MiniAppManager.VersionCallback() {
                @Override
                public void onFail(String msg) {
                    WebLog.e("Web CheckVersion Eroor：" + msg);
                    if (null != nativeCallback) {
                        if (null != pageCallback) {
                            pageCallback.onPageStatusChanged(false);
                        }
                        nativeCallback.onWebViewLoadFailed(-1, msg);
                    }
                    showErrorPage(new Exception(msg));
                }

                @Override
                public void onSuccess() {
                    WebLog.d("Web CheckVersion Success!");
                    webView.loadUrl(url);
                }
            });
            return true;
        }
        return false;
    }

    /**
     * 离线包方式加载，下载完成后加载
     */
    public final boolean loadOffline(ZTOBridgeWebView webView, String url) {
        // For offline URLs, sets appId to the package key and downloads from downloadUrl. It
        // returns true at once. On failure, webListener gets code 1001, and the same failure path
        // as loadBuiltIn follows.
        if (OfflinePackageManager.getInstance().isOffline(url)) {
            WebLog.d("离线包方式加载...");
            String appKey = OfflinePackageManager.getInstance().getAppKey(url);
            appId = appKey;
            WebLog.d("离线包加载链接：" + url + "，appKey：" + appKey + "，下载地址：" + downloadUrl);
            OfflinePackageManager.getInstance().download(appKey, downloadUrl, new OfflineDownloadCallback() {
                @Override
                public void onFail(String msg) {
                    WebLog.e("离线包下载失败：" + msg);
                    if (null != webListener) {
                        webListener.onPageError(1001, "资源链接下载失败");
                    }
                    if (null != nativeCallback) {
                        if (null != pageCallback) {
                            pageCallback.onPageStatusChanged(false);
                        }
                        nativeCallback.onWebViewLoadFailed(-1, msg);
                    }
                    showErrorPage(new Exception(msg));
                }

                @Override
                public void onSuccess(String path) {
                    WebLog.d("离线包下载成功：" + path);
                    // Must be set before loadUrl, because the page's first requests go through
                    // OfflineResourceInterceptor with this path.
                    offlinePath = path;
                    webView.loadUrl(url);
                }
            });
            return true;
        }
        return false;
    }

    //原生JS方法名
    public final void registerJsInterfaces() {
        // Each interface is removed before it is added, so repeat calls after a rebuild leave one
        // object per name. __zmas__window gets the view and this fragment. _WebDrawSize forwards
        // reported sizes to onScrollEvent.
        WebLog.d("JavascriptInterface...");
        webView.removeJsInterface("__zmas__window");
        webView.addJsInterface(new ZMASWindowInterface(webView, this), "__zmas__window");
        webView.removeJsInterface("_WebDrawSize");
        webView.addJsInterface(new WebDrawSizeInterface(sizes -> {
            onScrollEvent(sizes);
        }), "_WebDrawSize");
    }

    private String getCurrentUrl() {
        return currentUrl;
    }

    /**
     * 发送JS方法到前端去
     *
     * @param method
     * @param data
     * @param callBack
     */
    public void callJs(String method, Object data, JsCallback callBack) {
        // Null or String data is passed unchanged, and anything else is serialized by GsonUtil, so
        // a map {a=1} is sent as its JSON text. A null callback sends no response handler. Nothing
        // happens while webView is null.
        if (null != webView) {
            webView.callHandler(method, data == null || data instanceof String ? (String) data : GsonUtil.toJson(data),
                    callBack == null ? null : callBack::complete);
        }
    }

    /**
     * 主动触发H5相关
     */
    public void notifyJsPermissions(String[] codes) {
        // Permission codes go to the dispatcher as given. Without a dispatcher the call does
        // nothing.
        if (null != jsCallback) {
            jsCallback.notifyPermissions(codes);
        }
    }

    public void notifyJsEvent(String eventName, String action, String targets, String options) {
        if (null != jsCallback) {
            jsCallback.notifyEvent(eventName, action, targets, options);
        }
    }

    public void notifyJsPage(String path, String options, String success, String error) {
        if (null != jsCallback) {
            jsCallback.notifyPage(path, options, success, error);
        }
    }

    /**
     * 同步远端Cookie
     */
    public final void flushCookies() {
        // Writes each URL-to-cookie entry from WebAppConfig into CookieManager and flushes, before
        // any load starts in loadUrlWithMode. An empty map changes nothing. The map must not be
        // null, because its keySet is read for logging before the empty check.
        WebLog.d("FlushCookie...");
        Map<String, String> cookies = WebAppConfig.getInstance().getCookies();
        WebLog.d("cookies：" + GsonUtil.toJson(cookies.keySet()));
        if (!cookies.isEmpty()) {
            CookieManager.getInstance().setAcceptCookie(true);
            for (String url : cookies.keySet()) {
                String cookie = cookies.get(url);
                CookieManager.getInstance().setCookie(url, cookie);
                WebLog.d("Url：" + url);
            }
            CookieManager.getInstance().flush();
        }
    }

    //标题按钮更新
    public void updateBackButton(String backText, float backSize, String backColor, String backBg, View.OnClickListener onClick) {
        // Applies back-button styling sent from the page. A size is applied only when positive. A
        // bad or null color is logged and skipped without stopping the image update. A null click
        // listener keeps the current one.
        if (null != navBar) {
            navBar.setBackText(backText);
            if (backSize > 0F) {
                navBar.setBackTextSize(backSize);
            }
            try {
                navBar.setBackTextColor(Color.parseColor(backColor));
            } catch (Exception e) {
                WebLog.e("JS更新状态栏返回字体颜色异常" + e.getMessage());
            }
            navBar.setBackImage(backBg);
            if (null != onClick) {
                navBar.setBackClickListener(onClick);
            }
        }
    }

    /**
     * Same rules as updateBackButton, without a click listener.
     */
    public void updateCloseButton(String closeText, float closeSize, String closeColor, String closeBg) {
        if (null != navBar) {
            navBar.setCloseText(closeText);
            if (closeSize > 0F) {
                navBar.setCloseTextSize(closeSize);
            }
            try {
                navBar.setCloseTextColor(Color.parseColor(closeColor));

            } catch (Exception e) {
                WebLog.e("JS更新状态栏关闭字体颜色异常" + e.getMessage());
            }
            navBar.setCloseImage(closeBg);
        }
    }

    public void setNavRightText(String text, View.OnClickListener onClick) {
        if (null != navBar) {
            // The click listener is set even when null.
            navBar.setMoreText(text);
            navBar.setMoreClickListener(onClick);
        }
    }

    public void setNavBarColor(int color) {
        if (null != navBar) {
            navBar.setNavigationBarColor(color);
        }
    }

    public void setNavButtonStyle(int theme) {
        if (null != navBar) {
            navBar.setMoreVisibility(theme);
        }
    }

    public void setNavMenuStyle(int theme) {
        if (null != navBar) {
            navBar.setTheme(theme);
        }
    }

    public void setNavBarVisible(boolean visible) {
        if (null != navBar) {
            // Inverts the flag, because the bar API takes a hidden state.
            navBar.setNavigationHidden(!visible);
        }
    }

    public void setWebLoadListener(WebLoadListener webListener) {
        this.webListener = webListener;
    }

    public void reload() {
        if (null != webView) {
            try {
                // Exceptions from reload are reported through showErrorPage instead of
                // propagating.
                webView.reload();
            } catch (Throwable throwable) {
                showErrorPage(throwable);
            }
        }
    }

    public void stopLoading() {
        if (null != webView) {
            // Stops the underlying view reached through getWebView, not the wrapper.
            webView.getWebView().stopLoading();
        }
    }

    public void setAuthCallback(AuthCallback callback) {
        this.authCallback = callback;
    }

    public void setTransparent(boolean transparent) {
        // Read only by initWebView, so it must be set before onInitView to affect the first view.
        this.transparent = transparent;
    }

    public void setPageListener(PageListener callback) {
        // Set before onInitView to receive the first progress and title events.
        this.pageCallback = callback;
    }

    public void setJsCallback(JsEventDispatcher callback) {
        this.jsCallback = callback;
    }

    public void setNativeCallback(WebViewLoadListener callback) {
        // Must be set before onInitView to receive onWebViewCreated.
        this.nativeCallback = callback;
    }

    public void setErrorHandler(PageFinishHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    /**
     * 设置默认长按处理
     */
    public void setLongClickListener() {
        // Installs the long-press handler on the current webView. initWebView calls it, so a
        // rebuilt view gets it too.
        if (null != webView) {
            webView.setWebViewOnLongClickListener(view -> onHitTestLongClick(view));
        }
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public void setBridgeCallHandler(BridgeCallHandler bridgeCallHandler) {
        this.bridgeCallHandler = bridgeCallHandler;
    }

    public void setNavigationBarListener(NavigationBarListener navBar) {
        // applyUrlParams returns early while this is null, so URL styling options apply only if it
        // is set before loadUrlWithMode runs.
        this.navBar = navBar;
    }

    public void setScrollListener(DrawSizeListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onDestroy() {
        try {
            // Stops any recording and tells the page it was cancelled. It then cancels pending
            // white checks, clears analytics args, reports a duration, and detaches and destroys
            // the view. One try covers all of it, so a failure is printed and super.onDestroy
            // still runs.
            if (RecordManager.getInstance().stop()) {
                sendCancelEvent();
            }
            scheduleWhiteCheck();
            ZMASCat.clearArgs(this);
            // Resumed at 1000 ms and finished at 3400 ms reports 2400. A page that never finished
            // leaves loadFinishTime at 0, and nothing is reported.
            if (loadFinishTime > 0L && resumeTime > 0L) {
                ZMASCat.startDuration(appId, loadFinishTime - resumeTime);
            }
            FrameLayout layout = webView;
            if (layout != null) {
                // The view is removed from its parent before destroyWebView.
                ViewParent parent = layout.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(webView);
                }
                webView.destroyWebView();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each pause sends a page-leave record, and each resume starts a new visit, so every
        // resume and pause pair gives one enter and one leave.
        reportPageLeave();
    }

    @Override
    public void onResume() {
        super.onResume();
        // sendPageEvent ignores show until progress first reaches 80, so the first resume does not
        // reach the page.
        sendPageEvent("show");
        //统计页面进入
        ZMASCat.enterPage(this);
    }

    @Override
    public void onStop() {
        // Only an active recording is stopped and cancelled here. hide is sent before
        // super.onStop.
        if (RecordManager.getInstance().isRecording()) {
            RecordManager.getInstance().stop();
            sendCancelEvent();
        }
        sendPageEvent("hide");
        super.onStop();
    }

    /**
     * 页面取消事件
     */
    public final void sendCancelEvent() {
        if (null != webView) {
            // Calls the page's recordCancel handler and shows the string it returns in a long
            // toast.
            webView.callHandler("recordCancel", "", onEventListener -> showToast(onEventListener));
        }
    }

    private void showToast(String onEventListener) {
        Toast.makeText(activity, onEventListener, Toast.LENGTH_LONG).show();
    }

    /**
     * 发送页面回调
     */
    public final void sendPageEvent(String event) {
        // Uses the event name itself as the handler name, with empty data, and ignores the
        // response.
        if (null != webView && pageLoaded) {
            webView.callHandler(event, "", onEventListener -> {
            });
        }
    }

    //统一处理协议URL和H5双向通讯相关逻辑
    public final void applyUrlParams() {
        // Reads display options from the query of url. For each option, a non-empty zmini_
        // parameter wins over the zt_ one; for example, ?zt_nav_title=A&zmini_title=B sets the
        // title to B. Opaque URIs such as mailto: have no query and are skipped.
        if (null == navBar || TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        if (uri.isOpaque()) {
            return;
        }
        //是否全屏
        String fullScreenParam = uri.getQueryParameter("zt_full_screen");
        String miniFullScreenParam = uri.getQueryParameter("zmini_full_screen");
        // Full screen is only switched on here. A false or missing value leaves the current state.
        boolean isFullScreen = ParamUtil.isTrue(TextUtils.isEmpty(miniFullScreenParam) ? fullScreenParam : miniFullScreenParam);
        if (isFullScreen) {
            fullScreen = true;
            navBar.enterFullScreen();
        }
        //处理是否显示菜单
        String showMenuParam = uri.getQueryParameter("zt_show_menu");
        String miniShowMenuParam = uri.getQueryParameter("zmini_show_menu");
        showMenuParam = TextUtils.isEmpty(miniShowMenuParam) ? showMenuParam : miniShowMenuParam;
        if (!TextUtils.isEmpty(showMenuParam)) {
            // The menu button changes only when the parameter is present. Any value ParamUtil
            // rejects hides it.
            navBar.setMoreVisibility(ParamUtil.isTrue(showMenuParam) ? View.VISIBLE : View.GONE);
        }
        //处理导航背景色
        String bgColorParam = uri.getQueryParameter("zt_nav_bgcolor");
        String miniBgColorParam = uri.getQueryParameter("zmini_nav_bgcolor");
        bgColorParam = TextUtils.isEmpty(miniBgColorParam) ? bgColorParam : miniBgColorParam;
        if (!TextUtils.isEmpty(bgColorParam)) {
            try {
                // Colors are given without the hash, so zt_nav_bgcolor=ff0000 becomes #ff0000. An
                // invalid value is logged and ignored.
                navBar.setNavigationBarColor(Color.parseColor("#" + bgColorParam));
            } catch (Exception e) {
                WebLog.e("JS更新状态栏背景颜色异常：" + e.getMessage());
            }
        }

        //处理导航标题
        String titleParam = uri.getQueryParameter("zt_nav_title");
        String miniTitleParam = uri.getQueryParameter("zmini_title");
        titleParam = TextUtils.isEmpty(miniTitleParam) ? titleParam : miniTitleParam;
        if (!TextUtils.isEmpty(titleParam)) {
            navBar.setTitle(titleParam);
        }

        //处理导航标题颜色
        String titleColorParam = uri.getQueryParameter("zt_nav_title_color");
        String miniTitleColorParam = uri.getQueryParameter("zmini_nav_title_color");
        titleColorParam = TextUtils.isEmpty(miniTitleColorParam) ? titleColorParam : miniTitleColorParam;
        if (!TextUtils.isEmpty(titleColorParam)) {
            try {
                navBar.setTitleColor(Color.parseColor("#" + titleColorParam));
            } catch (Exception e) {
                WebLog.e("JS更新状态栏文字颜色异常：" + e.getMessage());
            }
        }

        //处理导航标题尺寸相关
        String titleSizeParam = uri.getQueryParameter("zt_nav_title_size");
        String miniTitleSizeParam = uri.getQueryParameter("zmini_nav_title_size");
        titleSizeParam = TextUtils.isEmpty(miniTitleSizeParam) ? titleSizeParam : miniTitleSizeParam;
        if (!TextUtils.isEmpty(titleSizeParam)) {
            try {
                // A non-numeric size such as 16px fails Float.parseFloat and is logged, leaving
                // the size unchanged.
                navBar.setTitleSize(Float.parseFloat(titleSizeParam));
            } catch (Exception e) {
                WebLog.e("JS更新状态栏文字尺寸异常：" + e.getMessage());
            }
        }

    }

    /**
     * 以下是内部对外提供的获取内部参数的API
     */

    public PageListener getPageCallbackValue() {
        return pageCallback;
    }

    public PageState getStateHolder() {
        return pageState;
    }

    public AuthCallback getAuthCallbackValue() {
        return authCallback;
    }

    public boolean containsRedirectUri() {
        //前一个页面的URL或当前URL是否包含redirect_uri
        return (previousUrl != null && (previousUrl.contains("redirect_uri") || currentUrl.contains("redirect_uri")));
    }

    // web回退，处理授权链接回退需求(目前不推荐使用)
    @Deprecated
    public boolean goBackInWeb() {
        // The result is inverted: false means it went back inside the page, true means the caller
        // handles back itself.
        if (null != webView && webView.canGoBack(previousUrl)) {
            webView.goBack();
            return false;
        } else {
            return true;
        }
    }

    public boolean tryGoBack() {
        // Uses the underlying view's plain history check, without previousUrl. True means a back
        // step was taken.
        if (null != webView && webView.getWebView().canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
    //------------------------CAT机制处理------------------------------

    public final void recordWhiteCheck(WebView view) {
        // Cancels any pending check and queues a new one. Several finishes in quick succession
        // therefore lead to one check, 1500 ms after the last.
        if (null != view) {
            try {
                //安排白屏检查
                scheduleWhiteCheck();
                postWhiteCheck();
            } catch (Exception e) {
                WebLog.e("recordWebPageStatus:" + e.getMessage());
            }
        }
    }

    public final void recordLoadTime() {    // 记录加载完成的时间
        // Each value is written only while it is zero, so only the first full finish of the
        // fragment counts. Created at 10000 and first finished at 12500 gives loadTime 2500, and
        // later pages keep it.
        if (loadFinishTime == 0) {
            loadFinishTime = System.currentTimeMillis();
        }
        if (loadTime == 0) {
            loadTime = System.currentTimeMillis() - createTime;
        }
    }

    /**
     * Picks the level by substring match of errCode against web_page_error; the first match wins.
     * A match is recorded as ERROR with errCode as the code. Otherwise it is recorded as WARN,
     * with the summary used as the code.
     */
    public final void reportLoadError(String errCode, String summaryMsg, String detailMsg, String currentUrl) {
        boolean pageError = false;
        String[] pageErrors = getResources().getStringArray(R.array.web_page_error);
        for (String errorCodeTemplate : pageErrors) {
            if (errCode.contains(errorCodeTemplate)) {
                pageError = true;
                recordWebError(errCode, summaryMsg, detailMsg, currentUrl, ErrorLevelEnum.ERROR);
                break;
            }
        }
        if (!pageError) {
            recordWebError(summaryMsg, summaryMsg, detailMsg, currentUrl, ErrorLevelEnum.WARN);
        }
    }

    /**
     * Replaces extras with this error's details, marks pageState failed and sends it to ZMASCat.
     * Only the latest error per page stays in extras, and reportPageLeave reads it as the failure
     * reason.
     */
    public final void recordWebError(String errCode, String errType, String errorDesc, String currentUrl, ErrorLevelEnum level) {
        if (null != pageState) {
            pageState.extras.clear();
            pageState.extras.put("errorMsg", errType);
            pageState.extras.put("errorData", errorDesc);
            pageState.extras.put("currentUrl", currentUrl);
            pageState.extras.put("url", url);
            if (TextUtils.isEmpty(appVersion)) {
                // An empty version is looked up by appId and kept in the field, so later errors
                // reuse it.
                appVersion = MiniAppManager.getInstance().getVersion(appId);
            }
            pageState.extras.put("code", appVersion);
            pageState.setFailed(true, errType);
            ZMASCat.webError(appId, errCode, level, pageState.extras);
        }
        WebLog.d("recordWebError-" + GsonUtil.toJson(pageState.extras));
    }

    /**
     * Subclass hook run in onPageFinished before load-time recording. Its exceptions are logged
     * and do not stop errorHandler.onFinish.
     */
    public void onPageFinishedHook(String url) throws Exception {
        //页面加载完成后用
    }

    /**
     * Runs in onPageStarted after pageState is reset. Its exceptions are logged.
     */
    public void onPageStartedHook(String url) throws Exception {
        //页面加载开始时
    }

    /**
     * Runs for http and https navigations after handleCustomUrl returns false and before the URL
     * history is updated.
     */
    public void onUrlLoadingHook(String url) throws Exception {
        //链接跳转前
    }

    /**
     * Returning true makes shouldOverrideUrlLoading return false at once. The web view then loads
     * the URL with no history update or LoadUrlInterceptor check.
     */
    public boolean handleCustomUrl(WebView view, String url) {
        //自定以处理路径跳转
        return false;
    }

    private void onScrollEvent(float[] sizes) {
        if (null != scrollListener) {
            scrollListener.onSizeChanged(sizes);
        }
    }

    /**
     * Shows the menu for a non-empty hit result, creating it on first use. It always returns
     * false, so the long click is not reported as consumed.
     */
    private boolean onHitTestLongClick(View view) {
        try {
            String mHitResult = webView.getHitTestResult();
            if (TextUtils.isEmpty(mHitResult)) {
                return false;
            }
            if (null == hitTestMenu) {
                hitTestMenu = new HitTestMenu((WebActivity) getActivity());
            }
            hitTestMenu.show(mHitResult);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return false;
    }

    /**
     * Per-page quality record: white and failed flags, args sent on page leave, and extras holding
     * the latest error. reset runs at each page start, and clearArgs at each full finish.
     */
    public static class PageState {

        public boolean white = false;
        public boolean failed;
        public Map<String, Object> args = new HashMap<>();
        public Map<String, Object> extras = new HashMap<>();

        public void setWhite(boolean white) {
            this.white = white;
        }

        /**
         * Clears both flags and both maps in place. The map instances are kept, so references held
         * elsewhere see the cleared contents.
         */
        public void reset() {
            failed = false;
            white = false;
            args.clear();
            extras.clear();
        }

        public void clearArgs() {
            args.clear();
        }

        public void setFailed(boolean isFailed, String productionInfo) {
            this.failed = isFailed;
        }

        public boolean isWhite() {
            return white;
        }
    }
}
