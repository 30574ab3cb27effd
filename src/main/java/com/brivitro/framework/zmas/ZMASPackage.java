package com.brivitro.framework.zmas;

import com.brivitro.framework.zmas.config.ZMASConfigManager;
import com.brivitro.framework.zmas.zpackage.PackageManager;
import com.brivitro.framework.zmas.zpackage.download.PackageLoadFileCallback;
import com.brivitro.framework.zmas.zpackage.net.PackageCallBack;
import com.brivitro.framework.zmas.zpackage.net.bean.AppInfo;

import java.io.File;

/**
 * The monitoring library's packages (its remote configuration), through its package manager:
 * refresh() asks for the newest package list before a login, and getValue reads a value of a
 * package kept on the device.
 */
public final class ZMASPackage {

    private ZMASPackage() {
    }

    public static void refresh() {
        PackageManager.getInstance().querySubApps();
        ZMASConfigManager.getInstance().refreshSwitchConfig();
    }

    /** The value under keyPath in the package appKey's configuration, else defaultValue. */
    public static <T> T getValue(String appKey, String keyPath, T defaultValue) {
        return PackageManager.getInstance().getValue(appKey, keyPath, defaultValue);
    }

    public static AppInfo getAppInfo(String appKey) {
        return PackageManager.getInstance().getAppInfo(appKey);
    }

    public static void queryPackageVersion(String appKey, PackageCallBack callBack) {
        PackageManager.getInstance().queryPackageVersion(appKey, callBack);
    }

    /** Whether the file downloaded from url is kept under path. */
    public static boolean isLoadFileExists(String url, String path) {
        return PackageManager.getInstance().isLoadFileExists(url, path);
    }

    public static File getLoadFile(String url, String path) {
        return PackageManager.getInstance().getLoadFile(url, path);
    }

    /** Downloads url under path (kept there for the next call), checked against md5 when given. */
    public static void loadFile(String url, String path, String md5, PackageLoadFileCallback callback) {
        PackageManager.getInstance().loadFile(url, path, false, md5, callback);
    }
}
