/*
 * Carries a depot's cloud-call setting: a record id, the depot code, and a status whose four
 * levels, 0 through 3, are named by the constants.
 */
package com.brivitro.marketdomin.entity.request.setting;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class CloudCallStatusBean extends BaseRequestEntity {

    /**
     * 关闭云呼
     */
    public final static int CLOUD_CALL_STATUS_CLOSED = 0;

    /**
     * 关闭全量云呼，开启新件云呼
     */
    public final static int CLOUD_CALL_STATUS_FOR_NEW_USERS = 1;

    /**
     * 全量云呼
     */
    public final static int CLOUD_CALL_STATUS_FOR_ALL_USERS = 2;

    /**
     * 自动全量云呼
     */
    public final static int CLOUD_CALL_STATUS_FOR_AUTO_ALL = 3;

    private String depotCode;

    private long id;

    /**
     * 云呼状态，取值见 CLOUD_CALL_STATUS_* 常量
     */
    private int status;

    /**
     * True only when status is exactly 1 (new items only). Statuses 0, 2 and 3 all return false;
     * for example, a status of 3 gives false.
     */
    public boolean isOpen() {
        return status == CLOUD_CALL_STATUS_FOR_NEW_USERS;
    }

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
