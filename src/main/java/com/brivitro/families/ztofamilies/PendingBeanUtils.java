package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.pending.PendingBean;

import java.util.ArrayList;
import java.util.List;

/** Picks pending parcels by whether they were already urged (isSmsEnter not 0). */
public final class PendingBeanUtils {

    private PendingBeanUtils() {
    }

    /** The parcels whose urged state is the one given: false keeps those not yet urged. */
    public static List<PendingBean> filterBeans(List<PendingBean> beans, boolean urged) {
        List<PendingBean> kept = new ArrayList<>();
        for (PendingBean bean : beans) {
            if ((bean.getIsSmsEnter() != 0) == urged) {
                kept.add(bean);
            }
        }
        return kept;
    }
}
