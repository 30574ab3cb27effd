package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.handover.GetCollectionListResult;

/**
 * The list of a station's collections by couriers. The smallest form that HandOverRequestViewModel
 * needs.
 */
public interface HandOverView {

    void onListLoaded(GetCollectionListResult result);

    void checkCollectionResult(Boolean complete);

    void onRequestFailed(String code, String message);
}
