package com.brivitro.families.ztofamilies.business.waybillProcess;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.brivitro.families.ztofamilies.business.outbound.view.PdaBatchOutboundFragment;

import com.brivitro.families.ztofamilies.BusinessTypeUtils;
import com.brivitro.families.ztofamilies.DeviceManager;
import com.brivitro.families.ztofamilies.DeviceUtil;
import com.brivitro.families.ztofamilies.ForOutboundDao;
import com.brivitro.families.ztofamilies.JsonUtil;
import com.brivitro.families.ztofamilies.Navigator;
import com.brivitro.families.ztofamilies.ScanManager;
import com.brivitro.families.ztofamilies.SpHelper;
import com.brivitro.families.ztofamilies.SpUtils;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.business.main.view.MainActivity;
import com.brivitro.families.ztofamilies.business.problem.view.PdaProblemFragment;
import com.brivitro.families.ztofamilies.business.problem.view.ProblemActivity;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.WayBillProcessMainActivity;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.inbound.WbPdaBatchInboundFragment;
import com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog.BatchInboundResultDialog;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.BluetoothActivityTest;
import com.brivitro.marketdomin.entity.request.BatchInboundEntity;
import com.brivitro.router.ZRouterManager;
import com.brivitro.sso.utils.SVUtils;
import com.brivitro.scannerutill.DeviceManagerMy;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.brivitro.families.ztofamilies.business.setting.ui.PrintLadingCodeTest;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.PipedInputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * On a PDA the workbench's fast entry (Navigator.openFastInbound) opens the PDA batch inbound
 * page: each bill that the device's scanner reads is looked up, its advised phone fills the input
 * box and it goes on the list; the page's submit takes the list in together (after the salesman
 * page) and counts the bill already in as refused; the bar under the list (修改取件码) reaches it too.
 */
@RunWith(RobolectricTestRunner.class)
public class PdaBatchInboundTest {

    /** The station's waiting rows, as BatchInboundViewModel keeps them. */
    private static final String ROWS = "batch_inbound_rows_D0001";

    private final String model = DeviceManagerMy.DEVICE_ID;
    private final List<Activity> pages = new ArrayList<>();

    /**
     * ScanManager keeps the scanner that it opened on an earlier test's application, and the pages
     * that earlier tests left in front (a PDA workbench hearing the scans); each test opens its own,
     * and leaves none hearing the next class's scans. The waiting rows are kept in the first
     * application's settings, the fast outbound's orders in its database: both lists start empty.
     */
    @Before
    @After
    public void forgetScanner() throws ReflectiveOperationException {
        Field scanner = ScanManager.class.getDeclaredField("scanner");
        scanner.setAccessible(true);
        scanner.set(ScanManager.getInstance(), null);
        Field listeners = ScanManager.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        ((List<?>) listeners.get(ScanManager.getInstance())).clear();
        SpUtils.remove(ROWS);
        new ForOutboundDao().clear();
    }

    @After
    public void close() throws InterruptedException {
        // what the pages still wait for (an answer, its toast) comes before they close, not in the next test
        Boot.settle();
        DeviceManagerMy.DEVICE_ID = model;
        for (Activity page : pages) {
            page.finish();
        }
        Boot.idle();
    }

    /** Logs in on the backend stand-in given, on a PDA from then on. */
    private MainActivity logIn(BackendServer server) throws Exception {
        Boot.pointAt(server.baseUrl());
        MainActivity main = (MainActivity) Boot.logIn(Boot.pressGuideStart(Boot.launch(Boot.application())), "13800000000", "Station2024");
        pages.add(main);
        DeviceManagerMy.DEVICE_ID = "520";
        return main;
    }

    /** The PDA batch inbound page that the workbench's fast entry (Navigator.openFastInbound) opens. */
    private WbPdaBatchInboundFragment openFastInbound(MainActivity main) throws InterruptedException {
        ZRouterManager.getInstance().setTopActivity(main);
        new Navigator().openFastInbound();
        WayBillProcessMainActivity host = (WayBillProcessMainActivity) Boot.follow(main);
        pages.add(host);
        return (WbPdaBatchInboundFragment) host.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void billsScannedOnAPdaAreListedAndTakenInTogether() throws Exception {
        Application app = Boot.application();
        BackendServer server = BackendServer.start(0);
        Map<String, JsonObject> waybills = server.getState("waybills", ConcurrentHashMap::new);
        for (int i = 1; i <= 3; i++) {
            JsonObject advice = new JsonObject();
            advice.addProperty("billCode", "ZT770066060" + i);
            advice.addProperty("expressCompanyCode", "ZTO");
            advice.addProperty("receiveMan", "郑八");
            advice.addProperty("receiveManMobile", "1390000660" + i);
            waybills.put("D0001/ZT770066060" + i, advice);
        }
        Map<String, JsonObject> parcels = server.getState("inboundParcels", ConcurrentHashMap::new);
        JsonObject taken = new JsonObject();
        taken.addProperty("billCode", "ZT7700660602");
        taken.addProperty("takeCode", "0660");
        parcels.put("ZT7700660602", taken);
        WbPdaBatchInboundFragment page = openFastInbound(logIn(server));
        Activity host = page.requireActivity();
        // no camera scanner shows on the PDA's page (the device's scanner reads the bills)
        assertFalse(Boot.scan(host, "ZT7700660601"));

        for (int i = 1; i <= 3; i++) {
            String bill = "ZT770066060" + i;
            app.sendBroadcast(new Intent("com.android.receive_scan_action").putExtra("data", bill));
            Boot.waitFor(() -> bill.equals(page.wayBillEditView.getWayBillCode()) && !page.recipientPending);
            // The page fills the bill's advised phone 200 ms after the answer (Boot.waitFor runs the
            // main looper without moving its clock); with it and the station's take code the parcel
            // goes on the list.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            int rows = i;
            Boot.waitFor(() -> page.waitingAdapter.getItemCount() == rows);
            assertEquals(i, page.waitingAdapter.getItemCount());
            assertEquals("ZT770066060" + i, page.waitingAdapter.getData().get(0).getBillCode());
            assertEquals("1390000660" + i, page.waitingAdapter.getData().get(0).getReceiveManMobile());
            // the loading prompt shown for the lookup ends with its answer
            assertFalse(page.loadingDialog.isShowing());
        }
        // the list shows its rows (the row by the number that the page names) and their count
        page.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        page.recyclerView.layout(0, 0, 1080, page.recyclerView.getMeasuredHeight());
        assertEquals("ZT7700660603", ((TextView) page.recyclerView.getChildAt(0).findViewById(R.id.waiting_inbound_bill_code)).getText().toString());
        assertEquals("已录入3单", page.enteredCountText.getText().toString());
        // the list's count shows below the input box, on the screen
        assertTrue(Boot.visibleTexts(host).contains("已录入3单"));

        // the bar under the list reaches the page: 修改取件码 opens the take code rule for the list
        assertTrue(Boot.tap(host, "修改取件码"));
        Boot.idle();
        ((DialogFragment) page.getChildFragmentManager().findFragmentByTag("LadingCodeRuleFragment")).dismiss();
        Boot.idle();
        assertTrue(Boot.tap(host, "提交"));
        Boot.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity salesmen = Boot.follow(host);
        pages.add(salesmen);
        assertTrue(Boot.tap(salesmen, "确定"));
        Boot.waitFor(salesmen::isFinishing);
        Boot.top(salesmen);
        Boot.waitFor(() -> page.getChildFragmentManager().findFragmentByTag("BatchInboundResultDialog") != null);
        BatchInboundResultDialog result = (BatchInboundResultDialog) page.getChildFragmentManager().findFragmentByTag("BatchInboundResultDialog");
        assertEquals(3, result.data.getWaybillCount());
        assertEquals(2, result.data.getSuccessCount());
        assertEquals(1, result.data.getFailCount());
        assertEquals("13900006601", parcels.get("ZT7700660601").get("receiveManMobile").getAsString());
        assertEquals("0660", parcels.get("ZT7700660602").get("takeCode").getAsString());
    }

    /**
     * A bill the backend advises no phone for waits in the box; the phone typed lists it, for the
     * company picked among the seeded station's (切换). Taken in for ZTO, the PDA's problem page
     * takes it.
     */
    @Test
    public void aBillWithNoAdvisedPhoneIsListedWithThePhoneTypedAndTheCompanyPicked() throws Exception {
        Application app = Boot.application();
        WbPdaBatchInboundFragment page = openFastInbound(logIn(BackendServer.start(0)));
        Activity host = page.requireActivity();
        app.sendBroadcast(new Intent("com.android.receive_scan_action").putExtra("data", "ZT7700660631"));
        Boot.waitFor(() -> "ZT7700660631".equals(page.wayBillEditView.getWayBillCode()) && !page.recipientPending);
        assertEquals(0, page.waitingAdapter.getItemCount());
        assertTrue(Boot.tap(host, "切换"));
        Boot.idle();
        assertTrue(Boot.texts(Boot.windows(host).get(0)).toString(), Boot.tap(host, "中通快递"));
        Boot.waitFor(() -> !page.recipientPending);

        // the keyboard shows as the operator types into the phone field
        page.wayBillEditView.setInputActive(true);
        EditText phone = host.findViewById(R.id.edit_phone_num);
        phone.requestFocus();
        for (char digit : "13900006631".toCharArray()) {
            phone.append(String.valueOf(digit));
            Boot.idle();
        }
        Boot.waitFor(() -> page.waitingAdapter.getItemCount() == 1);
        assertEquals("ZT7700660631", page.waitingAdapter.getData().get(0).getBillCode());
        assertEquals("13900006631", page.waitingAdapter.getData().get(0).getReceiveManMobile());
        assertEquals("已录入1单", page.enteredCountText.getText().toString());

        assertTrue(Boot.tap(host, "提交"));
        Boot.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity salesmen = Boot.follow(host);
        pages.add(salesmen);
        assertTrue(Boot.tap(salesmen, "确定"));
        Boot.waitFor(salesmen::isFinishing);
        Boot.top(salesmen);
        Boot.waitFor(() -> page.getChildFragmentManager().findFragmentByTag("BatchInboundResultDialog") != null);
        ProblemActivity problems = Robolectric.buildActivity(ProblemActivity.class, new Intent(app, ProblemActivity.class)).setup().get();
        pages.add(problems);
        Boot.idle();
        PdaProblemFragment problemPage = (PdaProblemFragment) problems.getCurrentFragment();
        assertTrue(Boot.type(problems, 0, "ZT7700660631"));
        assertTrue(Boot.enter(problems));
        Boot.waitFor(() -> problemPage.adapter.getData().size() == 1);
        assertEquals("ZT7700660631", problemPage.adapter.getData().get(0).getBillCode());
    }

    /**
     * On the PDA's 极速出库 a parcel taken in for home delivery asks how it goes out; 自提出库 lists
     * it, and once taken out it leaves the list kept for the page.
     */
    @Test
    public void aParcelTakenInForHomeDeliveryAsksHowItGoesOutOnThePdasFastOutbound() throws Exception {
        Application app = Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        JsonObject parcel = new JsonObject();
        parcel.addProperty("billCode", "ZT7700660641");
        parcel.addProperty("takeCode", "0641");
        parcel.addProperty("receiveManMobile", "13900006641");
        parcel.addProperty("inboundType", 1);
        server.<Map<String, JsonObject>>getState("inboundParcels", ConcurrentHashMap::new).put("ZT7700660641", parcel);
        DeviceManagerMy.DEVICE_ID = "520";
        Activity login = Boot.pressGuideStart(Boot.launch(app));
        app.sendBroadcast(new Intent("com.android.receive_scan_action").putExtra("data", "SN0001"));
        Boot.settle();
        Activity main = Boot.logIn(login, "13800000000", "Station2024");
        pages.add(main);
        Boot.settle();
        assertTrue(Boot.tap(main, "极速出库"));
        Boot.settle();
        Activity fastOut = Boot.follow(main);
        pages.add(fastOut);
        PdaBatchOutboundFragment batch = (PdaBatchOutboundFragment) ((FragmentActivity) fastOut).getSupportFragmentManager().getFragments().get(0);
        app.sendBroadcast(new Intent("com.android.receive_scan_action").putExtra("data", "ZT7700660641"));
        Boot.waitFor(() -> Boot.windows(fastOut).size() > 1);
        assertTrue(Boot.texts(Boot.windows(fastOut).get(0)).toString(), Boot.tap(fastOut, "自提出库"));
        Boot.waitFor(() -> batch.outboundAdapter.getItemCount() == 1);
        assertEquals(1, batch.outboundAdapter.getItemCount());
        // taken out (提交), it is not listed again when the page opens next
        assertTrue(Boot.tap(fastOut, "提交"));
        Boot.waitFor(() -> batch.getChildFragmentManager().findFragmentByTag("BatchOutboundResultDialog") != null);
        Boot.back(Boot.back(fastOut));
        Boot.settle();
        assertTrue(Boot.tap(main, "极速出库"));
        Boot.settle();
        Activity again = Boot.follow(main);
        pages.add(again);
        assertEquals(0, ((PdaBatchOutboundFragment) ((FragmentActivity) again).getSupportFragmentManager().getFragments().get(0)).outboundAdapter.getItemCount());
    }

    /**
     * The 送货上门 tab on the PDA's page tips that its parcels are delivered to the door (its texts
     * sit in the tabs that take the taps); 立即入库 takes the page back.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theHomeDeliveryTabOnAPdaTipsItsParcelsAndSwitchesBack() throws Exception {
        MainActivity main = logIn(BackendServer.start(0));
        SVUtils.put(DeviceUtil.getSpKey("sp_quick_inbound_import_hint"), true);
        WbPdaBatchInboundFragment page = openFastInbound(main);
        Activity host = page.requireActivity();

        assertTrue(Boot.tap(host, "送货上门"));
        Boot.waitFor(() -> Boot.visibleTexts(host).contains("不再提醒"));
        assertEquals(1, page.wayBillEditView.getWayBillInfo().getTabInboundType());
        Boot.tap(host, "OK");
        assertTrue(Boot.tap(host, "立即入库"));
        assertEquals(0, page.wayBillEditView.getWayBillInfo().getTabInboundType());
    }

    /** In a serial shelf mode a shelf typed in the box numbers on after the list's last parcel on it. */
    @Test
    public void aShelfTypedInASerialShelfModeNumbersOnAfterTheListsLastParcelOnIt() throws Exception {
        MainActivity main = logIn(BackendServer.start(0));
        int mode = BusinessTypeUtils.getDeliveryType();
        SpHelper.putInt(BusinessTypeUtils.KEY_DELIVERY_TYPE, 2);
        BatchInboundEntity row = new BatchInboundEntity();
        row.setBillCode("ZT7700660611");
        row.setTakeCode("B2-0003");
        SpUtils.putString(ROWS, JsonUtil.gson.toJson(Collections.singletonList(row)));
        try {
            Activity host = openFastInbound(main).requireActivity();
            EditText shelf = host.findViewById(R.id.edit_shelf_code);
            shelf.setText("B2");
            shelf.getOnFocusChangeListener().onFocusChange(shelf, false);
            Boot.idle();
            assertEquals("0004", ((EditText) host.findViewById(R.id.edit_shelf_pick_up_code)).getText().toString());
        } finally {
            SpHelper.putInt(BusinessTypeUtils.KEY_DELIVERY_TYPE, mode);
        }
    }

    /**
     * The page's printer icon shows the printer connected, and with lading codes printed on inbound
     * a bill listed prints its label there (its bill, receiver and phone); the icon shows the
     * printer not connected once its link drops (the printer's status listener).
     */
    @Test
    public void aBillListedPrintsItsLabelAndThePrinterIconTurnsUnconnectedWhenThePrintersLinkDrops() throws Exception {
        Application app = Boot.application();
        BackendServer server = BackendServer.start(0);
        JsonObject advice = new JsonObject();
        advice.addProperty("billCode", "ZT7700660621");
        advice.addProperty("expressCompanyCode", "ZTO");
        advice.addProperty("receiveMan", "吴九");
        advice.addProperty("receiveManMobile", "13900006621");
        server.<Map<String, JsonObject>>getState("waybills", ConcurrentHashMap::new).put("D0001/ZT7700660621", advice);
        MainActivity main = logIn(server);
        SpHelper.putBoolean("SYNC_PRINT_LADING_CODE", true);
        String mac = "00:11:22:33:44:AA";
        PipedInputStream paper = PrintLadingCodeTest.connectLabelPrinter(mac);
        try {
            WbPdaBatchInboundFragment page = openFastInbound(main);
            Activity host = page.requireActivity();
            Boot.idle();
            assertEquals(host.getDrawable(com.brivitro.componentlib.R.mipmap.wb_process_ic_printer_connected).getConstantState(), page.printerIcon.getDrawable().getConstantState());

            app.sendBroadcast(new Intent("com.android.receive_scan_action").putExtra("data", "ZT7700660621"));
            Boot.waitFor(() -> "ZT7700660621".equals(page.wayBillEditView.getWayBillCode()) && !page.recipientPending);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Boot.waitFor(() -> "打印完成".equals(ShadowToast.getTextOfLatestToast()));
            String label = BluetoothActivityTest.printedSoFar(paper);
            assertTrue(label, label.contains("\"billCode\":\"ZT7700660621\"") && label.contains("\"receiverName\":\"吴九\"")
                    && label.contains("\"mobileSeven\":\"1390000\"") && label.contains("\"mobileEnd\":\"6621\""));

            app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)));
            Boot.idle();
            assertFalse(DeviceManager.getInstance().isConnected(mac));
            assertEquals(host.getDrawable(com.brivitro.componentlib.R.mipmap.wb_process_ic_printer_un_connect).getConstantState(), page.printerIcon.getDrawable().getConstantState());
        } finally {
            DeviceManager.getInstance().disconnect(mac);
            SpHelper.putBoolean("SYNC_PRINT_LADING_CODE", false);
        }
    }
}
