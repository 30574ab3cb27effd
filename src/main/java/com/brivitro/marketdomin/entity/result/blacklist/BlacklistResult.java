/*
 * Carries a list of BlacklistBean entries with a record count, built either empty for the setters
 * or in one step through the two-argument constructor, which stores the given list reference
 * without copying.
 */
package com.brivitro.marketdomin.entity.result.blacklist;

import java.util.List;

public class BlacklistResult {
    private int recordCount;

    private List<BlacklistBean> items;

    public BlacklistResult() {
    }

    public List<BlacklistBean> getItems() {
        return items;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setItems(List<BlacklistBean> items) {
        this.items = items;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public BlacklistResult(int recordCount, List<BlacklistBean> items) {
        this.recordCount = recordCount;
        this.items = items;
    }
}
