/*
 * Wraps a list of ComplaintWbItemBean records with a record count. The two are set independently,
 * so recordCount need not match items.size().
 */
package com.brivitro.marketdomin.entity.result.pending;

import java.util.List;

public class WrappComplaintWbResult {
    private List<ComplaintWbItemBean> items;
    private int recordCount;

    public List<ComplaintWbItemBean> getItems() {
        return items;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setItems(List<ComplaintWbItemBean> items) {
        this.items = items;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }
}
