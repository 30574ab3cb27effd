/*
 * Collects the string keys for scanner and device settings: sound, vibration, continuous scanning
 * and its interval, barcode prefix and suffix, system time and status bar. The same strings are
 * the extra names CommandReceiver reads, so changing a value here does not change what that
 * receiver reads.
 */
package com.brivitro.scannerutill.urovo.common;

public class SharedPrefKey {
    /**
     * 是否开启扫描提示音
     */
    public static final String SCANNER_SOUNDS = "scanner_sound_play";
    /**
     * 是否开启扫描震动提示
     */
    public static final String SCANNER_VIBRATE = "scanner_vibrate";
    /**
     * 是否开启连续扫描
     */
    public static final String SCANNER_CONTINUE = "scanner_scan_continue";
    /**
     * 连续扫描间隔时间
     */
    public static final String SCANNER_INTERVAL = "scanner_interval";
    /**
     * 设置扫描前缀
     */
    public static final String SCANNER_PREFIX = "scanner_prefix";
    /**
     * 设置扫描后缀
     */
    public static final String SCANNER_SUFFIX = "scanner_suffix";
    /**
     * 设置系统时间
     */
    public static final String PDA_SYSTEM_TIME = "pda_systime";
    /**
     * 设置状态栏
     */
    public static final String PDA_STATUS_BAR = "pda_statusbar";
}
