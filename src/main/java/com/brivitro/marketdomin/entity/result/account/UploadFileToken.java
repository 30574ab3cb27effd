package com.brivitro.marketdomin.entity.result.account;

/**
 * Token that allows one upload to the file storage service, and the storage app it is for.
 */
public class UploadFileToken {

    private String appid;
    private String uploadToken;

    public String getAppid() {
        return appid;
    }

    public String getUploadToken() {
        return uploadToken;
    }
}
