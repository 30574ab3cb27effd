package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.QueryEnterInfoResult;
import com.brivitro.marketdomin.entity.result.outbound.OutboundWbSuggestResult;

import java.util.List;

/** Hands the latest more-packages suggestion to the search results, whose rows show it. */
public final class SuggestHelper {

    private SuggestHelper() {
    }

    public static void bind(OutboundWbSuggestResult suggest, List<QueryEnterInfoResult> results) {
        if (results == null) {
            return;
        }
        for (QueryEnterInfoResult result : results) {
            result.setMoreWaybillResult(suggest);
        }
    }
}
