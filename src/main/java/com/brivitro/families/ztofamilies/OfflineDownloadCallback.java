package com.brivitro.families.ztofamilies;

/** The outcome of an offline package's download: the folder it was unpacked into, or why it failed. */
public interface OfflineDownloadCallback {
    void onFail(String msg);

    void onSuccess(String path);
}
