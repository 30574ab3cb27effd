/*
 * Hosts a WebView that opens the portal page and, once a page from the portal's scheme, host and
 * port has finished loading, passes it parameters built from the intent extras by calling the
 * page's getNativeParams function. The page talks back through the JsHook object registered as
 * "android". Its activeScanDevice call sets purResult. After that, each exit path (back key,
 * onBackPressed, close) sets result code 456 before finishing. Links that do not start with http
 * are either handed to the system (pay and tel links) or reloaded in the WebView with a Referer
 * header.
 */
package com.evrovel.www.eidlinklibrary;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.evrovel.www.eidlinklibrary.utils.Params;

import java.util.HashMap;
import java.util.Map;

public class PurScanPlanActivity extends Activity {


    private WebView webView;
    private Button btn1;
    private Button btn2;
    private String username = "";
    private String userkey = "";
    private String enuipmentSn = "";
    private int authorizationId = 0;
    /**
     * Only JsHook.activeScanDevice sets this flag, and nothing clears it, so once the page sets it
     * every later exit reports result code 456.
     */
    private boolean purResult = false;
    private final static String TAG = "PurScanPlanActivity";
    private final static String PORTAL_URL = "http://portal.vendor.example:8030/";

    /**
     * Runs on every page that reaches full progress, so it first checks that the page shares the
     * portal's scheme, host and port. A page on the same host but without an explicit port 8030
     * has port -1 and is skipped.
     */
    private void loadh5url() {
        String currentUrl = webView.getUrl();
        if (currentUrl == null) {
            return;
        }
        Uri current = Uri.parse(currentUrl);
        Uri portal = Uri.parse(PORTAL_URL);
        if (!portal.getScheme().equalsIgnoreCase(current.getScheme())
                || !portal.getHost().equalsIgnoreCase(current.getHost())
                || portal.getPort() != current.getPort()) {
            return;
        }
        // The single quotes make the generated data a JavaScript string literal inside the
        // javascript: URL built below.
        String startParams = "'" + Params.createH5Data(this, username, userkey, authorizationId,enuipmentSn) + "'";
        // The parameters carry the user key, so only the length is logged
        Log.e("=====", "createH5Data: " + startParams.length());
        webView.loadUrl("javascript:getNativeParams(" + startParams + ")");
    }

    /**
     * Missing string extras come back as null and overwrite the empty defaults, while
     * authorizationId falls back to 0. onCreate calls this before the first load, so loadh5url
     * sees these values.
     */
    public void getExtraData() {
        Intent intent = getIntent();
        username = intent.getStringExtra("username");
        userkey = intent.getStringExtra("userkey");
        authorizationId = intent.getIntExtra("authorizationId", 0);
        enuipmentSn = intent.getStringExtra("enuipmentSn");
    }


    @Override
    public void onBackPressed() {
        // Mirrors close() and the back branch of onKeyDown, so the caller gets code 456 whichever
        // way the screen is left.
        if (purResult) {
            Intent intent = new Intent();
            setResult(456, intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }


    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pur_scan_plan);
        getExtraData();
        webView = findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // The page reaches these methods as window.android.activeScanDevice, close and callPhone.
        webView.addJavascriptInterface(new JsHook(), "android");
        webView.setWebViewClient(new WebViewClient() {

            //重写该方法返回true，此时用WebView打开
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // Plain web links return false so the WebView loads them itself.
                    if (url.startsWith("http:") || url.startsWith("https")) {
                        return false;
                    }
                    // Let the OS handle tel and payment app links
                    if (url.startsWith("weixin://wap/pay?")
                            || url.startsWith("tel:")
                            || url.startsWith("alipays://")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                    // Any other scheme is loaded in this WebView with an added Referer header, and
                    // true stops the default handling.
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "http://wap.vendor.example");
                    view.loadUrl(url, extraHeaders);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }

        });  // 设置不用系统浏览器打开,直接显示在当前Webview
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Parameters are pushed only after a load completes, because getNativeParams must
                // already exist in the page.
                if (newProgress == 100) {
                    loadh5url();
                }
                super.onProgressChanged(view, newProgress);
            }

        });  // 设置WebChromeClient类

        String url = PORTAL_URL;
        webView.loadUrl(url);
        btn1 = findViewById(R.id.btn1);
        btn2 = findViewById(R.id.btn2);
    }


    /**
     * Page script calls these methods through the WebView bridge rather than on the UI thread.
     * They only touch purResult, set the result and start intents.
     */
    public class JsHook {

        @JavascriptInterface
        public void activeScanDevice() {
            purResult = true;
        }

        @JavascriptInterface
        public void close() {
            if (purResult) {
                Intent intent = new Intent();
                setResult(456, intent);
                finish();
            } else {
                finish();
            }
        }

        /**
         * ACTION_DIAL opens the dialer with the number filled in and does not place the call.
         */
        @JavascriptInterface
        public void callPhone(String phone) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            startActivity(intent);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's history. Once there is none left, the activity finishes,
        // with code 456 only if purResult is set. Other keys return false.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (purResult) {
                Intent intent = new Intent();
                setResult(456, intent);
                finish();
            } else {
                finish();
            }
        }
        return false;
    }
}
