/*
 * Carries the multi-package check for one waybill. It holds two BatchOrder lists and an int type
 * flag. hasMorePkg reads only the lists and isMany reads only the flag, so the two answers can
 * disagree.
 */
package com.brivitro.marketdomin.entity.result.outbound;

import com.brivitro.marketdomin.entity.request.BatchOrder;

import java.util.List;

public class MoreWaybillResult {
    private List<BatchOrder> suspectedItems;
    private List<BatchOrder> items;
    private int type;

    /**
     * 是否含有多件标签
     *
     * @return
     */
    public boolean hasMorePkg() {
        // A null list and an empty list count the same. For example, items null with
        // suspectedItems holding one entry returns true.
        final boolean isEmptyItem = null == items || items.isEmpty();
        final boolean isEmptySuspectedItem = null == suspectedItems || suspectedItems.isEmpty();
        return !isEmptyItem || !isEmptySuspectedItem;
    }

    /**
     * 此单是否多件
     *
     * @return true: 多件
     */
    public boolean isMany() {
        // Only type 2 counts, so the default 0 and every other value give false.
        return type == 2;
    }

    public List<BatchOrder> getItems() {
        return items;
    }

    public List<BatchOrder> getSuspectedItems() {
        return suspectedItems;
    }

    public void setItems(List<BatchOrder> items) {
        this.items = items;
    }

    public void setSuspectedItems(List<BatchOrder> suspectedItems) {
        this.suspectedItems = suspectedItems;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
