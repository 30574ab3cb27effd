package com.brivitro.framework.zmas.zpackage.download;

/**
 * Result of loading a package file: its local path, or the error that stopped it.
 */
public interface PackageLoadFileCallback {

    void onSuccess(String path);

    void onError(Exception e);
}
