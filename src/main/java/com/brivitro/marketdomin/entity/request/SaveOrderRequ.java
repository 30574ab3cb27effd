/*
 * Order-saving request extending BaseRequestEntity that carries waybill, courier, recipient,
 * depot, scan, location and pickup details. The constructor sets defaults for the secret-waybill
 * flag, the shooting mode and four string fields, while all others start at null or 0. Two derived
 * checks read stored ints: getTaobaoFlag tests taobao_type and isNormalOutbound tests takeType.
 * Three fields are public and can be written directly, bypassing the setters, which are themselves
 * plain assignments.
 */
package com.brivitro.marketdomin.entity.request;

public class SaveOrderRequ extends BaseRequestEntity {

    /**
     * courierName, leaveRemark and mobileChannel are public, so direct field access and the
     * getters and setters all see the same value.
     */
    public String courierName;
    public String leaveRemark;
    public int mobileChannel;
    private String billCode;
    /**
     * Scan times are plain strings, and no date format is enforced here.
     */
    private String billCodeScanTime;
    private int channel;
    private String courierCode;
    private String courierExpCompanyCode;
    private String depotCode;
    private String ediUdf2;
    private String ediUdf3;
    private int expressType;
    private String extraInfo;
    private String fileImgPath;
    private int isNewUser;
    /**
     * lation and the out/in-bound device lat/lon pair are strings, stored without numeric parsing.
     */
    private String lation;
    private String outInBoundDeviceLat;
    private String outInBoundDeviceLon;
    /**
     * parcelCount starts at 0, and the setter accepts any int, including negatives.
     */
    private int parcelCount;
    private String receiveMan;
    private String receiveManMobile;
    private String retreatsInfo;
    private String scanDate;
    /**
     * scanType, settlementType, takeType and waybillType are raw ints with no named values in this
     * class, and each defaults to 0.
     */
    private int scanType;
    private int settlementType;
    private String staffCode;
    private String takeCode;
    private int takeType;
    /**
     * taobao_type defaults to 0, so getTaobaoFlag is false on a fresh request.
     */
    private int taobao_type;
    private String virtualMobile;
    private int waybillType;
    private int shootingMode;
    private String expressUserCode;
    private String expressUserMobile;
    /**
     * expressComapnyCode is separate from courierExpCompanyCode: each has its own getter and
     * setter, and neither is copied into the other.
     */
    private String expressComapnyCode;
    /**
     * isSecretWaybill is an int rather than a boolean, and the constructor starts it at -1, a
     * value distinct from both 0 and 1.
     */
    private int isSecretWaybill;

    /**
     * Only these six fields get non-default starting values, and each can still be overwritten
     * through its setter.
     */
    public SaveOrderRequ() {
        // Because of the -1 start, a request whose flag was never set differs from one set to 0
        // through setIsSecretWaybill.
        this.isSecretWaybill = -1;
        this.shootingMode = 1;
        // These four strings start empty rather than null, so a request built without them carries
        // blank values.
        this.fileImgPath = "";
        this.expressUserCode = "";
        this.expressUserMobile = "";
        this.expressComapnyCode = "";
    }

    public String getBillCode() {
        return this.billCode;
    }

    public String getBillCodeScanTime() {
        return this.billCodeScanTime;
    }

    public int getChannel() {
        return this.channel;
    }

    public String getCourierCode() {
        return this.courierCode;
    }

    public String getCourierExpCompanyCode() {
        return this.courierExpCompanyCode;
    }

    public String getCourierName() {
        return this.courierName;
    }

    public String getDepotCode() {
        return this.depotCode;
    }

    public String getEdiUdf2() {
        return this.ediUdf2;
    }

    public String getEdiUdf3() {
        return this.ediUdf3;
    }

    public String getExpressComapnyCode() {
        return this.expressComapnyCode;
    }

    public int getExpressType() {
        return this.expressType;
    }

    public String getExpressUserCode() {
        return this.expressUserCode;
    }

    public String getExpressUserMobile() {
        return this.expressUserMobile;
    }

    public String getExtraInfo() {
        return this.extraInfo;
    }

    public String getFileImgPath() {
        return this.fileImgPath;
    }

    public int getIsNewUser() {
        return this.isNewUser;
    }

    public int getIsSecretWaybill() {
        return this.isSecretWaybill;
    }

    public String getLation() {
        return this.lation;
    }

    public String getLeaveRemark() {
        return this.leaveRemark;
    }

    public int getMobileChannel() {
        return this.mobileChannel;
    }

    public String getOutInBoundDeviceLat() {
        return this.outInBoundDeviceLat;
    }

    public String getOutInBoundDeviceLon() {
        return this.outInBoundDeviceLon;
    }

    public int getParcelCount() {
        return this.parcelCount;
    }

    public String getReceiveMan() {
        return this.receiveMan;
    }

    public String getReceiveManMobile() {
        return this.receiveManMobile;
    }

    public String getRetreatsInfo() {
        return this.retreatsInfo;
    }

    public String getScanDate() {
        return this.scanDate;
    }

    public int getScanType() {
        return this.scanType;
    }

    public int getSettlementType() {
        return this.settlementType;
    }

    public int getShootingMode() {
        return this.shootingMode;
    }

    public String getStaffCode() {
        return this.staffCode;
    }

    public String getTakeCode() {
        return this.takeCode;
    }

    public int getTakeType() {
        return this.takeType;
    }

    /**
     * True only when taobao_type equals exactly 1: for example, 1 gives true, while 0 (the
     * default), 2 or -1 give false.
     */
    public boolean getTaobaoFlag() {
        return getTaobao_type() == 1;
    }

    public int getTaobao_type() {
        return this.taobao_type;
    }

    public String getVirtualMobile() {
        return this.virtualMobile;
    }

    public int getWaybillType() {
        return this.waybillType;
    }

    /**
     * True when takeType is 0, which is also the int default, so a new request reports normal
     * outbound until setTakeType gets a nonzero value such as 1.
     */
    public boolean isNormalOutbound() {
        return this.takeType == 0;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setBillCodeScanTime(String billCodeScanTime) {
        this.billCodeScanTime = billCodeScanTime;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setCourierCode(String courierCode) {
        this.courierCode = courierCode;
    }

    public void setCourierExpCompanyCode(String courierExpCompanyCode) {
        this.courierExpCompanyCode = courierExpCompanyCode;
    }

    public void setCourierName(String courierName) {
        this.courierName = courierName;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setEdiUdf2(String ediUdf2) {
        this.ediUdf2 = ediUdf2;
    }

    public void setEdiUdf3(String ediUdf3) {
        this.ediUdf3 = ediUdf3;
    }

    public void setExpressComapnyCode(String expressComapnyCode) {
        this.expressComapnyCode = expressComapnyCode;
    }

    public void setExpressType(int expressType) {
        this.expressType = expressType;
    }

    public void setExpressUserCode(String expressUserCode) {
        this.expressUserCode = expressUserCode;
    }

    public void setExpressUserMobile(String expressUserMobile) {
        this.expressUserMobile = expressUserMobile;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setFileImgPath(String fileImgPath) {
        this.fileImgPath = fileImgPath;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    /**
     * Overwrites the -1 default with no range check, so any int is stored.
     */
    public void setIsSecretWaybill(int isSecretWaybill) {
        this.isSecretWaybill = isSecretWaybill;
    }

    public void setLation(String lation) {
        this.lation = lation;
    }

    public void setLeaveRemark(String leaveRemark) {
        this.leaveRemark = leaveRemark;
    }

    public void setMobileChannel(int mobileChannel) {
        this.mobileChannel = mobileChannel;
    }

    public void setOutInBoundDeviceLat(String outInBoundDeviceLat) {
        this.outInBoundDeviceLat = outInBoundDeviceLat;
    }

    public void setOutInBoundDeviceLon(String outInBoundDeviceLon) {
        this.outInBoundDeviceLon = outInBoundDeviceLon;
    }

    public void setParcelCount(int parcelCount) {
        this.parcelCount = parcelCount;
    }

    public void setReceiveMan(String receiveMan) {
        this.receiveMan = receiveMan;
    }

    public void setReceiveManMobile(String receiveManMobile) {
        this.receiveManMobile = receiveManMobile;
    }

    public void setRetreatsInfo(String retreatsInfo) {
        this.retreatsInfo = retreatsInfo;
    }

    public void setScanDate(String scanDate) {
        this.scanDate = scanDate;
    }

    public void setScanType(int scanType) {
        this.scanType = scanType;
    }

    public void setSettlementType(int settlementType) {
        this.settlementType = settlementType;
    }

    public void setShootingMode(int shootingMode) {
        this.shootingMode = shootingMode;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

    public void setTakeCode(String takeCode) {
        this.takeCode = takeCode;
    }

    /**
     * Changing takeType away from 0 makes isNormalOutbound return false.
     */
    public void setTakeType(int takeType) {
        this.takeType = takeType;
    }

    /**
     * Any int is accepted, and only 1 makes getTaobaoFlag return true.
     */
    public void setTaobao_type(int taobao_type) {
        this.taobao_type = taobao_type;
    }

    public void setVirtualMobile(String virtualMobile) {
        this.virtualMobile = virtualMobile;
    }

    public void setWaybillType(int waybillType) {
        this.waybillType = waybillType;
    }
}
