/*
 * Holds the data of one order for printing: sender and receiver contacts and address parts,
 * weight, items, bill and order codes, site and partner codes, a mark, a bag address and a fee
 * kept as text. Fields are public and also have getters and setters that store and return values
 * unchanged. Two methods build full address strings by joining province, city, district and street
 * address with no separator. Unlike MailInfoResultBean it does not implement Parcelable, and
 * printFlag and isOpenSecret are set only through their setters.
 */
package com.brivitro.marketdomin.entity.result.mail;

/**
 * Mail module
 */

public class MailPrintOrderBean {

    public String sendMan;
    public String sendManMobile;
    public String sendAddress;
    public String recMan;
    public String recManMobile;
    public String recAddress;
    public String gmtCreator;
    public String uniqueCode;
    public String printStatus;
    public String failReason;
    public double weight;
    public String items;
    public String expressType;
    public String billCode;
    public String orderCode;
    /**
     * mark, bagAddr and partnerCode have no counterpart in MailInfoResultBean, which names its
     * site fields expressSiteName and expressSiteCode instead of siteName and siteCode.
     */
    public String mark;
    public String bagAddr;
    public String siteName;
    public String siteCode;
    public String partnerCode;
    public String sendCity;
    public String sendDist;
    public String sendProv;
    public String recProv;
    public String recCity;
    public String recDist;
    /**
     * The fee is a String here, returned exactly as passed in, with no parsing or formatting.
     */
    public String userFee;
    public long id;
    /**
     * The constructor does not set these, so both stay 0 until their setters are called.
     */
    private int printFlag;
    private int isOpenSecret;

    /**
     * Parameters are positional, and their order differs from the field order. id comes first. The
     * sender parts come as city, district, province, while the receiver parts come as province,
     * city, district, so callers must follow this signature rather than the field list.
     */
    public MailPrintOrderBean(long id,String sendMan, String sendManMobile, String sendAddress, String recMan,
                              String recManMobile, String recAddress, String gmtCreator, String uniqueCode, String printStatus,
                              String failReason, double weight, String items, String expressType, String billCode, String orderCode,
                              String mark, String bagAddr, String siteName, String siteCode, String partnerCode, String sendCity,
                              String sendDist, String sendProv, String recProv, String recCity, String recDist, String userFee) {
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
        this.mark = mark;
        this.bagAddr = bagAddr;
        this.siteName = siteName;
        this.siteCode = siteCode;
        this.partnerCode = partnerCode;
        this.sendCity = sendCity;
        this.sendDist = sendDist;
        this.sendProv = sendProv;
        this.recProv = recProv;
        this.recCity = recCity;
        this.recDist = recDist;
        this.userFee = userFee;
    }

    public String getBagAddr() {
        return bagAddr;
    }

    public String getBillCode() {
        return billCode;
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

    public int getIsOpenSecret() {
        return isOpenSecret;
    }

    public String getItems() {
        return items;
    }

    public String getMark() {
        return mark;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public int getPrintFlag() {
        return printFlag;
    }

    public String getPrintStatus() {
        return printStatus;
    }

    public String getRecAddress() {
        return recAddress;
    }

    /**
     * Joins the parts by plain string concatenation, province first, with no spaces or separators.
     * A null part becomes the text null, so with recProv A, recCity null, recDist C and recAddress
     * D the result is AnullCD.
     */
    public String getRecAddressDetail() {
        return recProv + recCity + recDist + recAddress;
    }

    public String getRecCity() {
        return recCity;
    }

    public String getRecDist() {
        return recDist;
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

    public String getSendAddress() {
        return sendAddress;
    }

    public String getSendCity() {
        return sendCity;
    }

    public String getSendDist() {
        return sendDist;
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

    /**
     * Uses the same province, city, district, address order as getRecAddressDetail over the send
     * fields, so null parts here also appear as the text null.
     */
    public String getSenderAddressDetail() {
        return sendProv + sendCity + sendDist + sendAddress;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public String getUserFee() {
        return userFee;
    }

    public double getWeight() {
        return weight;
    }

    public void setBagAddr(String bagAddr) {
        this.bagAddr = bagAddr;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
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

    public void setIsOpenSecret(int isOpenSecret) {
        this.isOpenSecret = isOpenSecret;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public void setPrintFlag(int printFlag) {
        this.printFlag = printFlag;
    }

    public void setPrintStatus(String printStatus) {
        this.printStatus = printStatus;
    }

    public void setRecAddress(String recAddress) {
        this.recAddress = recAddress;
    }

    public void setRecCity(String recCity) {
        this.recCity = recCity;
    }

    public void setRecDist(String recDist) {
        this.recDist = recDist;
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

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public void setSendCity(String sendCity) {
        this.sendCity = sendCity;
    }

    public void setSendDist(String sendDist) {
        this.sendDist = sendDist;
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

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public void setUserFee(String userFee) {
        this.userFee = userFee;
    }

    /**
     * Only a double setter exists here; an int argument widens to double implicitly.
     */
    public void setWeight(double weight) {
        this.weight = weight;
    }
}
