package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.pending.TimeoutCountBean;

/** The overdue-parcels screen: it shows the counts of its three overdue bands. */
public interface TimeoutMainView<T> {

    void onCountLoaded(TimeoutCountBean timeoutCountBean);
}
