package com.brivitro.marketdomin.entity.result.adverts;

/** A file of an advert that the backend keeps: its name and its address. */
public class AdsUploadResult {

    private String fileName;
    private String fileUrl;

    public String getFileName() {
        return fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
