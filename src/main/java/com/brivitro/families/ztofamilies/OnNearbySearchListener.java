package com.brivitro.families.ztofamilies;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

/** Hears the places that a nearby search found (see PoiSearchHelper). */
public interface OnNearbySearchListener {

    void onNearbyResultSuccess(List<PoiInfo> addressLists);
}
