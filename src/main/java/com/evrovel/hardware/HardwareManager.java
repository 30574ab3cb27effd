/*
 * Chooses, builds and keeps the barcode scanner driver for the device it runs on, and sets the
 * shared scan-key codes to match. init first calls initScanner, which reads the device model and
 * writes a device type, scanner type and 1D/2D flag into static config. initHardware then reads
 * those values, maps the scanner type to a driver class, builds it through ScannerCreator, wraps
 * it in an EvrovelScanner and calls initScanKeyCode with the device type. init then registers a
 * receiver and broadcasts a request whose reply fills Config.sn. getInstance hands out one shared
 * instance, and the static hasInited flag turns later initHardware calls into no-ops.
 */
package com.evrovel.hardware;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.evrovel.device.Config;
import com.evrovel.hardware.creator.ScannerCreator;
import com.evrovel.hardware.scanner.EvrovelScanner;
import com.evrovel.hardware.scanner.Scanner;
import com.evrovel.hardware.scanner.ScannerConfig;
import com.evrovel.hardware.scanner.gk.GKScanner;
import com.evrovel.hardware.scanner.hy.Hy1WeiScanner;
import com.evrovel.hardware.scanner.hy.Hy2WeiScanner;
import com.evrovel.hardware.scanner.id.IdScanner;
import com.evrovel.hardware.scanner.s570.S570OneWeiScanner;
import com.evrovel.hardware.scanner.sm.SMScanner;
import com.evrovel.hardware.scanner.ur.Ur1WeiScanner;
import com.evrovel.hardware.scanner.ybx.YBX1WeiScanner;
import com.evrovel.hardware.scanner.yto.YTOScanner;
import com.evrovel.hardware.scanner.zto.ZTOScanner;

import java.util.UUID;

public class HardwareManager {
    private static final String TAG = "HardwareManager";
    /**
     * Set by init and later used by destroy and sendMsg, so both of those need init to have run
     * first.
     */
    private Context context;
    /**
     * Static, so it outlives the instance. getInstance clears it only when it builds a new
     * manager, and initHardware sets it only after a driver was really created, so a failed
     * attempt can be retried.
     */
    private static boolean hasInited = false;
    /**
     * Stays null until initHardware creates a driver, so getScanner returns null before that or
     * when no driver matched.
     */
    private EvrovelScanner scanner;
    public static HardwareManager hardwareManager;

    /**
     * Synchronized so concurrent callers can't build two managers. Building a new one also clears
     * hasInited, so a manager made after destroy sets up the hardware again.
     */
    public static synchronized HardwareManager getInstance() {
        if (hardwareManager == null) {
            hardwareManager = new HardwareManager();
            hasInited = false;
        }
        return hardwareManager;
    }

    /**
     * Unregisters on the same context that init registered on. Android throws
     * IllegalArgumentException for a receiver that was never registered, so this must follow init.
     * Clearing the static field makes the next getInstance build a fresh manager.
     */
    public void destroy() {
        context.unregisterReceiver(receiver);
        hardwareManager = null;
    }

    public EvrovelScanner getScanner() {
        return scanner;
    }

    /**
     * The order matters: initHardware reads ScannerConfig.scannerType, DeviceType.TYPE and
     * ScannerConfig.is2Wei, which initScanner has just written. The driver gets the application
     * context, while the receiver is registered on the given context.
     */
    public void init(Context context) {
        this.context = context;
        initScanner();
        initHardware(ScannerConfig.scannerType, DeviceType.TYPE, ScannerConfig.is2Wei, context.getApplicationContext());
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.android.zto.pda.action.rec.get_sn");
        // The receiver is registered before the request goes out, so a quick reply still has a
        // receiver waiting for it.
        context.registerReceiver(receiver, filter);
        Intent intent = new Intent();
        intent.setAction("com.android.zto.pda.action.get_sn");
        // Each request carries a fresh random cmd_id. The receiver does not compare the reply
        // against it.
        intent.putExtra("cmd_id", UUID.randomUUID().toString());
        context.sendBroadcast(intent);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every broadcast of the reply action overwrites the static Config.sn. If the reply
            // has no "sn" extra, getStringExtra returns null and Config.sn becomes null.
            Config.sn = intent.getStringExtra("sn");
        }
    };

    /**
     * Does nothing once hasInited is true. Otherwise it stores choiceType in DeviceType.TYPE
     * before it picks a driver, so the device type changes even when no driver ends up being
     * created.
     */
    public void initHardware(int scannerType, int choiceType, boolean is2Wei, Context application) {
        if (hasInited) {
            return;
        }
        String classX = null;
        DeviceType.TYPE = choiceType;
        // Maps the scanner type to a driver class name. For example, 16 gives SMScanner, 6 through
        // 9 all give GKScanner, and 18 and 20 both give YTOScanner. Values with no case, such as
        // 3, 12 to 15, 19 or anything above 20, leave classX null. Then nothing is built and
        // hasInited stays false.
        switch (scannerType) {
            case 0:
                classX = Hy1WeiScanner.class.getName();
                break;
            case 1:
                classX = Hy2WeiScanner.class.getName();
                break;

            case 2:
                classX = IdScanner.class.getName();
                break;
            case 4:
                classX = Ur1WeiScanner.class.getName();
                break;
            case 5:
                classX = S570OneWeiScanner.class.getName();
                break;
            case 6:
            case 7:
            case 8:
            case 9:
                classX = GKScanner.class.getName();
                break;
            case 10:
            case 11:
                classX = ZTOScanner.class.getName();
                break;
            case 16:
                classX = SMScanner.class.getName();
                break;
            case 17:
                classX = YBX1WeiScanner.class.getName();
                break;
            case 18:
                classX = YTOScanner.class.getName();
                break;
            case 20:
                classX = YTOScanner.class.getName();
                break;
        }
        if (classX != null) {
            // ScannerCreator builds the driver from its class name. A null result is handled the
            // same way as an unmatched type: no scanner is kept and a later call may retry.
            Scanner scanner = new ScannerCreator(application).createScanner(classX);
            if (scanner != null) {
                // The raw driver is wrapped together with the 1D/2D flag, and getScanner hands
                // this wrapper out.
                this.scanner = new EvrovelScanner(scanner, is2Wei, application);
                // Key codes are set only after a driver exists. With initScanner's fallback
                // values, device type 6 and scanner type 6 give GKScanner and the key map of case
                // 6.
                initScanKeyCode(choiceType);
                hasInited = true;
            }
        }
    }


    /**
     * 设置扫描键
     *
     * @param choiceType
     */
    public void initScanKeyCode(int choiceType) {
        // Writes the static KEY_CODE fields for the device type. Each case sets only the fields it
        // names and leaves the rest as they were; for example, cases 1 and 15 to 23 never touch
        // HOME, and case 8 never touches F1 or F2. Device types with no case, such as 18, which
        // initScanner gives to the listed models, change nothing at all.
        switch (choiceType) {
            case 0:
            case 5:
            case 6:
            case 10:
                KEY_CODE.SCAN_LEFT_SHANG = 134;
                KEY_CODE.SCAN_LEFT_XIA = 134;
                KEY_CODE.SCAN_RIGHT_SHANG = 136;
                KEY_CODE.SCAN_RIGHT_XIA = 135;
                KEY_CODE.SCAN_SHOOT = 137;
                KEY_CODE.F1 = 131;
                KEY_CODE.F2 = 132;
                KEY_CODE.HOME = 133;
                // These two codes copy F2 and F1 after this case has set them, so they take this
                // case's values. Moving the copies above the F assignments would pick up the
                // previous mapping instead.
                KEY_CODE.LOCAL_KEY_EVENT_CODE = KEY_CODE.F2;
                KEY_CODE.SWITCH_AUTO_SCAN_MODE_CODE = KEY_CODE.F1;
                break;
            case 1:
                KEY_CODE.SCAN_LEFT_SHANG = 140;
                KEY_CODE.SCAN_LEFT_XIA = 140;
                KEY_CODE.SCAN_RIGHT_SHANG = 139;
                KEY_CODE.SCAN_RIGHT_XIA = 139;
                KEY_CODE.SCAN_SHOOT = 141;
                KEY_CODE.F1 = 131;
                KEY_CODE.F2 = 132;
                KEY_CODE.LOCAL_KEY_EVENT_CODE = KEY_CODE.F2;
                KEY_CODE.SWITCH_AUTO_SCAN_MODE_CODE = KEY_CODE.F1;
                break;
            case 2:
                KEY_CODE.SCAN_LEFT_SHANG = 134;
                KEY_CODE.SCAN_LEFT_XIA = 134;
                KEY_CODE.SCAN_RIGHT_SHANG = 136;
                KEY_CODE.SCAN_RIGHT_XIA = 135;
                KEY_CODE.SCAN_SHOOT = 139;
                KEY_CODE.F1 = 137;
                KEY_CODE.F2 = 138;
                KEY_CODE.LOCAL_KEY_EVENT_CODE = KEY_CODE.F2;
                KEY_CODE.SWITCH_AUTO_SCAN_MODE_CODE = KEY_CODE.F1;
                break;
            case 3:
            case 4:
                KEY_CODE.SCAN_LEFT_SHANG = 120;
                KEY_CODE.SCAN_LEFT_XIA = 120;
                KEY_CODE.SCAN_RIGHT_SHANG = 120;
                KEY_CODE.SCAN_RIGHT_XIA = 120;
                KEY_CODE.SCAN_SHOOT = 120;
                KEY_CODE.F1 = -1;
                KEY_CODE.F2 = -1;
                KEY_CODE.HOME = 113;
                // F1 and F2 were just set to -1, so both derived codes become -1 here as well.
                KEY_CODE.LOCAL_KEY_EVENT_CODE = KEY_CODE.F2;
                KEY_CODE.SWITCH_AUTO_SCAN_MODE_CODE = KEY_CODE.F1;
                break;
            case 7:
                KEY_CODE.SCAN_LEFT_SHANG = 134;
                KEY_CODE.SCAN_LEFT_XIA = 134;
                KEY_CODE.SCAN_RIGHT_SHANG = 134;
                KEY_CODE.SCAN_RIGHT_XIA = 134;
                KEY_CODE.SCAN_SHOOT = 134;
                KEY_CODE.F1 = 131;
                KEY_CODE.F2 = 132;
                KEY_CODE.F3 = 133;
                KEY_CODE.HOME = 113;
                KEY_CODE.LOCAL_KEY_EVENT_CODE = KEY_CODE.F2;
                KEY_CODE.SWITCH_AUTO_SCAN_MODE_CODE = KEY_CODE.F1;
                break;
            case 8:
                KEY_CODE.SCAN_LEFT_SHANG = 134;
                KEY_CODE.SCAN_LEFT_XIA = 134;
                KEY_CODE.SCAN_RIGHT_SHANG = 136;
                KEY_CODE.SCAN_RIGHT_XIA = 135;
                KEY_CODE.SCAN_SHOOT = 137;
                KEY_CODE.HOME = 133;
                // This case is the only one that sets the two derived codes to literal values
                // rather than copying F2 and F1.
                KEY_CODE.LOCAL_KEY_EVENT_CODE = 17;
                KEY_CODE.SWITCH_AUTO_SCAN_MODE_CODE = 18;
                break;
            case 9:
                // The four side-key fields are zeroed here, and only SCAN_SHOOT gets a real code.
                // F1, F2, F3 and HOME are -1, so the derived codes are also -1.
                KEY_CODE.SCAN_LEFT_SHANG = 0;
                KEY_CODE.SCAN_LEFT_XIA = 0;
                KEY_CODE.SCAN_RIGHT_SHANG = 0;
                KEY_CODE.SCAN_RIGHT_XIA = 0;
                KEY_CODE.SCAN_SHOOT = 261;
                KEY_CODE.F1 = -1;
                KEY_CODE.F2 = -1;
                KEY_CODE.F3 = -1;
                KEY_CODE.HOME = -1;
                KEY_CODE.LOCAL_KEY_EVENT_CODE = KEY_CODE.F2;
                KEY_CODE.SWITCH_AUTO_SCAN_MODE_CODE = KEY_CODE.F1;
                break;
            case 13:
                KEY_CODE.SCAN_LEFT_SHANG = 25;
                KEY_CODE.SCAN_LEFT_XIA = 25;
                KEY_CODE.SCAN_RIGHT_SHANG = 24;
                KEY_CODE.SCAN_RIGHT_XIA = 24;
                KEY_CODE.SCAN_SHOOT = 139;
                KEY_CODE.F1 = 131;
                KEY_CODE.F2 = 132;
                KEY_CODE.F3 = 133;
                KEY_CODE.HOME = 134;
                KEY_CODE.LOCAL_KEY_EVENT_CODE = KEY_CODE.F2;
                KEY_CODE.SWITCH_AUTO_SCAN_MODE_CODE = KEY_CODE.F1;
                break;
            case 11:
                // Every scan field gets the same code. The F keys, HOME and both derived codes are
                // zeroed, not set to -1 as in cases 3, 4 and 9.
                KEY_CODE.SCAN_LEFT_SHANG = 3;
                KEY_CODE.SCAN_LEFT_XIA = 3;
                KEY_CODE.SCAN_RIGHT_SHANG = 3;
                KEY_CODE.SCAN_RIGHT_XIA = 3;
                KEY_CODE.SCAN_SHOOT = 3;
                KEY_CODE.F1 = 0;
                KEY_CODE.F2 = 0;
                KEY_CODE.HOME = 0;
                KEY_CODE.LOCAL_KEY_EVENT_CODE = 0;
                KEY_CODE.SWITCH_AUTO_SCAN_MODE_CODE = 0;
                break;
            case 14:
                KEY_CODE.SCAN_LEFT_SHANG = 102;
                KEY_CODE.SCAN_LEFT_XIA = 102;
                KEY_CODE.SCAN_RIGHT_SHANG = 103;
                KEY_CODE.SCAN_RIGHT_XIA = 103;
                KEY_CODE.SCAN_SHOOT = 110;
                KEY_CODE.F1 = 131;
                KEY_CODE.F2 = 132;
                KEY_CODE.F3 = 133;
                KEY_CODE.HOME = -1;
                KEY_CODE.LOCAL_KEY_EVENT_CODE = KEY_CODE.F2;
                KEY_CODE.SWITCH_AUTO_SCAN_MODE_CODE = KEY_CODE.F1;
                break;
            case 15:
                KEY_CODE.SCAN_LEFT_SHANG = 140;
                KEY_CODE.SCAN_LEFT_XIA = 140;
                KEY_CODE.SCAN_RIGHT_SHANG = 141;
                KEY_CODE.SCAN_RIGHT_XIA = 138;
                KEY_CODE.SCAN_SHOOT = 139;
                KEY_CODE.F1 = 131;
                KEY_CODE.F2 = 132;
                KEY_CODE.F3 = 133;
                KEY_CODE.LOCAL_KEY_EVENT_CODE = KEY_CODE.F2;
                KEY_CODE.SWITCH_AUTO_SCAN_MODE_CODE = KEY_CODE.F1;
                break;
            case 16:
                KEY_CODE.SCAN_LEFT_SHANG = 139;
                KEY_CODE.SCAN_LEFT_XIA = 139;
                KEY_CODE.SCAN_RIGHT_SHANG = 280;
                KEY_CODE.SCAN_RIGHT_XIA = 280;
                KEY_CODE.SCAN_SHOOT = 280;
                KEY_CODE.F1 = 131;
                KEY_CODE.F2 = 132;
                KEY_CODE.F3 = 133;
                KEY_CODE.LOCAL_KEY_EVENT_CODE = KEY_CODE.F2;
                KEY_CODE.SWITCH_AUTO_SCAN_MODE_CODE = KEY_CODE.F1;
                break;
            case 19:
                KEY_CODE.SCAN_LEFT_SHANG = 521;
                KEY_CODE.SCAN_LEFT_XIA = 521;
                KEY_CODE.SCAN_RIGHT_SHANG = 520;
                KEY_CODE.SCAN_RIGHT_XIA = 520;
                KEY_CODE.SCAN_SHOOT = 520;
                KEY_CODE.F1 = 131;
                KEY_CODE.F2 = 132;
                KEY_CODE.F3 = 133;
                KEY_CODE.LOCAL_KEY_EVENT_CODE = KEY_CODE.F2;
                KEY_CODE.SWITCH_AUTO_SCAN_MODE_CODE = KEY_CODE.F1;
                break;
            case 21:
                KEY_CODE.SCAN_LEFT_SHANG = 526;
                KEY_CODE.SCAN_LEFT_XIA = 526;
                KEY_CODE.SCAN_RIGHT_SHANG = 524;
                KEY_CODE.SCAN_RIGHT_XIA = 524;
                KEY_CODE.SCAN_SHOOT = 524;
                KEY_CODE.F1 = 131;
                KEY_CODE.F2 = 132;
                KEY_CODE.F3 = 133;
                KEY_CODE.LOCAL_KEY_EVENT_CODE = KEY_CODE.F2;
                KEY_CODE.SWITCH_AUTO_SCAN_MODE_CODE = KEY_CODE.F1;
                break;
            case 22:
                KEY_CODE.SCAN_LEFT_SHANG = 103;
                KEY_CODE.SCAN_LEFT_XIA = 103;
                KEY_CODE.SCAN_RIGHT_SHANG = 102;
                KEY_CODE.SCAN_RIGHT_XIA = 102;
                KEY_CODE.SCAN_SHOOT = 110;
                KEY_CODE.F1 = 131;
                KEY_CODE.F2 = 132;
                KEY_CODE.F3 = 133;
                KEY_CODE.LOCAL_KEY_EVENT_CODE = KEY_CODE.F2;
                KEY_CODE.SWITCH_AUTO_SCAN_MODE_CODE = KEY_CODE.F1;
                break;
            case 23:
                KEY_CODE.SCAN_LEFT_SHANG = 96;
                KEY_CODE.SCAN_LEFT_XIA = 96;
                KEY_CODE.SCAN_RIGHT_SHANG = 96;
                KEY_CODE.SCAN_RIGHT_XIA = 96;
                KEY_CODE.SCAN_SHOOT = 96;
                KEY_CODE.F1 = 131;
                KEY_CODE.F2 = 132;
                KEY_CODE.F3 = 133;
                KEY_CODE.LOCAL_KEY_EVENT_CODE = KEY_CODE.F2;
                KEY_CODE.SWITCH_AUTO_SCAN_MODE_CODE = KEY_CODE.F1;
                break;
        }
    }

    /**
     * 初始化扫描头
     */
    public void initScanner() {
        // Compares the device model against a fixed list of model names. On a match it sets device
        // type 18, scanner type 16 (SMScanner) and 1D. Otherwise it sets device type 6, scanner
        // type 6 (GKScanner) and 2D. The comparisons call equals on the literal, so a null model
        // falls to the else branch.
        Build build = new Build();
        String modelInfo = "model=" + build.MODEL;
        if ("P21".equals(build.MODEL) || "L2".equals(build.MODEL) || "EVROVEL_X9".equals(build.MODEL)
                || "EVROVEL_X12".equals(build.MODEL) || "EVROVEL_X9S".equals(build.MODEL)
                || "L2K".equals(build.MODEL) || "EVROVEL_G2".equals(build.MODEL) || "L2H".equals(build.MODEL)
                || "EVROVEL_G3".equals(build.MODEL) || "EVROVEL_X12L".equals(build.MODEL)
                || "L2s_PRO".equals(build.MODEL)) {
            DeviceType.TYPE = 18;
            ScannerConfig.scannerType = 16;
            ScannerConfig.is2Wei = false;
        } else {
            DeviceType.TYPE = 6;
            ScannerConfig.scannerType = 6;
            ScannerConfig.is2Wei = true;
        }

    }

    /**
     * Sends a bare "ACTION_MSG" broadcast with no extras. It uses the context stored by init, so
     * it must be called after init.
     */
    public void sendMsg() {
        context.sendBroadcast(new Intent("ACTION_MSG"));
    }

    private String ACTION_STOP_SCAN = "ACTION_STOP_SCAN";
    private String ACTION_OPEN_SCAN = "ACTION_OPEN_SCAN";

}
