/*
 * Full record of one waybill at a depot: bill and company codes, courier and recipient contacts,
 * staff, timestamps, pick-up code and file paths, plus several int flags and a status. The getters
 * and setters hold no logic. Fields and accessors are interleaved in no set order, and parcelCount
 * is declared last even though its accessors come earlier, which Java allows for fields.
 */
package com.brivitro.marketdomin.entity.result;

public class BillCodeInfoResult {
    /**
     * Explicit no-argument constructor that does nothing beyond the field defaults, so the class
     * keeps one even if other constructors are added.
     */
    public BillCodeInfoResult() {
    }

    private String billCode;
    private String companyName;
    private String creator;
    private String depotCode;
    private String expressCompanyCode;
    /**
     * An int code; no values for it are defined in this class.
     */
    private int expressType;
    private String expressUserCode;
    private String expressUserMobile;
    private String extraInfo;
    private String fileImgPath;

    /**
     * Getter placed ahead of its field; inside a class, the order of field declarations does not
     * limit where methods use them.
     */
    public long getGmtModified() {
        return gmtModified;
    }

    /**
     * All three timestamps are longs with no unit given here, and each reads 0 when never set.
     */
    private long gmtModified;
    private long uploadDate;
    private long gmtCreated;

    public String getIsDeleted() {
        return isDeleted;
    }

    /**
     * Unlike the int is-flags below, isDeleted is a String, so it can be null as well as any text.
     */
    private String isDeleted;

    public String getModifier() {
        return modifier;
    }

    private String modifier;
    /**
     * Recipient name, address and mobile are free strings with no format checks.
     */
    private String receiveMan;
    private String receiveManAddr;
    private String receiveManMobile;
    /**
     * These four flags and status are bare ints starting at 0; the class gives no meaning to any
     * value.
     */
    private int isNotify;
    private int isProblem;
    private int isSend;
    private int isTimeout;
    private int status;

    public String getStaffCode() {
        return staffCode;
    }

    /**
     * staffCode and staffMan are separate strings, and both are null until set.
     */
    private String staffCode;
    private String staffMan;

    public int getId() {
        return id;
    }

    private int id;

    public String getFileImgPath() {
        return fileImgPath;
    }

    /**
     * Stored as given; nothing here checks its form or builds it from other fields.
     */
    private String takeFileAddr;

    public long getGmtCreated() {
        return gmtCreated;
    }

    /**
     * Plain text, set only through setTakeCode.
     */
    private String takeCode;

    public String getLeaveRemark() {
        return leaveRemark;
    }

    private String leaveRemark;
    /**
     * Free text with only a setter and a getter.
     */
    private String tag;

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setExpressCompanyCode(String expressCompanyCode) {
        this.expressCompanyCode = expressCompanyCode;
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

    public void setGmtCreated(long gmtCreated) {
        this.gmtCreated = gmtCreated;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsNotify(int isNotify) {
        this.isNotify = isNotify;
    }

    public void setIsProblem(int isProblem) {
        this.isProblem = isProblem;
    }

    public void setIsSend(int isSend) {
        this.isSend = isSend;
    }

    public void setIsTimeout(int isTimeout) {
        this.isTimeout = isTimeout;
    }

    public void setLeaveRemark(String leaveRemark) {
        this.leaveRemark = leaveRemark;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    /**
     * Writes the field declared at the very end of the class.
     */
    public void setParcelCount(int parcelCount) {
        this.parcelCount = parcelCount;
    }

    public void setReceiveMan(String receiveMan) {
        this.receiveMan = receiveMan;
    }

    public void setReceiveManAddr(String receiveManAddr) {
        this.receiveManAddr = receiveManAddr;
    }

    public void setReceiveManMobile(String receiveManMobile) {
        this.receiveManMobile = receiveManMobile;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

    public void setStaffMan(String staffMan) {
        this.staffMan = staffMan;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTakeCode(String takeCode) {
        this.takeCode = takeCode;
    }

    public void setTakeFileAddr(String takeFileAddr) {
        this.takeFileAddr = takeFileAddr;
    }

    public void setUploadDate(long uploadDate) {
        this.uploadDate = uploadDate;
    }

    public String getBillCode() {
        return billCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCreator() {
        return creator;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }

    public int getExpressType() {
        return expressType;
    }

    public String getExpressUserCode() {
        return expressUserCode;
    }

    public String getExpressUserMobile() {
        return expressUserMobile;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public int getIsNotify() {
        return isNotify;
    }

    public int getIsProblem() {
        return isProblem;
    }

    public int getIsSend() {
        return isSend;
    }

    public int getIsTimeout() {
        return isTimeout;
    }

    /**
     * Returns 0 when setParcelCount was never called.
     */
    public int getParcelCount() {
        return parcelCount;
    }

    public String getReceiveMan() {
        return receiveMan;
    }

    public String getReceiveManAddr() {
        return receiveManAddr;
    }

    public String getReceiveManMobile() {
        return receiveManMobile;
    }

    public int getStatus() {
        return status;
    }

    public String getStaffMan() {
        return staffMan;
    }

    public String getTag() {
        return tag;
    }

    public String getTakeCode() {
        return takeCode;
    }

    public String getTakeFileAddr() {
        return takeFileAddr;
    }

    public long getUploadDate() {
        return uploadDate;
    }

    /**
     * Declared after all the accessors that use it.
     */
    private int parcelCount;
}
