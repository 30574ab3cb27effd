/*
 * Runs a full-screen barcode scanner on the HMS scan kit's RemoteView, in one of two modes chosen
 * by the launch extras. In single mode, the first non-empty decoded value is returned under
 * SCAN_RESULT with result code 4098, and the activity closes. In continuous mode with a URL, a web
 * page is loaded over the camera with the viewfinder's margins as fractions. Decoded values are
 * pushed to it through the scanCode bridge handler, at most once per interval seconds and only
 * while scanStarted is true. ScanCodeEvent messages from EventBusHelper start or stop that
 * dispatch or close the screen, and in continuous mode the back key asks the page through
 * cancelScanCode whether it may close.
 */
package com.brivitro.framework.webapp.scan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;
import com.brivitro.families.ztofamilies.LayoutIds;
import com.brivitro.families.ztofamilies.WebLog;
import com.brivitro.families.ztofamilies.WebAppManager;
import com.brivitro.families.ztofamilies.WebViewLoadListener;
import com.brivitro.framework.webapp.WebFragment;
import com.brivitro.framework.webapp.bridge.ZTOBridgeWebView;
import com.brivitro.framework.webapp.bridge.bean.WebResponseBean;
import com.brivitro.framework.webapp.bridge.bean.callhandler.ScanCodeEvent;
import com.brivitro.framework.webapp.bridge.bean.response.ScanCodeBean;
import com.brivitro.framework.webapp.scan.widget.ZWACenterFinderView;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ZWAScanActivity extends AppCompatActivity implements WebViewLoadListener {
    /**
     * These keys are used both for the intent extras and for the saved state, so onCreate can read
     * either bundle the same way.
     */
    private static final String KEY_CONTINUOUS = "continuous";
    private static final String KEY_URL = "url";
    private static final String KEY_INTERVAL = "interval";

    public RemoteView remoteView;
    public ZWACenterFinderView finderView;
    public boolean continuous;
    public String url;
    public long interval;
    public ZTOBridgeWebView webView;
    public long lastScanTime;
    public boolean scanStarted = false;

    public static Intent createScanIntent(Context context) {
        // The empty URL and the interval of 1 are placeholders; single mode never reads them.
        return createIntent(context, false, "", 1L);
    }

    public static Intent createContinuousScanIntent(Context context, String url, long interval) {
        return createIntent(context, true, url, interval);
    }

    public static Intent createIntent(Context context, boolean continuous, String url, long interval) {
        Intent intent = new Intent(context, ZWAScanActivity.class);
        Bundle b = new Bundle();
        b.putBoolean(KEY_CONTINUOUS, continuous);
        b.putString(KEY_URL, url);
        b.putLong(KEY_INTERVAL, interval);
        intent.putExtras(b);
        return intent;
    }

    @Override
    public void onWebViewCreated(ZTOBridgeWebView webView) {
        this.webView = webView;
        this.webView.setVisibility(View.GONE);
        this.webView.setWebViewBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onWebViewLoaded() {
        if (webView != null) {
            webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onWebViewLoadFailed(final int code, String msg) {
        WebLog.e("ZWAScanActivity, onWebViewLoadFailed called code=" + code + " msg=" + msg);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(LayoutIds.zwa_activity_scan);
        setupStatusBar();

        // Runs before the bundle is checked, so the event-bus registration and the posted finder
        // adjustment happen even when the activity then closes for lack of data.
        initView();
        Bundle bundle;
        // Saved state is preferred because onSaveInstanceState writes the same three keys.
        if (savedInstanceState != null) {
            bundle = savedInstanceState;
        } else {
            bundle = getIntent().getExtras();
        }
        if (bundle != null) {
            // RemoteView gets the raw savedInstanceState, which is null on first launch, not the
            // bundle chosen above.
            initRemoteView(savedInstanceState);
            this.url = bundle.getString(KEY_URL, "");
            this.continuous = bundle.getBoolean(KEY_CONTINUOUS, false);
            // Missing keys fall back to an empty URL, single mode and a one-second interval.
            this.interval = bundle.getLong(KEY_INTERVAL, 1);
            WebLog.d("ZWAScanActivity, onCreate called continuous=" + this.continuous + " url=" + this.url + " interval=" + this.interval);
            if (this.continuous && !TextUtils.isEmpty(this.url)) {
                // After the activity is recreated, the fragment manager has already restored the
                // WebFragment, so only its callback is attached again and no second page is added.
                Fragment restoredFragment = getSupportFragmentManager().findFragmentById(R.id.fl_custom_scan);
                if (restoredFragment instanceof WebFragment) {
                    ((WebFragment) restoredFragment).setNativeCallback(this);
                } else {
                    final WebFragment webFragment = createWebFragment();
                    webFragment.setNativeCallback(this);
                    // Posted to finderView so it runs after layout. adjustFinderPosition was
                    // posted earlier in initView and so runs first, which means the framing rect
                    // read here already includes the offset.
                    finderView.post(() -> loadScanPage(webFragment));
                }
            } else {
                WebLog.d("ZWAScanActivity, onCreate called but continuous is false or url is empty");
            }
        } else {
            WebLog.d("ZWAScanActivity, onCreate called but get data from intent error");
            finish();
        }
    }

    public final WebFragment createWebFragment() {
        try {
            // Any failure, such as a null class, one that cannot be instantiated or one that is
            // not a WebFragment, is caught and falls back to a plain WebFragment.
            return (WebFragment) WebAppManager.getInstance().getWebFragmentClass().newInstance();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return new WebFragment();
    }

    public final void setupStatusBar() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Clearing translucency, drawing a transparent status bar and using the
            // layout-fullscreen flags lets the camera view extend behind the status bar.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public final void initRemoteView(Bundle savedInstanceState) {
        // Continuous scanning is on in both modes; single mode stops by closing the activity on
        // the first usable result.
        remoteView = new RemoteView.Builder().setContext(this).setContinuouslyScan(true).setFormat(0).build();
        remoteView.onCreate(savedInstanceState);
        remoteView.setOnResultCallback(this::onScanResults);

        FrameLayout frameLayout = findViewById(R.id.fl_scan);
        frameLayout.addView(remoteView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public final void initView() {
        // The guard prevents registering twice; onDestroy unregisters.
        if (!EventBusHelper.getDefault().isRegistered(this)) {
            EventBusHelper.getDefault().register(this);
        }
        ImageView ivFlashLight = findViewById(R.id.img_flash_light);
        ivFlashLight.setOnClickListener(v -> toggleFlashLight(ivFlashLight, v));
        findViewById(R.id.img_scan_close).setOnClickListener(v -> onCloseClicked(v));

        finderView = findViewById(R.id.finderView);
        finderView.post(this::adjustFinderPosition);
    }

    private void loadScanPage(WebFragment webFragment) {
        Bundle bundle = new Bundle();
        String framingRectParams = getFramingRectParams();
        // For example, "page?a=1" becomes "page?a=1&left=0.2&top=0.25&right=0.2&bottom=0.45".
        String loadUrl = url.contains("?") ? url + "&" + framingRectParams : url + "?" + framingRectParams;
        WebLog.d("ZWAScanActivity, onCreate called loadUrl=" + loadUrl);
        bundle.putString("url", loadUrl);
        webFragment.setArguments(bundle);
        replaceFragment(getSupportFragmentManager(), R.id.fl_custom_scan, webFragment);
    }

    private void adjustFinderPosition() {
        // The offset is minus one eighth of the view height using integer division, so a height of
        // 810 px gives -101.
        finderView.frameOffset = -(finderView.getHeight() / 8);
        finderView.refreshFramingRect();
    }

    private void onCloseClicked(View view) {
        onBackPressed();
    }

    private void onScanResults(final HmsScan[] hmsScans) {
        // Only the first scan is used; a null array, a null first entry or an empty value is
        // ignored and scanning goes on.
        if (hmsScans != null && hmsScans.length > 0 && hmsScans[0] != null && !TextUtils.isEmpty(hmsScans[0].getOriginalValue())) {
            String result = hmsScans[0].getOriginalValue();
            if (continuous) {
                dispatchContinuousScanResult(result);
            } else {
                finishWithResult(result);
            }
        }
    }

    private void toggleFlashLight(ImageView ivFlashLight, View v) {
        if (remoteView != null) {
            // The icon is chosen from the light status read before switching: a true status ends
            // with the close icon, and a false one with the open icon.
            if (remoteView.getLightStatus()) {
                remoteView.switchLight();
                ivFlashLight.setImageResource(R.drawable.zwa_ic_scan_flash_light_close);
            } else {
                remoteView.switchLight();
                ivFlashLight.setImageResource(R.drawable.zwa_ic_scan_flash_light_open);
            }
        }
    }

    public final void dispatchContinuousScanResult(final String result) {
        // Results that arrive before a start event (type 0), or after a stop event (type 1), are
        // dropped.
        if (!scanStarted) {
            WebLog.d("ZWAScanActivity, dispatchContinuousScanResult called but not execute startScanCode");
            return;
        }
        long currTime = System.currentTimeMillis();
        // interval is in seconds and the check is strict. With interval 2 and the last send at 0
        // ms, a result at 1500 ms is dropped and one at 2500 ms is sent. Because lastScanTime
        // starts at 0, the first result always passes.
        if (currTime - this.lastScanTime > interval * 1000) {
            lastScanTime = currTime;
            // This keeps the bridge call on the UI thread, whatever thread delivers the scan
            // result.
            runOnUiThread(() -> sendContinuousScanResult(result));
        }
    }

    private void sendContinuousScanResult(String result) {
        WebLog.d("ZWAScanActivity, dispatchContinuousScanResult called result=" + result);
        // The value is wrapped in a success response, and no reply handler is given.
        webView.callHandler("scanCode", WebResponseBean.createSuccess(new ScanCodeBean(result)), null);
    }

    public final void finishWithResult(String result) {
        final Intent intent = new Intent();
        intent.putExtra("SCAN_RESULT", result);
        // Callers must check for 4098, not RESULT_OK.
        setResult(4098, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // In continuous mode with a loaded page, the page decides whether back closes the screen;
        // otherwise the normal back handling runs.
        if (this.continuous && webView != null) {
            WebLog.d("ZWAScanActivity, onBackPressed called and call cancelScanCode");
            webView.callHandler("cancelScanCode", "", this::handleCancelResult);
        } else {
            super.onBackPressed();
        }
    }

    private void handleCancelResult(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // A reply without canCancel counts as true, and a reply that cannot be parsed also
            // closes the screen. Calling super avoids sending cancelScanCode again.
            if (jsonObject.optBoolean("canCancel", true)) {
                super.onBackPressed();
            } else {
                WebLog.d("ZWAScanActivity, onBackPressed called but cannot cancel");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            super.onBackPressed();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (remoteView != null) {
            remoteView.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (remoteView != null) {
            remoteView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (remoteView != null) {
            remoteView.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (remoteView != null) {
            remoteView.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so the event bus keeps no reference to the
        // destroyed activity.
        EventBusHelper.getDefault().unregister(this);
        if (remoteView != null) {
            remoteView.onDestroy();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saves the three launch values so that onCreate's restore path gets the same mode, URL
        // and interval.
        bundle.putBoolean(KEY_CONTINUOUS, continuous);
        bundle.putString(KEY_URL, url);
        bundle.putLong(KEY_INTERVAL, interval);
    }

    public final void replaceFragment(FragmentManager fragmentManger, int containerViewId, Fragment fragment) {
        try {
            FragmentTransaction fragmentTransaction = fragmentManger.beginTransaction();
            Fragment oldFragment = fragmentManger.findFragmentById(containerViewId);
            // The previous visible fragment is hidden rather than removed, and the new one is
            // added on top in the same container.
            if (oldFragment != null && oldFragment.isVisible()) {
                fragmentTransaction.hide(oldFragment);
            }
            fragmentTransaction.add(containerViewId, fragment);
            fragmentTransaction.show(fragment);
            // Allows state loss because this runs from a posted task that could execute after the
            // state has been saved.
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each margin between the framing rect and the finder view's edge is divided by the view's
     * width or height. For example, a 1000x2000 view with a rect at left 200, top 500, right 800
     * and bottom 1100 gives left=0.2, top=0.25, right=0.2 and bottom=0.45.
     */
    public final String getFramingRectParams() {
        int w = finderView.getWidth();
        int h = finderView.getHeight();
        Rect rect = finderView.getFramingRect();
        float left = rect.left;
        float top = rect.top;
        float right = w - rect.right;
        float bottom = h - rect.bottom;
        // Adding 0f forces float division; a view of zero width or height gives NaN or Infinity in
        // the string.
        String f1 = "left=" + (left + 0f) / w + "";
        String f2 = "top=" + (top + 0f) / h + "";
        String f3 = "right=" + (right + 0f) / w + "";
        String f4 = "bottom=" + (bottom + 0f) / h;
        return f1 + "&" + f2 + "&" + f3 + "&" + f4;
    }

    // Event types: 0 starts, 1 stops dispatching scan results, 2 closes the page
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(ScanCodeEvent event) {
        switch (event.type) {
            case 0:
                scanStarted = true;
                break;
            case 1:
                scanStarted = false;
                break;
            case 2:
                // Closing through this event skips the cancelScanCode check that onBackPressed
                // makes.
                finish();
                break;
            default:
                // Any other event type is ignored.
                break;
        }
    }
}
