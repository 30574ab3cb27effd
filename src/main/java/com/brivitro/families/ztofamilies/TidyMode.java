package com.brivitro.families.ztofamilies;

/**
 * A way of checking the stock (tidying): by shelf, scanning each shelf and then its parcels, or
 * over the whole stock, scanning parcels only. Its type is the stock-taking mode that the backend
 * takes (QueryStockTakingRequ: 2 by shelf, 1 by waybill); its tab index is its place in the tabs.
 */
public class TidyMode {

    private final int tabIndex;
    private final String name;
    private final int type;

    public TidyMode(int tabIndex, String name, int type) {
        this.tabIndex = tabIndex;
        this.name = name;
        this.type = type;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public boolean isShelfMode() {
        return type == 2;
    }

    public boolean isFullMode() {
        return type == 1;
    }
}
