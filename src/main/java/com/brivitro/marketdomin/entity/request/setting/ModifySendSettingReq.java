/*
 * Request that switches a sending setting on or off for a depot and staff member, targeting an
 * item by integer id.
 */
package com.brivitro.marketdomin.entity.request.setting;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class ModifySendSettingReq extends BaseRequestEntity {

    /**
     * 网点code
     */
    private String depotCode;

    /**
     * 小件员编码
     */
    private String staffCode;

    /**
     * 设备id
     */
    private int id;

    /**
     * 开启状态
     */
    private int isOpen;

    public String getDepotCode() {
        return depotCode;
    }

    /**
     * id is an int here, so it holds values only up to Integer.MAX_VALUE.
     */
    public int getId() {
        return id;
    }

    /**
     * isOpen is an int rather than a boolean, and it reads 0 when unset.
     */
    public int getIsOpen() {
        return isOpen;
    }

    public String getStaffCode() {
        return staffCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

}
