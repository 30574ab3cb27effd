package com.brivitro.families.ztofamilies;

import java.util.List;

/** A screen that lists a balance's records a page at a time. */
public interface BalanceActionView {

    /** The first page, replacing what the list held. */
    void setRecords(List records);

    /** The next page, added to the list. */
    void appendRecords(List records);

    void clearRecords();

    void onLoadMoreFailed();

    /** No page follows. */
    void onLoadMoreEnd(boolean gone);

    void hideLoading();

    void onRechargeSuccess(String msg);

    void onRechargeFailed(String msg);
}
