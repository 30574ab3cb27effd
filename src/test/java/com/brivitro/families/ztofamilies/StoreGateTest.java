/*
 * Logs in on a phone against a backend server, then rewrites the server's approve status for store
 * D0001 so it may not take parcels in and shows a tip. With DeviceManagerMy's device id switched
 * to 520, opening MainActivity must show that tip. Tapping 入库 must then keep the same activity and
 * show the tip again in a new dialog. The after-method restores the static device id,
 * DialogHelper's approve status and the server's original entry, because the server and these
 * statics outlive one test.
 */
package com.brivitro.families.ztofamilies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import com.brivitro.families.ztofamilies.business.main.view.MainActivity;
import com.brivitro.scannerutill.DeviceManagerMy;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The store's state gates taking parcels in: the PDA workbench shows the server's tip and keeps its inbound shut. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StoreGateTest {

    /**
     * The device id is static and shared, so its value from before the test is kept here for
     * restoring.
     */
    private final String model = DeviceManagerMy.DEVICE_ID;

    /** The backend stand-in's store states (one server a JVM), and the station's own before the test. */
    private Map<String, JsonObject> statuses;
    private JsonObject station;

    @After
    public void forget() {
        DeviceManagerMy.DEVICE_ID = model;
        DialogHelper.getInstance().updateApproveStatus(null);
        // station is still null when the test failed before reading it, and then there is no entry
        // to put back.
        if (station != null) {
            statuses.put("D0001", station);
        }
    }

    @Test
    public void aStoreThatMayNotTakeParcelsInIsToldAndItsInboundStaysShut() throws Exception {
        Application app = Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        Activity phone = Boot.logIn(Boot.pressGuideStart(Boot.launch(app)), "13800000000", "Station2024");
        // the phone's workbench asks the store's state when it shows: its answer (the open store) comes first
        Boot.settle();
        // The status map is read after settle, so the phone's own status request has already been
        // answered with the open store.
        statuses = server.getState("approveStatuses", ConcurrentHashMap::new);
        station = statuses.get("D0001");
        statuses.put("D0001", new Gson().fromJson("{\"canEnterStock\":0,\"isShowTip\":1,\"tipMessage\":\"门店未认证，暂不能入库\"}", JsonObject.class));
        // Clearing the recorded dialogs makes the latest dialog found below the tip.
        ShadowAlertDialog.reset();

        DeviceManagerMy.DEVICE_ID = "520";
        phone.startActivity(new Intent(app, MainActivity.class));
        Activity main = Boot.follow(phone);
        Boot.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("门店未认证，暂不能入库", shadowOf(tip).getMessage().toString());
        tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Boot.settle();
        assertFalse(tip.isShowing());

        assertTrue(Boot.tap(main, "入库"));
        Boot.settle();
        // follow returning main means the tap started no new activity.
        assertSame(main, Boot.follow(main));
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        // The tip shows in a new dialog object, not in the first one shown again.
        assertNotSame(tip, again);
        assertTrue(again.isShowing());
        assertEquals("门店未认证，暂不能入库", shadowOf(again).getMessage().toString());
    }
}
