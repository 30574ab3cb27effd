package com.brivitro.filestorage.model;

import java.io.File;

/**
 * One file to upload to the file storage service, with the token that allows it and how it is
 * to be kept there.
 */
public class UploadRequest {

    public final File file;

    public String uploadToken;

    public String filename;

    /** Extension to store the file under; empty keeps the file's own. */
    public String ext;

    public boolean isPrivate;

    /** When a private file's link stops working, in epoch milliseconds; 0 for never. */
    public long expires;

    public UploadRequest(File file) {
        this.file = file;
    }
}
