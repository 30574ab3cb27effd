package com.brivitro.families.ztofamilies;

/**
 * The status tags picked in the stock list's filter, as the list's query sends them: 1 keeps only
 * the parcels of that tag (overdue, urged, to deliver, normal), null keeps all.
 */
public class StockFilterParams {

    private Integer statusFilter;
    private Integer dateFilter;
    private Integer companyFilter;
    private Integer channelFilter;

    public Integer getStatusFilter() {
        return statusFilter;
    }

    public Integer getDateFilter() {
        return dateFilter;
    }

    public Integer getCompanyFilter() {
        return companyFilter;
    }

    public Integer getChannelFilter() {
        return channelFilter;
    }

    void set(int tag) {
        if (tag == 0) {
            dateFilter = 1;
        } else if (tag == 1) {
            statusFilter = 1;
        } else if (tag == 2) {
            channelFilter = 1;
        } else if (tag == 3) {
            companyFilter = 1;
        }
    }
}
