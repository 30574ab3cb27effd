/*
 * Holds one uploaded image's file name, type string and URL. Each is stored and returned unchanged
 * through its getter and setter, with no checks on the values.
 */
package com.brivitro.marketdomin.entity.result.realname;

public class RealNameUploadImageResult {
    private String fileName;
    private String imgType;
    private String imgUrl;

    public String getFileName() {
        return fileName;
    }

    public String getImgType() {
        return imgType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setImgType(String imgType) {
        this.imgType = imgType;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
