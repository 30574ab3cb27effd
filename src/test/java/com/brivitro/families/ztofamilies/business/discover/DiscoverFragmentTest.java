/*
 * Logs in through the guide and login screens against a local stub, then fills the stub's discover
 * adverts and the set of stations that have the cloud chain. It hosts the discover tab itself in a
 * DiscoverWebActivity and checks the banner, the entry grid and where the adverts entry leads. The
 * finally block removes what the test added from the server state and clears the router's top
 * activity.
 */
package com.brivitro.families.ztofamilies.business.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.adverts.ui.AdvertsMainActivity;
import com.brivitro.families.ztofamilies.business.discover.view.DiscoverFragment;
import com.brivitro.families.ztofamilies.business.discover.view.DiscoverWebActivity;
import com.brivitro.router.ZRouterManager;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The discover tab (nothing opens it; its test hosts it): the platform's adverts in its banner and
 * its grid of entries, the cloud chain's where the station has it; the adverts entry opens the
 * advert manager.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverFragmentTest {

    @Test
    public void theTabShowsItsAdvertsAndEntriesAndTheAdvertsEntryOpensItsManager() throws Exception {
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        // Logging in saves the current user, whose depot code is read next.
        Boot.logIn(Boot.pressGuideStart(Boot.launch(Boot.application())), "13800000000", "Station2024");
        String depot = UserManager.getInstance().getCurrentUser().getDepotCode();
        // Both are the server's own collections, created if absent, so adding to them changes what
        // the backend serves.
        JsonArray ads = server.getState("discoverAds", JsonArray::new);
        Set<String> cloudChain = server.getState("cloudChainStations", ConcurrentHashMap::newKeySet);
        JsonObject ad = new JsonObject();
        ad.addProperty("id", 7);
        ad.addProperty("imageUrl", server.baseUrl() + "/h5/ad.png");
        ad.addProperty("exteriorUrl", server.baseUrl() + "/h5/ad.html");
        ads.add(ad);
        // Only a station in this set gets the cloud chain entry, 优选云链, which is what the wait
        // below looks for.
        cloudChain.add(depot);
        try {
            DiscoverWebActivity host = Robolectric.buildActivity(DiscoverWebActivity.class).setup().get();
            // The router is given the host as its top activity before the tab can open any page.
            ZRouterManager.getInstance().setTopActivity(host);
            DiscoverFragment tab = DiscoverFragment.newInstance();
            // commitNow attaches the tab at once, so its loads begin before the wait.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
            Boot.waitFor(() -> Boot.visibleTexts(host).contains("优选云链"));
            Boot.settle();
            // The banner is visible because one advert was added.
            assertEquals(View.VISIBLE, tab.mBGABanner.getVisibility());
            List<String> texts = Boot.visibleTexts(host);
            assertTrue(texts.toString(), texts.contains("广告发布") && texts.contains("门店收银台") && texts.contains("优选云链"));

            assertTrue(Boot.tap(host, "广告发布"));
            // The adverts entry must start AdvertsMainActivity from the host.
            Activity opened = Boot.follow(host);
            assertTrue(String.valueOf(opened), opened instanceof AdvertsMainActivity);
        } finally {
            ads.remove(ad);
            cloudChain.remove(depot);
            ZRouterManager.getInstance().setTopActivity(null);
        }
    }
}
