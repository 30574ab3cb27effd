package com.brivitro.filestorage.http;

/**
 * Follows one upload to the file storage service: its progress, then its response or failure.
 */
public abstract class FileUploadCallback<T> {

    public abstract void onSuccess(T response);

    public abstract void onFailure(Throwable e);

    public abstract void onProgressChange(long transferred, long total);
}
