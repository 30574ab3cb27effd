package com.brivitro.families.ztofamilies;

import android.content.Context;

import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Turns the positions picked in a list's company tags back into what the list query carries: the
 * codes of the picked companies. The tags are the companies with a name, in the order given.
 */
public final class PendingTagFilter {

    private static final PendingTagFilter INSTANCE = new PendingTagFilter();

    private PendingTagFilter() {
    }

    public static PendingTagFilter getInstance(Context context) {
        return INSTANCE;
    }

    public List<String> getSelectedNames(Set<Integer> selected, List<BaseInfoConfigEntity> configs) {
        List<String> codes = new ArrayList<>();
        if (selected == null || configs == null) {
            return codes;
        }
        int position = 0;
        for (BaseInfoConfigEntity config : configs) {
            if (StringUtils.isEmpty(config.getName())) {
                continue;
            }
            if (selected.contains(position)) {
                codes.add(config.getCode());
            }
            position++;
        }
        return codes;
    }
}
