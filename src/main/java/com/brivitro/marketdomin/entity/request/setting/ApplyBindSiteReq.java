/*
 * Request that pairs a depot code with a staff code, as a plain holder built on BaseRequestEntity.
 * Both values are null until set, and nothing here checks them.
 */
package com.brivitro.marketdomin.entity.request.setting;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class ApplyBindSiteReq extends BaseRequestEntity {

    /**
     * 网点
     */
    private String depotCode;

    /**
     * 员工
     */
    private String staffCode;

    public String getDepotCode() {
        return depotCode;
    }

    public String getStaffCode() {
        return staffCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

}
