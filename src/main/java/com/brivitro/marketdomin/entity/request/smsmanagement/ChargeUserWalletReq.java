/*
 * Carries the fields of a wallet charge request as a plain bean: five private fields, each with
 * one getter and one setter that read or replace it with no checks, on top of what
 * BaseRequestEntity supplies.
 */
package com.brivitro.marketdomin.entity.request.smsmanagement;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class ChargeUserWalletReq extends BaseRequestEntity {
    private String depotCode;//网点编码	string
    /**
     * An int, so an unset quantity reads as 0, and a negative value is stored as given.
     */
    private int quantity;//	充值数量	int
    private int serviceType;//服务类型	int	1
    private String smsCode;//  充值短信服务编码	string
    private String staffCode;//	员工唯一标识	string

    public String getDepotCode() {
        return depotCode;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getServiceType() {
        return serviceType;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public String getStaffCode() {
        return staffCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }
}
