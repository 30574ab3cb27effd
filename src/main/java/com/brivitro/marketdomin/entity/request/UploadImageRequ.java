/*
 * Photo upload request that holds the file as a string, together with the image type, the depot
 * code and the staff code. All four are public fields that also have plain getters and setters.
 */
package com.brivitro.marketdomin.entity.request;

/**
 *
 * 上传照片-请求
 */
public class UploadImageRequ extends BaseRequestEntity{

    public String depotCode;
    /**
     * The file travels as a String field, so the caller must convert the image into a string
     * before setting it.
     */
    public String file;
    public String imgType;
    public String staffCode;

    public String getDepotCode() {
        return depotCode;
    }

    public String getFile() {
        return file;
    }

    public String getImgType() {
        return imgType;
    }

    public String getStaffCode() {
        return staffCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setImgType(String imgType) {
        this.imgType = imgType;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }
}
