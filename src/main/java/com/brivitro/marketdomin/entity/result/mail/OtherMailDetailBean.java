/*
 * Carries the settings of one courier account on top of the inherited OnlyDepotCodeRequ fields:
 * account name, company code, course, password, payment type, site name and open status. Payment
 * type and status are raw ints with constants for their legal codes, and isOpened turns the status
 * into a boolean. Every setter stores its value as given, without checks.
 */
package com.brivitro.marketdomin.entity.result.mail;

import com.brivitro.marketdomin.entity.request.OnlyDepotCodeRequ;

/**
 * 其他快递邮件详情
 */
public class OtherMailDetailBean extends OnlyDepotCodeRequ {

    /**
     * 开启账户名称
     */
    private String account;

    /**
     * 快递标识
     */
    private String companyCode;

    /**
     * 运单课程0
     */
    private String course;

    /**
     * 运单密码
     */
    private String password;

    /**
     * 付款方式。付款方式：1：寄件人付款，2、收件人付款 3、月结
     */
    private int payType;

    /**
     * 网点名称
     */
    private String siteName;

    /**
     * 开启状态。1：开启，2：关闭
     */
    private int status;

    /**
     * 已开启
     */
    public static final int OPENING_STATUS_OPENED = 1;

    /**
     * 关闭
     */
    public static final int OPENING_STATUS_CLOSE = 2;

    /**
     * 寄件人付款
     */
    public static final int PAYMENT_TYPE_SENDER = 1;

    /**
     * 收件人付款
     */
    public static final int PAYMENT_TYPE_RECIPIENT = 2;

    /**
     * 月结
     */
    public static final int PAYMENT_TYPE_MONTH = 3;

    public String getAccount() {
        return account;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getCourse() {
        return course;
    }

    public String getPassword() {
        return password;
    }

    public int getPayType() {
        return payType;
    }

    public String getSiteName() {
        return siteName;
    }

    public int getStatus() {
        return status;
    }

    /**
     * True only when status is 1; status 2, or 0 from a bean never given a status, yields false.
     */
    public boolean isOpened() {
        return OPENING_STATUS_OPENED == status;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Any int is stored as is, so a value outside 1 to 3, such as 4, stays in place until a caller
     * compares it with the PAYMENT_TYPE constants.
     */
    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
