/*
 * Voice push request for one waybill. It names the waybill number, the depot, the express company
 * and the channel, plus a type code that has no stated meaning. Every field is public and also has
 * a plain getter and setter, so callers may set values either way.
 */
package com.brivitro.marketdomin.entity.request;

/**
 * 语音推送数据
 */
public class VoicePushRequ extends BaseRequestEntity {
    public String billCode;             //运单号
    public String depotCode;            //营业部代码
    public String expressCompanyCode;   //快递公司代码
    public String channel;             //通道
    public String typeCode;

    /**
     * Each getter returns the field as stored, which is null when the field was never set.
     */
    public String getBillCode() {
        return billCode;
    }

    public String getChannel() {
        return channel;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setExpressCompanyCode(String expressCompanyCode) {
        this.expressCompanyCode = expressCompanyCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }
}
