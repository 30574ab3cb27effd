package com.brivitro.families.ztofamilies;

import java.util.List;

/** The rows of the salesman page, with their partners chosen, handed back to the batch inbound. */
public class SalesmanSelectedEvent {

    private final List<ClassifyItem> items;

    public SalesmanSelectedEvent(List<ClassifyItem> items) {
        this.items = items;
    }

    public List<ClassifyItem> getItems() {
        return items;
    }
}
