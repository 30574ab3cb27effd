package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.wallet.WalletIncomingExpenditureStatisticsResult;

/** The income balance's statistics page: its totals and a page of its entries. */
public interface IncomingExpenditureView {

    void onStatisticsLoaded(WalletIncomingExpenditureStatisticsResult incomingExpenditureResult);

    /** The backend refused: its message and code. */
    void onListRangeChanged(String msg, String code);
}
