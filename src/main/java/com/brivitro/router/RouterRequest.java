package com.brivitro.router;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * What the router hands an opened page under "ROUTER_REQUEST_KEY": the url's parameters, the
 * native values the opener passed, and the names of the opener's methods to call back.
 */
public class RouterRequest implements Parcelable {

    public static final Creator<RouterRequest> CREATOR = new Creator<RouterRequest>() {
        @Override
        public RouterRequest createFromParcel(Parcel source) {
            return new RouterRequest(source);
        }

        @Override
        public RouterRequest[] newArray(int size) {
            return new RouterRequest[size];
        }
    };

    public Map<String, String> params;

    public Map<String, Object> nativeParams;

    public String[] callBackMethods;

    public RouterRequest() {
    }

    @SuppressWarnings("unchecked")
    protected RouterRequest(Parcel in) {
        params = in.readHashMap(getClass().getClassLoader());
        nativeParams = in.readHashMap(getClass().getClassLoader());
        callBackMethods = in.createStringArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(params == null ? null : new HashMap<>(params));
        dest.writeMap(nativeParams == null ? null : new HashMap<>(nativeParams));
        dest.writeStringArray(callBackMethods);
    }
}
