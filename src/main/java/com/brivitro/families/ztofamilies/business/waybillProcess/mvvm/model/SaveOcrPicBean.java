/*
 * Plain mutable holder that pairs a waybill's depot code, waybill code, express company id and two
 * mobile numbers with a PicBean. Each value is reached through its own getter and setter, with no
 * validation and no copying.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.mvvm.model;

import androidx.annotation.Keep;

import com.brivitro.qrcodecore.PicBean;

@Keep
public class SaveOcrPicBean {
    private String depotCode;
    private String wbCode;
    private String expressCompanyId;
    private String spotMobile;
    private String modifiedMobile;
    /**
     * This is the only field whose accessors drop its prefix: it is read and written through
     * getPicBean and setPicBean.
     */
    private PicBean mPicBean;

    public String getDepotCode() {
        return depotCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public String getWbCode() {
        return wbCode;
    }

    public void setWbCode(String wbCode) {
        this.wbCode = wbCode;
    }

    public String getExpressCompanyId() {
        return expressCompanyId;
    }

    public void setExpressCompanyId(String expressCompanyId) {
        this.expressCompanyId = expressCompanyId;
    }

    public String getSpotMobile() {
        return spotMobile;
    }

    public void setSpotMobile(String spotMobile) {
        this.spotMobile = spotMobile;
    }

    public String getModifiedMobile() {
        return modifiedMobile;
    }

    public void setModifiedMobile(String modifiedMobile) {
        this.modifiedMobile = modifiedMobile;
    }

    public PicBean getPicBean() {
        return mPicBean;
    }

    public void setPicBean(PicBean picBean) {
        mPicBean = picBean;
    }
}
