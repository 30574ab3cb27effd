/*
 * Debug screen that only inflates its log layout. It binds no views and sets no listeners here.
 */
package com.brivitro.framework.zmas.debug.tools;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.brivitro.families.ztofamilies.LayoutIds;

public class AppLogActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle bundle){
        super.onCreate(bundle);
        setContentView(LayoutIds.activity_zmas_sdk_app_log_layout);
    }
}
