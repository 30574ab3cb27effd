/*
 * Identifies a parent and a child depot by code, with type saying which of the two the request is
 * about; STORE_TYPE_ABOVE and STORE_TYPE_BELOW name the two type values.
 */
package com.brivitro.marketdomin.entity.request.account;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class SubordinateStoreDetailRequ extends BaseRequestEntity {


    /**
     * 上级网点code
     */
    private String parentDepotCode;
    /**
     * 下级网点code
     */
    private String depotCode;
    /**
     * 类型0上级网点 1下级网点
     */
    private int type;

    public String getDepotCode() {
        return depotCode;
    }

    public String getParentDepotCode() {
        return parentDepotCode;
    }

    public int getType() {
        return type;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setParentDepotCode(String parentDepotCode) {
        this.parentDepotCode = parentDepotCode;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * type is an int, so an unset request reads 0 and thereby selects STORE_TYPE_ABOVE by default.
     */
    public static final int STORE_TYPE_ABOVE = 0;
    public static final int STORE_TYPE_BELOW = 1;
}
