/*
 * Holds one parcel in a batch outbound list, with receiver, company, remark, location, scan time
 * and selection flags. buildOutBoundRequestInfo copies the remark, receiver name, bill code,
 * location text and manual-name flag into a new OutBoundRequestInfo and turns scanDate into a long
 * take date, falling back to the current time. Take code, mobile, take type, company fields,
 * failure reason and the flags stay on this object only.
 */
package com.brivitro.marketdomin.entity.request;

import com.google.gson.annotations.Expose;
import com.brivitro.marketdomin.entity.request.outbound.OutBoundRequestInfo;

public class BatchOrder {
    private String billCode;
    private String takeCode;
    private String receiveMan;
    private String receiveManMobile;
    private String depotCode;
    /**
     * expressComapnyCode and expressCompanyCode are separate fields with separate accessors;
     * setting one leaves the other unchanged.
     */
    private String expressComapnyCode;
    private String staffCode;
    private String leaveRemark;
    /**
     * Copied as is into the request, unlike BatchInboundEntity, which builds its location from
     * longitude and latitude.
     */
    private String lation;
    /**
     * Kept as text; buildOutBoundRequestInfo parses it as a long.
     */
    private String scanDate;
    private String failReason;

    private String wbPicPath;
    private String expressCompanyCode;
    @Expose
    private boolean isChecked;//是否被选中

    private int takeType;
    /** 是否是手动录入 **/
    private int isManualName;

    @Expose
    private boolean isOpenEye = false;
    private int waybillMobileType;
    private String companyName;

    public OutBoundRequestInfo buildOutBoundRequestInfo() {
        // Builds a fresh request on each call; this order is not changed.
        OutBoundRequestInfo outBoundRequestInfo = new OutBoundRequestInfo();
        // leaveRemark is sent as the remark.
        outBoundRequestInfo.setRemark(leaveRemark);
        outBoundRequestInfo.setReceiveMan(receiveMan);
        // The current time is the fallback: a null, empty or non-numeric scanDate makes
        // Long.parseLong throw NumberFormatException, the trace is printed and now is kept, while
        // "12345" gives 12345.
        long billScanTime = System.currentTimeMillis();
        try {
            billScanTime = Long.parseLong(scanDate);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        outBoundRequestInfo.setTakeDate(billScanTime);
        outBoundRequestInfo.setBillCode(billCode);
        outBoundRequestInfo.setLation(lation);
        // The int manual-name flag goes in through setManualName.
        outBoundRequestInfo.setManualName(isManualName);

        return outBoundRequestInfo;
    }

    /*************************** getter ********************************************/

    public String getBillCode() {
        return billCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public String getExpressComapnyCode() {
        return expressComapnyCode;
    }

    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }

    public String getFailReason() {
        return failReason;
    }

    public int getIsManualName() {
        return isManualName;
    }

    public String getLation() {
        return lation;
    }

    public String getLeaveRemark() {
        return leaveRemark;
    }

    public String getReceiveMan() {
        return receiveMan;
    }

    public String getReceiveManMobile() {
        return receiveManMobile;
    }

    public String getScanDate() {
        return scanDate;
    }

    public String getStaffCode() {
        return staffCode;
    }

    public String getTakeCode() {
        return takeCode;
    }

    public int getTakeType() {
        return takeType;
    }

    public int getWaybillMobileType() {
        return waybillMobileType;
    }

    public String getWbPicPath() {
        return wbPicPath;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isOpenEye() {
        return isOpenEye;
    }

    /***************************** getter **************************************/

    /*************************  setter ***********************************/

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * Writes isChecked; the accessor pair drops the "is" prefix on the setter.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setExpressComapnyCode(String expressComapnyCode) {
        this.expressComapnyCode = expressComapnyCode;
    }

    public void setExpressCompanyCode(String expressCompanyCode) {
        this.expressCompanyCode = expressCompanyCode;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setIsManualName(int isManualName) {
        this.isManualName = isManualName;
    }

    public void setLation(String lation) {
        this.lation = lation;
    }

    public void setLeaveRemark(String leaveRemark) {
        this.leaveRemark = leaveRemark;
    }

    /**
     * Writes isOpenEye, matching the isOpenEye getter.
     */
    public void setOpenEye(boolean openEye) {
        isOpenEye = openEye;
    }

    public void setReceiveMan(String receiveMan) {
        this.receiveMan = receiveMan;
    }

    public void setReceiveManMobile(String receiveManMobile) {
        this.receiveManMobile = receiveManMobile;
    }

    public void setScanDate(String scanDate) {
        this.scanDate = scanDate;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

    public void setTakeCode(String takeCode) {
        this.takeCode = takeCode;
    }

    public void setTakeType(int takeType) {
        this.takeType = takeType;
    }

    public void setWaybillMobileType(int waybillMobileType) {
        this.waybillMobileType = waybillMobileType;
    }

    public void setWbPicPath(String wbPicPath) {
        this.wbPicPath = wbPicPath;
    }

    /***************************** setter *************************************/
}
