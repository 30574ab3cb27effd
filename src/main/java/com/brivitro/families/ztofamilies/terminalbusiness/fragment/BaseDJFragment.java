/*
 * Hosts a bridged web page inside a fragment and gives that page access to native features.
 * initView creates the web view, registers for bus events, sets up sound and speech, listens for
 * network changes and starts a background handler thread, then init applies settings and loads a
 * fixed base address plus the subclass path from getWebUrl. The page calls the
 * @JavascriptInterface methods, which either return a value at once, post an EventMsg on the event
 * bus, start an activity, or queue a Message for the background thread (printing, alias changes,
 * saving an image). Activity results and bus events come back into onActivityResult and
 * onGetMessage, which answer the page through callHandler or evaluateJavascript. onDestroyView
 * undoes the setup made in initView.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nanchen.compresshelper.CompressHelper;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.lannelia.base.model.Token;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.brivitro.families.ztofamilies.DefaultUserInfo;
import com.brivitro.families.ztofamilies.BaseContentFragment;
import com.brivitro.families.ztofamilies.SelectionBuilder;
import com.brivitro.families.ztofamilies.BaseUiCallback;
import com.brivitro.families.ztofamilies.JsCallback;
import com.brivitro.families.ztofamilies.CacheStore;
import com.brivitro.families.ztofamilies.CacheManager;
import com.brivitro.families.ztofamilies.PhotoImageEngine;
import com.brivitro.families.ztofamilies.PhotoMimeType;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.R2;
import com.brivitro.families.ztofamilies.TokenCallback;
import org.greenrobot.eventbus.EventBus;
import com.brivitro.families.ztofamilies.AppComponentProvider;
import com.brivitro.families.ztofamilies.EventDispatcher;
import com.brivitro.families.ztofamilies.JsonUtil;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.BluetoothActivity;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.EnvActivity;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.OperativeConfigActivity;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.ScanActivity;
import com.brivitro.families.ztofamilies.terminalbusiness.manager.BluetoothManager;
import com.brivitro.families.ztofamilies.terminalbusiness.manager.MessageManager;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.DailyReceipts;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.Env;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.EventMsg;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.PhotoInfo;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.PlayVoice;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.Receipts;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.SPReceipts;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.ScanInfo;
import com.brivitro.families.ztofamilies.terminalbusiness.tools.DensityUtil;
import com.brivitro.families.ztofamilies.terminalbusiness.tools.MediaPlayUtil;
import com.brivitro.families.ztofamilies.terminalbusiness.tools.SaveImgUtil;
import com.brivitro.families.ztofamilies.terminalbusiness.tools.TTSUtil;
import com.brivitro.families.ztofamilies.terminalbusiness.tools.Util;
import com.brivitro.families.ztofamilies.UserInfo;
import com.brivitro.families.ztofamilies.PhotoPicker;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.BadgeHelper;
import com.brivitro.families.ztofamilies.wxapi.WxPayHandler;
import org.greenrobot.eventbus.Subscribe;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

/**
 * Abstract base for the web-backed screens: each subclass supplies the page path through getWebUrl
 * and may supply a title through getTitle, while this class handles loading, error display, the
 * script bridge and device features.
 */
@NBSInstrumented
public abstract class BaseDJFragment extends BaseContentFragment {


    public static String TAG = "BaseDJFragment";
    /**
     * Value of Message.what that makes the background handler delete the push alias; the other
     * cases use the plain literals 1, 2 and 4.
     */
    public static final int LOGOUT = 0x05;
    @BindView(R2.id.constaint_root)
    public ConstraintLayout constraintLayout;
    @BindView(R2.id.progressDot)
    public View progressDot;
    @BindView(R2.id.err_layout)
    public View errLayout;
    @BindView(R2.id.web_container)
    public FrameLayout mWebContainer;
    /**
     * Set through showError, cleared when a page starts loading and read in onPageFinished, so a
     * load that failed keeps the error layout shown after it finishes.
     */
    private boolean isError = false;
    public boolean isViewInitialized;
    /**
     * Built in initWebView and null before initView runs; most bridge and callback methods use it
     * without a null check, so they rely on initView having run first.
     */
    public DWebView webView;
    private NetworkChangeReceiver networkChangeReceiver;
    private IntentFilter intentFilter;
    public volatile String barcode = "";
    /**
     * Request code for a scan started with no parameter; its result is sent to the page's
     * setBarCode handler.
     */
    public static final int REQUEST_CODE_SCAN = 10086;
    /**
     * Request code for a scan started with a parameter; the same number is the default for the
     * "type" extra, which means no callback is made.
     */
    public static final int REQUEST_PARAM_SCAN = 20086;
    public static final int REQUEST_CODE_BLUETOOTH = 1012;
    private static final int REQUEST_CODE_CHOOSE = 1011;
    /**
     * When true, toBase64String passes the picked image to myValueCallback as a content URI
     * instead of sending Base64 to the page, and clears the flag.
     */
    private volatile Boolean isVantUploader = false;
    /**
     * Handler on mHandlerThread's looper, so printing, alias changes and image saving run off the
     * main thread in the order they were queued.
     */
    private Handler mHandler;
    private HandlerThread mHandlerThread;
    private WxPayHandler wxPayHandler;
    /**
     * True while a print message is being handled; printTicket drops new print requests while it
     * is set.
     */
    private boolean isConnecting = false;
    /**
     * Options from the last picture() call, kept until the picker result comes back so
     * toBase64String can read the size limits, quality and file name.
     */
    private PhotoInfo mPhotoInfo;

    private ValueCallback<Uri[]> myValueCallback;

    /**
     * Saves the current page address in Env.webUrl for EnvActivity, then opens that activity;
     * returning false leaves the long click unconsumed.
     */
    private boolean openEnvFromWebView(View v) {
        Env.webUrl = webView.getUrl();
        startActivity(new Intent(getActivity(), EnvActivity.class));
        return false;
    }

    /**
     * Same as openEnvFromWebView, but reached from the error layout, so the environment screen can
     * still be opened after a failed load.
     */
    private boolean openEnvFromErrorLayout(View v) {
        Env.webUrl = webView.getUrl();
        startActivity(new Intent(getActivity(), EnvActivity.class));
        return false;
    }

    /**
     * A long press on the page or on the error layout opens the environment screen.
     */
    private void setWebViewListener() {
        webView.setOnLongClickListener(v -> openEnvFromWebView(v));
        errLayout.setOnLongClickListener(v -> openEnvFromErrorLayout(v));
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_base_dj;
    }


    /**
     * Returning null makes initView skip setting up the title bar; subclasses override this to get
     * one.
     */
    public String getTitle() {
        return null;
    }

    /**
     * Path added to the fixed base address in init and onHiddenChanged; onGetMessage adds it to a
     * base taken from the event instead.
     */
    public abstract String getWebUrl();


    /**
     * The web view is built in code and placed in the container so that destroyWebView can detach
     * it again before destroying it.
     */
    public void initWebView() {
        webView = new DWebView(getActivity());
        mWebContainer.addView(webView);
        setWebViewListener();
    }

    /**
     * Tears down in the reverse order of initView: web view, sound pool, network receiver, bus
     * registration, then the background looper; a print or save message still queued at that point
     * is dropped once the looper quits.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyWebView();
        //释放音响
        MediaPlayUtil.getInstance().releaseSoundPool();
        getActivity().unregisterReceiver(networkChangeReceiver);
        EventBus.getDefault().unregister(this);
        if (mHandlerThread != null) {
            mHandlerThread.quit();
        }
    }

    /**
     * Detaches the view from its parent before destroying it, and turns off JavaScript first so
     * the page cannot call the bridge while it is being torn down.
     */
    private void destroyWebView() {
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * Each time the fragment becomes visible again, the page is reloaded from its start address,
     * not just redrawn.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            webView.loadUrl("https://terminal.example" + getWebUrl());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Tapping the error image or text reloads the current page; onPageStarted then clears the
     * error flag.
     */
    @OnClick({R.id.iv_err_img, R.id.tv_err_img})
    public void onReload(View view) {
        if (webView != null) {
            webView.reload();
        }
    }

    /**
     * Order matters here: the web view must exist before the listeners and settings use it, and
     * mHandler is created before init loads the page, so bridge calls that queue messages find a
     * live handler.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        initWebView();
        mRootView.setFocusable(true);
        EventBus.getDefault().register(BaseDJFragment.this);
        wxPayHandler = new WxPayHandler(getActivity());
        //初始化音频
        MediaPlayUtil.getInstance().createSoundPoolIfNeeded();
        TTSUtil.initTTS();
        /* 注册网络变化监听 */
        intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkChangeReceiver = new NetworkChangeReceiver();
        getActivity().registerReceiver(networkChangeReceiver, intentFilter);
        // The title bar is set up only when a subclass gives a title; its back button goes through
        // the activity's normal back handling.
        if (getTitle() != null) {
            EventDispatcher.dispatch(mRootView, getActivity(), StatusBarStyle.light, new BaseUiCallback() {

                @Override
                public void onBackClick() {
                    getActivity().onBackPressed();
                }

                @Override
                public void onRightClick() {

                }

                @Override
                public void onClickMenu(View menuView) {
                }
            }, getTitle(), -1, -1, false);
        }
        // One looper thread serves every queued message; it is quit in onDestroyView.
        mHandlerThread = new HandlerThread("bluetooth_handler");
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper()) {

            @SuppressLint("MissingPermission")
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Print request: msg.obj is the JSON sent by printTicket, holding a type field
                    // and a list payload.
                    case 1:
                        isConnecting = true;
                        // Prints only when Bluetooth is on and connected; otherwise it opens
                        // BluetoothActivity to connect, and this print request is dropped rather
                        // than retried.
                        if (BluetoothManager.getInstance().isOpen() && BluetoothManager.getInstance().isConnect()) {
                            Receipts r = JsonUtil.fromJson(msg.obj.toString(), Receipts.class);
                            // 未知类型或打印失败时断开连接
                            boolean result = true;
                            if (r.getType() == 1) {//标准
                                // The list is written back to JSON and parsed again to turn the
                                // generic parsed value into the typed receipt object.
                                DailyReceipts c = JsonUtil.fromJson(JsonUtil.toJson(r.getList()), DailyReceipts.class);
                                result = !BluetoothManager.getInstance().send(c);
                            } else if (r.getType() == 2) {//小程序
                                SPReceipts sp = JsonUtil.fromJson(JsonUtil.toJson(r.getList()), SPReceipts.class);
                                result = !BluetoothManager.getInstance().printSmallProgram(sp);
                            }
                            if (result) {
                                try {
                                    BluetoothManager.getInstance().disConnect();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("link4print", "link4print");
                            intent.setClass(getActivity(), BluetoothActivity.class);
                            startActivityForResult(intent, REQUEST_CODE_BLUETOOTH);
                        }
                        isConnecting = false;
                        break;
                    // Registers the push alias given as msg.obj, the shop number queued by
                    // registeAlias.
                    case 2:
                        //注册别名
                        String alias = msg.obj.toString();
                        Log.i(TAG, "shopNo:" + alias);
                        MessageManager.setAlias(AppComponentProvider.getContext(), alias);
                        break;
                    case LOGOUT:
                        //取消别名
                        MessageManager.deleteAlias(AppComponentProvider.getContext());
                        break;
                    // Saves the image on this background thread, then shows the toast through
                    // runOnUiThread because a Toast has to be shown from the main thread.
                    case 4:
                        final boolean success = SaveImgUtil.saveImageToGallery();
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(), success ? "图片成功保存到相册" : "图片保存失败", Toast.LENGTH_LONG).show();
                            }
                        });
                        break;
                }
            }
        };
        // init loads the page, so it runs last, once the handler and receivers are in place.
        init();
    }

    @Override
    public DWebView getWebView() {
        return webView;
    }

    /**
     * Lets the root layout fit the system windows, applies the web view settings, and only then
     * loads the start address, so the bridge object is registered before the page's scripts run.
     */
    private void init() {
        // 沉浸式
        constraintLayout.setFitsSystemWindows(true);
        //初始化内核
        setDefaultWebSettings(webView);
        webView.loadUrl("https://terminal.example" + getWebUrl());
    }

    private void setDefaultWebSettings(DWebView dwebview) {
        MessageManager.getInstance(dwebview);
        //透明
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // debug
        DWebView.setWebContentsDebuggingEnabled((getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        WebSettings webSetting = dwebview.getSettings();
        webSetting.setGeolocationEnabled(false);
        webSetting.setAllowContentAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Built-in zoom is set twice; the later call with false is the one that takes effect,
        // together with setSupportZoom(false).
        webSetting.setBuiltInZoomControls(true);
        webSetting.setSupportMultipleWindows(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setSupportZoom(false);
        webSetting.setDisplayZoomControls(false);
        webSetting.setAllowFileAccess(true);// 设置允许访问文件数据
        webSetting.setPluginsEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setDefaultTextEncodingName("utf-8");


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(dwebview, true);
        }
        // Registers this fragment under the default namespace, so every @JavascriptInterface
        // method below can be called from the page.
        dwebview.addJavascriptObject(this, null);
        dwebview.disableJavascriptDialogBlock(true);
        // A close request from the page is only logged, and false is returned.
        dwebview.setJavascriptCloseWindowListener(new DWebView.JavascriptCloseWindowListener() {
            @Override
            public boolean onClose() {
                Log.i(TAG, "closeWindow");
                return false;
            }
        });
        // Drives the loading indicator and error layout: a start shows the progress dot and clears
        // the error flag, and a finish hides the error layout only if no error was raised during
        // that load.
        dwebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                if (!isError) {
                    showError(false);
                }
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                progressDot.setVisibility(View.VISIBLE);
                isError = false;
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                Log.i(TAG, "onReceivedError:" + errorCode + " " + description + " " + failingUrl);
                super.onReceivedError(view, errorCode, description, failingUrl);
                // On API 23 and above the request-based overload below handles errors, so this
                // older callback returns early there to avoid handling the same error twice.
                if (Build.VERSION.SDK_INT >= 23) {
                    return;
                }
                showError(true);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                Log.i(TAG, "onReceivedError:" + error.getErrorCode() + ";" + error.getDescription());

                // 这里，我们仅处理主页面请求错误的情况。
                boolean isForMainFrame = request.isForMainFrame();

                Log.i(TAG, "onReceivedError:" + isForMainFrame);

                // Only a failure of the main document shows the error layout; failed images or
                // scripts leave the page visible.
                if (isForMainFrame) {
                    showError(true);
                }

            }
        });
    }

    /**
     * 失败
     */

    private void showError(boolean isShow) {
        // Returns early when the error layout is not bound, since the network receiver and the web
        // callbacks can call this method as well as the UI.
        if (errLayout == null) {
            return;
        }
        isError = isShow;
        if (isShow) {
            progressDot.setVisibility(View.GONE);
            errLayout.setVisibility(View.VISIBLE);
            webView.setVisibility(View.INVISIBLE);
        } else {
            errLayout.setVisibility(View.INVISIBLE);
            webView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Keeps the parsed options for the compression step and opens the image picker for four image
     * types, with camera capture saved through the app's file provider; the result comes back in
     * onActivityResult under REQUEST_CODE_CHOOSE.
     */
    private void openPhoto(String data) {
        Gson gson = new Gson();
        mPhotoInfo = NBSGsonInstrumentation.fromJson(gson, data, PhotoInfo.class);
        SelectionBuilder builder = PhotoPicker.from(this)
                .choose(PhotoMimeType.of(PhotoMimeType.BMP, PhotoMimeType.JPEG, PhotoMimeType.PNG, PhotoMimeType.WEBP));
        builder.countable(true);
        builder.capture(true);
        builder.setCaptureStrategy(new CaptureStrategy(true, "com.brivitro.families.ztofamilies.fileProvider", "my_images"));
        builder.showPreview(true);
        builder.maxSelectable(-1);
        builder.thumbnailScale(0.8f);
        builder.imageEngine(new PhotoImageEngine());
        builder.forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * Expects JSON with a type field that selects the sound, for example {"type": 6} as built by
     * differenceConfirmAction.
     */
    private void playMusic(String data) {
        PlayVoice voice = JsonUtil.fromJson(data, PlayVoice.class);
        MediaPlayUtil.getInstance().playMusic(voice.getType());
    }


    /**
     * Sends each result back to the page by request code: scan results go to page handlers, picked
     * images go to toBase64String, and a Bluetooth connection only shows a toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("startActivityForResult", requestCode + "");
        String reCode = "";
        if (requestCode == REQUEST_CODE_SCAN) {
            // If data is null, the call throws, the exception is caught and reCode stays empty, so
            // nothing is sent to the page.
            try {
                reCode = data.getStringExtra("barcode");
                Log.e("main_result", "REQUEST_CODE_SCAN barcode = " + reCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(reCode)) {
                webView.callHandler("setBarCode", new Object[]{reCode});
            }
        } else if (requestCode == REQUEST_PARAM_SCAN && data != null) {
            try {
                reCode = data.getStringExtra("barcode");
                Log.e("main_result", "REQUEST_PARAM_SCAN barcode = " + reCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (reCode != null && !reCode.isEmpty()) {
                // A missing "type" extra gives the default 20086, equal to REQUEST_PARAM_SCAN, so
                // no callback runs; type -1 sends the whole code through callHandler.
                int type = data.getIntExtra("type", 20086);
                String callBack = data.getStringExtra("callBack");
                if (type == -1) {
                    webView.callHandler(callBack, new Object[]{reCode});
                } else if (type != REQUEST_PARAM_SCAN) {
                    // Expects at least two comma-separated parts and passes on only the first two,
                    // for example "123,4,9" becomes "123,4"; the value is quoted so it reaches the
                    // named page function as one string argument.
                    String bar = reCode.split(",")[0];
                    String n = reCode.split(",")[1];
                    Log.e("main_result", "type = " + n + " ; barcode = " + bar + " ; callBack = " + callBack);
                    webView.evaluateJavascript(callBack + "(" + JSONObject.quote(bar + "," + n) + ")");
                }
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                toBase64String(data);
            } else {
                Log.e("main_result", "data is null");
            }
        } else if (requestCode == REQUEST_CODE_BLUETOOTH && resultCode == Activity.RESULT_OK) {
            toast("蓝牙连接成功，可以打印了.");
        }
    }

    /**
     * 判断网络是否连接
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i(TAG, "net change:" + intent.getAction());
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isAvailable()) {
                //没有网络
                showError(true);
            }
        }
    }


    /**
     * Back presses are handed to the page's onBackPressed handler, which can finish the activity
     * through callbackOnPressBack.
     */
    @Override
    public void onBackPressed() {
        webView.callHandler("onBackPressed", new Object[]{});
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sticky and delivered on the main thread, so an event posted before initView registers this
     * fragment is still delivered once it registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMsg msg) {
        switch (msg.getType()) {
            // Each of these five codes loads the event's text as a base address with this
            // fragment's path added to it.
            case 800000:
            case 886086:
            case 886833:
            case 886898:
            case 899000:
                Log.i(TAG, "onGetMessage: BuildConfig.WEB_URL+getWebUrl():https://terminal.example" + getWebUrl());
                webView.loadUrl(msg.getMsg().toString() + getWebUrl());
                break;
            case 9920000:
                // The payload must be a JSON object with callBack and message fields; message is
                // passed as JSON text, so a string value keeps its quotes, and afterwards a
                // follow-up event 100776 is posted.
                JsonObject jo = new JsonParser().parse(msg.getMsg().toString()).getAsJsonObject();
                Log.e("string", msg.getMsg().toString());
                webView.callHandler(jo.get("callBack").getAsString(), new Object[]{jo.get("message").toString()});
                EventBus.getDefault().post(new EventMsg(100776, ""));
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing while ScanActivity is already in the foreground, so repeated calls do not stack
     * scanners; an empty param uses REQUEST_CODE_SCAN and any other param uses REQUEST_PARAM_SCAN.
     */
    public void toScan(String param) {
        if (Util.isForeground(getActivity(), ScanActivity.class.getName())) {
            return;
        }
        Intent intent = new Intent(getActivity(), ScanActivity.class);
        if (!TextUtils.isEmpty(param)) {
            Gson gson = new Gson();
            ScanInfo info = NBSGsonInstrumentation.fromJson(gson, param, ScanInfo.class);
            if (info.getType() == 7) {
                intent = new Intent(getActivity(), ScanActivity.class);
            } else if (info.getType() == 9) {
                intent = new Intent(getActivity(), ScanActivity.class);
            }else if (info.getType() == 9) {
                intent = new Intent(getActivity(), ScanActivity.class);
            }
        }
        intent.putExtra("param", param);
        if (param.isEmpty()) {
            startActivityForResult(intent, REQUEST_CODE_SCAN);
        } else {
            startActivityForResult(intent, REQUEST_PARAM_SCAN);
        }
    }
    //region JSBridge

    /****
     * 直接返回token
     *
     * @param data
     * @return
     */
    @JavascriptInterface
    public String getToken(final Object data) {
        // Returns the stored token straight back to the page's call; refreshToken is the
        // asynchronous version that fetches a new token.
        UserInfo userInfo = new DefaultUserInfo();
        return userInfo.getToken();
    }

    @JavascriptInterface
    public String shopNo(final Object data) {
        Log.i(TAG, "shopNo: " + data.toString());
        UserInfo userInfo = new DefaultUserInfo();
        return userInfo.getShopNo();
    }

    @JavascriptInterface
    public String getTabNum(final Object data) {
        Log.i(TAG, "getTabNum: " + data.toString());
        // Reads the tab number stored under "tabNum" in CacheStore.
        return CacheStore.getInstance().getString("tabNum");
    }

    @JavascriptInterface
    public String isOwner(final Object data) {
        //店长为Y
        UserInfo userInfo = new DefaultUserInfo();
        Log.i(TAG, "isOwner: " + userInfo.isOwner());
        // Gives the page a string flag, "Y" for an owner and "N" otherwise, instead of a boolean.
        return userInfo.isOwner() ? "Y" : "N";
    }

    @JavascriptInterface
    public void navigateToTabBar(final Object data) {
        Log.i(TAG, "navigateToTabBar: " + data.toString());
        // Forwards the page's payload unchanged as bus event 500005 for another component to act
        // on.
        EventBus.getDefault().post(new EventMsg(500005, data.toString()));
    }

    /****
     * 重新获取token并回调给web
     *
     * @param data
     * @return
     */
    @JavascriptInterface
    public void refreshToken(final Object data, final JsCallback handler) {
        Log.i(TAG, "refreshToken: " + data.toString());
        DefaultUserInfo userInfo = new DefaultUserInfo();
        userInfo.requestToken(new TokenCallback() {
            @Override
            public void onGetTokenSuccess(String s) {
                System.out.println("--------token--------------");
                try {
                    handler.complete(s);
                } catch (Exception e) {
                    Log.e(TAG, "onGetTokenSuccess: " + e.getMessage());
                }
            }

            @Override
            public void onGetTokenFailure(String s) {
                System.out.println("--------tokenErro--------------" + s);
                try {
                    handler.complete(s);
                } catch (Exception e) {
                    Log.e(TAG, "onGetTokenSuccess: " + e.getMessage());
                }
            }
        });
    }

    /****
     * 用户reloadData
     *
     * @param data
     */
    @Override
    public void reloadData(final int data) {
        // Sends the int to the page's refreshData handler.
        webView.callHandler("refreshData", new Object[]{data});
    }

    /****
     * 用来发送信息给web
     * 主动发起请求，无需回调
     *
     * @param data
     */
    @Override
    public void webViewCallJs(final String data) {
        // Pushes data to the page's APNSPushNotification handler; the null check lets it be called
        // before the web view exists or after it is gone.
        if (webView != null) {
            webView.callHandler("APNSPushNotification", new Object[]{data});
        }
    }

    /****
     * 扫码
     *
     * @param data
     */
    @JavascriptInterface
    public void getBarCode(final Object data) {
        // Starts a plain scan; the code comes back through onActivityResult to the page's
        // setBarCode handler.
        toScan("");
    }

    /****
     * 播放默认音乐
     *
     * @param data
     */
    @JavascriptInterface
    public void voice(final Object data) {
        Log.i(TAG, "voice: " + data.toString());
        // Passes the JSON payload to playMusic, which reads its type field.
        playMusic(data.toString());
    }

    /****
     * 当前应用版本
     *
     * @param data
     */
    @JavascriptInterface
    public void getVersion(final Object data) {
        Log.i(TAG, "getVersion: " + data.toString());
        // Answers by pushing a fixed version string to the page's setVersion handler instead of
        // returning it.
        webView.callHandler("setVersion", new Object[]{"4.17.1"});
    }

    /****
     * 发送信息接口
     *
     * @param data
     */
    @JavascriptInterface
    public void sendInfo(final Object data) {
        Log.i(TAG, "sendInfo: " + data.toString());
        // Forwards the payload as bus event 400000; like the other forwarding methods below, it
        // leaves the handling to whichever subscriber receives the event.
        EventBus.getDefault().post(new EventMsg(400000, data.toString()));
    }

    @JavascriptInterface
    public void picture(final Object data) {
        Log.i(TAG, "picture: " + data.toString());
        // The payload holds the PhotoInfo options: size limits, quality and file name.
        openPhoto(data.toString());
    }

    /****
     * 发送列表
     *
     * @param data
     */
    @JavascriptInterface
    public void sendList(final Object data) {
        Log.i(TAG, "sendList: " + data.toString());
        // Forwards the payload as bus event 400400.
        EventBus.getDefault().post(new EventMsg(400400, data.toString()));
    }

    @JavascriptInterface
    public void showTabBar(final Object data) {
        Log.i(TAG, "showTabBar: " + data.toString());
        // Forwards the payload as bus event 500006.
        EventBus.getDefault().post(new EventMsg(500006, data.toString()));
    }

    @JavascriptInterface
    public void toast(final Object data) {
        Log.i(TAG, "toast: " + data.toString());
        // Posts the text as bus event 100016 instead of showing a Toast here; onActivityResult
        // also uses this method to report the Bluetooth result.
        EventBus.getDefault().post(new EventMsg(100016, data.toString()));
    }

    @JavascriptInterface
    public void dialog(final Object data) {
        Log.i(TAG, "dialog: " + data.toString());
        // Forwards the payload as bus event 400510.
        EventBus.getDefault().post(new EventMsg(400510, data.toString()));
    }

    /**
     * 针对站点的扫码方法
     *
     * @param data
     */
    @JavascriptInterface
    public void scanCode(final Object data) {
        Log.i(TAG, "scanCode: " + data.toString());
        // Scans with the payload as param, so the result comes back under REQUEST_PARAM_SCAN and
        // its type and callBack extras decide how the page is answered.
        toScan(data.toString());
    }

    /**
     * 读取本地字典
     *
     * @param data
     */
    @JavascriptInterface
    public void localDictionary(final Object data) {
        Log.i(TAG, "localDictionary: " + data.toString());
        // Saves a non-empty payload as the Token under "token", the same key registeAlias reads;
        // the page's APPrestart handler is called in either case.
        if (!StringUtils.isEmpty(data.toString())) {
            Token t = JsonUtil.fromJson(data.toString(), Token.class);
            CacheManager.instance().put("token", t);
        }
        webView.callHandler("APPrestart", new Object[]{});
    }

    /**
     * 语音播报
     *
     * @param data
     */
    @JavascriptInterface
    public void playVoiceTip(final Object data) {
        Log.i(TAG, "playVoiceTip: " + data.toString());
        try {
            // Speaks the amount field, which optString turns into an empty string when it is
            // missing, and only while the MARKET_VOICE setting is on; that setting defaults to on
            // when it was never saved.
            JSONObject obj = new JSONObject(data.toString());
            String text = obj.optString("amount");
            if (CacheStore.getInstance().getBoolean("MARKET_VOICE", true)) {
                TTSUtil.speak(text);
            }
        } catch (Exception e) {
            Log.e("exception", e.getMessage());
        }
    }


    /*****
     * 差异确认，播放对应提示音
     *
     * @param data
     */
    @JavascriptInterface
    public void differenceConfirmAction(final Object data) {
        Log.i(TAG, "differenceConfirmAction: " + data.toString());
        // "1" plays sound type 6 and "2" plays sound type 7; any other value plays nothing.
        if (!TextUtils.isEmpty(data.toString())) {
            if (data.toString().equals("1")) {
                playMusic("{\"type\": 6,\"callBack\": null}");
            } else if (data.toString().equals("2")) {
                playMusic("{\"type\": 7,\"callBack\": null}");
            }
        }
    }

    /**
     * 加载指定链接
     *
     * @param data
     */
    @JavascriptInterface
    public void abRelease(final Object data) {
        Log.i(TAG, "abRelease: " + data.toString());
        // Loads the given address as it is, without the base address and path used elsewhere.
        webView.loadUrl(data.toString());
    }

    /**
     * 打印接口
     *
     * @param data
     */
    @JavascriptInterface
    public void printTicket(final Object data) {
        Log.i(TAG, "getVersion: " + data.toString());
        // Drops the call while a print is in progress; otherwise the JSON is queued for the
        // background handler's print case.
        if (isConnecting) {
            return;
        }
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = data.toString();
        if (data != null) {
            mHandler.sendMessage(msg);
        }
    }

    /**
     * 退出登录
     *
     * @param data
     */
    @JavascriptInterface
    public void loginOutAction(final Object data) {
        Log.i(TAG, "loginOutAction: " + data.toString());
        // Queues the LOGOUT message so the alias is deleted on the background thread.
        unRegisteAlias();
    }

    private void unRegisteAlias() {
        Message msg = Message.obtain();
        msg.what = LOGOUT;
        mHandler.sendMessage(msg);
    }

    //注册别名
    private void registeAlias() {
        // Queues alias registration only when a token with a shop number is cached under "token".
        Token info = CacheManager.instance().get("token", Token.class);
        if (info != null && info.getShopNo() != null) {
            Message msg = Message.obtain();
            msg.what = 2;
            msg.obj = info.getShopNo();
            mHandler.sendMessage(msg);
        }
    }

    /**
     * 关闭当前页面
     */
    @JavascriptInterface
    public void callbackOnPressBack(final Object data) {
        Log.i(TAG, "callbackOnPressBack: " + data.toString());
        // Closes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    /**
     * 打开运营配置页面
     *
     * @param data
     */
    @JavascriptInterface
    public void operateConfig(final Object data) {
        Log.i(TAG, "operateConfig: " + data.toString());
        // Opens the operations configuration screen; the payload is only logged.
        startActivity(new Intent(getActivity(), OperativeConfigActivity.class));
    }

    /**
     * 设置角标
     *
     * @param data
     */
    @JavascriptInterface
    public void setBadgeNumber(final Object data) {
        Log.i(TAG, "setBadgeNumber: " + data.toString());
        //仅HUAWEI发送角标
        if (Build.MANUFACTURER.equalsIgnoreCase("HUAWEI") && data != null) {
            try {
                JSONObject obj = new JSONObject(data.toString());
                int count = obj.optInt("count");
                CacheManager.instance().put("badgenumber", count);
                BadgeHelper.updateBadge(AppComponentProvider.getContext(), count);
            } catch (Exception e) {
                Log.e("exception", e.getMessage());
            }
        }
    }

    @JavascriptInterface
    public void ztdjPay(final Object data) {
        Log.i(TAG, "ztdjPay: " + data.toString());
    }

    /**
     * 获取状态栏高度
     *
     * @param data
     */
    @JavascriptInterface
    public int getStatusBarHeight(final Object data) {
        Log.i(TAG, "getStatusBarHeight: " + data.toString());
        // Converts the status bar height from pixels to dp so the page gets it in layout units it
        // can use directly.
        return DensityUtil.px2dp(AppComponentProvider.getContext(), Util.getStatusBarHeight(AppComponentProvider.getContext()));
    }

    /**
     * 支付成功关闭页面
     *
     * @param data
     */
    @JavascriptInterface
    public void ztdjPayResult(final Object data) {
        Log.i(TAG, "ztdjPayResult: " + data.toString());
        // Tells the page to show its payment result view through the payResultPage handler.
        webView.callHandler("payResultPage", new Object[]{});
    }

    /**
     * 保存图片
     *
     * @param data
     */
    @JavascriptInterface
    public void saveAppletsImg(final Object data) {
        Log.i(TAG, "saveAppletsImg: " + data.toString());
        // Queues message 4 so the image is saved to the gallery off the main thread; the payload
        // is not used.
        Message msg = Message.obtain();
        msg.what = 4;
        mHandler.sendMessage(msg);
    }

    /**
     * 关闭扫描
     *
     * @param data
     */
    @JavascriptInterface
    public void closeScan(final Object data) {
        Log.i(TAG, "closeScan: " + data.toString());
        // Forwards the payload as bus event 100666.
        EventBus.getDefault().post(new EventMsg(100666, data.toString()));
    }

    /*****
     * js 功能
     ******/
    private void toBase64String(final Intent data) {
        List<String> filePath = PhotoPicker.obtainPathResult(data);
        Log.e("imagepath", filePath.size() + "");
        try {
            float maxW = 100, maxH = 100;
            int quality = 80;
            if (mPhotoInfo != null) {
                if (!TextUtils.isEmpty(mPhotoInfo.getMaxWidth())) {
                    maxW = Float.parseFloat(mPhotoInfo.getMaxWidth());
                }
                if (!TextUtils.isEmpty(mPhotoInfo.getMaxHeight())) {
                    maxH = Float.parseFloat(mPhotoInfo.getMaxHeight());
                }
                if (!TextUtils.isEmpty(mPhotoInfo.getImageQuality())) {
                    quality = Integer.parseInt(mPhotoInfo.getImageQuality());
                }
            }
            for (String f : filePath) {
                Bitmap bitmap;
                File path = new File(f);
                CompressHelper.Builder builder = new CompressHelper.Builder(getActivity());
                builder.setMaxWidth(maxW);
                builder.setMaxHeight(maxH);
                builder.setQuality(quality);
                builder.setCompressFormat(Bitmap.CompressFormat.JPEG);
                // Each compressed file is named after the current time in milliseconds and written
                // to the public Pictures directory.
                builder.setFileName(String.valueOf(System.currentTimeMillis()));
                builder.setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES).getAbsolutePath());
                CompressHelper compressHelper = builder.build();
                bitmap = compressHelper.compressToBitmap(path);

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The bitmap is encoded again as JPEG at the same quality; these bytes are what
                // the page receives, and their count is sent as the size.
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

                if (isVantUploader) {
                    isVantUploader = false;
                    Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bitmap, null, null));
                    Log.e("imagepath", uri.getPath());
                    myValueCallback.onReceiveValue(new Uri[]{uri});
                    Uri finalUri = uri;
                    // The bitmap is recycled and the file at the URI path is deleted on a separate
                    // thread, after the callback has been given the URI.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            bitmap.recycle();
                            new File(finalUri.getPath()).delete();
                        }
                    }).start();

                } else {
                    byte[] imageBytes = baos.toByteArray();

                    // Base64.DEFAULT breaks the output into lines, so the page receives text that
                    // contains newlines.
                    String base64String = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                    // 将Base64编码的图像数据输出到日志中或进行其他操作
                    Log.e("base64", "base64 Image = " + base64String);
                    // The page's receiveImgFile handler gets the Base64 text, the requested file
                    // name and the JPEG byte count, once for each picked image.
                    webView.callHandler("receiveImgFile", new Object[]{base64String, mPhotoInfo.getFileName(), baos.size()});
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //endregion
}
