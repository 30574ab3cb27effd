/*
 * Holds a multi-package suggestion: confirmed and suspected BatchOrder lists, each with its own
 * count. It decides from the counts alone whether the parcel has more than one package.
 */
package com.brivitro.marketdomin.entity.result.outbound;

import com.brivitro.marketdomin.entity.request.BatchOrder;

import java.util.List;

public class OutboundWbSuggestResult {
    private int enterCount;
    private List<BatchOrder> items;
    private int suspectedCount;
    /* 疑似多件 */
    private List<BatchOrder> suspectedItems;

    public int getEnterCount() {
        return enterCount;
    }

    public List<BatchOrder> getItems() {
        return items;
    }

    public int getSuspectedCount() {
        return suspectedCount;
    }

    public List<BatchOrder> getSuspectedItems() {
        return suspectedItems;
    }

    //判断是否是多件 suspectedCount >0 enterCount > 1 ; 数量大于1
    public boolean hasMoreWbPkg() {
        // The lists are never inspected, so the counts must be set to match them. enterCount 2 or
        // suspectedCount 1 gives true, while enterCount 1 with suspectedCount 0 gives false.
        return enterCount > 1 || suspectedCount > 0;
    }

    public void setEnterCount(int enterCount) {
        this.enterCount = enterCount;
    }

    public void setItems(List<BatchOrder> items) {
        this.items = items;
    }

    public void setSuspectedCount(int suspectedCount) {
        this.suspectedCount = suspectedCount;
    }

    public void setSuspectedItems(List<BatchOrder> suspectedItems) {
        this.suspectedItems = suspectedItems;
    }
}
