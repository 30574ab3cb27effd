/*
 * Request holder extending BaseRequestEntity for an image upload, pairing depot and staff codes
 * with an image type string and the image itself.
 */
package com.brivitro.marketdomin.entity.request;

public class RealNameImgUploadRequ extends BaseRequestEntity {

    private String depotCode;
    /**
     * The image is held as a String rather than bytes, and this class neither encodes nor checks
     * it.
     */
    private String file;
    private String imgType;
    private String staffCode;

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
