/*
 * Debug screen that shows one scanned text, passed in by the launching intent under the key
 * SCAN_RESULT_KEY, with a back icon that finishes it.
 */
package com.brivitro.framework.zmas.debug.tools;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.brivitro.families.ztofamilies.LayoutIds;
import com.brivitro.families.ztofamilies.ViewIds;

public class ScanResultActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle bundle){
        super.onCreate(bundle);
        setContentView(LayoutIds.activity_zmas_sdk_scan_result_layout);
        // getStringExtra returns null when the launching intent has no extra under this key, and
        // that null is what reaches setText below.
        String extra = getIntent().getStringExtra("SCAN_RESULT_KEY");
        findViewById(ViewIds.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                ScanResultActivity.this.finish();
            }
        });
        ((TextView)findViewById(ViewIds.tvResult)).setText(extra);
    }
}
