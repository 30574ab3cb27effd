/*
 * Holds one courier account record: identity and company codes, site and depot, audit status and
 * failure reason, timestamps, and the admin's contact and address. Every field is public and also
 * has a plain getter and setter, so direct access and the accessors read and write the same
 * storage. Nothing is validated or derived here. It extends BaseRequestEntity but uses none of
 * that class's members.
 */
package com.brivitro.marketdomin.entity.result.mail;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class MailCourierBean extends BaseRequestEntity {
    public String identifyCode;
    public String expressName;
    public String expressCode;
    /**
     * Defaults to 0; nothing here limits its range.
     */
    public int dayCount;
    /**
     * All three times are kept as unparsed strings, so the reader decides any ordering or
     * formatting.
     */
    public String gmtTerminal;
    public String gmtCreate;
    public String gmtApprove;
    public String failReason;
    /**
     * Numeric status with no constants defined here; failReason is stored separately and is not
     * cleared when this value changes.
     */
    public int auditStatus;
    public int accountWay;
    public String expressMobile;
    public String adminName;
    /**
     * The admin's address parts are separate strings and are never joined here.
     */
    public String adminMobile;
    public String adminProvince;
    public String adminCity;
    public String adminDist;
    public String adminAddress;
    /**
     * Stored independently of expressCode; nothing here keeps the two consistent.
     */
    public String companyCode;
    public String siteName;
    public String depotName;
    public String depotCode;
    public String staffCode;

    public int getAccountWay() {
        return accountWay;
    }

    public String getAdminAddress() {
        return adminAddress;
    }

    public String getAdminCity() {
        return adminCity;
    }

    public String getAdminDist() {
        return adminDist;
    }

    public String getAdminMobile() {
        return adminMobile;
    }

    public String getAdminName() {
        return adminName;
    }

    public String getAdminProvince() {
        return adminProvince;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public int getDayCount() {
        return dayCount;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public String getDepotName() {
        return depotName;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public String getExpressMobile() {
        return expressMobile;
    }

    public String getExpressName() {
        return expressName;
    }

    public String getFailReason() {
        return failReason;
    }

    public String getGmtApprove() {
        return gmtApprove;
    }

    /**
     * The accessors for gmtCreate are named GmtCreated. Tools that go through getters and setters
     * therefore see a property called gmtCreated, while tools that read public fields see
     * gmtCreate.
     */
    public String getGmtCreated() {
        return gmtCreate;
    }

    public String getGmtTerminal() {
        return gmtTerminal;
    }

    public String getIdentifyCode() {
        return identifyCode;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getStaffCode() {
        return staffCode;
    }

    public void setAccountWay(int accountWay) {
        this.accountWay = accountWay;
    }

    public void setAdminAddress(String adminAddress) {
        this.adminAddress = adminAddress;
    }

    public void setAdminCity(String adminCity) {
        this.adminCity = adminCity;
    }

    public void setAdminDist(String adminDist) {
        this.adminDist = adminDist;
    }

    public void setAdminMobile(String adminMobile) {
        this.adminMobile = adminMobile;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public void setAdminProvince(String adminProvince) {
        this.adminProvince = adminProvince;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setDepotName(String depotName) {
        this.depotName = depotName;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public void setExpressMobile(String expressMobile) {
        this.expressMobile = expressMobile;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setGmtApprove(String gmtApprove) {
        this.gmtApprove = gmtApprove;
    }

    /**
     * Writes gmtCreate; the name mismatch is described at getGmtCreated.
     */
    public void setGmtCreated(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtTerminal(String gmtTerminal) {
        this.gmtTerminal = gmtTerminal;
    }

    public void setIdentifyCode(String identifyCode) {
        this.identifyCode = identifyCode;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }
}
