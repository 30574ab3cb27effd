/*
 * Request entity carrying a depot code, a picture encoded as a base64 string and two contact phone
 * numbers: the contact's current number and the modified one. The constructor sets all four
 * fields, and each field has a plain getter and setter.
 */
package com.brivitro.marketdomin.entity.request.inbound;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class BackupOCRPicRequ extends BaseRequestEntity {

    private String depotCode;   //网点代码
    private String imgBase64;   //图片base64的字符串
    private String spotMobile;  //网点联系人手机号
    private String modifiedMobile;  //修改后的电话

    /**
     * Arguments are stored as given with no checks, so nulls or an empty image string pass through
     * unchanged.
     */
    public BackupOCRPicRequ(String depotCode, String imgBase64, String spotMobile, String modifiedMobile) {
        this.depotCode = depotCode;
        this.imgBase64 = imgBase64;
        this.spotMobile = spotMobile;
        this.modifiedMobile = modifiedMobile;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public String getImgBase64() {
        return imgBase64;
    }

    public String getModifiedMobile() {
        return modifiedMobile;
    }

    public String getSpotMobile() {
        return spotMobile;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setImgBase64(String imgBase64) {
        this.imgBase64 = imgBase64;
    }

    public void setModifiedMobile(String modifiedMobile) {
        this.modifiedMobile = modifiedMobile;
    }

    public void setSpotMobile(String spotMobile) {
        this.spotMobile = spotMobile;
    }
}
