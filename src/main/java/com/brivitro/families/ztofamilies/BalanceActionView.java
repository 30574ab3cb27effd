package com.brivitro.families.ztofamilies;

import java.util.List;

/**
 * A screen that lists a balance's records a page at a time. The records page takes the lists under
 * its own names (onRecordsLoaded, onMoreRecordsLoaded, onRecordsEmpty, onRefreshFinished), which
 * the first names hand on to.
 */
public interface BalanceActionView {

    /** The first page, replacing what the list held. */
    default void setRecords(List records) {
        onRecordsLoaded(records);
    }

    /** The next page, added to the list. */
    default void appendRecords(List records) {
        onMoreRecordsLoaded(records);
    }

    default void clearRecords() {
        onRecordsEmpty();
    }

    void onLoadMoreFailed();

    /** No page follows. */
    void onLoadMoreEnd(boolean gone);

    default void hideLoading() {
        onRefreshFinished();
    }

    default void onRecordsLoaded(List records) {
    }

    default void onMoreRecordsLoaded(List records) {
    }

    default void onRecordsEmpty() {
    }

    default void onRefreshFinished() {
    }

    default void showMessage(String message) {
    }

    default void onRechargeSuccess(String msg) {
    }

    default void onRechargeFailed(String msg) {
    }
}
