/*
 * Request holder for the home box grid query: it pairs one shared key constant with a code string
 * that is set and read back through plain accessors.
 */
package com.brivitro.marketdomin.entity.request.home;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class QueryIndexBoxGridRequ extends BaseRequestEntity {
    /* 首页看板入口*/
    public static final String INDEX_BOX_KEY_GRID_METRICS = "INDEX_BOX_GRID_METRICS";
    /*指标编码*/
    private String typeCodes;

    public String getTypeCodes() {
        return typeCodes;
    }

    public void setTypeCodes(String typeCodes) {
        this.typeCodes = typeCodes;
    }
}
