/*
 * String constants for broadcast intent actions, plus one key, used to talk to the handheld
 * device's services. They cover settings, serial number requests and replies, scan triggering,
 * basic data downloads, locking the home key and status bar, and file content broadcasts that add
 * or remove strings and images.
 */
package com.brivitro.scannerutill;

public class Actions {

    public static final String SEND_SETTING_ACTION = "com.android.service_settings";

    /**
     * 获取PDA机子SN号
     */
    public static final String SEND_PDA_ACTION = "com.android.receive_get_pda_sn";


    /**
     * 触发扫描广播
     */
    public static final String RECEIVE_SCAN_ACTION = "com.android.receive_scan_action";

    public static final String DOWNLOAD_BASIC_ACTION = "com.brivitro.pdaunity.dowland";

    public static final String RECEIVE_SN_ACTION = "com.android.receive_pda_sn";

    /**
     * 锁定HOME键广播常量
     */
    public static final String LOCKHOME = "android.intent.action.HOME_LOCK_FLAG";

    /**
     * Unlike the action strings around it, this is a plain key name and not a dotted action.
     */
    public static final String LOCK_FLAG = "lock_flag";

    public static final String LOCKSTATUSBAR = "android.intent.action.STATUSBAR_LOCK_FLAG";

    public static final String DOWNLOAD_ERRCOMPY = "com.brivitro.pdaunity.dowErrComp";

    /**
     * file广播内容字符串
     */
    public static final String DATA_STRING_PLUS = "com.urov.dataStringPlus";

    /**
     * file广播内容图片
     */
    public static final String DATA_IMG_PLUS = "com.urov.dataImgPlus";

    /**
     * file减广播内容字符串
     */
    public static final String DATA_STRING_MINUS = "com.urov.dataStringMinus";

    /**
     * file减广播内容图片
     */
    public static final String DATA_IMG_MINUS = "com.urov.dataImgMinus";

    public static final String SHOW_DATA = "com.urov.showData";
}
