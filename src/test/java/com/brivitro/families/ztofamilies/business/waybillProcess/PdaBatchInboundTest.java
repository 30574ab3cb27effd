package com.brivitro.families.ztofamilies.business.waybillProcess;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.brivitro.families.ztofamilies.Navigator;
import com.brivitro.families.ztofamilies.ScanManager;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.business.main.view.MainActivity;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.WayBillProcessMainActivity;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.inbound.WbPdaBatchInboundFragment;
import com.brivitro.router.ZRouterManager;
import com.brivitro.scannerutill.DeviceManagerMy;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * On a PDA the workbench's fast entry (Navigator.openFastInbound) opens the PDA batch inbound
 * page, and a bill that the device's scanner reads lands in its form, its waybill looked up.
 */
@RunWith(RobolectricTestRunner.class)
public class PdaBatchInboundTest {

    private final String model = DeviceManagerMy.DEVICE_ID;
    private final List<Activity> pages = new ArrayList<>();

    /** ScanManager keeps the scanner that it opened on an earlier test's application; each test opens its own. */
    @Before
    public void forgetScanner() throws ReflectiveOperationException {
        Field scanner = ScanManager.class.getDeclaredField("scanner");
        scanner.setAccessible(true);
        scanner.set(ScanManager.getInstance(), null);
    }

    @After
    public void close() {
        DeviceManagerMy.DEVICE_ID = model;
        for (Activity page : pages) {
            page.finish();
        }
        Boot.idle();
    }

    @Test
    public void aBillScannedOnAPdaLandsInTheFastInboundForm() throws Exception {
        Application app = Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        JsonObject advice = new JsonObject();
        advice.addProperty("billCode", "ZT7700660601");
        advice.addProperty("expressCompanyCode", "ZTO");
        advice.addProperty("receiveMan", "郑八");
        advice.addProperty("receiveManMobile", "13900006601");
        Map<String, JsonObject> waybills = server.getState("waybills", ConcurrentHashMap::new);
        waybills.put("D0001/ZT7700660601", advice);
        MainActivity main = (MainActivity) Boot.logIn(Boot.pressGuideStart(Boot.launch(app)), "13800000000", "Station2024");
        pages.add(main);
        DeviceManagerMy.DEVICE_ID = "520";

        ZRouterManager.getInstance().setTopActivity(main);
        new Navigator().openFastInbound();
        WayBillProcessMainActivity host = (WayBillProcessMainActivity) Boot.follow(main);
        pages.add(host);
        WbPdaBatchInboundFragment page = (WbPdaBatchInboundFragment) host.getSupportFragmentManager().findFragmentById(R.id.fl_container);

        app.sendBroadcast(new Intent("com.android.receive_scan_action").putExtra("data", "ZT7700660601"));
        Boot.waitFor(() -> "ZT7700660601".equals(page.wayBillEditView.getWayBillCode()) && !page.recipientPending);
        assertEquals("ZT7700660601", page.wayBillEditView.getWayBillCode());
        assertFalse(page.recipientPending);
    }
}
