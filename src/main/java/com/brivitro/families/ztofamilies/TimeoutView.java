package com.brivitro.families.ztofamilies;

import com.brivitro.families.ztofamilies.business.pending.adapter.StockAdapter;

/** The older overdue tab that TimeoutPresenter fills: a pending list with its parcels picked. */
public interface TimeoutView extends PendingListView {

    void updateSelectAllText(boolean isSelectAll);

    StockAdapter getStockAdapter();
}
