/*
 * Debug screen that shows facts about the running app. Each value is read once from AppInfoUtils
 * into a fixed layout when the activity is created. Tapping the back icon closes the screen.
 */
package com.brivitro.framework.zmas.debug.tools;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.brivitro.families.ztofamilies.AppInfoUtils;
import com.brivitro.families.ztofamilies.DateFormatter;
import com.brivitro.families.ztofamilies.LayoutIds;
import com.brivitro.families.ztofamilies.ViewIds;

public class AppInfoActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle bundle){
        super.onCreate(bundle);
        // The layout has to be set before any findViewById call below, or those lookups find no
        // views and the casts and setText calls fail.
        setContentView(LayoutIds.activity_zmas_sdk_app_info_layout);
        // The back icon only finishes this activity, returning to whichever screen started it.
        findViewById(ViewIds.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                AppInfoActivity.this.finish();
            }
        });
        ((TextView)findViewById(ViewIds.tvName)).setText(AppInfoUtils.getAppName());
        ((TextView)findViewById(ViewIds.tvVersionName)).setText(AppInfoUtils.getVersionName());
        ((TextView)findViewById(ViewIds.tvVersionCode)).setText(String.valueOf(AppInfoUtils.getVersionCode()));
        ((TextView)findViewById(ViewIds.tvPackageName)).setText(AppInfoUtils.getPackageName());
        ((TextView)findViewById(ViewIds.tvMinSdk)).setText(String.valueOf(AppInfoUtils.getMinSdkVersion()));
        ((TextView)findViewById(ViewIds.tvMaxSdk)).setText(String.valueOf(AppInfoUtils.getMaxSdkVersion()));
        ((TextView)findViewById(ViewIds.tvDebug)).setText(AppInfoUtils.getDebugStatus());
        ((TextView)findViewById(ViewIds.tvProcess)).setText(AppInfoUtils.getProcessName());
        ((TextView)findViewById(ViewIds.tvInstall)).setText(DateFormatter.format(AppInfoUtils.getInstallTime(), "yyyy-MM-dd HH:mm:ss"));
        ((TextView)findViewById(ViewIds.tvUpdate)).setText(DateFormatter.format(AppInfoUtils.getUpdateTime(), "yyyy-MM-dd HH:mm:ss"));
        ((TextView)findViewById(ViewIds.tvApkPath)).setText(AppInfoUtils.getApkPath());
        ((TextView)findViewById(ViewIds.tvApkSize)).setText(String.valueOf(AppInfoUtils.getApkSize()));
        ((TextView)findViewById(ViewIds.tvMd5)).setText(AppInfoUtils.getMd5());
        ((TextView)findViewById(ViewIds.tvSha1)).setText(AppInfoUtils.getSha1());
        ((TextView)findViewById(ViewIds.tvSha256)).setText(AppInfoUtils.getSha256());
        ((TextView)findViewById(ViewIds.tvPrivatePath)).setText(AppInfoUtils.getPrivatePath());
        TextView tvPer = ((TextView)findViewById(ViewIds.tvPermission));
    }
}
