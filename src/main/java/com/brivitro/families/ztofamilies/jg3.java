package com.brivitro.families.ztofamilies;

/**
 * A waybill scanned for outbound and not yet sent, kept in WAIT_FOR_OUTBOUND (WaitForOutboundDao).
 * Its accessors carry the names that the DAO calls them by.
 */
public class jg3 {

    private Long id;
    private String billCode;
    private String receiveManMobile;
    private String staffCode;
    private String scanDate;
    private String depotCode;
    private String takeCode;
    private String expressComapnyCode;
    private String receiveMan;

    public jg3(Long id, String billCode, String receiveManMobile, String staffCode, String scanDate, String depotCode, String takeCode, String expressComapnyCode, String receiveMan) {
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

    public Long படை() {
        return id;
    }

    public void h(Long id) {
        this.id = id;
    }

    public String 锟斤拷() {
        return billCode;
    }

    public void e(String billCode) {
        this.billCode = billCode;
    }

    public String a() {
        return receiveManMobile;
    }

    public void j(String receiveManMobile) {
        this.receiveManMobile = receiveManMobile;
    }

    public String c() {
        return staffCode;
    }

    public void l(String staffCode) {
        this.staffCode = staffCode;
    }

    public String b() {
        return scanDate;
    }

    public void k(String scanDate) {
        this.scanDate = scanDate;
    }

    public String 狗子你变了() {
        return depotCode;
    }

    public void f(String depotCode) {
        this.depotCode = depotCode;
    }

    public String d() {
        return takeCode;
    }

    public void m(String takeCode) {
        this.takeCode = takeCode;
    }

    public String くそったれ() {
        return expressComapnyCode;
    }

    public void g(String expressComapnyCode) {
        this.expressComapnyCode = expressComapnyCode;
    }

    public String kusipää() {
        return receiveMan;
    }

    public void i(String receiveMan) {
        this.receiveMan = receiveMan;
    }
}
