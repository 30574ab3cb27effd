package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.wallet.BillDetailsResult;
import com.brivitro.marketdomin.entity.result.wallet.CooperationSiteBean;
import com.brivitro.marketdomin.entity.result.wallet.IncomeDetailsResult;

import java.util.List;

/** The income details page: a page of a subsidy account's entries or of the daily settlement bills. */
public interface IncomeDetailsView {

    void onIncomeDetailsLoaded(IncomeDetailsResult incomeDetailsResult);

    void onBillDetailsLoaded(BillDetailsResult billDetailsResult);

    /** The cooperation sites whose bills the station holds, for the site filter. */
    void onCooperationSitesLoaded(List<CooperationSiteBean> cooperationSites);

    /** The backend refused: its message and code ("404": no entries). */
    void onListRangeChanged(String msg, String code);
}
