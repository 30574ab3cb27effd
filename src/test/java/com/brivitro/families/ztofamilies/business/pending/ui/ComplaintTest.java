/*
 * Robolectric tests that drive the complaint screens against an in-process BackendServer stub.
 * setUp points the app at the stub, empties its "complaints" map and saves a user with depot
 * D-CMP. Each test seeds work orders, opens a screen through FragmentFactory or an intent, and
 * waits with Boot.waitFor until the asynchronous load reaches an adapter. It then acts on views
 * and checks both the UI and the stub's maps, which change as requests arrive. find and detail
 * locate the fragment inside whichever activity was launched.
 */
package com.brivitro.families.ztofamilies.business.pending.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.DeviceManager;
import com.brivitro.families.ztofamilies.FragmentFactory;
import com.brivitro.families.ztofamilies.SpHelper;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.BluetoothActivityTest;
import com.brivitro.families.ztofamilies.view.common.dialog.CommonDialog;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.brivitro.families.ztofamilies.business.setting.ui.PrintLadingCodeTest;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Complaint work orders: the station's orders as the backend keeps them, on the complaint screens of PendingMainActivity. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintTest {

    /**
     * The stub's complaint map, keyed by tid. Tests write orders into it and read the server's
     * updates back from it.
     */
    private Map<String, JsonObject> orders;

    @Before
    public void boot() throws Exception {
        Boot.application();
        // Later tests call start(0) again to reach the "inboundParcels" map. Their assertions on
        // that map rely on it being the state this server serves.
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        orders = server.getState("complaints", ConcurrentHashMap::new);
        // Cleared so that orders seeded by an earlier test do not show up in this one.
        orders.clear();
        CurrentUserInfo user = new CurrentUserInfo();
        // The depot matches the depotCode that order() writes. The station filter depends on this:
        // T4 in the first test is moved to another depot and drops out of the list.
        user.setDepotCode("D-CMP");
        UserManager.getInstance().saveUser(user);
    }

    /**
     * Builds an order for this station and stores it under its tid. disposeStatus 0 counts as
     * untreated and 1 as treated, as the tab counts show. The returned object is the stored one,
     * so properties added to it afterwards reach the server.
     */
    private JsonObject order(String tid, String billCode, String created, int disposeStatus) {
        JsonObject order = new JsonObject();
        order.addProperty("tid", tid);
        order.addProperty("depotCode", "D-CMP");
        order.addProperty("billCode", billCode);
        order.addProperty("companyCode", "ZTO");
        order.addProperty("gmtCreated", created);
        order.addProperty("complainType", "延误");
        order.addProperty("complainSource", "客服");
        order.addProperty("receiveManMobile", "13800000002");
        order.addProperty("disposeStatus", disposeStatus);
        orders.put(tid, order);
        return order;
    }

    /**
     * Returns the first fragment of the given type among the activity's top-level fragments, or
     * null if there is none. Child fragments are not searched.
     */
    private static <T extends Fragment> T find(FragmentActivity page, Class<T> type) {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    @Test
    public void theWorkOrdersRouteListsTheStationsUntreatedOrdersAndCountsBothTabs() throws Exception {
        // T1 and T2 are untreated, T3 is treated, and T4 is untreated but moved to another depot.
        // The expected untreated list is therefore T2 then T1, with the newer creation time first,
        // and the counts are 2 and 1.
        order("T1", "7312000000901", "2026-01-02 09:00:00", 0);
        order("T2", "7312000000902", "2026-01-03 09:00:00", 0);
        order("T3", "7312000000903", "2026-01-01 09:00:00", 1);
        order("T4", "7312000000904", "2026-01-04 09:00:00", 0).addProperty("depotCode", "D-OTHER");

        // FragmentFactory launches a page for the tag, and Boot.follow hands back the activity it
        // opened.
        new FragmentFactory().start(ComplaintWbMainFragment.TAG);
        Activity page = Boot.follow(null);
        ComplaintWbMainFragment main = find((FragmentActivity) page, ComplaintWbMainFragment.class);
        assertEquals("投诉工单", ((android.widget.TextView) main.requireView().findViewById(com.brivitro.families.ztofamilies.R.id.tv_title)).getText().toString());
        assertEquals(android.view.View.VISIBLE, main.requireView().findViewById(com.brivitro.families.ztofamilies.R.id.iv_right).getVisibility());
        // Index 0 holds the untreated tab's list.
        ComplaintWbListFragment untreated = (ComplaintWbListFragment) main.fragments.get(0);
        Boot.waitFor(() -> untreated.adapter.getData().size() == 2);
        assertEquals("7312000000902", untreated.adapter.getData().get(0).getBillCode());
        assertEquals("7312000000901", untreated.adapter.getData().get(1).getBillCode());
        assertTrue(Boot.visibleTexts(page).toString(), Boot.visibleTexts(page).containsAll(List.of("7312000000902", "7312000000901")));
        // The treated count can arrive after the list, so the test waits for the text beginning
        // with 已处理 instead of asserting it at once.
        Boot.waitFor(() -> "已处理 1".equals(Boot.visibleTexts(page).stream().filter(t -> t.startsWith("已处理")).findFirst().orElse("")));
        assertTrue(Boot.visibleTexts(page).contains("未处理 2"));

        // An order opens its page over the lists.
        untreated.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The detail's item stays null until its load completes, so the wait covers both the
        // fragment and its item. Position 0 was T2.
        Boot.waitFor(() -> find((FragmentActivity) page, ComplaintWbDetailFragment.class) != null
                && find((FragmentActivity) page, ComplaintWbDetailFragment.class).item != null);
        assertEquals("T2", find((FragmentActivity) page, ComplaintWbDetailFragment.class).item.getTid());
    }

    @Test
    public void aDayPickedCountsTheUntreatedOrdersThatCameInFromIt() throws Exception {
        // Two untreated orders on consecutive days. Picking the later day should leave only T12
        // counted.
        order("T11", "7312000000921", "2026-01-02 09:00:00", 0);
        order("T12", "7312000000922", "2026-01-03 09:00:00", 0);

        new FragmentFactory().start(ComplaintWbMainFragment.TAG);
        Activity page = Boot.follow(null);
        ComplaintWbMainFragment main = find((FragmentActivity) page, ComplaintWbMainFragment.class);
        // dateDialog must exist before iv_right is clicked, so the wait covers it as well as the
        // first count.
        Boot.waitFor(() -> Boot.visibleTexts(page).contains("未处理 2") && main.dateDialog != null);

        // The menu lists the days that orders came in on; the day picked counts from it to today.
        main.requireView().findViewById(com.brivitro.families.ztofamilies.R.id.iv_right).performClick();
        Boot.idle();
        // Boot.tap reports whether a visible view with that text was found. The visible texts
        // serve as the failure message.
        assertTrue(Boot.visibleTexts(page).toString(), Boot.tap(page, "2026-01-03"));
        Boot.waitFor(() -> Boot.visibleTexts(page).contains("未处理 1"));
        assertTrue(Boot.visibleTexts(page).toString(), Boot.visibleTexts(page).contains("未处理 1"));
    }

    @Test
    public void aComplaintsParcelsInStockAreListedAndTheirArrivalSmsIsSentFromTheBottomBar() throws Exception {
        // Parcels in stock live in a separate map keyed by bill code. Only T5's bill code is in
        // it, so the complaint list shows one entry and the title reads 我的投诉(1).
        Map<String, JsonObject> stock = BackendServer.start(0).getState("inboundParcels", ConcurrentHashMap::new);
        stock.clear();
        JsonObject parcel = new JsonObject();
        parcel.addProperty("billCode", "7312000000911");
        parcel.addProperty("takeCode", "1-1-01");
        parcel.addProperty("receiveManMobile", "13800000001");
        parcel.addProperty("expressCompanyCode", "ZTO");
        parcel.addProperty("scanDate", System.currentTimeMillis());
        stock.put("7312000000911", parcel);
        order("T5", "7312000000911", "2026-01-02 09:00:00", 0);
        order("T6", "7312000000912", "2026-01-02 10:00:00", 0);

        new FragmentFactory().start(ComplaintMainFragment.TAG);
        Activity page = Boot.follow(null);
        ComplaintMainFragment main = find((FragmentActivity) page, ComplaintMainFragment.class);
        ComplaintFragment list = (ComplaintFragment) main.pendingFragment;
        Boot.waitFor(() -> list.adapter.getData().size() == 1);
        assertEquals("7312000000911", list.adapter.getData().get(0).getBillCode());
        Boot.waitFor(() -> Boot.visibleTexts(page).contains("我的投诉(1)"));

        // Select-all in the bottom bar marks the parcel. onBatchNotify then asks for confirmation
        // in a CommonDialog.
        main.bottomFragment.selectAllBox.setChecked(true);
        main.onBatchNotify();
        Boot.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        ((CommonDialog) ShadowDialog.getLatestDialog()).btnOk.performClick();
        // The list loads again, its parcel now sent to.
        Boot.waitFor(() -> list.adapter.getData().size() == 1 && list.adapter.getData().get(0).getNotifyStatus() == 1);
        // After the send, the stub records smsStatus 0 on the stock parcel, and the reloaded item
        // reports notifyStatus 1.
        assertEquals(0, parcel.get("smsStatus").getAsInt());

        // Handed out from the bottom bar, it leaves the list and the title's count.
        android.app.Dialog sent = ShadowDialog.getLatestDialog();
        // The item is checked directly on the adapter's data. onOutStock then opens a new
        // CommonDialog, which the wait tells apart from the send dialog by identity.
        list.adapter.getData().get(0).setChecked(true);
        main.onOutStock();
        Boot.waitFor(() -> ShadowDialog.getLatestDialog() != sent);
        ((CommonDialog) ShadowDialog.getLatestDialog()).btnOk.performClick();
        Boot.waitFor(() -> list.adapter.getData().isEmpty() && Boot.visibleTexts(page).contains("我的投诉(0)"));
        assertTrue(Boot.visibleTexts(page).toString(), Boot.visibleTexts(page).contains("我的投诉(0)"));
        // Handing the parcel out removes it from the stub's stock map.
        assertFalse(stock.containsKey("7312000000911"));
    }

    @Test
    public void anAnswerToAWorkOrderIsSavedAndTreatsIt() throws Exception {
        order("T7", "7312000000913", "2026-01-02 09:00:00", 0);

        // detail() opens T7's detail page directly. Committing a typed result sets disposeStatus
        // to 1 and stores the text as disposeContent.
        ComplaintWbDetailFragment detail = detail("T7");
        assertTrue(Boot.visibleTexts(detail.getActivity()).contains("7312000000913"));
        detail.binding.edit.setText("已联系客户");
        detail.binding.commitProcessResult.performClick();
        Boot.waitFor(() -> orders.get("T7").get("disposeStatus").getAsInt() == 1);
        assertEquals("已联系客户", orders.get("T7").get("disposeContent").getAsString());
    }

    @Test
    public void onlyAnOrderThatCanBeTransferredGoesToHeadquarters() throws Exception {
        // T8 has canTransfer 1 and T9 has 0, so the transfer view must be clickable only on T8's
        // page.
        order("T8", "7312000000914", "2026-01-02 09:00:00", 0).addProperty("canTransfer", 1);
        order("T9", "7312000000915", "2026-01-02 09:00:00", 0).addProperty("canTransfer", 0);

        ComplaintWbDetailFragment refused = detail("T9");
        assertFalse(refused.binding.tranfer.isClickable());

        ComplaintWbDetailFragment detail = detail("T8");
        assertTrue(detail.binding.tranfer.isClickable());
        detail.binding.tranfer.performClick();
        Boot.idle();
        // transferDialog exists once tranfer has been clicked. Confirming it marks the order
        // treated and sets canTransfer to 0.
        detail.transferDialog.sureTv.performClick();
        Boot.waitFor(() -> !detail.transferDialog.isShowing());
        assertEquals(1, orders.get("T8").get("disposeStatus").getAsInt());
        assertEquals(0, orders.get("T8").get("canTransfer").getAsInt());
    }

    /**
     * Builds PendingMainActivity directly, passing the fragment tag, the tid under "_id" and
     * status 0, then waits until the detail fragment has loaded its item.
     */
    private ComplaintWbDetailFragment detail(String tid) throws InterruptedException {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), PendingMainActivity.class.getName())
                .putExtra("fragName", ComplaintWbDetailFragment.TAG).putExtra("_id", tid).putExtra("status", 0);
        Activity page = Robolectric.buildActivity(PendingMainActivity.class, intent).setup().get();
        ComplaintWbDetailFragment detail = find((FragmentActivity) page, ComplaintWbDetailFragment.class);
        Boot.waitFor(() -> detail.item != null);
        return detail;
    }

    /** The parcels picked on the complaints screen print their take-code labels (操作 > 批量打印) on the connected printer. */
    @Test
    public void theParcelsPickedPrintTheirLabelsOnTheConnectedPrinter() throws Exception {
        // The test adds only this parcel, and the finally block removes it again.
        Map<String, JsonObject> stock = BackendServer.start(0).getState("inboundParcels", ConcurrentHashMap::new);
        JsonObject parcel = new JsonObject();
        parcel.addProperty("billCode", "7312000000917");
        parcel.addProperty("takeCode", "1-1-17");
        parcel.addProperty("receiveManMobile", "13800000017");
        parcel.addProperty("expressCompanyCode", "ZTO");
        parcel.addProperty("scanDate", System.currentTimeMillis());
        stock.put("7312000000917", parcel);
        // T7 is reused as a tid. setUp emptied the complaint map, so this order does not clash
        // with another test's.
        order("T7", "7312000000917", "2026-01-03 09:00:00", 0);
        String mac = "00:11:22:33:44:17";
        // Bluetooth permissions are granted before the printer is connected.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.BLUETOOTH, android.Manifest.permission.BLUETOOTH_ADMIN);
        // connectLabelPrinter connects a printer at this address and returns the stream the test
        // reads the printed output from.
        java.io.PipedInputStream paper = PrintLadingCodeTest.connectLabelPrinter(mac);
        try {
            new FragmentFactory().start(ComplaintMainFragment.TAG);
            Activity page = Boot.follow(null);
            ComplaintMainFragment main = find((FragmentActivity) page, ComplaintMainFragment.class);
            ComplaintFragment list = (ComplaintFragment) main.pendingFragment;
            Boot.waitFor(() -> list.adapter.getData().size() == 1);
            list.adapter.getData().get(0).setChecked(true);
            main.onBatchPrint();
            Boot.idle();
            // printedSoFar reads what has reached the stream so far. The label must carry the bill
            // code.
            String label = BluetoothActivityTest.printedSoFar(paper);
            assertTrue(label, label.contains("7312000000917"));
        } finally {
            // The printer is disconnected even when an assertion fails, so it does not stay
            // connected for later tests.
            DeviceManager.getInstance().disconnect(mac);
            stock.remove("7312000000917");
        }
    }
}
