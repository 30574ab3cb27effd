package com.brivitro.families.ztofamilies;

/**
 * Follows a download: bytes received of the whole, and whether it failed.
 */
public interface DownloadProgressListener {

    void onProgress(int contentLen, int progress, boolean error);
}
