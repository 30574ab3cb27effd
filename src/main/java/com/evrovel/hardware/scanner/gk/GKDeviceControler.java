/*
 * Drives the scan engine and several system settings by sending broadcast intents with fixed
 * action strings, leaving the work to whatever system component receives them, and reads device
 * identifiers through reflection. Scanner calls carry their argument under an "extra" key and
 * setting calls under "enable". Time calls choose between an action and a direct API by
 * Build.MODEL and DeviceType.TYPE. The OCR switch also persists its state in SpHelper under
 * OCR_STATUS, which GKScannerManager reads before accepting OCR results. setDate builds a root
 * process with createSuProcess and feeds it shell commands on standard input.
 */
package com.evrovel.hardware.scanner.gk;

import android.content.Context;
import android.content.Intent;
import android.device.DeviceManager;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.evrovel.hardware.DeviceType;
import com.evrovel.hardware.util.SpHelper;
import com.evrovel.hardware.util.Time;
import com.evrovel.hy.device.ProductInfo;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 设备控制接口（通过系统广播控制扫描头及系统设置）
 */
public class GKDeviceControler {

    /**
     * The values 1 and 0 match the extra that openScanner and closeScanner send; these constants
     * are instance fields, so they are reached only through an object such as the ones GKScanner
     * and GKScannerManager create.
     */
    public final int LIAN_SAO_OPEN = 1;
    public final int LIAN_SAO_CLOSE = 0;
    public final String NET_TYPE_WIFI = "wifi";
    public final String NET_TYPE_MOBILE = "mobile";

    public static void continuousScan(Context context, int time) {
        Intent intent = new Intent();
        intent.setAction("com.evrovel.action.CONTINUE_SCAN");
        // The int is forwarded unchanged; its meaning is decided by the receiver of the
        // continuous-scan action.
        intent.putExtra("extra", time);
        context.sendBroadcast(intent);
    }

    /**
     * 打开系统服务扫描
     *
     * @param context
     */
    public static void openScanner(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.evrovel.action.SCAN_SWITCH");
        intent.putExtra("extra", 1);
        context.sendBroadcast(intent);
    }

    /**
     * 启动系统服务扫描
     *
     * @param context
     */
    public static void scan(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.evrovel.action.START_SCAN");
        context.sendBroadcast(intent);
    }

    public static void stop(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.evrovel.action.STOP_SCAN");
        context.sendBroadcast(intent);
    }

    /**
     * 关闭系统服务扫描
     *
     * @param context
     */
    public static void closeScanner(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.evrovel.action.SCAN_SWITCH");
        intent.putExtra("extra", 0);
        context.sendBroadcast(intent);
    }

    public static void openOrCloseScanner(Context context, int position) {
        Intent intent = new Intent();
        intent.setAction("com.evrovel.action.SCAN_SWITCH");
        // position is forwarded unchanged, so 1 behaves like openScanner and 0 like closeScanner;
        // other values reach the receiver unchecked.
        intent.putExtra("extra", position);
        context.sendBroadcast(intent);
    }

    /**
     * 设置是否开启OCR扫描
     *
     * @param context
     * @param isOcr   true 开启OCR扫描   false 关闭OCR扫描
     */
    public static void setOcrScan(Context context, boolean isOcr) {
        Intent intent = new Intent();
        intent.setAction("com.evrovel.action.SCAN_OCRSWITCH");
        intent.putExtra("extra", isOcr);
        context.sendBroadcast(intent);

        // The stored flag is written after the broadcast. GKScannerManager's OCR receiver only
        // delivers results while this value is "1", so turning OCR off here also silences OCR data
        // inside this app.
        if (isOcr) {//OCR
            SpHelper.getInstance(context).putString("OCR_STATUS", "1");
        } else {
            SpHelper.getInstance(context).putString("OCR_STATUS", "2");
        }
    }

    /**
     * 设置是否需要图片
     *
     * @param context    上下文对象
     * @param needPicure true需要,false不需要
     */
    public static void setNeedPicture(Context context, boolean needPicure) {
        Intent intent = new Intent("com.evrovel.action.GET_PICTURE");
        intent.putExtra("enable", needPicure);
        context.sendBroadcast(intent);
    }

    public static void setNet(Context mcontext, String type, boolean state) {
        Intent intent = new Intent("com.evrovel.action.CHANGE_NETWORK_STATE");
        intent.putExtra("type", type);
        intent.putExtra("enable", state);
        mcontext.sendBroadcast(intent);
    }

    public static void setAdbPushEnable(Context mcontext, boolean state) {
        Intent intent = new Intent("com.evrovel.action.SET_ADB");
        intent.putExtra("enable", state);
        mcontext.sendBroadcast(intent);
    }

    public static void setHomeKeyEnable(Context mcontext, boolean state) {
        Intent intent = new Intent("com.evrovel.action.HOMEKEY_SWITCH_STATE");
        intent.putExtra("enable", state);
        mcontext.sendBroadcast(intent);
    }

    public static void setInstallApkEnable(Context mcontext, boolean state) {
        Intent intent = new Intent("com.evrovel.action.APP_INSTALL_ENABLE");
        intent.putExtra("enable", state);
        mcontext.sendBroadcast(intent);
    }

    public static void setStatusbarEnable(Context mcontext, boolean state) {
        Intent intent = new Intent("com.evrovel.action.STATUSBAR_SWITCH_STATE");
        intent.putExtra("enable", state);
        mcontext.sendBroadcast(intent);
    }

    public static void setTime(Context context, long time) {
        String model = Build.MODEL;
        // The first matching model always broadcasts, even when DeviceType.TYPE is 3, because the
        // model check comes first.
        if ("S5".equals(model)) {
            Intent intent = new Intent("com.yto.action.SET_DATETIME");
            // time is divided by 1000 and sent as a decimal string, so 1700000000123 becomes
            // "1700000000"; the last branch below instead sends the raw long.
            intent.putExtra("datetime", time / 1000 + "");
            context.sendBroadcast(intent);
        } else {
            // Type 3 sets the clock directly through DeviceManager, with no broadcast.
            if (DeviceType.TYPE == 3) {

                DeviceManager manager = new DeviceManager();
                manager.setCurrentTime(time);
            } else if ("G1".equals(model)) {
                Intent intent = new Intent("com.yto.action.SET_DATETIME");
                intent.putExtra("datetime", time / 1000 + "");
                context.sendBroadcast(intent);
            } else {
                Intent intent = new Intent("com.evrovel.action.SET_DATETIME");
                intent.putExtra("datetime", time);
                context.sendBroadcast(intent);
            }
        }
    }

    public static String getDevicesSN(Context context) {

        String model = Build.MODEL;
        // For these five models the serial comes from the system property gsm.serial1. It is read
        // through reflection because SystemProperties is not part of the public SDK, and any
        // failure falls out of the try to the empty string at the end.
        if (model.equals("EVROVEL_X9") || "EVROVEL_X9S".equals(Build.MODEL) || "EVROVEL_G2".equals(Build.MODEL) || "EVROVEL_X12".equals(Build.MODEL) || "EVROVEL_G3".equals(Build.MODEL)) {

            try {
                Class<?> c = Class.forName("android.os.SystemProperties");
                Method get = c.getMethod("get", String.class);
                return (String) (get.invoke(c, "gsm.serial1"));
            } catch (Exception e) {
            }
        } else if ("S5".equals(model)) {
            return new ProductInfo().getSN(context);
        } else {
            // All other models use the IMEI of slot 0, with the fallbacks described in getImei.
            return getImei(context, 0);
        }
        // Reached only when the reflective property read throws.
        return "";
    }


    public static String getImei(Context context, int slotId) {
        String imei = null;
        TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // getImei(int) is looked up reflectively so the code still runs where that method does not
        // exist. A missing method, a failed invocation or an empty result all fall back to
        // getDeviceId, which ignores slotId.
        try {
            //通过Java反射拿到TelephonyManager的类对象
            Class<?> mTelephonyClass = Class.forName("android.telephony.TelephonyManager");
            //通过getImei(int)方法按卡槽获取Imei
            Method mImeiMethod = mTelephonyClass.getMethod("getImei", int.class);
            //得到辅卡或者主卡的Imei值
            imei = (String) mImeiMethod.invoke(mTelephonyManager, slotId);
            if (TextUtils.isEmpty(imei)) {
                imei = mTelephonyManager.getDeviceId();
            }
        } catch (Exception e) {
            e.printStackTrace();
            imei = mTelephonyManager.getDeviceId();
        }
        return imei;
    }

    /**
     * 创建具有root权限的进程，优先使用/system/xbin/ru，否则使用su
     *
     * @return
     * @throws IOException
     */
    public static Process createSuProcess() throws IOException {

        // /system/xbin/ru is preferred when it exists; otherwise su is run from the PATH. Either
        // way the caller owns the returned Process and must write commands to its input and
        // destroy it, as setDate does.
        File rootUser = new File("/system/xbin/ru");
        if (rootUser.exists()) {
            return Runtime.getRuntime().exec(rootUser.getAbsolutePath());
        } else {
            return Runtime.getRuntime().exec("su");
        }
    }

    public static void updateSystemDateFromZTO(Context context, long time) {

        // Any exception from formatting, the broadcast or the clock call is swallowed, so the
        // caller gets no signal either way.
        try {
            Date date = new Date(time);
            // Formats in the device's default time zone as a 14-digit string, year down to
            // seconds, which is the payload of the broadcast below.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            String str = sdf.format(date);


            // Only DeviceType.TYPE 0 does anything; for other types the method returns without
            // touching the clock.
            if (DeviceType.TYPE == 0) {
                Intent intent = new Intent();
                intent.setAction("ACTION_UPDATE_SYSTEMTIME_HY");
                intent.putExtra("UPDATE_TIME", str);
                context.sendBroadcast(intent);

                // After broadcasting, the same instant is also applied locally by splitting it
                // into Calendar fields and rebuilding it in setSystemTime. The month stays
                // zero-based because setSystemTime feeds it back into Calendar.MONTH.
                Calendar c = Calendar.getInstance();
                c.setTime(date);
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                int hour = c.get(Calendar.HOUR_OF_DAY);
                int minute = c.get(Calendar.MINUTE);
                int second = c.get(Calendar.SECOND);

                Time timeX = new Time(year, month, day, hour, minute, second);
                Time timeX1 = timeX;
                setSystemTime(timeX1.getYear(), timeX1.getMonth(), timeX1.getDay(), timeX1.getHours(), timeX1.getM(), timeX1.getS());

            }

            return;
        } catch (Exception e) {
        }
    }

    private static void setSystemTime(int year, int month, int day, int hour, int minute, int second) {
        // The calendar starts from the current time and only year to second are overwritten, so
        // the current millisecond is kept and the result can differ from the input by under one
        // second.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, day);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, second);

        long millis = c.getTimeInMillis();
        // The seconds value must fit a signed 32-bit int, that is, be below 2147483647. Later
        // instants are skipped without any signal, and the boolean returned by
        // setCurrentTimeMillis is not checked.
        if (millis / 1000 < Integer.MAX_VALUE) {
            SystemClock.setCurrentTimeMillis(millis);
        }
    }


    public static boolean setDate(String date) {
        // 参数会拼接进root shell命令，只允许日期参数常用字符
        if (date == null || !date.matches("[0-9A-Za-z .:+\\-]*")) {
            // Null, or any character outside digits, letters, space, dot, colon, plus and hyphen,
            // returns false before a process is started; the empty string passes the pattern.
            return false;
        }
        DataOutputStream os = null;
        Process process = null;
        try {
            // The argument goes to date on one shell line, then hwclock -w copies the new system
            // time to the hardware clock.
            String command = "/system/bin/date " + date + "\n busybox hwclock -w\n";
            process = createSuProcess();
            os = new DataOutputStream(process.getOutputStream());
            os.writeBytes(command);
            // exit ends the shell so that waitFor can return. The shell's exit code is not read,
            // so true means only that the commands were written and the shell ended.
            os.writeBytes("exit\n");
            os.flush();
            process.waitFor();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } catch (InterruptedException e) {
            // Restores the interrupt flag that InterruptedException cleared, so callers further up
            // still see the interrupt.
            Thread.currentThread().interrupt();
            return false;
        } finally {
            // The stream is closed and the process destroyed on every path, including the early
            // false returns.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        return true;
    }

}
