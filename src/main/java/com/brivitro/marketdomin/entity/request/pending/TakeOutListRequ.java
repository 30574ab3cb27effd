/*
 * Paged request for a depot that adds a secretMobile string and a numeric type to the depot code,
 * page index and page size.
 */
package com.brivitro.marketdomin.entity.request.pending;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class TakeOutListRequ extends BaseRequestEntity {

    private String depotCode;
    /**
     * pageIndex, pageSize and type are primitive ints, so each is 0 unless set, and no range check
     * stops a negative page or size.
     */
    private int pageIndex;
    private int pageSize;
    private String secretMobile;
    private int type;

    public String getDepotCode() {
        return depotCode;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getSecretMobile() {
        return secretMobile;
    }

    public int getType() {
        return type;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSecretMobile(String secretMobile) {
        this.secretMobile = secretMobile;
    }

    public void setType(int type) {
        this.type = type;
    }
}
