/*
 * Request holder for uploading a scanned waybill picture together with its bill, depot and company
 * codes. Every field is a String with a plain getter and setter.
 */
package com.brivitro.marketdomin.entity.request.inbound;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class OCRPicUploadRequ extends BaseRequestEntity {
    private String billCode ;
    private String depotCode ;
    private String expressCompanyCode ;
    /**
     * The picture travels as a String whose content is not checked here. Like the other fields, it
     * is null until set.
     */
    private String billScanPic ;

    public String getBillCode() {
        return billCode;
    }

    public String getBillScanPic() {
        return billScanPic;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setBillScanPic(String billScanPic) {
        this.billScanPic = billScanPic;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setExpressCompanyCode(String expressCompanyCode) {
        this.expressCompanyCode = expressCompanyCode;
    }
}
