package com.brivitro.families.ztofamilies;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;

/** Searches the places around a point with the map's POI search; a search that found them tells the listener. */
public class PoiSearchHelper {

    public final PoiSearch poiSearch = PoiSearch.newInstance();
    public OnNearbySearchListener listener;

    public PoiSearchHelper() {
        poiSearch.setOnGetPoiSearchResultListener(result -> {
            if (listener != null && result != null && result.getAllPoi() != null) {
                listener.onNearbyResultSuccess(result.getAllPoi());
            }
        });
    }

    public void setOnNearbySearchListener(OnNearbySearchListener listener) {
        this.listener = listener;
    }

    public void searchNearby(LatLng latLng) {
        poiSearch.searchNearby(new PoiNearbySearchOption().location(latLng).pageCapacity(20));
    }

    public void destroy() {
        poiSearch.destroy();
    }
}
