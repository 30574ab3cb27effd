/*
 * The scanner view lives and dies with the activity. On create it is found and given this activity
 * as its delegate, and while the activity is resumed it spots with its finder frame shown. On
 * pause it stops and hides the frame, and it is destroyed before the activity itself. Reads arrive
 * through onScanQRCodeSuccess, and the other delegate events are ignored here.
 */
package com.brivitro.families.ztofamilies;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brivitro.libscanner.zbar.ZBarView;
import com.brivitro.qrcodecore.PicBean;
import com.brivitro.qrcodecore.QRCodeView;

/**
 * A camera scan page: its scanner reads while the page shows, and each code read goes to
 * onResultCallback, whose answer says whether the scanner reads on (true) or stops (false).
 */
public abstract class ScanBaseActivity extends AppCompatActivity implements QRCodeView.Delegate {

    protected ZBarView scannerView;

    public abstract boolean onResultCallback(String result);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_base_activity);
        scannerView = findViewById(R.id.scanner_view);
        scannerView.setDelegate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        scannerView.startSpotAndShowRect();
    }

    @Override
    protected void onPause() {
        // The scanner is stopped before super.onPause, the reverse of onResume, which starts it
        // after super.
        scannerView.stopSpotAndHiddenRect();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        scannerView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result, PicBean picBean) {
        // The subclass decides what happens next: true restarts spotting for the next code, and
        // false stops it until a later onResume starts it again.
        if (onResultCallback(result)) {
            scannerView.startSpot();
        } else {
            scannerView.stopSpot();
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onClickScreenShotBtn(boolean checked) {
    }

    @Override
    public void onClickTakeWbBtn() {
    }

    @Override
    public void onClickTidyBtn() {
    }
}
