// Stand-in for the Baidu map SDK's POI search, a map service that is not rebuilt: a nearby search
// hands on to the device's geocoder (the places it knows around the point), and the listener
// hears the places found on the main thread; none found, a result with no places.
package com.baidu.mapapi.search.poi;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    public interface OnGetPoiSearchResultListener {
        void onGetPoiResult(PoiResult result);
    }

    public final Geocoder geocoder = new Geocoder(SDKInitializer.context);
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        geocoder.getFromLocation(option.location.latitude, option.location.longitude, option.pageCapacity,
                new Geocoder.GeocodeListener() {
                    @Override
                    public void onGeocode(List<Address> addresses) {
                        List<PoiInfo> pois = new ArrayList<>();
                        for (Address address : addresses) {
                            PoiInfo poi = new PoiInfo();
                            poi.name = address.getFeatureName();
                            poi.address = address.getAddressLine(0);
                            poi.location = new LatLng(address.getLatitude(), address.getLongitude());
                            pois.add(poi);
                        }
                        deliver(new PoiResult(pois));
                    }

                    @Override
                    public void onError(String message) {
                        deliver(new PoiResult(null));
                    }
                });
        return true;
    }

    private void deliver(PoiResult result) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onGetPoiResult(result);
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
