package com.evrovel.hardware;

/**
 * The key codes of the scanner's keys on the device in use: HardwareManager.initScanKeyCode sets
 * them for the device type, and AbstractScanner.isScanKey tells a scan key by them.
 */
public class KEY_CODE {
    public static int SCAN_LEFT_SHANG;
    public static int SCAN_LEFT_XIA;
    public static int SCAN_RIGHT_SHANG;
    public static int SCAN_RIGHT_XIA;
    public static int SCAN_SHOOT;
    public static int F1;
    public static int F2;
    public static int F3;
    public static int HOME;
    public static int LOCAL_KEY_EVENT_CODE;
    public static int SWITCH_AUTO_SCAN_MODE_CODE;
}
