/*
 * Wraps a list of AdvertsBean items with a record count; the count is stored apart from the list
 * and never checked against its size.
 */
package com.brivitro.marketdomin.entity.result.adverts;

import java.util.List;

public class AdsListResult {

    private List<AdvertsBean> items;
    private int recordCount;

    public List<AdvertsBean> getItems() {
        return items;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setItems(List<AdvertsBean> items) {
        this.items = items;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }
}
