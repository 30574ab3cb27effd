/*
 * Request holder for saving a waybill picture: company, depot and bill codes, a file name, the
 * picture string and an int type. All fields are public, so they can be read or written directly
 * as well as through the getters and setters, which touch the same fields.
 */
package com.brivitro.marketdomin.entity.request.inbound;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class SaveWbinfoPicRequ extends BaseRequestEntity {
    public String expressCompanyCode;
    public String depotCode;
    public String billCode;
    public String fileName;
    public String picture;
    /**
     * Primitive int, so an unset type reads as 0, and no range is checked here.
     */
    public int type ;


    public String getBillCode() {
        return billCode;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }

    public String getFileName() {
        return fileName;
    }

    public String getPicture() {
        return picture;
    }

    public int getType() {
        return type;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setExpressCompanyCode(String expressCompanyCode) {
        this.expressCompanyCode = expressCompanyCode;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    /**
     * Stores any int as given, including negatives or values no caller expects.
     */
    public void setType(int type) {
        this.type = type;
    }
}
