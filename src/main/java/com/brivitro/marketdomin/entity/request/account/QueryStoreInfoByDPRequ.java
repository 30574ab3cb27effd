/*
 * Pairs a depot code with a search string; both are private, unchecked and null until their
 * setters run.
 */
package com.brivitro.marketdomin.entity.request.account;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class QueryStoreInfoByDPRequ extends BaseRequestEntity {

    private String depotCode;
    /**
     * searchParam is stored exactly as given, with no trimming or length limit applied here.
     */
    private String searchParam;

    public String getDepotCode() {
        return depotCode;
    }

    public String getSearchParam() {
        return searchParam;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setSearchParam(String searchParam) {
        this.searchParam = searchParam;
    }

}
