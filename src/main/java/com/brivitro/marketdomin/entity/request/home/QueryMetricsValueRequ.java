/*
 * Request holder carrying a single delimited string of metric codes. The class stores it and hands
 * it back unchanged, with no parsing or checking.
 */
package com.brivitro.marketdomin.entity.request.home;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class QueryMetricsValueRequ extends BaseRequestEntity {
    /**
     * “,” 隔开的指标列表
     */
    private String codeListStr;

    public String getCodeListStr() {
        return codeListStr;
    }

    public void setCodeListStr(String codeListStr) {
        this.codeListStr = codeListStr;
    }
}
