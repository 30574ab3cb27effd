/*
 * Maps the device model in Build.MODEL to a manufacturer key, picks a scanner implementation for
 * that key, and sends settings broadcasts to the handheld's system service. The static initializer
 * fills mDeviceManufacturers before any method can run. getManufacturer reads DEVICE_ID and tests
 * a model prefix and the exact model "G1" before consulting the table, then applies a physical-key
 * test for S5 and S7. getScanner switches on the key it returns. Most setters go through the two
 * sendBroadcast overloads to SETTING_ACTION with one extra keyed by a SETTING_* constant, while
 * setScanModel and requestSn build their own intents.
 */
package com.brivitro.scannerutill;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import com.evrovel.hardware.scanner.Scanner;
import com.brivitro.scannerutill.vender.AbstractScanner;
import com.brivitro.scannerutill.vender.GkNewScanner;
import com.brivitro.scannerutill.vender.IWRISTScanner;
import com.brivitro.scannerutill.vender.KLScanner;
import com.brivitro.scannerutill.vender.SPEEDATA2Scanner;
import com.brivitro.scannerutill.vender.UnityScanner;
import com.brivitro.scannerutill.vender.UrovoScanner;

import java.util.HashMap;
import java.util.Map;

public class DeviceManagerMy {
    /**
     * Captured from Build.MODEL once, when the class loads. It is public and non-final, and
     * getManufacturer, isGEENKX9S, isNewEvrovel and disableHOME each read and upper-case it at
     * call time, so assigning a new value changes all their results.
     */
    public static String DEVICE_ID = Build.MODEL;
    public static Scanner scanner;
    public static final String DEVICE_UNKNOW = "UNKNOW";
    public static final String DEVICE_XXXX = "XXXX";
    public static final String DEVICE_UROVO = "UROVO";
    public static final String DEVICE_EVROVEL = "EVROVEL";
    public static final String DEVICE_KAILI = "KAILI";
    public static final String DEVICE_CFON = "CFON";
    public static final String DEVICE_WANYINGHE = "Wanyinghe";
    public static final String DEVICE_SEUIC = "SEUIC";
    public static final String DEVICE_SPEEDATA = "SPEEDATA";
    public static final String DEVICE_ZEBRA = "ZEBRA";
    public static final String DEVICE_IWRIST = "IWRIST";
    public static final String DEVICE_NEWLAND = "NEWLAND";
    public static final String DEVICE_SPEEDATA2 = "SPEEDATA2";

    public static final boolean OFF_SCAN = false;
    public static final boolean ON_SCAN = true;

    /**
     * Keys are model names and values are DEVICE_* keys. getManufacturer looks up the upper-cased
     * model, so only upper-case keys can ever match. Many models share one value: "SQ51" and
     * "I6300" both map to DEVICE_UROVO.
     */
    public static Map<String, String> mDeviceManufacturers;

    //厂商名字Key
    //UROVO
    //EVROVEL
    //KAILI
    //CFON
    //Wanyinghe
    //XXXX
    //SEUIC
    //SPEEDATA
    //ZEBRA
    //NEWLAND
    //IWRIST
    static {
        // Filled once during class initialization, before any static method can run. A later put
        // with the same key would silently replace the earlier value.
        mDeviceManufacturers = new HashMap<>();
        //优博讯内置
        mDeviceManufacturers.put("I6200S", DEVICE_UROVO);
        mDeviceManufacturers.put("I6200A", DEVICE_UROVO);

        mDeviceManufacturers.put("I6300A", DEVICE_UROVO);
        mDeviceManufacturers.put("V5000S", DEVICE_UROVO);
        mDeviceManufacturers.put("V5100", DEVICE_UROVO);
        mDeviceManufacturers.put("SQ42", DEVICE_UROVO);
        mDeviceManufacturers.put("SQ42T", DEVICE_UROVO);
        //优博讯1920
        mDeviceManufacturers.put("SQ51", DEVICE_UROVO);
        //优博讯1366
        mDeviceManufacturers.put("SQ41", DEVICE_UROVO);
        //优博讯 有后置摄像头
        mDeviceManufacturers.put("I6300", DEVICE_UROVO);

        mDeviceManufacturers.put("SQ26B", DEVICE_UROVO);
        mDeviceManufacturers.put("SQ31Q", DEVICE_UROVO);
        mDeviceManufacturers.put("I6200 SERIES", DEVICE_UROVO);
        mDeviceManufacturers.put("I6310C", DEVICE_UROVO);
        mDeviceManufacturers.put("I6310", DEVICE_UROVO);

        //斑马扫描枪
        mDeviceManufacturers.put("MC36", DEVICE_ZEBRA);

        //金屏总部内置
        mDeviceManufacturers.put("S5", DEVICE_EVROVEL);
        mDeviceManufacturers.put("PE900", DEVICE_EVROVEL);
        mDeviceManufacturers.put("SQ39Q", DEVICE_EVROVEL);
        mDeviceManufacturers.put("S7", DEVICE_EVROVEL);
        mDeviceManufacturers.put("MSM8610", DEVICE_EVROVEL);
        mDeviceManufacturers.put("ZTO-C", DEVICE_EVROVEL);
        mDeviceManufacturers.put("NEOLIX 1-C-G", DEVICE_EVROVEL);
        mDeviceManufacturers.put("X7", DEVICE_EVROVEL);

        //卡立电手持
        mDeviceManufacturers.put("520", DEVICE_KAILI);
        mDeviceManufacturers.put("570", DEVICE_KAILI);
        mDeviceManufacturers.put("521", DEVICE_KAILI);
        mDeviceManufacturers.put("520S", DEVICE_KAILI);
        mDeviceManufacturers.put("585P", DEVICE_KAILI);

        //锟斤拷诺手持
        mDeviceManufacturers.put("CFON640", DEVICE_CFON);
        mDeviceManufacturers.put("CFON640_50", DEVICE_CFON);
        mDeviceManufacturers.put("CFON600", DEVICE_CFON);

        //万应和手持
        mDeviceManufacturers.put("N2", DEVICE_WANYINGHE);

        //航盛电器手持
        mDeviceManufacturers.put("PDT-90P", DEVICE_SEUIC);
        mDeviceManufacturers.put("PDT-90F", DEVICE_SEUIC);
        mDeviceManufacturers.put("PDT-900", DEVICE_SEUIC);
        mDeviceManufacturers.put("KT40_ZT", DEVICE_SPEEDATA);
        mDeviceManufacturers.put("CRUISE", DEVICE_SEUIC);
        mDeviceManufacturers.put("PDT-6LP", DEVICE_SEUIC);
        //航盛
        mDeviceManufacturers.put("K2", DEVICE_KAILI);
        mDeviceManufacturers.put("EVROVEL", DEVICE_EVROVEL);
        mDeviceManufacturers.put("K7", DEVICE_KAILI);
        mDeviceManufacturers.put("H8", DEVICE_KAILI);
        //长天
        mDeviceManufacturers.put("SHT", DEVICE_EVROVEL);
        //IWRIST I9
        mDeviceManufacturers.put("IWRIST I9", DEVICE_IWRIST);
        //RD2000
        mDeviceManufacturers.put("RD2000", DEVICE_EVROVEL);

        //Z3最新
        mDeviceManufacturers.put("Z3", DEVICE_EVROVEL);

        //金屏S570新
        mDeviceManufacturers.put("S570", DEVICE_EVROVEL);

        //斑马扫描枪
        mDeviceManufacturers.put("TC25", DEVICE_ZEBRA);

        //航盛新版Q7
        mDeviceManufacturers.put("AUTOID Q7", DEVICE_SEUIC);
        //金屏X9
        mDeviceManufacturers.put("EVROVEL_X9", DEVICE_EVROVEL);
//      新大陆手持
        mDeviceManufacturers.put("NFT10", DEVICE_NEWLAND);
        mDeviceManufacturers.put("N7000R", DEVICE_NEWLAND);
        mDeviceManufacturers.put("NLS-NFT10", DEVICE_NEWLAND);
//      升级版
        mDeviceManufacturers.put("SD55", DEVICE_SPEEDATA2);
        // getManufacturer already returns DEVICE_EVROVEL for this model through its "EVROVEL_"
        // substring test, before the table is consulted.
        mDeviceManufacturers.put("EVROVEL_X9S", DEVICE_EVROVEL);
    }


    /**
     * 厂商接口抽象化
     *
     * @param context
     * @return
     */
    public static AbstractScanner getScanner(Context context) {
        // Returns null for DEVICE_UNKNOW and for any key without a case, for example a model
        // missing from the table or an S5 or S7 without a 4 key, so callers must check for null.
        // Example: "EVROVEL_X9S" gives DEVICE_EVROVEL, isGEENKX9S is true, and the result is a
        // UnityScanner; "EVROVEL_X9" gives a GkNewScanner.
        AbstractScanner scc = null;
        // Switching on a String throws on null, but getManufacturer returns a constant or a table
        // value on every path, so the switch always gets a non-null key.
        switch (getManufacturer(context)) {
            case DEVICE_UROVO:
                scc = new UrovoScanner();
                break;
            case DEVICE_EVROVEL:
                if (DeviceManagerMy.isGEENKX9S()) {
                    scc = new UnityScanner();
                } else {
                    scc = new GkNewScanner();
                }
                break;
            // These eight keys all share the one KLScanner implementation.
            case DEVICE_KAILI:
            case DEVICE_WANYINGHE:
            case DEVICE_XXXX:
            case DEVICE_CFON:
            case DEVICE_ZEBRA:
            case DEVICE_SEUIC:
            case DEVICE_SPEEDATA:
            case DEVICE_NEWLAND:
                scc = new KLScanner();
                break;
            case DEVICE_SPEEDATA2:
                scc = new SPEEDATA2Scanner();
                break;
            case DEVICE_IWRIST:
                scc = new IWRISTScanner();
                break;
        }
        return scc;
    }


    /**
     * 判断手机厂商，是否是(X9S)
     *
     * @return
     */
    public static boolean isGEENKX9S() {
        // Compares the whole upper-cased model exactly. "evrovel_x9s" matches, while "EVROVEL_X9"
        // and "EVROVEL_X9S2" do not.
        return "EVROVEL_X9S".equals(DEVICE_ID.toUpperCase());
    }

    /**
     * 判断手机是不是新金屏设备
     *
     * @return
     */
    public static boolean isNewEvrovel() {
        // The first three tests are substring matches, so any model containing "X7" counts, for
        // example "MX70". The last is an exact match, so "EVROVEL_X9S" returns false.
        if (DEVICE_ID.toUpperCase().contains("ZTO-C")
                || DEVICE_ID.toUpperCase().contains("X7")
                || DEVICE_ID.toUpperCase().contains("NEOLIX")
                || "EVROVEL_X9".equals(DEVICE_ID.toUpperCase())) {
            return true;
        }
        return false;
    }


    /**
     * 获取手机型号对应的厂商名字Key
     */
    public static String getManufacturer(Context context) {
        //判断是否是 金屏设备
        if (DEVICE_ID.toUpperCase().contains("EVROVEL_") || DEVICE_ID.toUpperCase().equals("G1")) {
            // Any model containing "EVROVEL_", or exactly "G1", is classed here before the table
            // is read, so such models need no entry; "G1" has none.
            return DEVICE_EVROVEL;
        }

        // The upper-cased model is the lookup key, so "sq51" becomes "SQ51" and maps to
        // DEVICE_UROVO.
        String manufacturer = mDeviceManufacturers.get(DEVICE_ID.toUpperCase());
        // A model with no entry gives null, which TextUtils.isEmpty treats as empty, so the result
        // is DEVICE_UNKNOW.
        if (TextUtils.isEmpty(manufacturer)) {
            return DEVICE_UNKNOW;
        } else {
            // 根据实体键区分 新老旧机型，门童和S5
            if (DEVICE_ID.equalsIgnoreCase("S5") || DEVICE_ID.equalsIgnoreCase("S7")) {
                // deviceHasKey reports whether any attached input device can produce KEYCODE_4. An
                // "S7" with no numeric 4 key is downgraded to DEVICE_UNKNOW, and getScanner then
                // returns null for it.
                boolean hasKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_4);
                //老旧机型
                if (!hasKey) {
                    manufacturer = DeviceManagerMy.DEVICE_UNKNOW;
                }
            }
            return manufacturer;
        }
    }

    /**
     * 禁用状态栏
     */
    public static void disableStatusBar(Context context) {
        // The status bar, HOME and MENU settings send the strings "on" or "off". The sound,
        // vibrate and continue settings send booleans instead, so the receiving service must read
        // each key with the matching type.
        sendBroadcast(context, SETTING_ACTION, SETTING_STATUSBAR, OFF);
    }

    /**
     * 启用状态栏
     */
    public static void enableStatusBar(Context context) {
        sendBroadcast(context, SETTING_ACTION, SETTING_STATUSBAR, ON);
    }

    /**
     * 禁用HOME键
     */
    public static void disableHOME(Context context) {
        // For models SQ51 and I6300 no broadcast is sent at all. enableHOME has no such exclusion
        // and always sends.
        if (!"SQ51".equals(DEVICE_ID.toUpperCase()) && !"I6300".equals(DEVICE_ID.toUpperCase())) {
            sendBroadcast(context, SETTING_ACTION, SETTING_HOME, OFF);
        }
    }

    /**
     * 启用HOME键
     */
    public static void enableHOME(Context context) {
        sendBroadcast(context, SETTING_ACTION, SETTING_HOME, ON);
    }

    /**
     * 禁用MENU键
     */
    public static void disableMENU(Context context) {
        sendBroadcast(context, SETTING_ACTION, SETTING_MENU, OFF);
    }

    /**
     * 启用MENU键
     */
    public static void enableMENU(Context context) {
        sendBroadcast(context, SETTING_ACTION, SETTING_MENU, ON);
    }

    /**
     * 允许任意键唤醒
     */
    public static void enableKey(Context context) {
        // The wake-up setting takes the fixed string "anykey"; no method here sends any other
        // value for this key.
        sendBroadcast(context, SETTING_ACTION, SETTING_kEY_WAKEUP, "anykey");
    }

    /**
     * 禁用扫描声音
     */
    public static void disableScanSound(Context context) {
        // The boolean literal selects the boolean overload, so this extra is a boolean rather than
        // the string "off".
        sendBroadcast(context, SETTING_ACTION, SETTING_SCAN_SOUND, false);
    }

    /**
     * 启用扫描声音
     */
    public static void enableScanSound(Context context) {
        sendBroadcast(context, SETTING_ACTION, SETTING_SCAN_SOUND, true);
    }

    /**
     * 禁用扫描震动
     */
    public static void disableScanVibrate(Context context) {
        sendBroadcast(context, SETTING_ACTION, SETTING_SCAN_VIBRATE, false);
    }

    /**
     * 启用扫描震动
     */
    public static void enableScanVibrate(Context context) {
        sendBroadcast(context, SETTING_ACTION, SETTING_SCAN_VIBRATE, true);
    }

    /**
     * 禁用连续扫描
     */
    public static void disableSequenceScan(Context context) {
        sendBroadcast(context, SETTING_ACTION, SETTING_SCAN_CONTINUE, false);
    }

    /**
     * 启用连续扫描
     */
    public static void enableSequenceScan(Context context) {
        sendBroadcast(context, SETTING_ACTION, SETTING_SCAN_CONTINUE, true);
    }

    /**
     * 设置扫描前缀
     */
    public static void setScanPrefix(Context context, String prefix) {
        // The prefix is sent unchanged as a String extra. The same holds for the suffix.
        sendBroadcast(context, SETTING_ACTION, SETTING_SCAN_PREFIX, prefix);
    }

    /**
     * 设置扫描后缀
     */
    public static void setScanSuffix(Context context, String suffix) {
        sendBroadcast(context, SETTING_ACTION, SETTING_SCAN_SUFFIX, suffix);
    }

    /**
     * 设置扫描时间间隔
     */
    public static void setScanInterval(Context context, long millisecond) {
        // The long is converted to decimal text, so 500 is sent as "500".
        sendBroadcast(context, SETTING_ACTION, SETTING_SCAN_INTERVAL, millisecond + "");
    }

    /**
     * 为金屏设置扫描模式，除去广播设置以外，还需要重新设置
     *
     * @param model
     */
    public static void setScanModel(Context context, int model) {
        // Unlike the other settings, this uses its own action and puts an int under the key
        // "extra" rather than a SETTING_* key.
        Intent intent = new Intent("com.evrovel.action.HARDWARE_SCAN_SWITCH");
        intent.putExtra("extra", model);
        context.sendBroadcast(intent);
    }

    /**
     * 设置系统时间
     */
    public static void setTime(Context context, long timeStamp) {
        // The timestamp is sent as decimal text. Its unit is whatever the caller passes; nothing
        // here converts it.
        sendBroadcast(context, SETTING_ACTION, SETTING_TIME, timeStamp + "");
    }

    /**
     * 获取手持SN号
     */
    public static void requestSn(Context context) {
        // Sends the request with no extras. This class does not receive the reply.
        Intent intent = new Intent(SEND_GET_SN_ACTION);
        context.sendBroadcast(intent);
    }

    /**
     * 设置手持SN号
     */
    public static void setSn(Context context, String sn) {
        // SETTING_SN uses the same key string, "pda_sn", as RECEIVE_SN_DATA.
        sendBroadcast(context, SETTING_ACTION, SETTING_SN, sn);
    }

    /**
     * Each overload builds an intent carrying exactly one extra. The argument's compile-time type
     * picks the overload, and so decides whether the extra is a String or a boolean.
     */
    public static void sendBroadcast(Context context, String desAction, String cmd, String setting) {
        Intent intent = new Intent(desAction).putExtra(cmd, setting);
        context.sendBroadcast(intent);
    }

    public static void sendBroadcast(Context context, String desAction, String cmd, boolean setting) {
        Intent intent = new Intent(desAction).putExtra(cmd, setting);
        context.sendBroadcast(intent);
    }


    /**
     * The action used only by requestSn, which sends it without extras.
     */
    private static final String SEND_GET_SN_ACTION = "com.android.receive_get_pda_sn";


    /**
     * The target action for every setter that goes through sendBroadcast.
     */
    private static final String SETTING_ACTION = "com.android.service_settings";

    //关闭
    public static final String OFF = "off";
    //开启
    public static final String ON = "on";
    //扫描前缀
    public static final String SETTING_SCAN_PREFIX = "scanner_prefix";
    //扫描后缀
    public static final String SETTING_SCAN_SUFFIX = "scanner_suffix";
    //扫描连续
    public static final String SETTING_SCAN_CONTINUE = "scanner_scan_continue";
    //扫描震动
    public static final String SETTING_SCAN_VIBRATE = "scanner_vibrate";
    //扫描停顿时间
    public static final String SETTING_SCAN_INTERVAL = "scanner_interval";
    //开关扫描声音
    public static final String SETTING_SCAN_SOUND = "scanner_sound_play";
    //设置时间
    public static final String SETTING_TIME = "pda_systime";
    //禁用按键
    public static final String SETTING_kEY_SOUND = "pda_key_sound";
    //键盘唤醒
    public static final String SETTING_kEY_WAKEUP = "pda_key_wakeup";
    //开关状态栏
    public static final String SETTING_STATUSBAR = "pda_statusbar";
    //开关HOME 键
    public static final String SETTING_HOME = "pda_key_home";
    //开关菜单键
    public static final String SETTING_MENU = "pda_key_menu";
    //广播接收
    //获取SN号
    public static final String RECEIVE_SN_DATA = "pda_sn";
    //扫描返回值
    public static final String RECEIVE_SCAN_DATA = "data";
    //用于控制手持以外的广播事件 , boolean 值 true 表示 允许事件 ,false 表示屏蔽事件。
    public static final String SETTING_USB_DEBUD = "pda_usb_debug";
    //V5 相关设置
    public static final String SETTING_SN = "pda_sn";

    public static final String SETTING_NFC = "pda_nfc";
    public static final String SETTING_ROOT = "pda_root";
    public static final String SETTING_APP_INSTALL = "pda_app_install";
    public static final String SETTING_LOCK_SCREEN = "pda_lock";
    public static final String SETTING_BROWSER = "pda_browser";
    public static final String SETTING_LOCK_TOUCH = "pda_tp";
    public static final String SETTING_GPS = "pda_gps";
}
