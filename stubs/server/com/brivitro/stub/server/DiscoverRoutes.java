package com.brivitro.stub.server;

import com.google.gson.JsonArray;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The discover tab: the platform's adverts in its banner (state discoverAds: none until
 * set, so the banner hides) and whether a station has the cloud chain entry (state cloudChainStations,
 * the station codes that have it: none until set). No path in the code names these two, so the
 * presenter and the routes share them.
 */
final class DiscoverRoutes {

    private DiscoverRoutes() {
    }

    static void register(BackendServer server) {
        JsonArray ads = server.getState("discoverAds", JsonArray::new);
        Set<String> cloudChain = server.getState("cloudChainStations", ConcurrentHashMap::newKeySet);
        server.route("/home/ads", request -> BackendServer.ok(ads));
        server.route("/home/cloudChainEnter", request -> BackendServer.ok(cloudChain.contains(String.valueOf(request.get("depotCode")))));
    }
}
