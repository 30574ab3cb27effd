/*
 * Update request for a staff member's function switches within a depot. It holds a general status
 * plus separate flags for online photos and express-company reassignment.
 */
package com.brivitro.marketdomin.entity.request.setting;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class FunctionSwitchStatusUpdateRequ extends BaseRequestEntity {
    /**
     * 网点编码
     */
    private String depotCode;
    /**
     * 小件员编码
     */
    private String staffCode;
    /**
     * 状态
     */
    private String status;
    /**
     * 在线拍照
     */
    private int takePhotosStatus;
    /**
     * 快递公司改派
     */
    private int expressSettingStatus;

    public String getDepotCode() {
        return depotCode;
    }

    /**
     * Both int switches read 0 when never set, so a request built without them carries 0 for each.
     */
    public int getExpressSettingStatus() {
        return expressSettingStatus;
    }

    public String getStaffCode() {
        return staffCode;
    }

    /**
     * Status is text while the two specific switches are ints, so an unset status reads null
     * rather than 0.
     */
    public String getStatus() {
        return status;
    }

    public int getTakePhotosStatus() {
        return takePhotosStatus;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setExpressSettingStatus(int expressSettingStatus) {
        this.expressSettingStatus = expressSettingStatus;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTakePhotosStatus(int takePhotosStatus) {
        this.takePhotosStatus = takePhotosStatus;
    }
}
