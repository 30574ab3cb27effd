// Stand-in for the Baidu location SDK's client (BaiduMapSDK_Location), which no registry serves.
// Location is a device service that is not rebuilt here: the client keeps its option and listeners,
// and once started hands on the device's own fixes (the platform's LocationManager, GPS, at the
// option's span) to its listeners, with no address; with no position source, none comes.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    public final Context context;
    public final List<BDLocationListener> listeners = new ArrayList<>();
    public LocationClientOption option;
    public boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option == null ? 0 : option.scanSpan, 0,
                    updates, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            // no position source that the app may read
        }
    }

    private final LocationListener updates = this::report;

    private void report(Location location) {
        BDLocation fix = new BDLocation();
        fix.latitude = location.getLatitude();
        fix.longitude = location.getLongitude();
        fix.radius = location.getAccuracy();
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(fix);
        }
    }

    public void restart() {
        started = true;
    }

    /** Asks for a fix; with no position source here, none comes. */
    public void requestLocation() {
    }

    public void stop() {
        started = false;
        ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(updates);
    }
}
