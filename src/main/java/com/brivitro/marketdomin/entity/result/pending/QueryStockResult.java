/*
 * Returns a stock query: the matching PendingBean records and a total record count. The two are
 * set separately, so recordCount need not equal items.size().
 */
package com.brivitro.marketdomin.entity.result.pending;

import java.util.List;

public class QueryStockResult {

    /**
     * 查询明细
     */
    private List<PendingBean> items;
    /**
     * 总记录数
     */
    private long recordCount;

    public List<PendingBean> getItems() {
        return items;
    }

    public long getRecordCount() {
        return recordCount;
    }

    public void setItems(List<PendingBean> items) {
        this.items = items;
    }

    public void setRecordCount(long recordCount) {
        this.recordCount = recordCount;
    }
}
