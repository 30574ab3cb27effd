/*
 * Loads the native library zto-datalock when the class is first used and declares ten native
 * methods, each taking and returning a String. If loading fails it only prints a warning, and any
 * later call then throws UnsatisfiedLinkError.
 */
package com.brivitro.encrypt;

public class DataLock {
    static {
        try {
            System.loadLibrary("zto-datalock");
        } catch(UnsatisfiedLinkError e) {
            System.err.println("WARNING: Could not load library!");
        }
    }

    public native String getWXStr(String str);

    public native String getHRStr(String str);

    public native String getHIStr(String str);

    public native String getHKStr(String str);

    public native String getIPStr(String str);

    public native String getIAStr(String str);

    public native String getTYStr(String str);

    public native String getUKStr(String str);

    public native String getIKStr(String str);

    public native String getCKStr(String str);
}
