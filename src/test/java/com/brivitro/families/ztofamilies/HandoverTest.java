/*
 * Seeds a backend server's collection list with entries for the logged-in depot and for another
 * depot. It shows OverFragment in a bare activity and checks which collection codes appear on
 * screen. Each confirm round ticks one shown collection, clicks the bottom bar's main text, then
 * looks for a collection added to the server after the first load. That collection only appears
 * once the list loads again.
 */
package com.brivitro.families.ztofamilies;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.business.pending.ui.OverFragment;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.handover.GetCollectionListResult;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The handover list's 确认交接 (OverFragment's bottom bar): the collections ticked are checked at
 * the backend, and only when all of them are complete does the list load again.
 */
@RunWith(RobolectricTestRunner.class)
public class HandoverTest {

    /**
     * Builds a collection as the server returns it, with three parcels in all. Its
     * unCollectedCount decides whether it counts as complete (0) or unfinished (above 0).
     */
    private static JsonObject collection(String code, String depot, int unCollected) {
        return JsonParser.parseString("{\"collectionCode\":\"" + code + "\",\"depotCode\":\"" + depot + "\",\"collectionStatus\":0,"
                + "\"collectionCount\":3,\"unCollectedCount\":" + unCollected + ",\"details\":[]}").getAsJsonObject();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void confirmingACompleteHandoverLoadsTheListAgainAndAnUnfinishedOneDoesNot() throws Exception {
        Boot.application();
        BackendServer server = BackendServer.start(0);
        // Points the app's requests at this server.
        Boot.pointAt(server.baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        // Only collections of the saved user's depot D9 should show, so C9, which belongs to
        // OTHER, must stay off screen.
        user.setDepotCode("D9");
        UserManager.getInstance().saveUser(user);
        // The server's state list is mutable, so entries added later are part of the next
        // response.
        List<Object> collections = (List<Object>) server.state.get("collections");
        collections.add(collection("C1", "D9", 1));
        collections.add(collection("C2", "D9", 0));
        collections.add(collection("C9", "OTHER", 0));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OverFragment list = new OverFragment();
        list.setArguments(new Bundle());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        Boot.waitFor(() -> Boot.visibleTexts(host).containsAll(List.of("C1", "C2")));
        assertTrue(Boot.visibleTexts(host).toString(), Boot.visibleTexts(host).containsAll(List.of("C1", "C2")));
        assertFalse(Boot.visibleTexts(host).contains("C9"));

        // C3 is added only now, so seeing it on screen proves that a second load happened.
        collections.add(collection("C3", "D9", 0));
        List<GetCollectionListResult.ItemsBean> shown = list.adapter.getData();
        // Ticks are set directly on the adapter's beans. Only C1 is chosen, and it still has one
        // uncollected parcel.
        shown.forEach(c -> c.setChecked("C1".equals(c.getCollectionCode())));
        list.binding.bottomOpView.mainText.performClick();
        // settle gives the check request time to finish. C3 staying absent shows that no reload
        // followed.
        Boot.settle();
        assertFalse(Boot.visibleTexts(host).contains("C3"));

        shown.forEach(c -> c.setChecked("C2".equals(c.getCollectionCode())));
        list.binding.bottomOpView.mainText.performClick();
        Boot.waitFor(() -> Boot.visibleTexts(host).contains("C3"));
        assertTrue(Boot.visibleTexts(host).contains("C3"));
    }
}
