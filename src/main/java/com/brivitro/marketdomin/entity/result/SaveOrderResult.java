/*
 * Holds the reply to saving a waybill: the bill code, a string status code, a message, a boolean
 * status and an int new-user marker. No logic ties these together; code and status are kept
 * separately, and isNewUser is an int rather than a boolean, reading 0 when unset.
 */
package com.brivitro.marketdomin.entity.result;

/**
 * 保存运单
 * <p>
 */
public class SaveOrderResult {
    /**
     * 单号
     */
    private String billCode;
    /**
     * 状态码
     */
    private String code;
    /**
     * 是否新用户
     */
    private int isNewUser;
    /**
     * 消息
     */
    private String message;

    /**
     * 状态
     */
    private boolean status;

    public String getBillCode() {
        return billCode;
    }

    public String getCode() {
        return code;
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    public String getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
