/*
 * Collects facts about the installed app for display: name, version, SDK levels, debug flag,
 * process name, install and update times, APK path and size, private data path, and digests of the
 * signing certificate. Context, version and package name come from AppInfo. Package data is read
 * through packageInfo, whose flags let signatureDigest ask for signatures, and each caller falls
 * back to 0 or "" when no package info is returned.
 */
package com.brivitro.families.ztofamilies;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Process;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** The app's facts that the debug tools' app page shows (name, version and package from AppInfo). */
public final class AppInfoUtils {

    private AppInfoUtils() {
    }

    private static Context context() {
        return AppInfo.getContext();
    }

    /**
     * A package the manager cannot find gives null instead of an exception; the callers check for
     * it.
     */
    private static PackageInfo packageInfo(int flags) {
        try {
            return context().getPackageManager().getPackageInfo(getPackageName(), flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppName() {
        return context().getApplicationInfo().loadLabel(context().getPackageManager()).toString();
    }

    public static String getVersionName() {
        return AppInfo.getVersionName();
    }

    public static long getVersionCode() {
        return AppInfo.getVersionCode();
    }

    public static String getPackageName() {
        return AppInfo.getPackageName();
    }

    public static int getMinSdkVersion() {
        // ApplicationInfo.minSdkVersion is available from API 24 on.
        return context().getApplicationInfo().minSdkVersion;
    }

    public static int getMaxSdkVersion() {
        return context().getApplicationInfo().targetSdkVersion;
    }

    public static String getDebugStatus() {
        // The FLAG_DEBUGGABLE bit in the application flags gives "debug"; without it the result is
        // "release".
        return (context().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? "debug" : "release";
    }

    public static String getProcessName() {
        ActivityManager manager = (ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningAppProcesses may return null, so it is checked before the loop.
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                // The entry whose pid equals this process's pid holds the name of the running
                // process.
                if (process.pid == Process.myPid()) {
                    return process.processName;
                }
            }
        }
        // With no manager, no list, or no matching pid, the package name stands in as the process
        // name.
        return getPackageName();
    }

    public static long getInstallTime() {
        PackageInfo info = packageInfo(0);
        // Times are milliseconds since the epoch; 0 when no package info is returned.
        return info == null ? 0 : info.firstInstallTime;
    }

    public static long getUpdateTime() {
        PackageInfo info = packageInfo(0);
        return info == null ? 0 : info.lastUpdateTime;
    }

    public static String getApkPath() {
        return context().getApplicationInfo().sourceDir;
    }

    public static long getApkSize() {
        // 0 when there is no source path; File.length also returns 0 for a file that does not
        // exist.
        return getApkPath() == null ? 0 : new File(getApkPath()).length();
    }

    public static String getMd5() {
        return signatureDigest("MD5");
    }

    public static String getSha1() {
        return signatureDigest("SHA1");
    }

    public static String getSha256() {
        return signatureDigest("SHA256");
    }

    public static String getPrivatePath() {
        return context().getFilesDir().getParent();
    }

    /** The digest of the app's first signing certificate, as colon-separated hex; empty without one. */
    private static String signatureDigest(String algorithm) {
        PackageInfo info = packageInfo(PackageManager.GET_SIGNATURES);
        if (info == null || info.signatures == null || info.signatures.length == 0) {
            return "";
        }
        // Only the first signing certificate is hashed; any others are ignored.
        Signature signature = info.signatures[0];
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(signature.toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // The colon goes before each byte except the first, so digest bytes 0x0A and 0xFF
                // become "0A:FF".
                hex.append(hex.length() == 0 ? "" : ":").append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // An algorithm name that MessageDigest does not know gives "" rather than an
            // exception.
            return "";
        }
    }
}
