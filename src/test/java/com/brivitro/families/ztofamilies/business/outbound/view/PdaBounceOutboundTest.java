package com.brivitro.families.ztofamilies.business.outbound.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.main.view.MainActivity;
import com.brivitro.families.ztofamilies.business.outbound.view.PdaOutboundFragment;
import com.brivitro.families.ztofamilies.business.businessrecord.view.BusinessRecordActivity;
import com.brivitro.families.ztofamilies.business.businessrecord.view.BusinessRecordFragment;
import com.brivitro.families.ztofamilies.business.stock.view.StockActivity;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.scannerutill.DeviceManagerMy;
import com.brivitro.start.Boot;
import com.brivitro.start.PdaDevice;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The PDA return form, opened for a return as its arguments say: a bill scanned on the PDA fills the
 * form from the stock, and saving takes the parcel out as a return; a bill not in stock is refused,
 * and one that is no bill code is refused on saving; the return is among the day's bounce (退件) records.
 */
@RunWith(RobolectricTestRunner.class)
public class PdaBounceOutboundTest {

    @Rule
    public final PdaDevice pda = new PdaDevice();

    @Test
    public void aScannedParcelIsReturnedAndABillNotInStockIsRefused() throws Exception {
        Application app = Boot.application();
        DeviceManagerMy.DEVICE_ID = "520";
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-BNC");
        UserManager.getInstance().saveUser(user);
        Map<String, JsonObject> stock = server.getState("inboundParcels", ConcurrentHashMap::new);
        Map<String, JsonObject> takenOut = server.getState("outboundParcels", ConcurrentHashMap::new);
        JsonObject parcel = new JsonObject();
        parcel.addProperty("billCode", "ZT7900330011");
        parcel.addProperty("expressCompanyCode", "ZTO");
        parcel.addProperty("receiveMan", "钱七");
        parcel.addProperty("receiveManMobile", "13900004444");
        parcel.addProperty("takeCode", "B-02-7");
        stock.put("ZT7900330011", parcel);

        StockActivity host = Robolectric.buildActivity(StockActivity.class).setup().get();
        PdaBounceOutboundFragment page = PdaBounceOutboundFragment.newInstance(false);
        host.getSupportFragmentManager().beginTransaction().add(com.brivitro.router.R.id.container, page).commitNow();
        assertEquals("退件出库", page.outboundSave.getText().toString());

        app.sendBroadcast(new Intent("com.android.receive_scan_action").putExtra("data", "ZT7900330099"));
        Boot.waitFor(() -> "该运单不在库".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", page.outboundPhone.getText().toString());

        app.sendBroadcast(new Intent("com.android.receive_scan_action").putExtra("data", "ZT7900330011"));
        Boot.waitFor(() -> "13900004444".equals(page.outboundPhone.getText().toString()));
        assertEquals("B-02-7", page.outboundCode.getText().toString());
        page.outboundSave.performClick();
        Boot.waitFor(() -> takenOut.containsKey("ZT7900330011"));
        assertFalse(stock.containsKey("ZT7900330011"));
        assertEquals(1, takenOut.get("ZT7900330011").get("takeType").getAsInt());
        Boot.waitFor(() -> page.outboundWayBill.getText().toString().isEmpty());
        assertTrue(page.outboundName.getText().toString().isEmpty());

        Thread.sleep(1000); // the save counts one tap a second
        page.outboundWayBill.setText("12");
        page.outboundSave.performClick();
        Boot.waitFor(() -> "请输入正确的运单号".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请输入正确的运单号", ShadowToast.getTextOfLatestToast());

        // a save pressed before the form is filled, for a bill not in stock, leaves the next
        // scanned parcel to the user's own save
        Thread.sleep(1000);
        page.outboundWayBill.setText("ZT7900330098");
        page.outboundSave.performClick();
        Boot.waitFor(() -> "该运单不在库".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject next = parcel.deepCopy();
        next.addProperty("billCode", "ZT7900330012");
        stock.put("ZT7900330012", next);
        app.sendBroadcast(new Intent("com.android.receive_scan_action").putExtra("data", "ZT7900330012"));
        Boot.waitFor(() -> "13900004444".equals(page.outboundPhone.getText().toString()));
        Boot.settle();
        assertFalse(takenOut.containsKey("ZT7900330012"));

        // the return (its order's scan time a date text) is among the bounce (退件) records of the day
        BusinessRecordActivity.start(host, BusinessRecordFragment.BusinessType.bounce);
        Activity records = Boot.follow(host);
        // the screen opens on its first tab for a bounce; the 退件 tab is the fourth
        ((BusinessRecordActivity) records).viewPager.setCurrentItem(3, false);
        Boot.waitFor(() -> Boot.visibleTexts(records).contains("ZT7900330011"));
        assertTrue(Boot.visibleTexts(records).toString(), Boot.visibleTexts(records).contains("ZT7900330011"));
        host.finish();
        Boot.idle();
    }

    /**
     * The PDA workbench's 退件出库 opens the outbound page for a return: a bill scanned there fills
     * the form from the stock, and submitting it asks for the return's reason and takes the parcel
     * out as a return with it.
     */
    @Test
    public void theWorkbenchsReturnEntryTakesAScannedParcelOutWithTheReasonPicked() throws Exception {
        Application app = Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        Map<String, JsonObject> stock = server.getState("inboundParcels", ConcurrentHashMap::new);
        Map<String, JsonObject> takenOut = server.getState("outboundParcels", ConcurrentHashMap::new);
        JsonObject parcel = new JsonObject();
        parcel.addProperty("billCode", "ZT7900330022");
        parcel.addProperty("expressCompanyCode", "ZTO");
        parcel.addProperty("receiveMan", "孙八");
        parcel.addProperty("receiveManMobile", "13900004466");
        parcel.addProperty("takeCode", "B-02-0008");
        parcel.addProperty("depotCode", "D0001");
        stock.put("ZT7900330022", parcel);
        Activity phone = Boot.logIn(Boot.pressGuideStart(Boot.launch(app)), "13800000000", "Station2024");
        DeviceManagerMy.DEVICE_ID = "520";
        phone.startActivity(new Intent(app, MainActivity.class));
        Activity workbench = Boot.follow(phone);
        Boot.settle();
        try {
            assertTrue(Boot.tap(workbench, "退件出库"));
            Boot.settle();
            Activity host = Boot.follow(workbench);
            PdaOutboundFragment page = (PdaOutboundFragment) ((FragmentActivity) host).getSupportFragmentManager().getFragments().get(0);
            app.sendBroadcast(new Intent("com.android.receive_scan_action").putExtra("data", "ZT7900330022"));
            Boot.waitFor(() -> "13900004466".equals(page.mobileEdit.getText().toString()));
            assertEquals("B-02-0008", page.takeCodeEdit.getText().toString());
            assertEquals("退件出库", page.submitButton.getText().toString());
            page.submitButton.performClick();
            Boot.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
            AlertDialog reasonDialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // the stand-in's seeded reasons (R1-R4); the second picked
            assertEquals("超时未取退回", ((TextView) reasonDialog.getListView().getChildAt(1)).getText().toString());
            reasonDialog.getListView().performItemClick(reasonDialog.getListView().getChildAt(1), 1, 1);
            reasonDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Boot.waitFor(() -> takenOut.containsKey("ZT7900330022"));
            assertFalse(stock.containsKey("ZT7900330022"));
            assertEquals(1, takenOut.get("ZT7900330022").get("takeType").getAsInt());
            assertEquals("超时未取退回", takenOut.get("ZT7900330022").get("retreatsInfo").getAsString());
            host.finish();
        } finally {
            takenOut.remove("ZT7900330022");
            workbench.finish();
            phone.finish();
            Boot.idle();
        }
    }
}
