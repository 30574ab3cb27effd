/*
 * Runs the app end to end against a BackendServer, with the PdaDevice rule clearing ScanManager's
 * kept scanner and listeners first. It seeds two waiting waybills, logs in, sets the device model,
 * then opens the waiting-inbound page and waits for both rows. A scan broadcast from the device's
 * service then has to narrow the list to the scanned bill. It also has to record that bill as the
 * page's code.
 */
package com.brivitro.scannerutill;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.business.main.view.MainActivity;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.WayBillProcessMainActivity;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.inbound.WaitingInboundFragment;
import com.brivitro.marketdomin.entity.result.inbound.WaitingInboundWbResult;
import com.brivitro.start.Boot;
import com.brivitro.start.PdaDevice;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A PDA's built-in scanner: the scan broadcast of the device maker's scan service reaches the screen that listens. */
@RunWith(RobolectricTestRunner.class)
public class PdaScanTest {

    @Rule
    public final PdaDevice pda = new PdaDevice();

    /**
     * Puts one waybill, express company ZTO and leaveFlag "0", into the server's waybills map
     * under D0001/ followed by its bill code.
     */
    private static void waiting(Map<String, JsonObject> waybills, String billCode) {
        JsonObject waybill = new JsonObject();
        waybill.addProperty("billCode", billCode);
        waybill.addProperty("expressCompanyCode", "ZTO");
        waybill.addProperty("receiveMan", "赵六");
        waybill.addProperty("receiveManMobile", "13900005555");
        waybill.addProperty("leaveFlag", "0");
        waybills.put("D0001/" + billCode, waybill);
    }

    @Test
    public void aBillScannedOnAKailiPdaIsLookedUpOnTheWaitingInboundPage() throws Exception {
        Application app = Boot.application();
        // Port 0 lets the server take any free port, and its baseUrl is then handed to the app
        // through Boot.pointAt.
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        // getState creates the map with the supplier if the server has none under "waybills".
        Map<String, JsonObject> waybills = server.getState("waybills", ConcurrentHashMap::new);
        waiting(waybills, "ZT9988776601");
        waiting(waybills, "ZT9988776602");
        MainActivity main = (MainActivity) Boot.logIn(Boot.pressGuideStart(Boot.launch(app)), "13800000000", "Station2024");
        // The model is set only after log-in, so the start screens run under the model the test
        // began with.
        DeviceManagerMy.DEVICE_ID = "520";

        // The fragName extra names the fragment that WayBillProcessMainActivity shows, here
        // WaitingInboundFragment.
        main.startActivity(new Intent(app, WayBillProcessMainActivity.class).putExtra("fragName", WaitingInboundFragment.TAG));
        Activity host = Boot.follow(main);
        WaitingInboundFragment page = (WaitingInboundFragment) ((FragmentActivity) host).getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // The rows come from the server on another thread, so the test polls instead of checking
        // at once.
        Boot.waitFor(() -> page.adapter.getData().size() == 2);

        // The device's scan broadcast carries the code as a String under "data".
        app.sendBroadcast(new Intent("com.android.receive_scan_action").putExtra("data", "ZT9988776602"));
        Boot.waitFor(() -> page.adapter.getData().size() == 1);
        assertEquals("ZT9988776602", ((WaitingInboundWbResult) page.adapter.getData().get(0)).getBillCode());
        assertEquals("ZT9988776602", page.code);
    }
}
