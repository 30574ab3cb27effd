/*
 * Stand-in for the video platform SDK's MapDataAdapterWebImpl: the web map's part, which the user
 * part picks when the native map is not there; like the native one here, it keeps the map
 * server's address and has no map to query.
 */
package com.android.business.adapter.mapexp;

public class MapDataAdapterWebImpl extends MapDataAdapterImp {

    private static final MapDataAdapterWebImpl INSTANCE = new MapDataAdapterWebImpl();

    public static MapDataAdapterWebImpl getInstance() {
        return INSTANCE;
    }
}
