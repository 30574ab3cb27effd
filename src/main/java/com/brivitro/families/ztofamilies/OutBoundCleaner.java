package com.brivitro.families.ztofamilies;

/**
 * Clears the device of the waybill pictures that are done: once a batch has gone out, or a new
 * picture is recorded, the records bound to their waybills and their files go.
 */
public final class OutBoundCleaner {

    private OutBoundCleaner() {
    }

    public static void clean() {
        new ExpressWaybillRecordDao().deleteBound();
    }
}
