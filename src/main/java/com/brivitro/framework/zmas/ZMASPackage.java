package com.brivitro.framework.zmas;

import com.brivitro.framework.zmas.zpackage.PackageManager;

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
    }

    /** The value under keyPath in the package appKey's configuration, else defaultValue. */
    public static <T> T getValue(String appKey, String keyPath, T defaultValue) {
        return PackageManager.getInstance().getValue(appKey, keyPath, defaultValue);
    }
}
