/*
 * Print-template query made of a depot code and a template identifier. The identifier is a String
 * here, so it is not limited to numeric values.
 */
package com.brivitro.marketdomin.entity.request.setting;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class QueryPrintTemplateReq extends BaseRequestEntity {
    /**
     * code
     */
    private String id;


    /**
     * 网点编号
     */
    private String depotCode;

    public String getDepotCode() {
        return depotCode;
    }

    public String getId() {
        return id;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setId(String id) {
        this.id = id;
    }
}
