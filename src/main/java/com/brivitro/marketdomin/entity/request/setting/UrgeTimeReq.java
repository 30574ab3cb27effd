/*
 * Request that sets an hour count for a depot's urge timing. hours is an int that reads 0 when
 * unset, and nothing here bounds it.
 */
package com.brivitro.marketdomin.entity.request.setting;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class UrgeTimeReq extends BaseRequestEntity {

    /**
     * 网点code
     *
     * @param depotCode
     */
    private String depotCode;

    /**
     * 提烦时间
     *
     * @param hours
     */
    private int hours;

    public String getDepotCode() {
        return depotCode;
    }

    public int getHours() {
        return hours;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }
}
