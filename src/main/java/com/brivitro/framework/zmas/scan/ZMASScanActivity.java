/*
 * Runs a code scan either live through an HMS RemoteView camera view or from one gallery image,
 * and always exits through finishWithResult or finishWithError. Camera permission is requested
 * first; only a grant builds the RemoteView, so every lifecycle call on it is null-guarded. The
 * result goes back one of two ways: when startType is 0, as Intent extras through setResult;
 * otherwise through the ScanManager callback. The overridden finish then notifies ScanManager on
 * every exit path.
 */
package com.brivitro.framework.zmas.scan;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.brivitro.families.ztofamilies.ImageSaver;
import com.brivitro.families.ztofamilies.PermissionCallback;
import com.brivitro.families.ztofamilies.ScanCallback;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.ScanManager;
import com.brivitro.families.ztofamilies.ScanPermissionRequest;
import com.brivitro.families.ztofamilies.PictureSelector;
import com.brivitro.families.ztofamilies.SelectMode;
import com.brivitro.router.annotation.Router;

import java.io.File;
import java.util.List;

/**
 * 扫描页面
 */
@Router(path = "http://com.brivitro.framework/zmas/scan")
public class ZMASScanActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Resolved under getCacheDir(), so saved images land in cacheDir/zmas/scan/image.
     */
    public static final String imageDir = "zmas" + File.separator + "scan" + File.separator + "image";//默认图片相对缓存路径

    public FrameLayout scanContainer;
    public RemoteView remoteView;
    /**
     * Set in onCreate from the "enableReturnImagePath" extra before the RemoteView is built, so it
     * decides whether enableReturnBitmap is called.
     */
    public boolean returnImagePath = false;//扫码是否返回图片地址
    public ImageView flashlightIcon;
    public TextView flashlightText;
    public View scanLineView;
    public TranslateAnimation scanLineAnimation;
    /**
     * Parsed from the "START_TYPE" string extra and read only when a result or error is delivered.
     */
    public int startType;//启动类型，0 表示以 setResult 返回结果

    /**
     * 初始化控件
     */
    public final void initRemoteView(Bundle savedInstanceState) {

        // Must run only after the camera permission is granted, because scanContainer and the
        // callback depend on onCreate having finished.
        RemoteView.Builder builder = new RemoteView.Builder();
        builder.setContext(this);
        builder.setContinuouslyScan(false);//设置是否连续扫描
        builder.setFormat(HmsScan.ALL_SCAN_TYPE);//设置扫码格式
        if (returnImagePath) {
            builder.enableReturnBitmap();
        }
        builder.setFormat(HmsScan.ALL_SCAN_TYPE);
        remoteView = builder.build();
        //加载整个Activity界面，开启触发扫描、解码流程。
        remoteView.onCreate(savedInstanceState);
        //注册解码结果回调
        remoteView.setOnResultCallback(this::handleScanResults);
        scanContainer.addView(remoteView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 扫描结果回调
     */
    private void handleScanResults(HmsScan[] result) {
        // A result counts only when the first entry exists and has a non-empty value; anything
        // else, including null, ends with error 1.
        if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
            vibrateOnScan();//响震动
            Bitmap bitmap = result[0].getOriginalBitmap();
            // Source 0 marks a camera scan; the bitmap is null unless returnImagePath enabled
            // returning bitmaps.
            finishWithResult(result[0].getOriginalValue(), result[0].getScanType(), 0, bitmap);
        } else {
            finishWithError(1);//未识别到码
        }
    }

    /**
     * 图片解码
     */
    private void decodeImageFile(List<String> files) {
        // Error 2 covers both a null list and an empty list from the picker; only the first path
        // is decoded.
        if (files == null || files.isEmpty()) {
            finishWithError(2);//未选择图片
            return;
        }

        Bitmap bitmap = BitmapFactory.decodeFile(files.get(0));
        if (bitmap == null) {
            // BitmapFactory returns null for an unreadable or non-image file, which maps to error
            // 3.
            finishWithError(3);//图片解码失败
            return;
        }
        HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator()
                .setHmsScanTypes(HmsScan.ALL_SCAN_TYPE)
                .setPhotoMode(true)
                .create();
        HmsScan[] scans = ScanUtil.decodeWithBitmap(this, bitmap, options);

        if (scans != null && scans.length > 0 && scans[0] != null && !TextUtils.isEmpty(scans[0].getOriginalValue())) {
            vibrateOnScan();// 振动
            // Source 1 marks an image scan; the decoded bitmap is passed on so it can be saved as
            // PNG when returnImagePath is set.
            finishWithResult(scans[0].getOriginalValue(), scans[0].getScanType(), 1, bitmap);
        } else {
            finishWithError(1);//未识别到码
        }
    }

    private void scheduleImageDecode(View view, List<String> files, boolean isOriginal) {
        // Decoding starts 300 ms later on the clicked view's queue, so it runs on the UI thread
        // after the picker has returned.
        view.postDelayed(() -> decodeImageFile(files), 300);
    }

    public final void finishWithResult(String result, int format, int source, Bitmap bitmap) {
        String imgUri = null;
        // A failed save is only printed, and imgUri stays null, so the scan result is still
        // delivered, just without a path.
        if (returnImagePath && bitmap != null) {
            try {
                imgUri = ImageSaver.saveBitmap(
                        bitmap,
                        new File(getCacheDir().getAbsolutePath(), imageDir).getAbsolutePath(),
                        System.currentTimeMillis() + ".png"
                );
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        //0 二维码，1 条形码，2 其他码
        int type;
        // Collapses the HMS format into 0, 1 or 2; for example EAN13_SCAN_TYPE matches the second
        // branch and reports 1, while any format not listed, such as a data-matrix type, falls to
        // 2.
        if (format == HmsScanBase.QRCODE_SCAN_TYPE) {
            type = 0;
        } else if (format == HmsScanBase.EAN13_SCAN_TYPE
                || format == HmsScanBase.EAN8_SCAN_TYPE
                || format == HmsScanBase.CODE39_SCAN_TYPE
                || format == HmsScanBase.CODE93_SCAN_TYPE
                || format == HmsScanBase.CODE128_SCAN_TYPE
                || format == HmsScanBase.UPCCODE_A_SCAN_TYPE
                || format == HmsScanBase.UPCCODE_E_SCAN_TYPE
                || format == HmsScanBase.CODABAR_SCAN_TYPE
                || format == HmsScanBase.ITF14_SCAN_TYPE) {
            type = 1;
        } else {
            type = 2;
        }
        if (startType == 0) {
            Intent intent = new Intent();
            intent.putExtra("SCAN_RESULT", result);
            intent.putExtra("SCAN_TYPE", type);
            intent.putExtra("SCAN_CANCEL", false);
            intent.putExtra("SCAN_SOURCE", source);
            intent.putExtra("SCAN_IMAGE_PATH", imgUri);
            // RESULT_OK is used even when there is no code; callers tell the cases apart by
            // SCAN_CANCEL and the other extras.
            setResult(RESULT_OK, intent);
        } else {
            // A null callback means the result is silently dropped; when one is present, it
            // receives both onScanResult and onScanResultWithImage.
            ScanCallback callback = ScanManager.getInstance().getCallback();
            if (callback != null) {
                callback.onScanResult(result, type, source);
                callback.onScanResultWithImage(result, type, source, imgUri);
            }
        }
        finish();
    }

    /**
     * Type codes: 0 for a user cancel or a denied camera permission, 1 for no code found, 2 for no
     * image chosen, 3 for an image that cannot be decoded; SCAN_CANCEL is true only for 0.
     */
    public final void finishWithError(int type) {
        if (startType == 0) {
            Intent intent = new Intent();
            intent.putExtra("SCAN_CANCEL", type == 0);
            intent.putExtra("SCAN_FAIL", type);
            setResult(RESULT_OK, intent);
        } else {
            ScanCallback callback = ScanManager.getInstance().getCallback();
            if (callback != null) {
                callback.onScanFailed(type);
            }
        }
        finish();
    }


    @Override
    public void finish() {
        super.finish();
        // Runs after every exit, including the result and error paths, so ScanManager learns of
        // each close exactly once per finish call.
        ScanManager.getInstance().onScanFinished();
    }

    @Override
    public void onBackPressed() {
        finishWithError(0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {//退出
            finishWithError(0);
        } else if (id == R.id.ivPhoto) {//相册
            // Configured for a single picture without crop or camera, matching decodeImageFile's
            // use of only the first path.
            PictureSelector selector = PictureSelector.getInstance();
            selector.setSelectionMode(SelectMode.SINGLE);
            selector.setEnableCrop(false);
            selector.setEnableCamera(false);
            selector.setOnResult((files, isOriginal) -> {
                scheduleImageDecode(v, files, isOriginal);
            });
            selector.open(this);
        } else if (id == R.id.llFlashlight) {//轻触开关
            remoteView.switchLight();
            // getLightStatus is read after switchLight, so the icon and text show the new torch
            // state.
            flashlightIcon.setImageResource(remoteView.getLightStatus() ? R.drawable.zmas_sdk_scan_flashlight_on : R.drawable.zmas_sdk_scan_flashlight_off);
            flashlightText.setText(remoteView.getLightStatus() ? "轻触关闭" : "轻触照亮");
        }
    }

    /**
     * 响震动
     */
    public final void vibrateOnScan() {
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        if (vibrator.hasVibrator()) {
            // Vibrates for 300 ms; devices without a vibrator skip it.
            vibrator.vibrate(300);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zmas_sdk_scan_layout);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Bundle bundle = getIntent().getExtras();
        // Accepts Boolean true, the String "true" in any case or "1", or the Integer 1; any other
        // type or value leaves the default false.
        if (bundle != null && bundle.containsKey("enableReturnImagePath")) {
            Object returnValue = bundle.get("enableReturnImagePath");
            if (returnValue instanceof Boolean) {
                returnImagePath = (boolean) returnValue;
            } else if (returnValue instanceof String) {
                String value = (String) returnValue;
                returnImagePath = value.equalsIgnoreCase("true") || value.equals("1");
            } else if (returnValue instanceof Integer) {
                returnImagePath = (int) returnValue == 1;
            }
        }

        scanContainer = findViewById(R.id.flScan);

        flashlightIcon = findViewById(R.id.ivFlashlight);
        flashlightText = findViewById(R.id.tvFlashlight);
        scanLineView = findViewById(R.id.ivLine);


        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.ivPhoto).setOnClickListener(this);
        findViewById(R.id.llFlashlight).setOnClickListener(this);

        // A grant builds the scan view; a refusal closes with error 0. onResumed resumes the
        // RemoteView, if one exists, when the grant arrives after a trip to system settings.
        new ScanPermissionRequest(this).request(new String[]{Manifest.permission.CAMERA}, new PermissionCallback() {
            @Override
            public void accept(boolean ok) {
                if (ok) {//展示扫描界面
                    startRemoteView(ZMASScanActivity.this, savedInstanceState);
                } else {//未授权相机权限，退出扫描界面
                    reportStartFailure(ZMASScanActivity.this, 0);
                }
            }

            @Override
            public void onResumed() {
                if (getRemoteView(ZMASScanActivity.this) != null) {
                    getRemoteView(ZMASScanActivity.this).onResume();
                }
            }
        });

        if (getIntent() != null && getIntent().getExtras() != null) {
            // A non-numeric START_TYPE string makes parseInt throw NumberFormatException.
            startType = Integer.parseInt(getIntent().getExtras().getString("START_TYPE", "0"));
        }
    }

    /**
     * These static helpers give the anonymous PermissionCallback access to this activity's
     * members.
     */
    public static void startRemoteView(ZMASScanActivity context, Bundle savedInstanceState) {
        context.initRemoteView(savedInstanceState);
    }

    public static void reportStartFailure(ZMASScanActivity context, int type) {
        context.finishWithError(type);
    }

    public static RemoteView getRemoteView(ZMASScanActivity context) {
        return context.remoteView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The RemoteView exists only if the permission was granted, so each lifecycle forward is
        // guarded.
        if (null != remoteView) {
            //activity销毁时停止扫码，释放资源
            remoteView.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        scanLineAnimation.cancel();
        if (null != remoteView) {
            remoteView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != remoteView) {
            remoteView.onResume();
        }
        // Created once and reused on later resumes; it moves the line down from 200 px to half the
        // screen height plus 200. On a 2000 px tall screen, for example, that is 200 to 1200 px.
        if (scanLineAnimation == null) {
            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            scanLineAnimation = new TranslateAnimation(0, 0, 200, screenHeight / 2f + 200);
        }

        scanLineView.setVisibility(View.VISIBLE);
        scanLineAnimation.setDuration(3000);
        // Repeats without end every 3000 ms until onPause cancels it.
        scanLineAnimation.setRepeatCount(Animation.INFINITE);
        scanLineView.startAnimation(scanLineAnimation);
        scanLineAnimation.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (null != remoteView) {
            remoteView.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != remoteView) {
            remoteView.onStop();
        }
    }

}
