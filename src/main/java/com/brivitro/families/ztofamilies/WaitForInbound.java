/*
 * Plain mutable record of one inbound waybill awaiting upload. The all-argument constructor sets
 * all 23 fields at once, and each getter and setter stores or returns its value unchanged, with no
 * validation, defaulting or conversion. Yes/no attributes such as isNewUser, isComplaint,
 * isDelivery and isSecretWaybill are held as int codes, and takePhotos is the single boolean, so
 * callers must keep to the codes the table uses.
 */
package com.brivitro.families.ztofamilies;

/**
 * A waybill scanned for inbound and not yet sent, kept in WAIT_FOR_INBOUND (WaitForInboundDao).
 * Its fields and their accessors stand in the order of its columns.
 */
public class WaitForInbound {

    /**
     * A boxed Long, the only field besides the Strings that may hold null; the primitive fields
     * always hold a value.
     */
    private Long id;
    private String billCode;
    private String takeCode;
    private String receiveManMobile;
    private String expressCompanyCode;
    private String reason;
    /**
     * No range check on this or any other int field: whatever int the caller passes is stored.
     */
    private int taobaoType;
    private int isNewUser;
    private String receiveMan;
    private String ecName;
    private String ecLogoUrl;
    private int isComplaint;
    private int isDelivery;
    private int selectFlag;
    private int channel;
    /**
     * The single boolean field; its getter uses the get prefix, getTakePhotos.
     */
    private boolean takePhotos;
    private int phoneNumInputChannel;
    /**
     * The scan time stays a String and nothing here parses it, so sorting or comparing by it
     * follows the text, not the time.
     */
    private String billCodeScanTime;
    /**
     * Kept apart from receiveManMobile; neither phone field is checked for format.
     */
    private String virtualMobile;
    private int isSecretWaybill;
    private String staffCode;
    private int waybillType;
    private String wbPicPath;

    /**
     * Parameters follow the field order exactly. Long runs of String and int parameters mean a
     * swapped pair, such as isComplaint and isDelivery, still compiles and lands in the wrong
     * fields.
     */
    public WaitForInbound(Long id, String billCode, String takeCode, String receiveManMobile, String expressCompanyCode, String reason, int taobaoType, int isNewUser, String receiveMan, String ecName, String ecLogoUrl, int isComplaint, int isDelivery, int selectFlag, int channel, boolean takePhotos, int phoneNumInputChannel, String billCodeScanTime, String virtualMobile, int isSecretWaybill, String staffCode, int waybillType, String wbPicPath) {
        this.id = id;
        this.billCode = billCode;
        this.takeCode = takeCode;
        this.receiveManMobile = receiveManMobile;
        this.expressCompanyCode = expressCompanyCode;
        this.reason = reason;
        this.taobaoType = taobaoType;
        this.isNewUser = isNewUser;
        this.receiveMan = receiveMan;
        this.ecName = ecName;
        this.ecLogoUrl = ecLogoUrl;
        this.isComplaint = isComplaint;
        this.isDelivery = isDelivery;
        this.selectFlag = selectFlag;
        this.channel = channel;
        this.takePhotos = takePhotos;
        this.phoneNumInputChannel = phoneNumInputChannel;
        this.billCodeScanTime = billCodeScanTime;
        this.virtualMobile = virtualMobile;
        this.isSecretWaybill = isSecretWaybill;
        this.staffCode = staffCode;
        this.waybillType = waybillType;
        this.wbPicPath = wbPicPath;
    }

    public Long getId() {
        // Unboxing a null id, as in long x = getId(), throws NullPointerException.
        return id;
    }

    /**
     * Accepts null, so the id can be cleared as well as set.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getTakeCode() {
        return takeCode;
    }

    public void setTakeCode(String takeCode) {
        this.takeCode = takeCode;
    }

    public String getReceiveManMobile() {
        return receiveManMobile;
    }

    public void setReceiveManMobile(String receiveManMobile) {
        this.receiveManMobile = receiveManMobile;
    }

    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }

    public void setExpressCompanyCode(String expressCompanyCode) {
        this.expressCompanyCode = expressCompanyCode;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getTaobaoType() {
        return taobaoType;
    }

    public void setTaobaoType(int taobaoType) {
        this.taobaoType = taobaoType;
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public String getReceiveMan() {
        return receiveMan;
    }

    public void setReceiveMan(String receiveMan) {
        this.receiveMan = receiveMan;
    }

    public String getEcName() {
        return ecName;
    }

    public void setEcName(String ecName) {
        this.ecName = ecName;
    }

    public String getEcLogoUrl() {
        return ecLogoUrl;
    }

    public void setEcLogoUrl(String ecLogoUrl) {
        this.ecLogoUrl = ecLogoUrl;
    }

    public int getIsComplaint() {
        return isComplaint;
    }

    public void setIsComplaint(int isComplaint) {
        this.isComplaint = isComplaint;
    }

    public int getIsDelivery() {
        return isDelivery;
    }

    public void setIsDelivery(int isDelivery) {
        this.isDelivery = isDelivery;
    }

    /**
     * Stored as an int code like the other flags; nothing here restricts it to 0 or 1.
     */
    public int getSelectFlag() {
        return selectFlag;
    }

    public void setSelectFlag(int selectFlag) {
        this.selectFlag = selectFlag;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public boolean getTakePhotos() {
        return takePhotos;
    }

    public void setTakePhotos(boolean takePhotos) {
        this.takePhotos = takePhotos;
    }

    public int getPhoneNumInputChannel() {
        return phoneNumInputChannel;
    }

    public void setPhoneNumInputChannel(int phoneNumInputChannel) {
        this.phoneNumInputChannel = phoneNumInputChannel;
    }

    public String getBillCodeScanTime() {
        return billCodeScanTime;
    }

    public void setBillCodeScanTime(String billCodeScanTime) {
        this.billCodeScanTime = billCodeScanTime;
    }

    public String getVirtualMobile() {
        return virtualMobile;
    }

    public void setVirtualMobile(String virtualMobile) {
        this.virtualMobile = virtualMobile;
    }

    public int getIsSecretWaybill() {
        return isSecretWaybill;
    }

    public void setIsSecretWaybill(int isSecretWaybill) {
        this.isSecretWaybill = isSecretWaybill;
    }

    public String getStaffCode() {
        return staffCode;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

    public int getWaybillType() {
        return waybillType;
    }

    public void setWaybillType(int waybillType) {
        this.waybillType = waybillType;
    }

    /**
     * Returns the stored path text; nothing here checks that a file exists at that path.
     */
    public String getWbPicPath() {
        return wbPicPath;
    }

    public void setWbPicPath(String wbPicPath) {
        // Any string, including null, replaces the previous path.
        this.wbPicPath = wbPicPath;
    }
}
