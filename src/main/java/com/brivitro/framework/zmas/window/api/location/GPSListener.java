package com.brivitro.framework.zmas.window.api.location;

/** A position found (latitude and longitude), or why none was. */
public interface GPSListener {

    void onObtainedGPS(double latitude, double longitude);

    void onFail(Throwable throwable);
}
