/*
 * Drives the batch inbound fragment under Robolectric against a stub backend, whose shared state
 * maps are seeded before the page opens: waybills through advise, inboundParcels through held, and
 * stationCompanies and settlementPartners directly. openBatchInbound logs in, goes through the
 * fast entry to the waybill process activity, and returns the fragment once a take code is shown.
 * scan then feeds the fragment one code and blocks until its adapter has grown by exactly one row.
 * Assertions read the adapter's rows, the dialogs the page adds to its child fragment manager, and
 * the backend's inboundParcels map, which is keyed by bill code. Tests that change a station entry
 * put the previous one back in finally.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.DeviceManager;
import com.brivitro.families.ztofamilies.ExpressOrderAction;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.ScanResult3;
import com.brivitro.families.ztofamilies.SpHelper;
import com.brivitro.families.ztofamilies.business.inbound.view.LadingCodeRuleFragment;
import com.brivitro.families.ztofamilies.business.main.view.MainActivity;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.WayBillProcessMainActivity;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.inbound.WbBatchInboundNewFragment;
import com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog.BatchInboundResultDialog;
import com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog.WbInfoEditDialog;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.BluetoothActivityTest;
import com.brivitro.marketdomin.entity.request.BatchInboundEntity;
import com.brivitro.marketdomin.entity.result.inbound.RecipientModel;
import com.brivitro.router.ZRouterManager;
import com.brivitro.start.Boot;
import com.brivitro.start.OpenedPages;
import com.brivitro.stub.server.BackendServer;
import com.brivitro.families.ztofamilies.business.setting.ui.PrintLadingCodeTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.PipedInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import static com.brivitro.families.ztofamilies.business.waybillProcess.InboundPageTest.advise;
import static com.brivitro.families.ztofamilies.business.waybillProcess.InboundPageTest.held;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The workbench's fast entry opens the batch inbound page; each bill scanned there is listed with
 * its advised recipient and the next take code, and the list taken in together is counted in the
 * result: the bills held at the backend leave the list, one already in stays with its reason; the
 * take code rule (修改取件码) numbers the listed rows on from a code typed.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchInboundPageTest {

    /**
     * The rule hands out the logged-in main activity through logIn, and each activity opened after
     * it is registered with it through add.
     */
    @Rule
    public final OpenedPages pages = new OpenedPages();

    /**
     * The row count is read before the scan, so the wait below ends only when this bill has been
     * listed. scan therefore suits only bills the page lists at once; a bill with no recipient
     * stays in the box, so that test calls onScanResult itself.
     */
    private static void scan(WbBatchInboundNewFragment screen, String billCode) throws InterruptedException {
        int rows = screen.adapter.getItemCount();
        ArrayList<ScanResult3> codes = new ArrayList<>();
        // One code with no type and a confidence of 1; the frame, and the arguments after the
        // list, are left null or zero.
        codes.add(new ScanResult3(billCode, null, 1f));
        screen.onScanResult(null, codes, null, 0L, 0L);
        Boot.waitFor(() -> screen.adapter.getItemCount() == rows + 1);
    }

    /**
     * The router's top activity is set to the main activity before the fast entry is opened, and
     * Boot.follow then takes the activity that main started.
     */
    private WbBatchInboundNewFragment openBatchInbound(BackendServer server) throws Exception {
        MainActivity main = (MainActivity) pages.logIn(server);
        ZRouterManager.getInstance().setTopActivity(main);
        new ExpressOrderAction().openFastEntry();
        WayBillProcessMainActivity host = (WayBillProcessMainActivity) Boot.follow(main);
        pages.add(host);
        WbBatchInboundNewFragment screen = (WbBatchInboundNewFragment) host.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // Returning only once a delivery code is present means each test starts with the next take
        // code already loaded.
        Boot.waitFor(() -> screen.wayBillEditView.getWayBillInfo().getDeliveryCode().length() > 0);
        return screen;
    }

    /** On a phone's screen (the start's) the input box's fields and the bar's 全部入库 show beside the scanner; the box has no 入库 of its own. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aBatchTakenInTogetherCountsTheRefusedBillAndKeepsItListed() throws Exception {
        BackendServer server = BackendServer.start(0);
        // Three advised bills, each with its own recipient and phone, under the ZTO company that
        // advise sets.
        advise(server, "ZT7700112201", "赵一", "13900007701");
        advise(server, "ZT7700112202", "钱二", "13900007702");
        advise(server, "ZT7700112203", "孙三", "13900007703");
        // getState creates the map if it is absent and hands back the live instance, so parcels
        // the backend stores later are seen through this reference.
        Map<String, JsonObject> parcels = server.getState("inboundParcels", ConcurrentHashMap::new);
        // Holding 0099 for the middle bill is what makes the backend refuse it as already in.
        held(server, "ZT7700112202", "0099");

        WbBatchInboundNewFragment screen = openBatchInbound(server);
        List<String> shown = Boot.visibleTexts(screen.requireActivity());
        // The box's two hint texts are shown, and no view shows a standalone 入库, only the bar's
        // 全部入库.
        assertTrue(shown.toString(), shown.containsAll(List.of("[扫描或输入运单号]", "[输入收件人手机号]")) && !shown.contains("入库"));

        scan(screen, "ZT7700112201");
        scan(screen, "ZT7700112202");
        scan(screen, "ZT7700112203");
        List<BatchInboundEntity> rows = screen.adapter.getData();
        // The newest scan is row 0, so the third bill leads and the first scanned is row 2; their
        // take codes differ because each listed bill takes the next code.
        assertEquals("ZT7700112203", rows.get(0).getBillCode());
        assertEquals("13900007703", rows.get(0).getReceiveManMobile());
        assertFalse(rows.get(0).getTakeCode().equals(rows.get(2).getTakeCode()));
        // Measuring and laying out the list at 720 by 800 by hand makes the RecyclerView bind its
        // child views, so getChildAt(0) has a view to read.
        screen.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.recyclerView.layout(0, 0, 720, 800);
        assertEquals("ZT7700112203", ((TextView) screen.recyclerView.getChildAt(0).findViewById(R.id.waiting_inbound_bill_code)).getText().toString());

        assertTrue(Boot.tap(screen.requireActivity(), "全部入库"));
        Boot.waitFor(() -> screen.getChildFragmentManager().findFragmentByTag("BatchInboundResultDialog") != null);
        BatchInboundResultDialog result = (BatchInboundResultDialog) screen.getChildFragmentManager().findFragmentByTag("BatchInboundResultDialog");
        // Three bills sent: two are taken in and one is refused, so 3 = 2 + 1.
        assertEquals(3, result.data.getWaybillCount());
        assertEquals(2, result.data.getSuccessCount());
        assertEquals(1, result.data.getFailCount());
        // The accepted rows leave the list, and 3 − 2 leaves the single refused row.
        Boot.waitFor(() -> screen.adapter.getItemCount() == 1);
        BatchInboundEntity refused = screen.adapter.getData().get(0);
        assertEquals("ZT7700112202", refused.getBillCode());
        assertEquals("该运单已入库", refused.getFailReson());
        // The advised phone went in with the accepted parcel.
        assertEquals("13900007701", parcels.get("ZT7700112201").get("receiveManMobile").getAsString());
        assertTrue(parcels.containsKey("ZT7700112203"));
        // The refused bill's held record keeps its 0099 take code.
        assertEquals("0099", parcels.get("ZT7700112202").get("takeCode").getAsString());
    }

    /** With lading codes printed on inbound and a printer connected, a bill listed prints its label there: its bill, receiver and phone. */
    @Test
    public void aBillListedPrintsItsLabelOnTheConnectedPrinter() throws Exception {
        BackendServer server = BackendServer.start(0);
        advise(server, "ZT7700112271", "褚七", "13900007771");
        Boot.application();
        // The print settings' switch for lading codes on inbound; it is turned off again in
        // finally so later tests do not print.
        SpHelper.putBoolean("SYNC_PRINT_LADING_CODE", true);
        String mac = "00:11:22:33:44:B7";
        // The returned stream yields the bytes written to the connected label printer, read back
        // below through printedSoFar.
        PipedInputStream paper = PrintLadingCodeTest.connectLabelPrinter(mac);
        try {
            scan(openBatchInbound(server), "ZT7700112271");
            // The toast 打印完成 marks the label as sent, so the printed text can be read in full.
            Boot.waitFor(() -> "打印完成".equals(ShadowToast.getTextOfLatestToast()));
            String label = BluetoothActivityTest.printedSoFar(paper);
            // The phone 13900007771 is split into its first seven digits, 1390000, and its last
            // four, 7771.
            assertTrue(label, label.contains("\"billCode\":\"ZT7700112271\"") && label.contains("\"receiverName\":\"褚七\"")
                    && label.contains("\"mobileSeven\":\"1390000\"") && label.contains("\"mobileEnd\":\"7771\""));
        } finally {
            // Disconnecting frees the printer for later tests.
            DeviceManager.getInstance().disconnect(mac);
            SpHelper.putBoolean("SYNC_PRINT_LADING_CODE", false);
        }
    }

    /** A bill that the backend knows no recipient of waits in the box; the phone typed lists it. */
    @Test
    public void aBillWithNoDetailsIsListedWithThePhoneTyped() throws Exception {
        // Nothing is advised here, so this bill has no recipient at the backend.
        WbBatchInboundNewFragment screen = openBatchInbound(BackendServer.start(0));
        ArrayList<ScanResult3> codes = new ArrayList<>();
        codes.add(new ScanResult3("ZT7700112251", null, 1f));
        screen.onScanResult(null, codes, null, 0L, 0L);
        Boot.settle();
        // Once the page settles, the bill has gone into the input box and no row has been listed,
        // which is why scan is not used.
        assertEquals(0, screen.adapter.getItemCount());
        assertEquals("ZT7700112251", screen.wayBillEditView.getWayBillCode());

        // the phone field tapped shows the soft keyboard, which the page hears, and takes the typing
        assertTrue(Boot.type(screen.requireActivity(), 1, "13900007751"));
        // Typing the whole phone completes the box, which lists the bill with that number.
        Boot.waitFor(() -> screen.adapter.getItemCount() == 1);
        assertEquals("ZT7700112251", screen.adapter.getData().get(0).getBillCode());
        assertEquals("13900007751", screen.adapter.getData().get(0).getReceiveManMobile());
    }

    /** A bill typed into the box is bound as a scanned one: its advised recipient lists it. */
    @Test
    public void aBillTypedIntoTheBoxIsListedWithItsAdvisedRecipient() throws Exception {
        BackendServer server = BackendServer.start(0);
        advise(server, "ZT7700112261", "卫六", "13900007761");
        WbBatchInboundNewFragment screen = openBatchInbound(server);
        EditText bill = screen.requireView().findViewById(R.id.edit_storage_wb);
        bill.setText("ZT7700112261");
        // Calling the box's focus listener with hasFocus false runs the lookup that leaving the
        // field triggers.
        bill.getOnFocusChangeListener().onFocusChange(bill, false);
        Boot.waitFor(() -> screen.adapter.getItemCount() == 1);
        assertEquals("ZT7700112261", screen.adapter.getData().get(0).getBillCode());
        assertEquals("13900007761", screen.adapter.getData().get(0).getReceiveManMobile());
    }

    /** 修改取件码 with its box ticked numbers every listed row from the start code, the oldest first. */
    @Test
    public void theTakeCodeRuleTickedForAllRenumbersTheListFromItsStartCode() throws Exception {
        BackendServer server = BackendServer.start(0);
        advise(server, "ZT7700112241", "冯九", "13900007741");
        advise(server, "ZT7700112242", "陈十", "13900007742");
        WbBatchInboundNewFragment screen = openBatchInbound(server);
        scan(screen, "ZT7700112241");
        scan(screen, "ZT7700112242");

        Activity host = screen.requireActivity();
        // The edit take code control opens the rule as a child fragment, found by its tag once the
        // main looper is idle.
        screen.requireView().findViewById(R.id.batch_inbound_edit_take_code).performClick();
        Boot.idle();
        LadingCodeRuleFragment rule = (LadingCodeRuleFragment) screen.getChildFragmentManager().findFragmentByTag("LadingCodeRuleFragment");
        // This ticks the box that applies the start code to every listed row.
        assertTrue(Boot.tap(host, "按起始号修改列表中全部取件码"));
        // The start code goes into the rule's third field.
        rule.binding.editThird.setText("0100");
        assertTrue(Boot.tap(host, "确定"));
        Boot.idle();
        List<BatchInboundEntity> rows = screen.adapter.getData();
        // The oldest row, listed last at index 1, takes the start code 0100. The newer row takes
        // 0101, and the box's next code moves on to 0102.
        assertEquals("ZT7700112241", rows.get(1).getBillCode());
        assertEquals("0100", rows.get(1).getTakeCode());
        assertEquals("0101", rows.get(0).getTakeCode());
        assertEquals("0102", screen.wayBillEditView.getWayBillInfo().getDeliveryCode());

        // with its box left unticked, the start code typed is the next take code and the rows keep theirs
        screen.requireView().findViewById(R.id.batch_inbound_edit_take_code).performClick();
        Boot.idle();
        // The rule is looked up again because the click adds a new instance.
        rule = (LadingCodeRuleFragment) screen.getChildFragmentManager().findFragmentByTag("LadingCodeRuleFragment");
        rule.binding.editThird.setText("0200");
        assertTrue(Boot.tap(host, "确定"));
        Boot.idle();
        assertEquals("0200", screen.wayBillEditView.getWayBillInfo().getDeliveryCode());
        // rows is the same list read above, so this confirms the rows kept their codes after the
        // unticked rule ran.
        assertEquals("0100", rows.get(1).getTakeCode());
    }

    @Test
    public void aBillWithSeveralRecipientsOffersThemAndTheOnePickedFillsTheForm() throws Exception {
        // No bill is needed: the recipients are handed straight to the page's callback.
        WbBatchInboundNewFragment screen = openBatchInbound(BackendServer.start(0));
        List<RecipientModel> recipients = new ArrayList<>();
        for (String[] person : new String[][]{{"周七", "13900007707"}, {"吴八", "13900007708"}}) {
            RecipientModel recipient = new RecipientModel();
            recipient.setName(person[0]);
            recipient.setPhone(person[1]);
            recipients.add(recipient);
        }

        screen.onRecipientsLoaded(recipients);
        Boot.idle();
        Activity host = screen.requireActivity();
        // The two recipients are offered in the activity's first window, with their names and the
        // phones beside them.
        List<String> offered = Boot.texts(Boot.windows(host).get(0));
        assertTrue(offered.toString(), offered.containsAll(List.of("周七", "吴八", "13900007708")));
        assertTrue(Boot.tap(host, "吴八"));
        // Picking a name fills that recipient's phone into the form.
        Boot.waitFor(() -> "13900007708".equals(screen.wayBillEditView.getWayBillInfo().getPhoneNum()));
    }

    @Test
    public void aRowEditedInItsEditorIsTakenInAsEdited() throws Exception {
        BackendServer server = BackendServer.start(0);
        advise(server, "ZT7700112211", "李四", "13900007711");
        // The station takes in for ZTO only, so the row's editor offers that company.
        Map<String, Set<String>> companies = server.getState("stationCompanies", ConcurrentHashMap::new);
        // put returns the station's previous company set, which finally puts back.
        Set<String> seeded = companies.put("D0001", Set.of("ZTO"));
        try {
            editAndTakeIn(server);
        } finally {
            companies.put("D0001", seeded);
        }
    }

    private void editAndTakeIn(BackendServer server) throws Exception {
        WbBatchInboundNewFragment screen = openBatchInbound(server);
        scan(screen, "ZT7700112211");

        RecyclerView rows = screen.recyclerView;
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 800);
        // Clicking the laid-out row opens its WbInfoEditDialog as a child fragment.
        rows.getChildAt(0).performClick();
        Boot.idle();
        WbInfoEditDialog editor = (WbInfoEditDialog) screen.getChildFragmentManager().findFragmentByTag("WbInfoEditDialog");
        ((EditText) editor.rootView.findViewById(R.id.wb_edit_receiver_name)).setText("王五");
        ((EditText) editor.rootView.findViewById(R.id.wb_edit_take_code)).setText("a0099");
        editor.rootView.findViewById(R.id.wb_edit_submit).performClick();
        Boot.idle();
        // The take code typed in lower case, a0099, is listed upper-cased as A0099.
        assertEquals("A0099", screen.adapter.getData().get(0).getTakeCode());

        // Submitting all sends the edited row, so the backend record shows the edited name and
        // take code.
        screen.requireView().findViewById(R.id.batch_inbound_submit_all).performClick();
        Map<String, JsonObject> parcels = server.getState("inboundParcels", ConcurrentHashMap::new);
        Boot.waitFor(() -> parcels.containsKey("ZT7700112211"));
        assertEquals("A0099", parcels.get("ZT7700112211").get("takeCode").getAsString());
        assertEquals("王五", parcels.get("ZT7700112211").get("receiveMan").getAsString());
    }

    @Test
    public void theSalesmanChosenForTheBatchsCompanySettlesItsParcels() throws Exception {
        BackendServer server = BackendServer.start(0);
        advise(server, "ZT7700112221", "周六", "13900007721");
        // The station takes in for ZTO, and settles its ZTO parcels with a cooperating salesman.
        Map<String, Set<String>> companies = server.getState("stationCompanies", ConcurrentHashMap::new);
        Set<String> seeded = companies.put("D0001", Set.of("ZTO"));
        Map<String, JsonArray> partners = server.getState("settlementPartners", ConcurrentHashMap::new);
        // Gson's JsonParser parses leniently, which is why unquoted keys and single-quoted strings
        // are accepted here.
        partners.put("D0001", JsonParser.parseString("[{expressCompanyCode: 'ZTO', status: 1, cooperateList: "
                + "[{expressCode: 'C7721', expressName: '吴七', expressCompanyCode: 'ZTO'}]}]").getAsJsonArray());
        try {
            WbBatchInboundNewFragment screen = openBatchInbound(server);
            scan(screen, "ZT7700112221");
            screen.requireView().findViewById(R.id.batch_inbound_submit_all).performClick();
            // With a settlement partner set up for ZTO, submitting all first starts an activity
            // for choosing the salesman.
            Boot.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Activity salesmen = Boot.follow(screen.requireActivity());
            pages.add(salesmen);
            Boot.waitFor(() -> Boot.visibleTexts(salesmen).contains("ZTO"));
            // The company is picked first, and only then is its salesman row tapped.
            assertTrue(Boot.tap(salesmen, "ZTO"));
            Boot.idle();
            assertTrue(Boot.tap(salesmen, "业务员 - 吴七"));
            assertTrue(Boot.tap(salesmen, "确定"));
            // Confirming the salesman finishes that activity, and the inbound then goes ahead.
            Boot.waitFor(salesmen::isFinishing);
            Boot.top(salesmen);

            Map<String, JsonObject> parcels = server.getState("inboundParcels", ConcurrentHashMap::new);
            Boot.waitFor(() -> parcels.containsKey("ZT7700112221"));
            // The parcel carries the chosen salesman's code as its courier code.
            assertEquals("C7721", parcels.get("ZT7700112221").get("courierCode").getAsString());
        } finally {
            companies.put("D0001", seeded);
            // The partner entry is removed, not restored, since none was seeded before.
            partners.remove("D0001");
        }
    }
}
