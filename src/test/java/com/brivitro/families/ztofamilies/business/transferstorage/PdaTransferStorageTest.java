package com.brivitro.families.ztofamilies.business.transferstorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.brivitro.scannerutill.DeviceManagerMy;
import com.brivitro.families.ztofamilies.DeviceManager;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.SpHelper;
import com.brivitro.families.ztofamilies.business.main.view.MainActivity;
import com.brivitro.families.ztofamilies.business.setting.ui.PrintLadingCodeTest;
import com.brivitro.families.ztofamilies.business.transferstorage.ui.PdaTransferStorageFragment;
import com.brivitro.families.ztofamilies.view.common.dialog.CommonDialog;
import com.brivitro.start.Boot;
import com.brivitro.start.PdaDevice;
import com.brivitro.router.ZRouterManager;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.PipedInputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The PDA screen that moves parcels to another shelf, opened from the PDA workbench's 移库: in its
 * shelf mode the parcels on a shelf scanned on the PDA are listed, the target shelf scanned in confirm mode, the parcel shown with
 * the next serial take code on that shelf (four digits after the shelf, as inbound gives them) on
 * top of its row and on its printed label, and the confirmed move gives it that code on the backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PdaTransferStorageTest {

    private static final String PRINTER = "00:11:22:33:44:C7";

    @Rule
    public final PdaDevice pda = new PdaDevice();

    @Test
    public void theParcelsOfAScannedShelfMoveToTheTargetShelfsNextSerialNumberOnceConfirmed() throws Exception {
        Application app = Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        // the station's parcels as inbound keeps them in a serial shelf mode: the shelf, then its number
        Map<String, JsonObject> parcels = server.getState("inboundParcels", ConcurrentHashMap::new);
        for (String[] taken : new String[][]{{"ZT7800220022", "A-01-0003"}, {"ZT7800220033", "C-27-0004"}}) {
            JsonObject parcel = new JsonObject();
            parcel.addProperty("billCode", taken[0]);
            parcel.addProperty("takeCode", taken[1]);
            parcel.addProperty("depotCode", "D0001");
            parcels.put(taken[0], parcel);
        }
        PipedInputStream paper;
        Activity phone = Boot.logIn(Boot.pressGuideStart(Boot.launch(app)), "13800000000", "Station2024");
        DeviceManagerMy.DEVICE_ID = "520";
        phone.startActivity(new Intent(app, MainActivity.class));
        Activity workbench = Boot.follow(phone);
        Boot.settle();
        ZRouterManager.getInstance().setTopActivity(workbench);
        try {
            // the station takes codes in a serial shelf mode, as the settings page switches it on the device
            SpHelper.putInt("lading_code_mode", 2);
            // and prints the take code labels on its connected printer
            SpHelper.putBoolean("SYNC_PRINT_LADING_CODE", true);
            paper = PrintLadingCodeTest.connectLabelPrinter(PRINTER);
            // its expand icon shows the entries' further rows, 移库 among them
            workbench.findViewById(R.id.spacerView).performClick();
            Boot.settle();
            assertTrue(Boot.tap(workbench, "移库"));
            Boot.settle();
            Activity host = Boot.follow(workbench);
            PdaTransferStorageFragment screen = (PdaTransferStorageFragment) ((FragmentActivity) host).getSupportFragmentManager().getFragments().get(0);
            // in the shelf mode that its title, the mode (运单 at first), picks from its menu, a scanned shelf lists the parcels on it
            assertTrue(Boot.tap(host, "运单"));
            Boot.settle();
            assertTrue(Boot.tap(host, "货架"));
            assertTrue(screen.storageBean.isGoodsShelfMode());
            app.sendBroadcast(new Intent("com.android.receive_scan_action").putExtra("data", "a-01"));
            Boot.waitFor(() -> screen.adapter.getData().size() == 1);
            assertEquals("ZT7800220022", screen.adapter.getData().get(0).getBillCode());

            // The title bar's right-hand text (under its title): to the confirm mode, then, with the shelf scanned, the move.
            // The list mode shows the shelf to add (under its mode's label), not the target shelf; the confirm mode the reverse.
            Boot.settle();
            assertTrue(Boot.visibleTexts(host).toString(), Boot.visibleTexts(host).containsAll(List.of("货架", "货架号")));
            assertFalse(Boot.visibleTexts(host).contains("获取提货码"));
            assertTrue(Boot.tap(host, "修改货架号"));
            assertTrue(screen.confirmMode);
            Boot.settle();
            assertTrue(Boot.visibleTexts(host).toString(), Boot.visibleTexts(host).containsAll(List.of("[请输入移入货架号]", "获取提货码")));
            assertFalse(Boot.visibleTexts(host).contains("货架号"));
            // Back in confirm mode goes back to the list, not off the page.
            host.onBackPressed();
            assertFalse(screen.confirmMode);
            assertFalse(host.isFinishing());
            assertTrue(Boot.tap(host, "修改货架号"));
            app.sendBroadcast(new Intent("com.android.receive_scan_action").putExtra("data", "c-27"));
            Boot.settle();
            assertEquals("C-27", screen.storageBean.getShelfCode());
            assertTrue(Boot.visibleTexts(host).toString(), Boot.visibleTexts(host).contains("[C-27]"));
            // the parcel takes the number after the shelf's last, four digits as inbound gives them
            assertTrue(Boot.tap(host, "获取提货码"));
            Boot.waitFor(() -> screen.adapter.getData().size() == 1);
            Boot.settle();
            assertTrue(Boot.visibleTexts(host).toString(), Boot.visibleTexts(host).contains("C-27-0005"));
            // on top of its row, the code it replaces struck through below; the label carries the new one
            assertEquals("C-27-0005", TransferStoragePhoneTest.shown(screen.recyclerView, 0, R.id.txtOrderNumberTop));
            assertEquals("A-01-0003", TransferStoragePhoneTest.shown(screen.recyclerView, 0, R.id.txtOrderNumberBottom));
            String label = TransferStoragePhoneTest.printed(paper, "ZT7800220022");
            assertTrue(label, label.contains("\"ladingBarCode\":\"C-27-0005\""));
            assertTrue(Boot.tap(host, "修改货架号"));
            Boot.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog && ShadowDialog.getLatestDialog().isShowing());
            assertEquals("C-27-0005", parcels.get("ZT7800220022").get("takeCode").getAsString());
            host.finish();
            Boot.idle();
        } finally {
            DeviceManager.getInstance().disconnect(PRINTER);
            parcels.remove("ZT7800220022");
            parcels.remove("ZT7800220033");
            workbench.finish();
            phone.finish();
            Boot.idle();
        }
    }
}
