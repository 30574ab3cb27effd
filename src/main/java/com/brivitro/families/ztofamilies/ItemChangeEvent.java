package com.brivitro.families.ztofamilies;

import java.util.List;

/**
 * Posted when waiting batch rows changed; the batch page applies the changes before it next
 * submits. The salesman page posts it as SalesmanSelectedEvent, the name the older batch page
 * hears it by.
 */
public class ItemChangeEvent {

    private final List<ItemChange> changes;

    public ItemChangeEvent(List<ItemChange> changes) {
        this.changes = changes;
    }

    public List<ItemChange> getChanges() {
        return changes;
    }
}
