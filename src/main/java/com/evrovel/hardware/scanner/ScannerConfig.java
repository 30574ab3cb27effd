/*
 * Holds process-wide scanner settings as static fields that the scanner classes read on each call,
 * so a change takes effect on the next scan or loop pass without rebuilding anything. isAutoScan,
 * isStopScan, scanControlMode and autoScanWaitTime steer EvrovelScanner.scan and the
 * EvrovelCycleScan loop. The picture option is kept in step with GKDeviceControler through its
 * setter.
 */
package com.evrovel.hardware.scanner;

import android.content.Context;
import android.os.Environment;

import com.evrovel.hardware.scanner.gk.GKDeviceControler;

import java.io.File;

/**
 * desc：扫描设置<br>
 */

public class ScannerConfig {

    /**
     * Scanner type codes, numbered 0 to 22 in order.
     */
    public static final int SCANNER_TYPE_HY1WEI = 0;
    public static final int SCANNER_TYPE_HY2WEI = 1;
    public static final int SCANNER_TYPE_ID2WEI = 2;
    public static final int SCANNER_TYPE_SB2WEI = 3;
    public static final int SCANNER_TYPE_UR1WEI = 4;
    public static final int SCANNER_TYPE_X3001WEI = 5;
    public static final int SCANNER_TYPE_GK = 6;
    public static final int SCANNER_TYPE_SHT2WEI = 7;
    public static final int SCANNER_TYPE_HYM9PLUS = 8;
    public static final int SCANNER_TYPE_XSQZTO = 9;
    public static final int SCANNER_TYPE_ZTO = 10;
    public static final int SCANNER_TYPE_I6200S = 11;
    public static final int SCANNER_TYPE_HT380K = 12;
    public static final int SCANNER_TYPE_GKZ22WEI = 13;
    public static final int SCANNER_TYPE_C71 = 14;
    public static final int SCANNER_TYPE_KT80 = 15;
    public static final int SCANNER_TYPE_L2 = 16;
    public static final int SCANNER_TYPE_EVROVEL_X8 = 17;
    public static final int SCANNER_TYPE_I6310B = 18;
    public static final int SCANNER_TYPE_N5 = 19;
    public static final int SCANNER_TYPE_K2 = 20;
    public static final int SCANNER_TYPE_n5 = 21;
    public static final int SCANNER_TYPE_Q7 = 22;
    /**
     * Worked out once at class load: the external storage root, then a temp folder and a trailing
     * separator.
     */
    public static final String DEFAULT_SAVE_IMAGE_PATH_TEMP =
            Environment.getExternalStorageDirectory() + File.separator
                    + "temp" + File.separator;
    /**
     * While false, the EvrovelCycleScan loop does not run and each GetBarcode loop makes only one
     * read.
     */
    public static boolean isAutoScan = false;
    public static boolean is2Wei = false;
    public static int scannerType;
    public static String version = "2.02";
    public static boolean isTest = false;
    /**
     * 1 leaves scanning to the app (see EvrovelScanner.scan).
     */
    public static int scanControlMode;
    /**
     * Pause in ms before the next trigger once data was got, and in CW1WeiScannerNew.scan1 before
     * the cycle restarts.
     */
    public static int autoScanWaitTime = 50;
    private static boolean isNeedTakePicture;
    /**
     * When true, EvrovelScanner.scan only shows a toast and never scans.
     */
    public static boolean isStopScan = false;

    public static boolean isNeedTakPicture() {
        return isNeedTakePicture;
    }

    /**
     * Set the picture option only through here, so the GK controller gets the same value.
     */
    public static void setNeedTakPicture(Context context, boolean isNeedTakePicture) {
        ScannerConfig.isNeedTakePicture = isNeedTakePicture;
        GKDeviceControler.setNeedPicture(context, isNeedTakePicture);
    }

    public static boolean isPacket = false;
}
