/*
 * Wraps a list of company application records together with a recordCount string. Fields are
 * public and also reachable through getters and setters, and the single constructor takes both
 * values.
 */
package com.brivitro.marketdomin.entity.result.setting;

import java.util.List;

/**
 * @Description 快递公司申请结果
 */
public class ExCompanyApplyResult {

    public String recordCount;
    public List<ExCompanyBean> items;

    public ExCompanyApplyResult(String recordCount, List<ExCompanyBean> items) {
        this.recordCount = recordCount;
        this.items = items;
    }

    public List<ExCompanyBean> getItems() {
        return items;
    }

    public String getRecordCount() {
        return recordCount;
    }

    public void setItems(List<ExCompanyBean> items) {
        this.items = items;
    }

    public void setRecordCount(String recordCount) {
        this.recordCount = recordCount;
    }
}
