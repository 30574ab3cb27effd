/*
 * A Robolectric test of the older TimeoutFragment, added by hand to a PendingActivity and run
 * against the BackendServer stub. It seeds three parcels that are zero, two and four days old and
 * asks for the overdue list with updateQuery. It then checks one parcel and hands it out through
 * the operations pop-up menu. Finally it checks that the stub moved that parcel from its inbound
 * map to its outbound map. list finds the ListView inside the pop-up's content.
 */
package com.brivitro.families.ztofamilies.business.pending.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The older overdue page, on a pending host as its base asks: the parcels that waited over a day
 * are listed, and the one picked is handed out from its operations menu.
 */
@RunWith(RobolectricTestRunner.class)
public class OldTimeoutTest {

    /**
     * Searches a view tree depth-first for the first ListView, the root included, and returns null
     * when there is none.
     */
    private static ListView list(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theOverdueParcelsAreListedAndThePickedOneIsHandedOutFromTheMenu() throws Exception {
        Application app = Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-OTO");
        UserManager.getInstance().saveUser(user);
        Map<String, JsonObject> stock = server.getState("inboundParcels", ConcurrentHashMap::new);
        stock.clear();
        long now = System.currentTimeMillis();
        long day = 24L * 3600 * 1000;
        // Each pair is a bill code and its days in stock. The days also go into the take code and
        // set scanDate back by that many days plus one second, so 2 and 4 are past a day and 0 is
        // not.
        String[][] parcels = {{"7312000000901", "2"}, {"7312000000902", "4"}, {"7312000000903", "0"}};
        for (String[] p : parcels) {
            JsonObject parcel = new JsonObject();
            parcel.addProperty("billCode", p[0]);
            parcel.addProperty("takeCode", "9-" + p[1]);
            parcel.addProperty("receiveManMobile", "13800000009");
            parcel.addProperty("expressCompanyCode", "ZTO");
            parcel.addProperty("scanDate", now - Integer.parseInt(p[1]) * day - 1000);
            stock.put(p[0], parcel);
        }

        PendingActivity host = Robolectric.buildActivity(PendingActivity.class,
                new Intent(app, PendingActivity.class)).setup().get();
        TimeoutFragment page = TimeoutFragment.newInstance();
        // commitNow attaches the fragment immediately, so updateQuery can run on it on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // With these arguments the list loads the two parcels older than a day.
        page.updateQuery("", 0, 0, 0, 0, 1);
        Boot.waitFor(() -> page.adapter.getData().size() == 2);
        // The two-day parcel comes first, so item 1 is the four-day parcel, 902, which the test
        // checks and hands out.
        assertEquals("7312000000901", page.adapter.getData().get(0).getBillCode());

        page.adapter.getData().get(1).setChecked(true);
        page.buttonOperating.performClick();
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = list(menu.getContentView());
        // The test checks that item 1 of the menu is 出库 before clicking it by position.
        assertEquals("出库", String.valueOf(items.getAdapter().getItem(1)));
        items.performItemClick(null, 1, items.getAdapter().getItemId(1));
        Boot.waitFor(() -> page.adapter.getData().size() == 1);
        assertFalse(stock.containsKey("7312000000902"));
        assertTrue(server.getState("outboundParcels", ConcurrentHashMap::new).containsKey("7312000000902"));
        // Finishing the host and idling lets it tear down before the test ends.
        host.finish();
        Boot.idle();
    }
}
