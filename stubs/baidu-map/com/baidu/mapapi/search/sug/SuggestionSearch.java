// Stand-in for the Baidu map SDK's place suggestion search, a map service that is not rebuilt: it
// hands the keyword (within the city, unless nationwide) on to the device's geocoder, and the
// listener hears the places found on the main thread; none found, a result with no suggestions.
package com.baidu.mapapi.search.sug;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {

    public final Geocoder geocoder = new Geocoder(SDKInitializer.context);
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        String name = "全国".equals(option.city) ? option.keyword : option.city + " " + option.keyword;
        geocoder.getFromLocationName(name, 10, new Geocoder.GeocodeListener() {
            @Override
            public void onGeocode(List<Address> addresses) {
                List<SuggestionResult.SuggestionInfo> suggestions = new ArrayList<>();
                for (Address address : addresses) {
                    SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                    info.key = address.getFeatureName();
                    info.city = address.getLocality();
                    info.district = address.getSubLocality();
                    info.pt = new LatLng(address.getLatitude(), address.getLongitude());
                    suggestions.add(info);
                }
                deliver(new SuggestionResult(suggestions));
            }

            @Override
            public void onError(String message) {
                deliver(null);
            }
        });
        return true;
    }

    private void deliver(SuggestionResult result) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onGetSuggestionResult(result);
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
