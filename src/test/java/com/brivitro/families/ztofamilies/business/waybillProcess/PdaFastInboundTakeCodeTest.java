/*
 * Checks that on the PDA's fast inbound page each listed parcel takes the take code shown in the
 * input box, and that the box then counts on by one. The backend holds sender advice for only the
 * second of the two bills. The saved waiting rows are cleared, the device id marks a PDA, and the
 * test logs in and opens 极速入库 from the workbench. It records the box's starting number, then lists
 * a bill whose phone is typed and a bill whose phone is filled from the advice. The newest row is
 * always read at index 0.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.SpUtils;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.inbound.WbPdaBatchInboundFragment;
import com.brivitro.scannerutill.DeviceManagerMy;
import com.brivitro.start.Boot;
import com.brivitro.start.PdaDevice;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static org.robolectric.Shadows.shadowOf;

/**
 * On the PDA's 极速入库 (take code mode 0) a parcel listed takes the take code that the input box
 * shows, and the box numbers on from it: a bill whose phone is typed, then one whose phone its
 * sender advised.
 */
@RunWith(RobolectricTestRunner.class)
public class PdaFastInboundTakeCodeTest {

    @Rule
    public final PdaDevice pda = new PdaDevice();

    @Test
    public void eachParcelListedTakesTheBoxsTakeCodeAndTheBoxNumbersOn() throws Exception {
        Application app = Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        JsonObject advice = new JsonObject();
        advice.addProperty("billCode", "ZT7700112252");
        advice.addProperty("expressCompanyCode", "ZTO");
        advice.addProperty("receiveMan", "周十");
        advice.addProperty("receiveManMobile", "13900007752");
        // Advice is keyed by station D0001 plus the bill code, so ZT7700112251 gets none and needs
        // its phone typed below.
        server.<Map<String, JsonObject>>getState("waybills", ConcurrentHashMap::new).put("D0001/ZT7700112252", advice);
        // Clearing the station's saved rows lets the list count run from 1 to 2 regardless of
        // earlier tests.
        SpUtils.remove("batch_inbound_rows_D0001");
        // The device id is set before launch, so the app starts as a PDA.
        DeviceManagerMy.DEVICE_ID = "520";
        Activity login = Boot.pressGuideStart(Boot.launch(app));
        app.sendBroadcast(new Intent("com.android.receive_scan_action").putExtra("data", "SN0001"));
        Boot.settle();
        Activity main = Boot.logIn(login, "13800000000", "Station2024");
        Boot.settle();
        assertTrue(Boot.tap(main, "极速入库"));
        Boot.settle();
        Activity host = Boot.follow(main);
        WbPdaBatchInboundFragment page = (WbPdaBatchInboundFragment) ((FragmentActivity) host).getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // the box's first number (the station's next; an earlier test's page may have counted on)
        int first = Integer.parseInt(page.wayBillEditView.getWayBillInfo().getTakeCode());

        app.sendBroadcast(new Intent("com.android.receive_scan_action").putExtra("data", "ZT7700112251"));
        Boot.settle();
        // Index 1 is the page's second input field, where the phone goes; a complete phone lists
        // the scanned bill.
        assertTrue(Boot.type(host, 1, "13900007751"));
        Boot.settle();
        assertEquals(1, page.waitingAdapter.getItemCount());
        // Take codes are zero-padded to four digits: with first = 12, the row gets "0012" and the
        // box moves on to "0013".
        assertEquals(String.format("%04d", first), page.waitingAdapter.getData().get(0).getTakeCode());
        assertEquals(String.format("%04d", first + 1), page.wayBillEditView.getWayBillInfo().getTakeCode());

        app.sendBroadcast(new Intent("com.android.receive_scan_action").putExtra("data", "ZT7700112252"));
        Boot.settle();
        // the advised phone fills the box 200 ms after the answer
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Boot.settle();
        assertEquals(2, page.waitingAdapter.getItemCount());
        // The advised phone was filled without typing, and the new row takes the box's second
        // number, first + 1.
        assertEquals("13900007752", page.waitingAdapter.getData().get(0).getReceiveManMobile());
        assertEquals(String.format("%04d", first + 1), page.waitingAdapter.getData().get(0).getTakeCode());
        assertEquals(String.format("%04d", first + 2), page.wayBillEditView.getWayBillInfo().getTakeCode());
        // Both pages are finished and the looper idled, so no page from this test is left open for
        // the next one.
        host.finish();
        main.finish();
        Boot.idle();
    }
}
