/*
 * Opens the settings host on the urge time fragment against a local backend, moves the selection
 * from 24 hours to 12, saves, and then reopens the page. The save lands in the backend's
 * per-station settings map, keyed by the depot code of the saved user, and the second open reads
 * it back from there. The user is saved before the first open so that the stored value can be
 * found under that depot's key.
 */
package com.brivitro.families.ztofamilies.business.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioButton;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.setting.ui.SettingMainActivity;
import com.brivitro.families.ztofamilies.business.setting.ui.UrgeTimeSettingFragment;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The urge time page keeps the hours picked and saved for the station, and shows them checked when it opens again. */
@RunWith(RobolectricTestRunner.class)
public class UrgeTimeSettingTest {

    private static SettingMainActivity open() {
        // The fragName extra tells the settings activity which fragment to show, here the urge
        // time page by its tag.
        Intent intent = new Intent().putExtra("fragName", UrgeTimeSettingFragment.TAG);
        SettingMainActivity host = Robolectric.buildActivity(SettingMainActivity.class, intent).setup().get();
        Boot.idle();
        return host;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theHoursPickedAndSavedAreKeptAndShownAgain() throws Exception {
        Boot.application();
        // The server is started with port 0 and its own baseUrl is passed on, so no port is
        // written into the test.
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-URGE");
        UserManager.getInstance().saveUser(user);

        SettingMainActivity host = open();
        // Before any save the page shows 24 hours checked, which is the value it loads first.
        Boot.waitFor(() -> ((RadioButton) host.findViewById(R.id.rb_urge_24)).isChecked());
        assertTrue(Boot.visibleTexts(host).toString(), Boot.visibleTexts(host).contains("催取时间设置"));
        host.findViewById(R.id.rb_urge_12).performClick();
        assertTrue(Boot.tap(host, "保存"));
        // The station settings map is read once here and kept, so the wait below sees the value
        // the save writes into it.
        Map<String, JsonObject> stations = (Map<String, JsonObject>) server.state.get("stationSettings");
        // The save completes asynchronously, so the test polls until the station's stored
        // urgeHours is 12 instead of reading it straight after the tap.
        Boot.waitFor(() -> stations.get("D-URGE").get("urgeHours").getAsInt() == 12);
        assertEquals(12, stations.get("D-URGE").get("urgeHours").getAsInt());

        // A fresh activity loads the setting again, and the 12-hour button being checked shows
        // that the value came back from the backend.
        SettingMainActivity again = open();
        Boot.waitFor(() -> ((RadioButton) again.findViewById(R.id.rb_urge_12)).isChecked());
        assertTrue(((RadioButton) again.findViewById(R.id.rb_urge_12)).isChecked());
    }
}
