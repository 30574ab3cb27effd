/*
 * Carries the editable fields of one waybill record: its id, the depot code, sender and recipient
 * contact details, each side's address as detail text plus province, city and district names with
 * separate ids, the declared amount, weight and item details. Callers fill it either by writing
 * the public fields or through the setters, and read it back through the getters. The six region
 * id fields are private, so outside code reaches them only through their accessor pairs. Nothing
 * here checks input or ties a region name to its id.
 */
package com.brivitro.marketdomin.entity.request.mail;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class MailInfoEditReq extends BaseRequestEntity {
    /**
     * Primitive long, so a request whose id was never set carries 0 rather than null.
     */
    public long id;
    // 网点编码
    public String depotCode;
    // 寄件人的详细地址
    public String sendAddress;
    // 寄件人的姓名
    public String sendMan;
    // 寄件人的手机号码
    public String sendManMobile;
    // 寄件人省的id
    private String sendProvId;
    // 寄件人市的id
    private String sendCityId;
    // 寄件人区的id
    private String sendDistId;
    // 寄件人的省份
    public String sendProv;
    // 寄件人的城市
    public String sendCity;
    // 寄件人的县区
    public String sendDist;
    // 收件人的详细地址
    public String recAddress;
    // 收件人省的id
    private String recProvId;
    // 收件人的手机号码
    public String recManMobile;
    // 收件人区的id
    private String recDistId;
    // 收件人市的id
    private String recCityId;
    // 收件人的姓名
    public String recMan;
    // 收件人的省份
    public String recProv;
    // 收件人的城市
    public String recCity;
    // 收件人的县区
    public String recDist;
    // 保价金额
    public double userFee;
    // 物品重量
    public double weight;
    // 运单明细
    public String items;

    public String getDepotCode() {
        return depotCode;
    }

    public long getId() {
        return id;
    }

    public String getItems() {
        return items;
    }

    public String getRecAddress() {
        return recAddress;
    }

    public String getRecCity() {
        return recCity;
    }

    /**
     * The region ids are private, unlike the name fields around them, so this getter and
     * setRecCityId are the only outside route to this value; it stays null until the setter runs,
     * and the other five ids work the same way.
     */
    public String getRecCityId() {
        return recCityId;
    }

    public String getRecDist() {
        return recDist;
    }

    public String getRecDistId() {
        return recDistId;
    }

    public String getRecMan() {
        return recMan;
    }

    public String getRecManMobile() {
        return recManMobile;
    }

    public String getRecProv() {
        return recProv;
    }

    public String getRecProvId() {
        return recProvId;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public String getSendCity() {
        return sendCity;
    }

    public String getSendCityId() {
        return sendCityId;
    }

    public String getSendDist() {
        return sendDist;
    }

    public String getSendDistId() {
        return sendDistId;
    }

    public String getSendMan() {
        return sendMan;
    }

    public String getSendManMobile() {
        return sendManMobile;
    }

    public String getSendProv() {
        return sendProv;
    }

    public String getSendProvId() {
        return sendProvId;
    }

    /**
     * Returns 0.0 when the amount was never set, which cannot be told apart from an explicit zero;
     * getWeight behaves the same way.
     */
    public double getUserFee() {
        return userFee;
    }

    public double getWeight() {
        return weight;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Stores the item details as one string; no structure is parsed or checked here.
     */
    public void setItems(String items) {
        this.items = items;
    }

    public void setRecAddress(String recAddress) {
        this.recAddress = recAddress;
    }

    public void setRecCity(String recCity) {
        this.recCity = recCity;
    }

    public void setRecCityId(String recCityId) {
        this.recCityId = recCityId;
    }

    public void setRecDist(String recDist) {
        this.recDist = recDist;
    }

    public void setRecDistId(String recDistId) {
        this.recDistId = recDistId;
    }

    public void setRecMan(String recMan) {
        this.recMan = recMan;
    }

    public void setRecManMobile(String recManMobile) {
        this.recManMobile = recManMobile;
    }

    public void setRecProv(String recProv) {
        this.recProv = recProv;
    }

    /**
     * Setting an id does not update recProv, and setting recProv does not change this id, so
     * callers must keep each name and id pair in step themselves.
     */
    public void setRecProvId(String recProvId) {
        this.recProvId = recProvId;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public void setSendCity(String sendCity) {
        this.sendCity = sendCity;
    }

    public void setSendCityId(String sendCityId) {
        this.sendCityId = sendCityId;
    }

    public void setSendDist(String sendDist) {
        this.sendDist = sendDist;
    }

    public void setSendDistId(String sendDistId) {
        this.sendDistId = sendDistId;
    }

    public void setSendMan(String sendMan) {
        this.sendMan = sendMan;
    }

    public void setSendManMobile(String sendManMobile) {
        this.sendManMobile = sendManMobile;
    }

    public void setSendProv(String sendProv) {
        this.sendProv = sendProv;
    }

    public void setSendProvId(String sendProvId) {
        this.sendProvId = sendProvId;
    }

    /**
     * Accepts any double, including negative values or NaN, without a check; setWeight does the
     * same.
     */
    public void setUserFee(double userFee) {
        this.userFee = userFee;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

}
