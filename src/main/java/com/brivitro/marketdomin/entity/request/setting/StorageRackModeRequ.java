/*
 * Request that sets a depot's storage-rack mode through a single integer switch.
 */
package com.brivitro.marketdomin.entity.request.setting;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class StorageRackModeRequ extends BaseRequestEntity {
    /**
     * 网点编码
     */
    private String depotCode;

    /**
     * 1-包含电子面单
     */
    private int ladingSwitch;

    public String getDepotCode() {
        return depotCode;
    }

    /**
     * Per the field note, 1 means electronic waybills are included. No other value is defined
     * here, and an unset switch reads 0.
     */
    public int getLadingSwitch() {
        return ladingSwitch;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setLadingSwitch(int ladingSwitch) {
        this.ladingSwitch = ladingSwitch;
    }
}
