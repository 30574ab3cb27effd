/*
 * Request entity that pairs a depot code with a number's id and a phone status, built on
 * BaseRequestEntity with plain accessors.
 */
package com.brivitro.marketdomin.entity.request.setting;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class CloudCallStatusReq extends BaseRequestEntity {

    public String depotCode; //网点编号
    /**
     * id and status are primitives that default to 0 when never set, so an unset request looks the
     * same as one set to 0.
     */
    public long id; //当前号码ID
    public int status; // 电话状态

    public String getDepotCode() {
        return depotCode;
    }

    public long getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
