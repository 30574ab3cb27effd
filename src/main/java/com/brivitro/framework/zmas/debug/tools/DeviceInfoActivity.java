/*
 * Debug screen that lists device facts read from DeviceInfoUtils, filled once in onCreate into a
 * fixed layout, with a back icon that finishes the activity. Byte counts become readable text
 * through the platform Formatter, and boolean checks become the literal strings Yes or No.
 */
package com.brivitro.framework.zmas.debug.tools;

import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.brivitro.families.ztofamilies.DeviceInfoUtils;
import com.brivitro.families.ztofamilies.LayoutIds;
import com.brivitro.families.ztofamilies.ViewIds;

public class DeviceInfoActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle bundle){
        super.onCreate(bundle);
        setContentView(LayoutIds.activity_zmas_sdk_device_info_layout);
        findViewById(ViewIds.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                DeviceInfoActivity.this.finish();
            }
        });
        ((TextView)findViewById(ViewIds.tvModel)).setText(DeviceInfoUtils.getModel());
        ((TextView)findViewById(ViewIds.tvBrand)).setText(DeviceInfoUtils.getBrand());
        ((TextView)findViewById(ViewIds.tvProduct)).setText(DeviceInfoUtils.getProduct());
        ((TextView)findViewById(ViewIds.tvRelease)).setText(DeviceInfoUtils.getRelease());
        ((TextView)findViewById(ViewIds.tvSdkCode)).setText(String.valueOf(DeviceInfoUtils.getSdkVersion()));
        ((TextView)findViewById(ViewIds.tvScreenSize)).setText(DeviceInfoUtils.getScreenWidth()+"x"+
                DeviceInfoUtils.getScreenHeight());
        ((TextView)findViewById(ViewIds.tvCpuType)).setText(DeviceInfoUtils.getCpuType());
        ((TextView)findViewById(ViewIds.tvManufacturerName)).setText(DeviceInfoUtils.getManufacturer());
        ((TextView)findViewById(ViewIds.tvDeviceId)).setText(DeviceInfoUtils.getDeviceId());
        ((TextView)findViewById(ViewIds.tvNetworkName)).setText(DeviceInfoUtils.getModel());
        ((TextView)findViewById(ViewIds.tvNetworkType)).setText(DeviceInfoUtils.getModel());
        ((TextView)findViewById(ViewIds.tvNetworkStatus)).setText(DeviceInfoUtils.getModel());
        ((TextView)findViewById(ViewIds.tvBluetoothStatus)).setText(DeviceInfoUtils.getModel());
        ((TextView)findViewById(ViewIds.tvBluetoothName)).setText(DeviceInfoUtils.getModel());
        ((TextView)findViewById(ViewIds.tvBluetoothMac)).setText(DeviceInfoUtils.getModel());
        ((TextView)findViewById(ViewIds.tvUuid)).setText(DeviceInfoUtils.getModel());
        ((TextView)findViewById(ViewIds.tvLanguage)).setText(DeviceInfoUtils.getLanguage());
        ((TextView)findViewById(ViewIds.tvRomSize)).setText(Formatter.formatFileSize(this, DeviceInfoUtils.getRomTotalSize())+"/"+Formatter.formatFileSize(this, DeviceInfoUtils.getRomAvailableSize()));
        ((TextView)findViewById(ViewIds.tvSdStatus)).setText(DeviceInfoUtils.isSdCardMounted()?"Yes":"No");
        ((TextView)findViewById(ViewIds.tvSdSize)).setText(Formatter.formatFileSize(this, DeviceInfoUtils.getSdTotalSize())+"/"+Formatter.formatFileSize(this, DeviceInfoUtils.getSdAvailableSize()));
        ((TextView)findViewById(ViewIds.tvRoot)).setText(DeviceInfoUtils.isRooted()?"Yes":"No");
    }
}
