/*
 * Shows a full-screen scanner. The activity lays out the capture screen, adds a ScanFragment that
 * decodes all code types, and receives the fragment's result. The decoded text is returned to the
 * caller with result code 4098 under ScanFragment.SCAN_RESULT, and the activity then finishes.
 */
package com.brivitro.framework.scan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.OnScanResultListener;

/**
 * 扫码入口类。
 */
public final class ScanActivity extends AppCompatActivity implements OnScanResultListener {

    /**
     * 设置充满全屏
     */
    public final void setupStatusBar() {
        // Clears the translucent flag and lets the window draw the status bar in transparent
        // colour. The layout flags then place the content under the status bar, and each step runs
        // only on the API levels that support it.
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    @Override
    public void onScanResult(final Result result) {
        // Only the result text is returned. The caller must check for result code 4098, since the
        // back button finishes without calling setResult.
        Intent result_intent = new Intent();
        result_intent.putExtra(ScanFragment.SCAN_RESULT, result.getText());
        setResult(4098, result_intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.capture);
        setupStatusBar();

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // After recreation the fragment manager has already restored the fragment, so a new one is
        // added only when none exists, which avoids two scanners in the same container.
        ScanFragment scanFragment = (ScanFragment) getSupportFragmentManager().findFragmentById(R.id.fl_scan);
        if (scanFragment == null) {
            scanFragment = ScanFragment.newInstance(ScanFragment.ZTO_SCAN_ALL);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_scan, scanFragment).commit();
        }
        // The listener is not restored with the fragment, so it is set again on every create,
        // before any result can arrive.
        scanFragment.setScanResultListener(this);
    }
}
