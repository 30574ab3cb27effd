package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

/** The device's network state, posted sticky on the app's event bus: noNet while it is offline. */
public class NetworkStateEvent {

    public final boolean noNet;

    public NetworkStateEvent(boolean noNet) {
        this.noNet = noNet;
    }

    /** Posts the device's network state now, then again each time its default network is lost or comes back. */
    public static void watch(Context context) {
        EventBusHelper.getDefault().postSticky(new NetworkStateEvent(!NetworkUtils.isNetworkAvailable(context)));
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                EventBusHelper.getDefault().postSticky(new NetworkStateEvent(false));
            }

            @Override
            public void onLost(Network network) {
                EventBusHelper.getDefault().postSticky(new NetworkStateEvent(true));
            }
        });
    }
}
