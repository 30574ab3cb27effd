/*
 * Applies settings sent in a settings broadcast and answers serial-number requests. For the
 * settings action each extra falls back to the current value, so an absent extra leaves that
 * setting unchanged. The scanner is opened or closed, sound, vibration, continuous mode, interval,
 * prefix and suffix are saved through SettingHelper, and decoding is restarted when the scanner is
 * on and anything changed. System time, status bar and home key extras go to DeviceTool; the
 * serial-number action replies with a broadcast carrying DeviceTool.getDeviceId().
 */
package com.brivitro.scannerutill.urovo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivitro.scannerutill.urovo.module.ScanModuleEx;
import com.brivitro.scannerutill.urovo.tool.DeviceTool;
import com.brivitro.scannerutill.urovo.tool.SettingHelper;

public class CommandReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.android.service_settings".equals(intent.getAction())) {
            boolean isRefleshScanService = false;
            // 是否开启扫描头
            boolean isScannerOn = intent.getBooleanExtra("scanner_open", ScanModuleEx.getInstance().isScannerOn());
            // Compared with the state read before openScanner or closeScanner runs, so a requested
            // change of scanner state counts as a change.
            isRefleshScanService = isScannerOn == ScanModuleEx.getInstance().isScannerOn() ? false : true;
            if (isScannerOn)
                ScanModuleEx.getInstance().openScanner();
            else
                ScanModuleEx.getInstance().closeScanner();

            // 是否开启扫描鸣叫
            boolean enable = intent.getBooleanExtra("scanner_sound_play", SettingHelper.isScanSounds(context));
            // Each setting is compared with the stored value before the setter overwrites it; with
            // the order swapped no change would ever be flagged.
            isRefleshScanService |= enable == SettingHelper.isScanSounds(context) ? false : true;
            SettingHelper.setScanSounds(context, enable);

            // 是否开启扫描震动
            enable = intent.getBooleanExtra("scanner_vibrate", SettingHelper.isScanVibrate(context));
            isRefleshScanService |= enable == SettingHelper.isScanVibrate(context) ? false : true;
            SettingHelper.setScanVibrate(context, enable);

            // 是否开启连续扫描
            enable = intent.getBooleanExtra("scanner_scan_continue", SettingHelper.isScanContinue(context));
            isRefleshScanService |= enable == SettingHelper.isScanContinue(context) ? false : true;
            SettingHelper.setScanContinue(context, enable);

            // 连续扫描时间间隔
            long timeLong = intent.getLongExtra("scanner_interval", SettingHelper.getScanInterval(context));
            isRefleshScanService |= timeLong == SettingHelper.getScanInterval(context) ? false : true;
            SettingHelper.setScanInterval(context, timeLong);

            // 扫描数据增加前缀
            String prefixString = intent.getStringExtra("scanner_prefix");
            if (prefixString != null) {
                // Compared ignoring case, so a case-only change is saved but does not by itself
                // trigger the restart; a missing extra leaves the stored value.
                isRefleshScanService |= !prefixString.equalsIgnoreCase(SettingHelper.getScanPrefix(context)) ? true : false;
                SettingHelper.setScanPrefix(context, prefixString);
            }

            // 扫描数据增加后缀
            String suffixString = intent.getStringExtra("scanner_suffix");
            if (suffixString != null) {
                isRefleshScanService |= !suffixString.equalsIgnoreCase(SettingHelper.getScanSuffix(context)) ? true : false;
                SettingHelper.setScanSuffix(context, suffixString);
            }

            // 当扫描头状态，扫描配置有改变之后，重走设定，重新生效扫描配置
            if (isScannerOn && isRefleshScanService) {
                // Stops then starts decoding; in host mode startDecode also queues its delayed
                // stop again.
                ScanModuleEx.getInstance().stopDecode();
                ScanModuleEx.getInstance().startDecode();
            }

            // 系统时间设置
            String timeStr = intent.getStringExtra("pda_systime");
            // Only a non-empty all-digit string reaches DeviceTool.setSystemTime; a digit string
            // too long for a long makes Long.valueOf throw NumberFormatException.
            if (!TextUtils.isEmpty(timeStr) && TextUtils.isDigitsOnly(timeStr)) {
                DeviceTool.setSystemTime(Long.valueOf(timeStr));
            }

            // 状态栏和顶部系统栏显示控制
            timeStr = intent.getStringExtra("pda_statusbar");
            if (!TextUtils.isEmpty(timeStr)) {
                // Only on changes anything here; off is accepted and ignored, and any other value
                // is ignored too.
                if ("on".equalsIgnoreCase(timeStr)) {
                    DeviceTool.enableStatusBar(true);
                } else if ("off".equalsIgnoreCase(timeStr)) {
                    // 关闭状态栏时不做处理
                }
            }

            // home键显示控制
            timeStr = intent.getStringExtra("pda_key_home");
            if (!TextUtils.isEmpty(timeStr)) {
                if ("on".equalsIgnoreCase(timeStr)) {
                    DeviceTool.enableHomeKey(true);
                } else if ("off".equalsIgnoreCase(timeStr)) {
                    DeviceTool.enableHomeKey(false);
                }
            }
        } else if ("com.android.receive_get_pda_sn".equals(intent.getAction())) {
            // The reply goes out as an ordinary broadcast to any receiver of that action.
            Intent in = new Intent("com.android.receive_pda_sn");
            in.putExtra("pda_sn", DeviceTool.getDeviceId());
            context.sendBroadcast(in);
        }
    }
}
