/*
 * Bundles a depot code, a bill code and a list of collection codes for a collection check; every
 * accessor passes values through unchanged.
 */
package com.brivitro.marketdomin.entity.request.handover;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

import java.util.List;

public class CheckCollectionInfoRequ extends BaseRequestEntity {

    private String depotCode;
    private String billCode;
    private List<String> collectionCodes;

    public String getBillCode() {
        return billCode;
    }

    /**
     * Hands back the stored list itself, so edits made through it also change this request.
     */
    public List<String> getCollectionCodes() {
        return collectionCodes;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setCollectionCodes(List<String> collectionCodes) {
        this.collectionCodes = collectionCodes;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }
}
