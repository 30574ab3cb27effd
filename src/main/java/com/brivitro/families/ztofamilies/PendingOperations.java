package com.brivitro.families.ztofamilies;

/**
 * The batch operations of a pending-parcel list, started from its bottom bar. A list overrides the
 * ones that it offers.
 */
public interface PendingOperations {

    default void onCheckAll() {
    }

    default void onUncheckAll() {
    }

    default void onOutStock() {
    }

    default void onBatchNotify() {
    }

    default void onBatchPrint() {
    }
}
