/*
 * Names a staff member by id, staff code and depot code and carries a cooperation status. All four
 * fields are public, so direct access bypasses the getters and setters.
 */
package com.brivitro.marketdomin.entity.request.account;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class SalesmanStatusRequ extends BaseRequestEntity {
    /**
     * 合作状态：0初始状态 1停用 2启用 3删除 4待入职' ;
     */
    public int cooperateStatus;
    public String depotCode;
    public String id;
    public String staffCode;

    public int getCooperateStatus() {
        return cooperateStatus;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public String getId() {
        return id;
    }

    public String getStaffCode() {
        return staffCode;
    }

    public void setCooperateStatus(int cooperateStatus) {
        this.cooperateStatus = cooperateStatus;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }
}
