/*
 * Answers with a cached position when a provider has one, checking GPS before network. Otherwise
 * it asks the first enabled provider for one fresh fix, which is delivered on the main thread.
 * Thrown errors, such as a missing location permission, reach the listener's onFail.
 */
package com.brivitro.framework.zmas.window.api.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

/**
 * The device's position for ZMLocation: the last one that its GPS or network provider knows, else
 * the next one that an enabled provider reports.
 */
public class GPSManager {

    private static final GPSManager INSTANCE = new GPSManager();

    private GPSManager() {
    }

    public static GPSManager getInstance() {
        return INSTANCE;
    }

    /** Asked once the location permission is granted. */
    @SuppressLint("MissingPermission")
    public void call(Context context, GPSListener listener) {
        // Catching Throwable routes a SecurityException, or a null system service, to onFail
        // rather than to the caller.
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                // A cached GPS fix is used even when a newer network fix exists, because their
                // ages are never compared.
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    listener.onObtainedGPS(last.getLatitude(), last.getLongitude());
                    return;
                }
            }
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (manager.isProviderEnabled(provider)) {
                    // Only one provider is asked, once, with no timeout; the listener hears from
                    // it only when that provider reports.
                    manager.requestSingleUpdate(provider, location -> listener.onObtainedGPS(location.getLatitude(), location.getLongitude()), Looper.getMainLooper());
                    return;
                }
            }
            // Reached only when neither provider has a cached fix and both are disabled.
            listener.onFail(new IllegalStateException("no location provider enabled"));
        } catch (Throwable throwable) {
            listener.onFail(throwable);
        }
    }
}
