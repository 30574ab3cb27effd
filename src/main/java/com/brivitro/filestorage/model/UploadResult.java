package com.brivitro.filestorage.model;

/**
 * What the file storage service keeps an uploaded file under.
 */
public class UploadResult {

    public String fileName;
}
