/*
 * Holds five strings, named as an applying depot code, a depot code, a mobile number and a parent
 * depot's code and name, in private fields reached only through the paired getters and setters.
 * Nothing is checked or derived, so any field left unset stays null.
 */
package com.brivitro.marketdomin.entity.request.account;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class ApplySuperiorStoreRequ extends BaseRequestEntity {

    /**
     * applyDepotCode and depotCode are separate fields with no link kept between them, so setting
     * one never fills the other.
     */
    private String applyDepotCode;
    private String depotCode;
    private String mobile;
    private String parentDepotCode;
    private String parentDepotName;

    public String getApplyDepotCode() {
        return applyDepotCode;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getParentDepotCode() {
        return parentDepotCode;
    }

    public String getParentDepotName() {
        return parentDepotName;
    }

    public void setApplyDepotCode(String applyDepotCode) {
        this.applyDepotCode = applyDepotCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setParentDepotCode(String parentDepotCode) {
        this.parentDepotCode = parentDepotCode;
    }

    public void setParentDepotName(String parentDepotName) {
        this.parentDepotName = parentDepotName;
    }
}
