package com.brivitro.framework.zmas.zpackage.download;

/** A package file that could not be loaded. */
public class PackageLoadFileException extends Exception {

    public PackageLoadFileException() {
        super("package file load failed");
    }
}
