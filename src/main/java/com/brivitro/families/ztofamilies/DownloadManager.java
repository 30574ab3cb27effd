/*
 * Holds one shared manager. Each createTask call makes a new, unstarted task whose save path and
 * listener the caller sets before start.
 */
package com.brivitro.families.ztofamilies;

/**
 * Hands out download tasks for urls.
 */
public class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public DownloadTask createTask(String url) {
        return new DownloadTask(url);
    }
}
