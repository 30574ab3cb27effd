/*
 * Holds a depot, a staff code and a photo-confirmed inbound setting for an update request, each
 * behind a plain getter and setter.
 */
package com.brivitro.marketdomin.entity.request.wb.inbound;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class UpdateWaybillImageShoot extends BaseRequestEntity {
    private String depotCode;//	网点编码	string	是
    /**
     * A boxed Integer, so unlike an int it can be null, letting an unset status be told apart from
     * any number.
     */
    private Integer imageShootSettingStatus;//	通过拍照确认入库状态	是
    private String staffCode;//	用户编码	string	是

    public String getDepotCode() {
        return depotCode;
    }

    public Integer getImageShootSettingStatus() {
        return imageShootSettingStatus;
    }

    public String getStaffCode() {
        return staffCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setImageShootSettingStatus(Integer imageShootSettingStatus) {
        this.imageShootSettingStatus = imageShootSettingStatus;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }
}
