/*
 * Selects one collection's details by depot code and collection code, both plain strings stored
 * and returned without any checks.
 */
package com.brivitro.marketdomin.entity.request.handover;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class GetCollectionDetailRequ extends BaseRequestEntity {
    // 网点编码
    private String depotCode;
    // 揽件编号
    private String collectionCode;

    public String getCollectionCode() {
        return collectionCode;
    }

    public String getDepotCode() {
        return depotCode;
    }

    /**
     * Null or empty codes are accepted as is.
     */
    public void setCollectionCode(String collectionCode) {
        this.collectionCode = collectionCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }
}
