/*
 * Holds the values for one printed mail order as a plain mutable bean: each field is set through
 * its setter and read back unchanged through its getter, with no calculation, checking or ordering
 * between calls. The bean keeps a list of AppreciationType entries, each carrying a single int.
 * Nothing is built in a constructor, so every field starts as null until its setter runs.
 */
package com.brivitro.families.ztofamilies.manager.print;

import java.util.List;

/**
 * 打印数据bean
 */
public class MailOrderBean {

    /**
     * Every value here is a String, including amounts, price and weight, and no setter parses,
     * trims or validates it. Any formatting or number handling has to happen before the value is
     * set.
     */
    private String billCode;
    private String billCodeAround;
    private String billCodeText;
    private String codAmount;
    private String deliveryFee;
    private String fourCode;
    private String goodsName;
    private String mark;
    private String price;
    private String printBagaddr;
    /**
     * Date and time are kept as two separate strings that nothing here combines or checks, so a
     * caller may set one without the other.
     */
    private String printDate;
    private String printTime;
    private String receiverAddress;
    private String receiverMobile;
    private String receiverName;
    private String remark;
    private String senderAddress;
    private String senderMobile;
    private String senderName;
    private String staffCode;
    private String weight;

    /**
     * Stays null until setAppreciationTypes is called, so readers must handle a null list as well
     * as an empty one.
     */
    private List<AppreciationType> appreciationTypes;

    /**
     * Returns the stored list reference itself rather than a copy, so adding or removing entries
     * through it changes this bean's contents.
     */
    public List<AppreciationType> getAppreciationTypes() {
        return appreciationTypes;
    }

    public String getBillCode() {
        return billCode;
    }

    public String getBillCodeAround() {
        return billCodeAround;
    }

    public String getBillCodeText() {
        return billCodeText;
    }

    public String getCodAmount() {
        return codAmount;
    }

    public String getDeliveryFee() {
        return deliveryFee;
    }

    public String getFourCode() {
        return fourCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getMark() {
        return mark;
    }

    public String getPrice() {
        return price;
    }

    public String getPrintBagaddr() {
        return printBagaddr;
    }

    public String getPrintDate() {
        return printDate;
    }

    public String getPrintTime() {
        return printTime;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getRemark() {
        return remark;
    }

    public String getSenderAddress() {
        return senderAddress;
    }

    public String getSenderMobile() {
        return senderMobile;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getStaffCode() {
        return staffCode;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * Stores the caller's list instance as given, null included. Later edits the caller makes to
     * that list show through getAppreciationTypes.
     */
    public void setAppreciationTypes(List<AppreciationType> appreciationTypes) {
        this.appreciationTypes = appreciationTypes;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setBillCodeAround(String billCodeAround) {
        this.billCodeAround = billCodeAround;
    }

    public void setBillCodeText(String billCodeText) {
        this.billCodeText = billCodeText;
    }

    public void setCodAmount(String codAmount) {
        this.codAmount = codAmount;
    }

    public void setDeliveryFee(String deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public void setFourCode(String fourCode) {
        this.fourCode = fourCode;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrintBagaddr(String printBagaddr) {
        this.printBagaddr = printBagaddr;
    }

    public void setPrintDate(String printDate) {
        this.printDate = printDate;
    }

    public void setPrintTime(String printTime) {
        this.printTime = printTime;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSenderAddress(String senderAddress) {
        this.senderAddress = senderAddress;
    }

    public void setSenderMobile(String senderMobile) {
        this.senderMobile = senderMobile;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Declared static, so entries can be created and filled without any MailOrderBean instance.
     */
    public static class AppreciationType {

        /**
         * The field is public, so code may read or write it directly or through the accessors, and
         * both routes touch the same value. An entry whose type is never set reads as 0.
         */
        public int type = 0;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
