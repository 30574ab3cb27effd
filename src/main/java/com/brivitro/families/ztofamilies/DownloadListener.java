package com.brivitro.families.ztofamilies;

/**
 * Told when a download task has saved its file, or has failed.
 */
public interface DownloadListener {

    void onSuccess2(DownloadTask task);

    void onError(DownloadTask task, Throwable e);
}
