/*
 * Holds a list under data or items; getItems prefers items and falls back to data when items is
 * null.
 */
package com.brivitro.marketdomin.entity.result;

import java.util.List;

public class BaseListResult<T> {
    public List<T> data;
    public List<T> items;

    public List<T> getItems() {
        return items == null ? data : items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }
}
