package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.handover.GetCollectionDetailResult;

import java.util.List;

/**
 * The search of collections by bill code. The smallest form that HandOverRequestViewModel needs.
 */
public interface HandoverSearchView {

    void onSearchResult(List<GetCollectionDetailResult> details);

    void onRequestFailed(String code, String message);
}
