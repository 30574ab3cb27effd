/*
 * Request that turns a staff member's stock-transfer switch on or off in a depot, with the two
 * status values defined as constants.
 */
package com.brivitro.marketdomin.entity.request.setting;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class UpdateStockTransferRequ extends BaseRequestEntity {

    public final static int TRANSFER_SWITCH_STATUS_ON = 1;

    public final static int TRANSFER_SWITCH_STATUS_OFF = 0;

    /**
     * 网点编号
     */
    public String depotCode;
    /**
     * 小件员编号
     */
    public String staffCode;

    /**
     * 开关类型：0-关闭 1-开启
     */
    public int status;

    public String getDepotCode() {
        return depotCode;
    }

    public String getStaffCode() {
        return staffCode;
    }

    public int getStatus() {
        return status;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Maps true to 1 (TRANSFER_SWITCH_STATUS_ON) and false to 0 (TRANSFER_SWITCH_STATUS_OFF), so a
     * caller holding a boolean needs no conversion. The int overload stores any value without
     * checking it.
     */
    public void setStatus(boolean status) {
        this.status = status ? 1 : 0;
    }
}
