/*
 * Hosts a DWebView page and gives it a bridge object whose methods let the page close the screen,
 * pick and compress photos, read tokens, play sounds, scan codes and print receipts. Most results
 * go back to the page through webView.callHandler or evaluateJavascript, after a child activity
 * returns in onActivityResult or after work on a background HandlerThread. Photo requests share
 * state: mPhotoInfo, isVantUploader and myValueCallback are set when the picker is opened and read
 * when its result comes back. Sticky EventBus messages, delivered on the main thread, let other
 * components make the page show its pay result or reload; registration happens in onCreate and
 * removal in onDestroy. Performance-monitoring calls wrap the lifecycle callbacks.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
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
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.nanchen.compresshelper.CompressHelper;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.lannelia.base.model.Token;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.UserInfo;
import com.brivitro.families.ztofamilies.SelectionBuilder;
import com.brivitro.families.ztofamilies.PhotoImageEngine;
import com.brivitro.families.ztofamilies.CacheManager;
import org.greenrobot.eventbus.EventBus;
import com.brivitro.sso.Sso;
import com.brivitro.families.ztofamilies.AppComponentProvider;
import com.brivitro.families.ztofamilies.JsonUtil;
import com.brivitro.families.ztofamilies.terminalbusiness.manager.BluetoothManager;
import com.brivitro.families.ztofamilies.terminalbusiness.manager.MessageManager;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.DailyReceipts;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.EventMsg;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.PayChannel;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.PhotoInfo;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.PlayVoice;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.Receipts;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.SPReceipts;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.ScanInfo;
import com.brivitro.families.ztofamilies.terminalbusiness.tools.MediaPlayUtil;
import com.brivitro.families.ztofamilies.terminalbusiness.tools.SaveImgUtil;
import com.brivitro.families.ztofamilies.terminalbusiness.tools.Util;
import com.brivitro.families.ztofamilies.terminalbusiness.web.MyWebViewClient;
import com.brivitro.families.ztofamilies.PhotoPicker;
import org.greenrobot.eventbus.Subscribe;
import com.brivitro.families.ztofamilies.PhotoMimeType;
import com.brivitro.families.ztofamilies.ConfigManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import wendu.dsbridge.DWebView;

@NBSInstrumented
public class WebActivity extends BaseActivity
{
    /**
     * Intent extra key for the URL that onCreate loads; when the extra is missing or empty, no
     * page is loaded.
     */
    public static String WEB_URL = "WEBURL";

    /**
     * Request code for the photo picker that openPhoto launches; onActivityResult checks for it
     * first, for both the OK and the not-OK result.
     */
    private final static int REQUEST_CODE_CHOOSE = 1011;

    /**
     * Set as the activity result when the page's back call carries type "1".
     */
    public static final int RESULT_CONFIRM = 1231;
    public static final int RESULT_CANCEL = 12321;
    public NBSTraceUnit _nbs_trace;
    /**
     * Built in code instead of being inflated, so onCreate adds it to the fl_web container and
     * destroyWebView detaches it again.
     */
    private DWebView webView;
    /**
     * True while the worker thread handles a print message; printTicket drops new print requests
     * until the flag clears.
     */
    private boolean isConnecting = false;
    /**
     * Becomes true after the first onPageFinished and is never reset, so from then on the back key
     * is sent to the page.
     */
    private boolean isFirstFinished;
    /**
     * Bound to mHandlerThread's looper, so the messages handled in onCreate run off the main
     * thread.
     */
    private Handler mHandler;
    private HandlerThread mHandlerThread;

    //base64 to image
    private PhotoInfo mPhotoInfo;
    /**
     * File-chooser callback from onShowFileChooser; it is answered with the stored image URI, or
     * with null on cancel or failure.
     */
    private ValueCallback<Uri[]> myValueCallback;
    /**
     * Marks that the open picker request came from a page file input and not from the picture
     * bridge call; each answer to myValueCallback clears it.
     */
    public boolean isVantUploader = false;

    /**
     * Only logs that script called window.close and returns false.
     */
    private boolean handleJsCloseWindow()
    {
        log("jsbridge: window.close is called in Javascript");
        return false;
    }

    /**
     * Detaches the view from its parent first, then stops loading and turns off script before
     * clearing and destroying, so no page code keeps running during teardown.
     */
    private void destroyWebView()
    {
        //DWebView extends FrameLayout.
        if (webView != null)
        {
            ViewParent parent = webView.getParent();
            if (parent != null)
            {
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
     * On API 21 and later, lets the layout draw under a transparent status bar with dark icons;
     * older versions keep the default bar.
     */
    private void initStatusBar()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }


    /**
     * Stores the parsed options in mPhotoInfo, where toBase64String later reads the size limits,
     * quality and file name. It then opens the image picker limited to BMP, JPEG, PNG and WEBP,
     * with camera capture through the app's file provider. The result arrives in onActivityResult
     * under REQUEST_CODE_CHOOSE.
     */
    private void openPhoto(String data)
    {

        mPhotoInfo = NBSGsonInstrumentation.fromJson(new Gson(), data, PhotoInfo.class);
        SelectionBuilder gf = PhotoPicker.getInstance(this).choose(PhotoMimeType.of(PhotoMimeType.BMP, PhotoMimeType.JPEG, PhotoMimeType.PNG, PhotoMimeType.WEBP));
        gf.countable(true);
        gf.setSelectAllEnabled(true);
        gf.setCaptureStrategy(new CaptureStrategy(true, "com.brivitro.families.ztofamilies.fileProvider", "my_images"));
        gf.showPreview(true);
        gf.maxSelectable(-1);
        gf.thumbnailScale(0.8f);
        gf.imageEngine(new PhotoImageEngine());
        gf.forResult(REQUEST_CODE_CHOOSE);


    }

    /**
     * Parses the channel from the page's JSON. It returns at once for the CHANNEL_ALIPAY constant;
     * for CHANNEL_WX it checks through Util that the required app is installed and shows a toast
     * if not. Nothing else follows in either case.
     */
    private void pay(String data)
    {
        PayChannel payChannel = NBSGsonInstrumentation.fromJson(new Gson(), data, PayChannel.class);
        if (payChannel.payChannel.equalsIgnoreCase(PayChannel.CHANNEL_ALIPAY))
            return;
        if (payChannel.payChannel.equalsIgnoreCase(PayChannel.CHANNEL_WX))
        {
            //判断是否安装微信
            if (!Util.isWeixinAvilible(this))
            {
                Toast.makeText(this, "请先安装微信后支付", Toast.LENGTH_SHORT)
                        .show();
                return; // 未安装微信
            }
        }
    }

    /**
     * Parses the JSON into PlayVoice and hands its type to the shared MediaPlayUtil player.
     */
    private void playMusic(String data)
    {
        PlayVoice voice = JsonUtil.fromJson(data, PlayVoice.class);
        MediaPlayUtil.getInstance().playMusic(voice.getType());
    }

    /**
     * Called once from onCreate, right after the view is created and before any URL loads, so the
     * bridge and the clients are in place for the first page.
     */
    private void setDefaultWebSettings(DWebView webView)
    {


        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Remote web debugging is on only when the app is built debuggable.
        DWebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        WebSettings webSettings = webView.getSettings();
        webSettings.setGeolocationEnabled(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Built-in zoom is switched off again further down; the later call decides.
        webSettings.setBuiltInZoomControls(true);

        // 设置支持多窗口，即 js 可正常打开新窗口
        webSettings.setSupportMultipleWindows(true);
        //设置是否允许webview使用缓存
        webSettings.setAppCacheEnabled(true);
        //设置是否允许DOM存储
        webSettings.setDomStorageEnabled(true);
        // Needed for the bridge methods registered below to be reachable from the page.
        webSettings.setJavaScriptEnabled(true);
        //设置webview缓存的最大大小
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        //关闭内置缩放机制
        webSettings.setBuiltInZoomControls(false);
        //设置是否支持变焦
        webSettings.setSupportZoom(false);
        //不显示缩放控制器
        webSettings.setDisplayZoomControls(false);
        //允许webview访问文件
        webSettings.setAllowFileAccess(true);
        //设置是否支持插件
        webSettings.setPluginsEnabled(true);

        /**
         * 设置支持viewport（页面大小自适应能力）
         */
        webSettings.setUseWideViewPort(true);
        /**
         * 设置是否以概述模式加载它的默认页面当内容宽度的内容大于webview加载页面的宽度。
         * 缩小到合适的屏幕大小。更多信息见setusewideviewport（布尔值）。
         */
        webSettings.setLoadWithOverviewMode(true);


        //弹窗
        // 打开新窗口需要设置为 true
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //是否自动加载图像
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        // Third-party cookies are enabled only on API 21 and later.
        if (Build.VERSION.SDK_INT >= 21)
        {
            //允许第三方cookie
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }


        // Registered with a null namespace, so the page calls these methods by bare name. Methods
        // marked @JavascriptInterface are called off the main thread, which is why printTicket
        // hands its work to mHandler.
        webView.addJavascriptObject(new Object()
        {
            @JavascriptInterface
            public void back(Object msg)
            {
                // Parses msg as JSON and reads "type": for {"type":"1"} the result is
                // RESULT_CONFIRM, and for any other value the default result stays. The activity
                // finishes either way.
                Log.e("WebJsApi", "back" + msg.toString());
                JsonElement jsonElement = new JsonParser().parse(msg.toString());
                if (jsonElement.getAsJsonObject().get("type").getAsString().equals("1"))
                {
                    setResult(RESULT_CONFIRM);
                }
                finish();
            }


            @JavascriptInterface
            public void picture(Object msg)
            {
                Log.e("JsApi", "picture");
                openPhoto(msg.toString());
            }

            // Ignores msg and returns the shop number from a freshly built UserInfo.
            @JavascriptInterface
            public String shopNo(Object msg)
            {

                UserInfo user = new UserInfo();
                return user.getShopNo();
            }

            @JavascriptInterface
            public void cancelOrderBySoNo(Object msg)
            {
                // Posts the order-number text as an EventMsg of type 6000993; onGetMessage in this
                // class does not handle that type.
                EventBus.getDefault().post(new EventMsg(6000993, msg.toString()));
            }

            /**
             * 获取顶部状态栏的高度
             */
            @JavascriptInterface
            public int getStatusBarHeight(Object msg)
            {
                Log.e("getStatusBarHeight", msg.toString());

                // Always returns 0; the argument is only logged.
                return 0;
            }

            @JavascriptInterface
            public void getVersion(Object msg)
            {
                // Answers by calling the page's setVersion handler with a fixed string instead of
                // returning a value.
                webView.callHandler("setVersion",
                        new Object[]{"4.17.1"});
            }

            @JavascriptInterface
            public void localDictionary(Object msg)
            {
                // Only logs the argument.
                Log.e("localDictionary", msg.toString());
            }


            @JavascriptInterface
            public void newH5Version(Object msg)
            {
                // Only logs the argument.
                Log.e("newH5Version", msg.toString());
            }


            @JavascriptInterface
            public String getTuxiToken(Object msg)
            {

                Log.e("getTuxiToken", "getToken");

                // Each call builds a new Sso client from the configured SSO URL and a fixed
                // gateway address, then issues token requests; the value returned is the access
                // token from the second requestToken call.
                String ssoUrl = ConfigManager.getInstance().getConfig().getSsoUrl();
                Sso ssoManager = new Sso(getApplicationContext(), ssoUrl, "https://api-gateway.example/gateway.do/", false);
                ssoManager.requestToken(ssoManager.buildRequest());
                return ssoManager.requestToken(ssoManager.buildRequest()).getAccessToken();
            }


            @JavascriptInterface
            public String getToken(Object msg)
            {

                Log.e("WebJsApi", "getToken");
                // Returns the key of the Token cached under "token"; msg is ignored.
                Token token = CacheManager.instance().get("token", Token.class);
                String number = token.getKey();
                return number;
            }

            @JavascriptInterface
            public void voice(Object msg)
            {
                // Expects PlayVoice JSON; see playMusic.
                playMusic(msg.toString());
            }

            @JavascriptInterface
            public void printTicket(Object msg)
            {
                // A request that arrives while a print is in progress is dropped, not queued.
                if (isConnecting) return;

                Message message = Message.obtain();
                // What 1 selects the print branch of the worker handler; the JSON text goes along
                // as obj.
                message.what = 1;
                message.obj = msg.toString();

                if (msg != null)
                {
                    mHandler.sendMessage(message);
                }
            }

            @JavascriptInterface
            public void scanCode(Object msg)
            {
                // Passes the raw JSON text on; toScan picks the request code from whether it is
                // empty.
                toScan(msg.toString());
            }

            @JavascriptInterface
            public void ztdjPay(Object msg)
            {
                // Expects PayChannel JSON; see pay.
                pay(msg.toString());
            }

            @JavascriptInterface
            public void ztdjPayResult(Object msg)
            {
                // Same page call as event 286898 in onGetMessage.
                webView.callHandler("payResultPage", new Object[]{});

            }

            @JavascriptInterface
            public void operateConfig(Object msg)
            {
                // Opens the operation config screen on top of this one.
                startActivity(new Intent(WebActivity.this, OperativeConfigActivity.class));
            }

            //返回页面
            @JavascriptInterface
            public void callbackOnPressBack(Object msg)
            {
                Log.e("callbackOnPressBack", "callbackOnPressBack");

                // Finishes without setting a result, unlike back.
                finish();
            }

        }, null);

        webView.disableJavascriptDialogBlock(true);
        webView.setJavascriptCloseWindowListener(() -> handleJsCloseWindow());

        // Only the first onPageFinished matters, because isFirstFinished is never set back to
        // false.
        webView.setWebViewClient(new MyWebViewClient()
        {
            @Override public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);
                isFirstFinished = true;
            }
        });

        // 设置WebChromeClient
        webView.setWebChromeClient(new WebChromeClient()
        {
            // Stores the page's callback, sets isVantUploader and reuses openPhoto with fixed
            // options: 800 by 800 bounds, quality 80, file name lobbyPhoto. Returning true tells
            // the web view this method owns the chooser and will answer the callback.
            @Override public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams)
            {
                setMyValueCallback(filePathCallback);
                isVantUploader = true;
                String callBackPhoto = "{\"maxWidth\":\"800\",\"maxHeight\":\"800\",\"imageQuality\":\"80\",\"fileName\":\"lobbyPhoto\"}";
                openPhoto(callBackPhoto);
                return true;
            }
        });


    }

    /**
     * Reads the picked file paths and compresses each one to a JPEG bitmap, using defaults of
     * quality 80 and 100 by 100 bounds that mPhotoInfo may override. For example, picture called
     * with {"maxWidth":"800","imageQuality":"60"} gives width 800, height 100 and quality 60.
     * While a file-input request is pending, the first image goes to myValueCallback as a gallery
     * URI; otherwise each image goes to the page's receiveImgFile handler as base64 text.
     */
    private void toBase64String(Intent data)
    {
        List<String> list = PhotoPicker.obtainPathResult(data);
        log("" + list.size());
        try
        {
            int quality = 80;
            float maxWidth = 100;
            float maxHeight = 100;
            // Values are parsed from strings, so a non-numeric field throws and lands in the catch
            // below.
            if (mPhotoInfo != null)
            {
                // 压缩比率
                if (!TextUtils.isEmpty(mPhotoInfo.getMaxWidth()))
                {
                    maxWidth = Float.parseFloat(mPhotoInfo.getMaxWidth());
                }
                if (!TextUtils.isEmpty(mPhotoInfo.getMaxHeight()))
                {
                    maxHeight = Float.parseFloat(mPhotoInfo.getMaxHeight());
                }
                if (!TextUtils.isEmpty(mPhotoInfo.getImageQuality()))
                {
                    quality = Integer.parseInt(mPhotoInfo.getImageQuality());
                }
            }
            for (String picString : list)
            {
                File file = new File(picString);
                //得到bitmap对象
                Bitmap bitmap = new CompressHelper.Builder(this)
                        .setMaxWidth(maxWidth)
                        .setMaxHeight(maxHeight)
                        .setQuality(quality)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG) // 设置压缩为jpg格式
                        .setFileName(String.valueOf(System.currentTimeMillis())) // 设置你需要修改的文件名
                        .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                        .build()
                        .compressToBitmap(file);

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Compresses the bitmap again into memory at the same quality; only the base64
                // branch uses these bytes.
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                // The flag is cleared after the first image, so any further images picked in the
                // same request take the base64 branch.
                if (isVantUploader)
                {
                    isVantUploader = false;
                    // insertImage writes the bitmap to the media store and returns its content URI
                    // as a string, which is what the page's file input receives.
                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null);
                    Uri uri = Uri.parse(path);
                    log(uri.getPath());
                    myValueCallback.onReceiveValue(new Uri[]{uri});
                    // Recycles the bitmap and deletes the file at the URI's path on a separate
                    // thread, after the callback already has the URI.
                    new Thread(() -> {
                        bitmap.recycle();
                        File file1 = new File(uri.getPath());
                        file1.delete();
                    }).start();
                }
                else
                {
                    byte[] appicon = baos.toByteArray();
                    // Base64.DEFAULT output wraps lines, so the page receives text with line
                    // breaks.
                    String base64Img = Base64.encodeToString(appicon, Base64.DEFAULT);
                    log("base64 Image = " + base64Img);
                    // The file name comes from the options that the last openPhoto call stored.
                    webView.callHandler("receiveImgFile", new Object[]{base64Img, mPhotoInfo.getFileName()});
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // A pending file input is answered with null so the page is not left waiting; the
            // base64 path sends nothing on failure.
            if (isVantUploader && myValueCallback != null)
            {
                isVantUploader = false;
                myValueCallback.onReceiveValue(null);
            }
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        String TAG = "startActivityForResult";
        Log.e(TAG, requestCode + "");
        // The picker returned OK; with no data, only a log line is written.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK)
        {
            if (data != null)
            {
                toBase64String(data);
            }
            else
            {
                log("data is null");
            }
        }
        else if (requestCode == REQUEST_CODE_CHOOSE)
        {
            // The picker was cancelled or failed: a pending file input gets null.
            if (isVantUploader && myValueCallback != null)
            {
                isVantUploader = false;
                myValueCallback.onReceiveValue(null);
            }
        }
        else if (requestCode == 10086)
        {
            //扫码
            String barCode = "";
            // Plain scan (request 10086): if data is null, the exception is caught and barCode
            // stays empty, so the page's setBarCode handler is called only with a non-empty code.
            try
            {
                barCode = data.getStringExtra("barcode");
                Log.e("main_result", "REQUEST_CODE_SCAN barcode = " + barCode);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(barCode)) webView.callHandler("setBarCode", new Object[]{barCode});
        }
        else if (requestCode == 20086)
        {
            //扫码
            String barCode = "";
            // Scan with parameters (request 20086); nothing reaches the page when data is null or
            // the barcode is empty.
            if (data != null)
            {
                try
                {
                    barCode = data.getStringExtra("barcode");
                    Log.e("main_result", "REQUEST_PARAM_SCAN barcode = " + barCode);

                }

                catch (Exception e)
                {
                    e.printStackTrace();
                }
                if (barCode != null && !barCode.isEmpty())
                {
                    // A missing type extra defaults to 20086, which sends nothing. Type -1 calls
                    // the handler named by the callBack extra with the raw code. Any other type
                    // expects "code,kind" text and evaluates callBack with it as a JSON string.
                    int type = data.getIntExtra("type", 20086);
                    String callBackFunc = data.getStringExtra("callBack");
                    if (type == -1)
                    {
                        webView.callHandler(callBackFunc, new Object[]{barCode});
                    }
                    else if (type != 20086)
                    {
                        String[] barCodes = barCode.split(",");
                        String singleBarCode = barCodes[0];
                        String noType = barCodes[1];
                        Log.e("main_result", "type = " + noType + " ; barcode = " + singleBarCode + " ; callBack = " + callBackFunc);

                        // Only the first two comma parts are rejoined, so for barcode "123,2,x"
                        // and callBack "onScan" the page runs onScan("123,2").
                        webView.evaluateJavascript(callBackFunc + "(" + new Gson().toJson(singleBarCode + "," + barCodes[1]) + ")");
                    }
                }
            }


        }
        else if (requestCode == 1011 && resultCode == RESULT_OK)
        {
            if (data != null)
            {
                toBase64String(data);
            }
            else
            {
                Log.e("main_result", "data is null");
            }
        }
        else if (requestCode == 1012 && resultCode == RESULT_OK)
        {
            // The printer connect screen, opened by the worker when no printer was connected,
            // reported success; the ticket is not resent, so the page has to print again.
            toast("蓝牙连接成功，可以打印了.");
        }
    }

    @Override public void onBackPressed()
    {
        // After the first page load, the page's onBackPressed handler decides what back does;
        // before that, the activity closes normally.
        if (isFirstFinished)
        {
            webView.callHandler("onBackPressed", new Object[]{});
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web);


        FrameLayout fl = findViewById(R.id.fl_web);
        webView = new DWebView(WebActivity.this);
        fl.addView(webView);
        // The view is added and configured before the handler and URL below, so the page never
        // loads without its bridge.
        setDefaultWebSettings(webView);

        initStatusBar();

        // Because onGetMessage is sticky, registering delivers the last posted sticky EventMsg at
        // once, so a reload or pay-result event posted before this screen opened still takes
        // effect.
        EventBus.getDefault().register(this);

        findViewById(R.id.ll_content).setFitsSystemWindows(true);
        // The window resizes for the soft keyboard, and the keyboard starts hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        // The worker is created before loadUrl, so mHandler exists by the time the page can call
        // printTicket.
        mHandlerThread = new HandlerThread("bluetooth_handler");
        mHandlerThread.start();

        //调用子线程
        mHandler = new Handler(mHandlerThread.getLooper())
        {
            @Override
            public void handleMessage(Message msg)
            {
                super.handleMessage(msg);

                switch (msg.what)
                {
                    case 1:
                        // Set here and cleared after the switch branch, so only one print runs at
                        // a time.
                        isConnecting = true;
                        if (BluetoothManager.getInstance().isOpen() && BluetoothManager.getInstance().isConnect())
                        {
                            // Type 1 receipts print through send as DailyReceipts, and type 2
                            // through printSmallProgram as SPReceipts. The list is converted by a
                            // JSON round trip into the typed object.
                            Receipts tps = JsonUtil.fromJson(msg.obj.toString(), Receipts.class);
                            // 未知的小票类型同样视为打印失败
                            boolean status = false;
                            if (tps.getType() == 1)
                            {
                                status = BluetoothManager.getInstance().send(JsonUtil.fromJson(JsonUtil.toJson(tps.getList()), DailyReceipts.class));
                            }
                            else if (tps.getType() == 2)
                            {
                                status = BluetoothManager.getInstance().printSmallProgram(JsonUtil.fromJson(JsonUtil.toJson(tps.getList()), SPReceipts.class));
                            }
                            // A failed send, or a type other than 1 or 2 (status stays false),
                            // disconnects the printer.
                            if (!status)
                            {
                                try
                                {
                                    BluetoothManager.getInstance().disConnect();
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        }
                        else
                        {
                            // No open and connected printer: the connect screen opens with request
                            // 1012, and this ticket is dropped.
                            Intent intent = new Intent();
                            intent.putExtra("link4print", "link4print");
                            intent.setClass(WebActivity.this, BluetoothActivity.class);
                            startActivityForResult(intent, 1012);
                        }
                        isConnecting = false;

                        break;
                    case 2:
                        // What 2 sets the push alias from obj, and what 5 deletes it; both run on
                        // this worker thread.
                        String alias = msg.obj.toString();
                        MessageManager.setAlias(AppComponentProvider.getContext(), alias);
                        break;

                    case 4:
                        // Saves the image on the worker and shows the result toast on the UI
                        // thread.
                        boolean success = SaveImgUtil.saveImageToGallery();
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                Toast.makeText(WebActivity.this, success ? "图片成功保存到相册" : "图片保存失败", Toast.LENGTH_LONG).show();
                            }
                        });
                        break;
                    case 5:
                        MessageManager.deleteAlias(AppComponentProvider.getContext());
                        break;
                }
            }
        };

        String url = getIntent().getStringExtra(WEB_URL);
        if (!TextUtils.isEmpty(url))
        {
            webView.loadUrl(getIntent().getStringExtra(WEB_URL));
        }

        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override public void onDestroy()
    {
        // The web view goes first, then quit drops any pending worker messages, then the EventBus
        // registration made in onCreate is removed.
        destroyWebView();
        mHandlerThread.quit();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Runs on the main thread. Type 286898 asks the page to show its pay result, and type 910000
     * reloads it; other types are ignored. Sticky events are not removed here, so each new
     * instance that registers gets them again.
     */
    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    ) public void onGetMessage(EventMsg eventMsg)
    {
        switch (eventMsg.getType())
        {
            case 286898://完成支付 刷新界面
                if (webView != null) webView.callHandler("payResultPage", new Object[]{});
                break;
            case 910000:
                webView.reload();
                break;
        }
    }


    public void setMyValueCallback(ValueCallback<Uri[]> myValueCallback)
    {
        this.myValueCallback = myValueCallback;
    }

    /**
     * Does nothing while ScanActivity is already in the foreground. An empty param starts a plain
     * scan with request 10086; any other text, such as {"type":7}, uses 20086 and carries the text
     * in the "param" extra. The result comes back in onActivityResult.
     */
    public void toScan(String param)
    {
        if (!Util.isForeground(this, ScanActivity.class.getName()))
        {
            Intent intent = new Intent(this, ScanActivity.class);
            if (!TextUtils.isEmpty(param))
            {
                ScanInfo scanInfo = NBSGsonInstrumentation.fromJson(new Gson(), param, ScanInfo.class);
                if (scanInfo.getType() == 7 || scanInfo.getType() == 8 || scanInfo.getType() == 9)
                {
                    intent = new Intent(this, ScanActivity.class);
                }
            }
            intent.putExtra("param", param);
            if (!param.isEmpty())
            {
                startActivityForResult(intent, 20086);
            }
            else
            {
                startActivityForResult(intent, 10086);
            }

        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Reports the key to the monitoring agent, then uses the default handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart()
    {
        // Each lifecycle override from here on only brackets the superclass call with monitoring
        // hooks.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume()
    {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart()
    {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop()
    {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
