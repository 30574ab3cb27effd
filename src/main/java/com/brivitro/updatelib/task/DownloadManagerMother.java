/*
 * Owns one DownloadTask and forwards its progress callbacks to an optional listener assigned by
 * the caller. Starting a download cancels the task's current work first. After release both fields
 * are null, so download and cancel must only be called before release.
 */
package com.brivitro.updatelib.task;

import android.content.Context;

import com.brivitro.families.ztofamilies.DownloadProgressListener;
import com.brivitro.families.ztofamilies.DownloadTask;

public class DownloadManagerMother implements DownloadProgressListener {

    public DownloadTask downloadTask;
    public DownloadProgressListener listener;

    public DownloadManagerMother(Context cxt) {
        // This object passes itself as the task's progress listener, which is how onProgress below
        // receives updates.
        downloadTask = new DownloadTask(cxt, this);
    }

    public static DownloadManagerMother create(Context cxt) {
        return new DownloadManagerMother(cxt);
    }

    public void download(String downloadUrl, String signature, boolean verifyRequired) {
        downloadTask.cancel();
        downloadTask.start(downloadUrl, signature, verifyRequired);
    }

    public void release() {
        if (downloadTask != null) {
            downloadTask.release();
        }
        listener = null;
        downloadTask = null;
    }

    public void cancel() {
        downloadTask.cancel();
    }
    
    @Override
    public void onProgress(int contentLen, int progress, boolean error) {
        if (listener != null) {
            listener.onProgress(contentLen, progress, error);
        }
    }
}
