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

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public void setType(int type) {
        this.type = type;
    }
}
