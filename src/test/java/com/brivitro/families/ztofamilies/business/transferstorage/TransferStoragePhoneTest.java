package com.brivitro.families.ztofamilies.business.transferstorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.FragmentFactory2;
import com.brivitro.families.ztofamilies.SpHelper2;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.transferstorage.ui.TransferStorageFragment;
import com.brivitro.families.ztofamilies.view.common.dialog.CommonDialog;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The phone screen that moves parcels to another shelf, opened in its host by name: a bill not in
 * stock is refused, a bill in stock is listed with the next take code on the target shelf (a serial
 * shelf mode), and the confirmed move gives the parcel that code on the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferStoragePhoneTest {

    @Test
    public void aTypedBillMovesToTheTargetShelfOnceConfirmed() throws Exception {
        Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-TRP");
        UserManager.getInstance().saveUser(user);
        Map<String, JsonObject> parcels = server.getState("inboundParcels", ConcurrentHashMap::new);
        JsonObject parcel = new JsonObject();
        parcel.addProperty("billCode", "ZT7800110011");
        parcel.addProperty("takeCode", "A-01-3");
        parcels.put("ZT7800110011", parcel);
        SpHelper2.putInt("lading_code_mode", 2);

        // The router's activity tracking is set up once a process; a page of an earlier test is not the top.
        com.brivitro.router.ZRouterManager.getInstance().setTopActivity(null);
        // The router opens a screen over the app's top one (the last test's is gone).
        Activity below = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new FragmentFactory2().start("TransferStorageFragment");
        Activity host = Boot.follow(below);
        TransferStorageFragment page = null;
        for (Fragment fragment : ((FragmentActivity) host).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TransferStorageFragment) {
                page = (TransferStorageFragment) fragment;
            }
        }
        TransferStorageFragment screen = page;
        screen.binding.numberInput.setText("c-04");
        screen.binding.numberInput.setText("c-09");
        screen.binding.barcodeInput.setText("ZT7800119999");
        screen.binding.numberButton.performClick();
        Boot.waitFor(() -> "该运单不在库".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.waitingAdapter.getData().isEmpty());

        screen.binding.barcodeInput.setText("ZT7800110011");
        screen.binding.numberButton.performClick();
        Boot.waitFor(() -> screen.waitingAdapter.getData().size() == 1);
        assertEquals("C-04-1", screen.waitingAdapter.getData().get(0).getNewTakeCode());
        assertEquals("C-09-1", screen.waitingAdapter.getData().get(0).getNewTakeCode());

        screen.binding.confirm.performClick();
        Boot.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        CommonDialog answer = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(answer.tvContent.getText().toString().startsWith("移库成功1件，失败0件"));
        assertEquals("C-04-1", parcels.get("ZT7800110011").get("takeCode").getAsString());
        assertEquals("C-09-1", parcels.get("ZT7800110011").get("takeCode").getAsString());
        assertTrue(screen.waitingAdapter.getData().isEmpty());
        host.finish();
        Boot.idle();
    }
}
