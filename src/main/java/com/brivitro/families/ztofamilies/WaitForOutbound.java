/*
 * Plain mutable record of one outbound waybill awaiting upload. The constructor sets all nine
 * fields, and each getter and setter passes its value through unchanged. Apart from the boxed id,
 * every field is a String, including scanDate, so no date or code is parsed or checked here.
 */
package com.brivitro.families.ztofamilies;

/**
 * A waybill scanned for outbound and not yet sent, kept in WAIT_FOR_OUTBOUND (WaitForOutboundDao).
 * Its fields and their accessors stand in the order of its columns.
 */
public class WaitForOutbound {

    private Long id;
    private String billCode;
    private String receiveManMobile;
    private String staffCode;
    /**
     * The scan date is text, so comparisons on it follow the string, not the calendar.
     */
    private String scanDate;
    private String depotCode;
    private String takeCode;
    private String expressComapnyCode;
    private String receiveMan;

    /**
     * Eight String parameters follow id in field order, so swapping two, such as staffCode and
     * depotCode, compiles and stores each in the other's field.
     */
    public WaitForOutbound(Long id, String billCode, String receiveManMobile, String staffCode, String scanDate, String depotCode, String takeCode, String expressComapnyCode, String receiveMan) {
        this.id = id;
        this.billCode = billCode;
        this.receiveManMobile = receiveManMobile;
        this.staffCode = staffCode;
        this.scanDate = scanDate;
        this.depotCode = depotCode;
        this.takeCode = takeCode;
        this.expressComapnyCode = expressComapnyCode;
        this.receiveMan = receiveMan;
    }

    /**
     * May return null, since id is a boxed Long that the constructor and setId store as given.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getReceiveManMobile() {
        return receiveManMobile;
    }

    public void setReceiveManMobile(String receiveManMobile) {
        this.receiveManMobile = receiveManMobile;
    }

    public String getStaffCode() {
        return staffCode;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

    public String getScanDate() {
        return scanDate;
    }

    public void setScanDate(String scanDate) {
        this.scanDate = scanDate;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public String getTakeCode() {
        return takeCode;
    }

    public void setTakeCode(String takeCode) {
        this.takeCode = takeCode;
    }

    public String getExpressComapnyCode() {
        return expressComapnyCode;
    }

    public void setExpressComapnyCode(String expressComapnyCode) {
        this.expressComapnyCode = expressComapnyCode;
    }

    public String getReceiveMan() {
        return receiveMan;
    }

    public void setReceiveMan(String receiveMan) {
        this.receiveMan = receiveMan;
    }
}
