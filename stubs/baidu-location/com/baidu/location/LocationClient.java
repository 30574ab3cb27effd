// Stand-in for the Baidu location SDK's client (BaiduMapSDK_Location), which no registry serves.
// Location is a device service that is not rebuilt here: the client keeps its option and listeners,
// and with no position source on this machine it never reports a fix.
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    public final Context context;
    public final List<BDAbstractLocationListener> listeners = new ArrayList<>();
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

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
    }

    public void restart() {
        started = true;
    }

    /** Asks for a fix; with no position source here, none comes. */
    public void requestLocation() {
    }

    public void stop() {
        started = false;
    }
}
