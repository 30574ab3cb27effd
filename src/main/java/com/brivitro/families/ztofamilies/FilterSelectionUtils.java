package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Turns the tags picked in the stock list's filter into the list's query. */
public final class FilterSelectionUtils {

    private FilterSelectionUtils() {
    }

    /** The status tags (0 overdue, 1 urged, 2 to deliver, 3 normal) as the query's filters. */
    public static StockFilterParams buildStatusFilter(Set<Integer> selected) {
        StockFilterParams params = new StockFilterParams();
        for (Integer tag : selected) {
            params.set(tag);
        }
        return params;
    }

    /** The names of the configs at the picked positions. */
    public static List<String> buildConfigNames(Set<Integer> selected, List<BaseInfoConfigEntity> configs) {
        List<String> names = new ArrayList<>();
        for (Integer position : selected) {
            if (position < configs.size()) {
                names.add(configs.get(position).getName());
            }
        }
        return names;
    }
}
