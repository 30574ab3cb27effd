/*
 * Holds one waybill row as sent or shown in a list: sender and recipient contacts, the creator and
 * unique code, print status with any failure reason, weight, items, express type and name, and the
 * bill and order codes. Every value except isChecked comes in through the single
 * seventeen-argument constructor and can later be changed through setters. isChecked has no
 * accessor and is only read or written as a public field.
 */
package com.brivitro.marketdomin.entity.request.mail;

import com.google.gson.annotations.Expose;
import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class MailInfoRequ extends BaseRequestEntity {
    public long id;
    public String sendMan;
    public String sendManMobile;
    public String sendAddress;
    public String recMan;
    public String recManMobile;
    public String recAddress;
    public String gmtCreator;
    public String uniqueCode;
    /**
     * Text here, whereas MailReq keeps print status as an int with PRINT_STATUS_FAILED and
     * PRINT_STATUS_SUCCESS, so comparing the two needs a conversion.
     */
    public String printStatus;
    public double weight;
    public String items;
    public String expressType;

    public String failReason;
    public String billCode;
    public String orderCode;
    public String expressName;

    @Expose
    public boolean isChecked = false;

    /**
     * Parameter order differs from the field order: failReason follows printStatus, and
     * expressName comes before billCode and orderCode. Most parameters are Strings, so swapped
     * arguments still compile and land in the wrong field.
     */
    public MailInfoRequ(long id, String sendMan, String sendManMobile, String sendAddress, String recMan,
                        String recManMobile, String recAddress, String gmtCreator, String uniqueCode, String printStatus,
                        String failReason, double weight, String items, String expressType,String expressName,String billCode,String orderCode) {
        this.id = id;
        this.sendMan = sendMan;
        this.sendManMobile = sendManMobile;
        this.sendAddress = sendAddress;
        this.recMan = recMan;
        this.recManMobile = recManMobile;
        this.recAddress = recAddress;
        this.gmtCreator = gmtCreator;
        this.uniqueCode = uniqueCode;
        this.printStatus = printStatus;
        this.failReason = failReason;
        this.weight = weight;
        this.items = items;
        this.expressType = expressType;
        this.billCode = billCode;
        this.orderCode = orderCode;
        this.expressName = expressName;
    }

    public String getBillCode() {
        return billCode;
    }

    public String getExpressName() {
        return expressName;
    }

    public String getExpressType() {
        return expressType;
    }

    public String getFailReason() {
        return failReason;
    }

    public String getGmtCreator() {
        return gmtCreator;
    }

    public long getId() {
        return id;
    }

    public String getItems() {
        return items;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getPrintStatus() {
        return printStatus;
    }

    public String getRecAddress() {
        return recAddress;
    }

    public String getRecMan() {
        return recMan;
    }

    public String getRecManMobile() {
        return recManMobile;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public String getSendMan() {
        return sendMan;
    }

    public String getSendManMobile() {
        return sendManMobile;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    /**
     * Never null: weight and id are the only primitive values here, so absent data must be passed
     * as a number such as 0.
     */
    public double getWeight() {
        return weight;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public void setExpressType(String expressType) {
        this.expressType = expressType;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setGmtCreator(String gmtCreator) {
        this.gmtCreator = gmtCreator;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setPrintStatus(String printStatus) {
        this.printStatus = printStatus;
    }

    public void setRecAddress(String recAddress) {
        this.recAddress = recAddress;
    }

    public void setRecMan(String recMan) {
        this.recMan = recMan;
    }

    public void setRecManMobile(String recManMobile) {
        this.recManMobile = recManMobile;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public void setSendMan(String sendMan) {
        this.sendMan = sendMan;
    }

    public void setSendManMobile(String sendManMobile) {
        this.sendManMobile = sendManMobile;
    }

    /**
     * No uniqueness is enforced here; duplicate values are accepted.
     */
    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

}
