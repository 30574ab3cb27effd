package com.brivitro.families.ztofamilies;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the salesman page, with their partners chosen, handed back to the batch inbound:
 * the batch pages' ItemChangeEvent, with the rows as the page holds them.
 */
public class SalesmanSelectedEvent extends ItemChangeEvent {

    public SalesmanSelectedEvent(List<ClassifyItem> items) {
        super(new ArrayList<>(items));
    }
}
