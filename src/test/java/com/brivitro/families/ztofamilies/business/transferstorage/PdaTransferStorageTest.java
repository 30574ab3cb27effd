package com.brivitro.families.ztofamilies.business.transferstorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivitro.scannerutill.DeviceManagerMy;
import com.brivitro.families.ztofamilies.ScanManager;
import com.brivitro.families.ztofamilies.SpHelper2;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.transferstorage.ui.PdaTransferStorageFragment;
import com.brivitro.families.ztofamilies.business.transferstorage.ui.TransferStorageActivity;
import com.brivitro.families.ztofamilies.view.common.dialog.CommonDialog;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The PDA screen that moves parcels to another shelf, opened in its host by its name: a bill
 * scanned on the PDA is listed, the target shelf scanned in confirm mode, and the confirmed move
 * gives the parcel the next take code on that shelf on the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class PdaTransferStorageTest {

    private final String model = DeviceManagerMy.DEVICE_ID;

    /** ScanManager keeps the scanner that it opened on an earlier test's application; each test opens its own. */
    @Before
    @After
    public void forgetScanner() throws ReflectiveOperationException {
        DeviceManagerMy.DEVICE_ID = model;
        Field scanner = ScanManager.class.getDeclaredField("scanner");
        scanner.setAccessible(true);
        scanner.set(ScanManager.getInstance(), null);
    }

    @Test
    public void aScannedBillMovesToTheScannedShelfOnceConfirmed() throws Exception {
        Application app = Boot.application();
        DeviceManagerMy.DEVICE_ID = "520";
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-TRP");
        UserManager.getInstance().saveUser(user);
        Map<String, JsonObject> parcels = server.getState("inboundParcels", ConcurrentHashMap::new);
        JsonObject parcel = new JsonObject();
        parcel.addProperty("billCode", "ZT7800220022");
        parcel.addProperty("takeCode", "A-01-3");
        parcels.put("ZT7800220022", parcel);
        SpHelper2.putInt("lading_code_mode", 1);

        Activity below = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        below.startActivity(new Intent(below, TransferStorageActivity.class).putExtra("fragName", "PdaTransferStorageFragment"));
        Activity host = Boot.follow(below);
        PdaTransferStorageFragment page = null;
        for (Fragment fragment : ((FragmentActivity) host).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PdaTransferStorageFragment) {
                page = (PdaTransferStorageFragment) fragment;
            }
        }
        PdaTransferStorageFragment screen = page;
        app.sendBroadcast(new Intent("com.android.receive_scan_action").putExtra("data", "ZT7800220022"));
        Boot.waitFor(() -> screen.adapter.getData().size() == 1);

        // The title bar's right-hand text (under its title): to the confirm mode, then, with the shelf scanned, the move.
        assertTrue(Boot.visibleTexts(host).contains("运单"));
        assertTrue(Boot.tap(host, "修改货架号"));
        assertTrue(screen.confirmMode);
        // Back in confirm mode goes back to the list, not off the page.
        host.onBackPressed();
        assertFalse(screen.confirmMode);
        assertFalse(host.isFinishing());
        assertTrue(Boot.tap(host, "修改货架号"));
        app.sendBroadcast(new Intent("com.android.receive_scan_action").putExtra("data", "c-09"));
        Boot.idle();
        assertEquals("C-09", screen.storageBean.getShelfCode());
        assertTrue(Boot.tap(host, "修改货架号"));
        Boot.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        assertEquals("C-09-1", parcels.get("ZT7800220022").get("takeCode").getAsString());
        host.finish();
        Boot.idle();
    }
}
