package com.brivitro.families.ztofamilies;

/**
 * A waybill picture to save and upload: the bill code and express company it belongs to, the local
 * file, and the kind of scan that took it (2: outbound).
 */
public class OutboundPicRequest {

    private String billCode;

    private String companyCode;

    private String picPath;

    private int type;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
