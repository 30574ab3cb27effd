package com.brivitro.families.ztofamilies;

/** The device's network state, posted sticky on the app's event bus: noNet while it is offline. */
public class NetworkStateEvent {

    public final boolean noNet;

    public NetworkStateEvent(boolean noNet) {
        this.noNet = noNet;
    }
}
