package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.handover.GetCollectionDetailResult;

import java.util.List;

/**
 * One collection's parcels. The smallest form that HandOverRequestViewModel needs.
 */
public interface HandoverInfoView {

    void onCollectionDetailsLoaded(List<GetCollectionDetailResult> details);
}
