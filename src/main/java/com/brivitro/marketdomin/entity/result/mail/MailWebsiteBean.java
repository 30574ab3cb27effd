/*
 * Plain holder for a site's account balance, audit status, name, code and mobile number, with
 * public fields and matching getters and setters that do no checks or conversion.
 */
package com.brivitro.marketdomin.entity.result.mail;

/**
 * 读取网点信息实体类
 */

public class MailWebsiteBean {

    /**
     * The balance is held as an int, so it carries no fractional part.
     */
    public int accountBalance;
    public int auditStatus;
    public String siteName;
    public String siteCode;
    public String siteMobile;

    public int getAccountBalance() {
        return accountBalance;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public String getSiteMobile() {
        return siteMobile;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setAccountBalance(int accountBalance) {
        this.accountBalance = accountBalance;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public void setSiteMobile(String siteMobile) {
        this.siteMobile = siteMobile;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }
}
