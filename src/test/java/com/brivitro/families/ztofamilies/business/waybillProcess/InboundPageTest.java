package com.brivitro.families.ztofamilies.business.waybillProcess;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.BusinessTypeUtils;
import com.brivitro.families.ztofamilies.DeviceManager;
import com.brivitro.families.ztofamilies.ExpressWaybillRecordDao;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.ScanModeUtils;
import com.brivitro.families.ztofamilies.ScanResult3;
import com.brivitro.families.ztofamilies.SpHelper;
import com.brivitro.families.ztofamilies.business.inbound.dialog.InBoundSuccessDialog;
import com.brivitro.families.ztofamilies.business.inbound.dialog.InboundErrorDialog;
import com.brivitro.families.ztofamilies.business.main.view.MainActivity;
import com.brivitro.families.ztofamilies.business.main.view.MainFragment;
import com.brivitro.families.ztofamilies.business.query.view.QueryExpressActivity;
import com.brivitro.families.ztofamilies.business.setting.InboundPreferencesActivity;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.WayBillProcessMainActivity;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.inbound.WbInboundFragment;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.inbound.WbInboundNewFragment;
import com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog.SelectBillCodeDialog;
import com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog.WbProcessAddValueDialog;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.BluetoothActivityTest;
import com.brivitro.marketdomin.entity.result.inbound.WaybillModel;
import com.google.gson.Gson;
import com.brivitro.router.ZRouterManager;
import com.brivitro.sso.utils.SVUtils;
import com.brivitro.start.Boot;
import com.brivitro.start.OpenedPages;
import com.brivitro.start.FileProviderFolders;
import com.brivitro.stub.server.BackendServer;
import com.brivitro.families.ztofamilies.business.setting.ui.PrintLadingCodeTest;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.PipedInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab's inbound entry opens the inbound page; a waybill typed there shows its advised
 * recipient, and the parcel taken in with that phone is held at the backend under the station's
 * pick-up code (on the older single page too); a bill already in is refused with the backend's reason, and a malformed phone on
 * the page itself; a bill that the station intercepts is stopped with its remark, a phone on its important customers list
 * warned of, and a recipient with parcels in offered once; the title bar's 偏好设置 opens the inbound preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class InboundPageTest {

    @Rule
    public final FileProviderFolders fileProviderFolders = new FileProviderFolders();

    @Rule
    public final OpenedPages pages = new OpenedPages();

    @After
    public void close() throws Exception {
        BusinessTypeUtils.setLadingCodeMode(0);
        JsonObject station = BackendServer.start(0).<Map<String, JsonObject>>getState("stationSettings", ConcurrentHashMap::new).get("D0001");
        if (station != null) {
            station.addProperty("cloudCallStatus", 0);
            station.addProperty("manualSend", false);
        }
    }

    private MainActivity logIn(BackendServer server) throws Exception {
        return (MainActivity) pages.logIn(server);
    }

    /** The home tab's inbound entry tapped: the inbound page. */
    private WbInboundNewFragment tapInbound(MainActivity main) throws Exception {
        MainFragment tabs = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        tabs.homePageFragment.requireView().findViewById(R.id.mInBoundLL).performClick();
        WayBillProcessMainActivity host = (WayBillProcessMainActivity) Boot.follow(main);
        pages.add(host);
        return (WbInboundNewFragment) host.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    private WbInboundNewFragment openInbound(BackendServer server) throws Exception {
        WbInboundNewFragment screen = tapInbound(logIn(server));
        Boot.waitFor(() -> screen.settlementResult != null && screen.wayBillEditView.getWayBillInfo().getDeliveryCode().length() > 0);
        return screen;
    }

    /** The older single inbound page, which nothing in the app opens, hosted in the waybill process activity. */
    private WbInboundFragment openOlderPage(MainActivity main) throws Exception {
        main.startActivity(new Intent(main, WayBillProcessMainActivity.class));
        WayBillProcessMainActivity host = (WayBillProcessMainActivity) Boot.follow(main);
        pages.add(host);
        ZRouterManager.getInstance().setTopActivity(host);
        WbInboundFragment screen = new WbInboundFragment();
        host.loadRootFragment(R.id.fl_container, screen);
        Boot.waitFor(() -> screen.settlementResult != null && screen.wayBillEditView != null
                && screen.wayBillEditView.getWayBillInfo().getDeliveryCode().length() > 0);
        return screen;
    }

    /** A parcel held at the backend under its take code. */
    static JsonObject held(BackendServer server, String billCode, String takeCode) {
        JsonObject parcel = new JsonObject();
        parcel.addProperty("billCode", billCode);
        parcel.addProperty("takeCode", takeCode);
        server.<Map<String, JsonObject>>getState("inboundParcels", ConcurrentHashMap::new).put(billCode, parcel);
        return parcel;
    }

    /** The waybill's advice at the backend: its company and its recipient. */
    static void advise(BackendServer server, String billCode, String name, String phone) {
        Map<String, JsonObject> waybills = server.getState("waybills", ConcurrentHashMap::new);
        JsonObject advice = new JsonObject();
        advice.addProperty("billCode", billCode);
        advice.addProperty("expressCompanyCode", "ZTO");
        advice.addProperty("receiveMan", name);
        advice.addProperty("receiveManMobile", phone);
        waybills.put("D0001/" + billCode, advice);
    }

    /** A bill typed into the input box, looked up as the operator leaves the box. */
    private static void typeBill(Fragment screen, String code) {
        EditText billCode = screen.requireView().findViewById(R.id.edit_storage_wb);
        billCode.setText(code);
        billCode.getOnFocusChangeListener().onFocusChange(billCode, false);
    }

    /** The first row of a suggestion list, laid out as the screen shows it. */
    private static View firstRow(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 400);
        return rows.getChildAt(0);
    }

    /** A bill typed, then its advised recipient picked from the suggestions, and the parcel submitted. */
    private static void takeInForTheAdvisedRecipient(WbInboundNewFragment screen, String billCode, String phone) throws InterruptedException {
        typeBill(screen, billCode);
        Boot.waitFor(() -> screen.recipientAdapter != null && !screen.recipientAdapter.getData().isEmpty());
        firstRow(screen.recommendRecyclerView).performClick();
        Boot.waitFor(() -> phone.equals(screen.wayBillEditView.getWayBillInfo().getPhoneNum()));
        screen.requireView().findViewById(R.id.btn_submit).performClick();
    }

    /** A bill typed, then a phone typed with the soft keyboard open, its last digit last, as the operator types it. */
    private static void typePhone(WbInboundNewFragment screen, String billCode, String number) {
        screen.wayBillEditView.setInputActive(true);
        ((EditText) screen.requireView().findViewById(R.id.edit_storage_wb)).setText(billCode);
        EditText phone = screen.requireView().findViewById(R.id.edit_phone_num);
        phone.setText(number.substring(0, number.length() - 1));
        phone.append(number.substring(number.length() - 1));
    }

    /** The station's cloud call turned to new recipients only, read by the page as it does each time it comes to the front. */
    private static void callNewRecipients(BackendServer server, WbInboundNewFragment screen) throws InterruptedException {
        server.<Map<String, JsonObject>>getState("stationSettings", ConcurrentHashMap::new).get("D0001").addProperty("cloudCallStatus", 1);
        screen.refreshInboundState();
        Boot.waitFor(() -> screen.cloudCallStatus != null && screen.cloudCallStatus.getStatus() == 1);
    }

    /** The texts of the dialog showing, once they hold the text given. */
    private static List<String> dialogTexts(String shown) throws InterruptedException {
        Boot.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Boot.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(shown));
        return Boot.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static void jpeg(java.io.OutputStream out) {
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
    }

    /** A parcel filled in and taken in: it leaves its photo among the device's pictures to upload. */
    private static void assertTakenInWithItsPhoto(BackendServer server, WbInboundNewFragment screen, String billCode, String phone) throws InterruptedException {
        fill(screen, billCode, phone);
        Map<String, JsonObject> parcels = server.getState("inboundParcels", ConcurrentHashMap::new);
        Boot.waitFor(() -> parcels.containsKey(billCode) && ShadowDialog.getLatestDialog() instanceof InBoundSuccessDialog);
        assertTrue(new ExpressWaybillRecordDao().getPendingRecords().stream().anyMatch(record -> billCode.equals(record.getBillCode())
                && new java.io.File(record.getPicturePath()).length() > 0));
    }

    private static void fill(Fragment screen, String billCode, String phone) {
        ((EditText) screen.requireView().findViewById(R.id.edit_storage_wb)).setText(billCode);
        ((EditText) screen.requireView().findViewById(R.id.edit_phone_num)).setText(phone);
        screen.requireView().findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void anAdvisedParcelTakenInOnTheInboundPageIsHeldWithItsPickUpCode() throws Exception {
        BackendServer server = BackendServer.start(0);
        advise(server, "ZT6600112233", "孙七", "13900006666");
        WbInboundNewFragment screen = openInbound(server);
        String pickUpCode = screen.wayBillEditView.getWayBillInfo().getDeliveryCode();
        assertEquals(View.GONE, screen.printerTipLayout.getVisibility());

        takeInForTheAdvisedRecipient(screen, "ZT6600112233", "13900006666");

        Map<String, JsonObject> parcels = server.getState("inboundParcels", ConcurrentHashMap::new);
        Boot.waitFor(() -> parcels.containsKey("ZT6600112233"));
        JsonObject parcel = parcels.get("ZT6600112233");
        assertEquals("13900006666", parcel.get("receiveManMobile").getAsString());
        assertEquals(pickUpCode, parcel.get("takeCode").getAsString());
        // the waybill's company goes in with it
        assertEquals("ZTO", parcel.get("expressCompanyCode").getAsString());
        // the input box is emptied for the next parcel
        EditText billCode = screen.requireView().findViewById(R.id.edit_storage_wb);
        Boot.waitFor(() -> billCode.getText().length() == 0);
        assertEquals("", billCode.getText().toString());
    }

    /**
     * In the manual photo mode the scanner's 拍照 takes the waybill's photo with the camera; the
     * parcel taken in leaves its photo among the device's pictures to upload (the 待上传 page's list).
     */
    @Test
    public void aPhotoTakenOnTheInboundPageWaitsAmongThePicturesToUpload() throws Exception {
        BackendServer server = BackendServer.start(0);
        WbInboundNewFragment screen = openInbound(server);
        Activity host = screen.requireActivity();
        assertTrue(Boot.tap(host, "自动拍照"));
        Boot.settle();
        assertTrue(Boot.tap(host, "拍照"));
        // the camera writes its shot where the page asked and hands it back
        Intent camera = shadowOf(host).getNextStartedActivityForResult().intent;
        android.net.Uri output = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        java.io.File shot = new java.io.File(host.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        try (java.io.OutputStream out = new java.io.FileOutputStream(shot)) {
            jpeg(out);
        }
        shadowOf(host).receiveResult(camera, Activity.RESULT_OK, null);

        assertTakenInWithItsPhoto(server, screen, "ZT6600113377", "13900007777");
    }

    /**
     * In the automatic photo mode (the page's default) the frame in which the camera read the bill
     * is its photo: the parcel taken in leaves it among the device's pictures to upload.
     */
    @Test
    public void aScannedBillKeepsItsFrameAmongThePicturesToUpload() throws Exception {
        BackendServer server = BackendServer.start(0);
        WbInboundNewFragment screen = openInbound(server);
        java.io.ByteArrayOutputStream frame = new java.io.ByteArrayOutputStream();
        jpeg(frame);
        screen.scannerView.scannerView.onScanResult(frame.toByteArray(),
                new ArrayList<>(List.of(new ScanResult3("75312345678955", "barcode", 1f))), null, 0L, 0L);
        Boot.settle();

        assertTakenInWithItsPhoto(server, screen, "75312345678955", "13900007788");
    }

    /**
     * The older single inbound page, which nothing in the app opens, hosted in the waybill process
     * activity: a typed bill's advised recipient is picked from its suggestions, and the parcel is
     * taken in under the station's take code and shown done.
     */
    @Test
    public void theOlderSingleInboundPageTakesInATypedBillWithItsSuggestedRecipient() throws Exception {
        BackendServer server = BackendServer.start(0);
        advise(server, "ZT6600114411", "钱九", "13900004411");
        WbInboundFragment screen = openOlderPage(logIn(server));
        String pickUpCode = screen.wayBillEditView.getWayBillInfo().getDeliveryCode();

        typeBill(screen, "ZT6600114411");
        Boot.waitFor(() -> screen.suggestAdapter != null && !screen.suggestAdapter.getData().isEmpty());
        View row = firstRow(screen.recommendRecyclerView);
        assertEquals("钱九", ((TextView) row.findViewById(R.id.name)).getText().toString());
        row.performClick();
        Boot.waitFor(() -> "13900004411".equals(screen.wayBillEditView.getWayBillInfo().getPhoneNum()));
        screen.requireView().findViewById(R.id.btn_submit).performClick();

        Map<String, JsonObject> parcels = server.getState("inboundParcels", ConcurrentHashMap::new);
        Boot.waitFor(() -> parcels.containsKey("ZT6600114411") && ShadowDialog.getLatestDialog() instanceof InBoundSuccessDialog);
        assertEquals("13900004411", parcels.get("ZT6600114411").get("receiveManMobile").getAsString());
        assertEquals(pickUpCode, parcels.get("ZT6600114411").get("takeCode").getAsString());
    }

    /**
     * In a serial shelf mode (2) the older single page asks the station for the next number on the
     * shelf kept from the last parcel (the take code query names it as shelvesCode), a parcel goes
     * in under that shelf and number, and the next one gets the number after it.
     */
    @Test
    public void theOlderSingleInboundPageInASerialShelfModeTakesTheNextNumberOnItsShelf() throws Exception {
        BackendServer server = BackendServer.start(0);
        Map<String, JsonObject> parcels = server.getState("inboundParcels", ConcurrentHashMap::new);
        held(server, "ZT6600114400", "A1-0007");
        MainActivity main = logIn(server);
        BusinessTypeUtils.setLadingCodeMode(2);
        BusinessTypeUtils.saveShelfCode(2, "A1");
        WbInboundFragment screen = openOlderPage(main);
        assertEquals("A1", screen.wayBillEditView.getShelfCode());
        assertEquals("0008", screen.wayBillEditView.getWayBillInfo().getDeliveryCode());

        fill(screen, "ZT6600114412", "13900004412");
        Boot.waitFor(() -> parcels.containsKey("ZT6600114412") && ShadowDialog.getLatestDialog() instanceof InBoundSuccessDialog);
        assertEquals("A1-0008", parcels.get("ZT6600114412").get("takeCode").getAsString());
        // the success dialog closed, the next parcel's number comes after it on the same shelf
        ShadowDialog.getLatestDialog().dismiss();
        Boot.waitFor(() -> "0009".equals(screen.wayBillEditView.getWayBillInfo().getDeliveryCode()));
        assertEquals("0009", screen.wayBillEditView.getWayBillInfo().getDeliveryCode());
    }

    @Test
    public void theInboundPageInASerialShelfModeTakesTheNextNumberOnItsShelf() throws Exception {
        BackendServer server = BackendServer.start(0);
        held(server, "ZT6600114500", "B2-0004");
        MainActivity main = logIn(server);
        BusinessTypeUtils.setLadingCodeMode(2);
        BusinessTypeUtils.saveShelfCode(2, "B2");
        WbInboundNewFragment screen = tapInbound(main);
        Boot.waitFor(() -> "0005".equals(screen.wayBillEditView.getWayBillInfo().getDeliveryCode()));
        assertEquals("0005", screen.wayBillEditView.getWayBillInfo().getDeliveryCode());
    }

    /** In a week mode (6: one digit) the shelf's next code begins with the day of the week, shown in its own field. */
    @Test
    public void theInboundPageInAWeekModeTakesTheDayOfTheWeekBeforeTheShelfsNumber() throws Exception {
        BackendServer server = BackendServer.start(0);
        MainActivity main = logIn(server);
        BusinessTypeUtils.setLadingCodeMode(6);
        BusinessTypeUtils.saveShelfCode(6, "C3");
        WbInboundNewFragment screen = tapInbound(main);
        Boot.waitFor(() -> screen.wayBillEditView.getWayBillInfo().getDeliveryCode().length() > 0);
        String day = String.valueOf(java.time.LocalDate.now().getDayOfWeek().getValue());
        EditText week = screen.requireView().findViewById(R.id.edit_self_pick_up_week);
        assertEquals(day, week.getText().toString());
        assertEquals(day + "001", screen.wayBillEditView.getWayBillInfo().getDeliveryCode());
    }

    /** In the shelf and phone-end mode (4) the shelf scanned and the phone's last four are the parcel's take code. */
    @Test
    public void theInboundPageInAPhoneEndModeTakesTheShelfScannedAndThePhonesLastFour() throws Exception {
        BackendServer server = BackendServer.start(0);
        MainActivity main = logIn(server);
        BusinessTypeUtils.setLadingCodeMode(4);
        WbInboundNewFragment screen = tapInbound(main);
        Boot.waitFor(() -> screen.settlementResult != null);
        screen.onScanResult(null, new ArrayList<>(List.of(new ScanResult3("A7", null, 1f))), null, 0L, 0L);
        Boot.idle();
        fill(screen, "ZT6600117741", "13900007741");
        Map<String, JsonObject> parcels = server.getState("inboundParcels", ConcurrentHashMap::new);
        Boot.waitFor(() -> parcels.containsKey("ZT6600117741"));
        assertEquals("A7-7741", parcels.get("ZT6600117741").get("takeCode").getAsString());
    }

    /**
     * With direct fill off, the third bill whose one recipient is found shows the one-list guide once
     * (after two recipients picked), whose 去设置 opens the SMS settings where direct fill is turned on.
     */
    @Test
    public void theOneListGuideShowsOnceAndOpensTheSmsSettings() throws Exception {
        BackendServer server = BackendServer.start(0);
        advise(server, "ZT6600117751", "郑一", "13900007751");
        WbInboundNewFragment screen = openInbound(server);
        String counter = "sp_inbound_direct_fill_in_count" + ScanModeUtils.getUserId();
        SVUtils.put(counter, 2);
        ZRouterManager.getInstance().setTopActivity(screen.requireActivity());

        typeBill(screen, "ZT6600117751");
        Boot.waitFor(() -> SVUtils.getInt(counter) == 3);
        PopupWindow guide = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(guide.isShowing());
        guide.getContentView().findViewById(R.id.btnToSetting).performClick();
        assertFalse(guide.isShowing());
        assertTrue(Boot.visibleTexts(Boot.follow(screen.requireActivity())).contains("消息通知设置"));
    }

    @Test
    public void thePreferencesInTheTitleBarOpenTheInboundPreferences() throws Exception {
        BackendServer server = BackendServer.start(0);
        WbInboundNewFragment screen = openInbound(server);

        TextView menu = screen.requireView().findViewById(R.id.tv_right);
        assertEquals("入库", ((android.widget.TextView) screen.requireView().findViewById(com.brivitro.families.ztofamilies.R.id.tv_title)).getText().toString());
        assertEquals(screen.getString(R.string.wbinbound_menu_text), menu.getText().toString());
        menu.performClick();
        Intent next = shadowOf(screen.requireActivity()).getNextStartedActivity();
        assertEquals(InboundPreferencesActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * With lading codes printed on inbound (the print settings' switch) and no printer connected
     * (the one kept from the last run is not, its link gone with the app), the page's tip says so;
     * a parcel taken in still goes in, and its label fails to print.
     */
    @Test
    public void withLabelsPrintedOnInboundThePageTipsThatNoPrinterIsConnectedAndTheLabelFails() throws Exception {
        BackendServer server = BackendServer.start(0);
        Boot.application();
        SpHelper.putBoolean("SYNC_PRINT_LADING_CODE", true);
        SpHelper.putString("CURR_DEVICE_MAC", "00:11:22:33:44:BC");
        WbInboundNewFragment screen = openInbound(server);

        Boot.waitFor(() -> screen.printerTipLayout.getVisibility() == View.VISIBLE);
        assertEquals(screen.getString(R.string.inbound_printer_not_connected),
                ((TextView) screen.printerTipLayout.findViewById(R.id.tv_msg)).getText().toString());

        fill(screen, "ZT6600112266", "13900008888");
        Map<String, JsonObject> parcels = server.getState("inboundParcels", ConcurrentHashMap::new);
        Boot.waitFor(() -> parcels.containsKey("ZT6600112266") && "打印机设备已断开，请重连！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("打印机设备已断开，请重连！", ShadowToast.getTextOfLatestToast());
    }

    /**
     * With lading codes printed on inbound and a printer connected, a parcel taken in prints its
     * label there: its bill, and its phone split into the first seven digits and the rest.
     */
    @Test
    public void withLabelsPrintedOnInboundAParcelTakenInPrintsItsLabelOnTheConnectedPrinter() throws Exception {
        BackendServer server = BackendServer.start(0);
        Boot.application();
        SpHelper.putBoolean("SYNC_PRINT_LADING_CODE", true);
        String mac = "00:11:22:33:44:BB";
        PipedInputStream paper = PrintLadingCodeTest.connectLabelPrinter(mac);
        try {
            WbInboundNewFragment screen = openInbound(server);
            fill(screen, "ZT6600117789", "13900007789");
            Boot.waitFor(() -> "打印完成".equals(ShadowToast.getTextOfLatestToast()));
            String label = BluetoothActivityTest.printedSoFar(paper);
            assertTrue(label, label.contains("\"billCode\":\"ZT6600117789\"") && label.contains("\"mobileSeven\":\"1390000\"")
                    && label.contains("\"mobileEnd\":\"7789\""));
        } finally {
            DeviceManager.getInstance().disconnect(mac);
        }
    }

    /**
     * Under the station's cloud call to every recipient a parcel taken in waits for inbound until
     * its recipient is reached: its detail shows the waiting row (确认入库, 重新云呼), and it is not
     * in stock yet.
     */
    @Test
    public void aParcelTakenInUnderTheCloudCallWaitsForInboundOnItsDetail() throws Exception {
        BackendServer server = BackendServer.start(0);
        WbInboundNewFragment screen = openInbound(server);
        server.<Map<String, JsonObject>>getState("stationSettings", ConcurrentHashMap::new).get("D0001").addProperty("cloudCallStatus", 2);

        fill(screen, "ZT6600119999", "13900009999");
        Map<String, JsonObject> waybills = server.getState("waybills", ConcurrentHashMap::new);
        Boot.waitFor(() -> waybills.containsKey("D0001/ZT6600119999"));
        Activity host = screen.requireActivity();
        QueryExpressActivity.launch(host, "ZT6600119999", "ZTO");
        Activity detail = Boot.follow(host);
        pages.add(detail);
        Boot.waitFor(() -> Boot.visibleTexts(detail).contains("待入库"));
        for (int button : new int[]{R.id.btnCancel, R.id.btnRecall}) {
            assertTrue(detail.findViewById(button).isShown());
        }
        assertEquals("确认入库", ((TextView) detail.findViewById(R.id.btnCancel)).getText().toString());
        assertEquals("重新云呼", ((TextView) detail.findViewById(R.id.btnRecall)).getText().toString());
        assertFalse(server.getState("inboundParcels", ConcurrentHashMap::new).containsKey("ZT6600119999"));
    }

    /**
     * Under the station's cloud call to new recipients only, a parcel for a recipient new to the
     * station (picked from the advice) is shown waiting for inbound, as the backend keeps it.
     */
    @Test
    public void aParcelForANewRecipientUnderTheCloudCallToNewOnesIsShownWaiting() throws Exception {
        BackendServer server = BackendServer.start(0);
        advise(server, "ZT6600117777", "周九", "13900017777");
        WbInboundNewFragment screen = openInbound(server);
        callNewRecipients(server, screen);

        takeInForTheAdvisedRecipient(screen, "ZT6600117777", "13900017777");
        List<String> texts = dialogTexts("已通知收件人，收件人确认后完成入库");
        assertTrue(texts.toString(), texts.containsAll(List.of("待入库", "已通知收件人，收件人确认后完成入库")));
        assertEquals("9", server.<Map<String, JsonObject>>getState("waybills", ConcurrentHashMap::new).get("D0001/ZT6600117777").get("leaveType").getAsString());
    }

    /**
     * Under the cloud call to new recipients only, a phone typed for a bill that the station has
     * never seen is offered as a new recipient (the page asks for it as the phone is complete); picked,
     * its parcel is shown waiting for inbound, as the backend keeps it.
     */
    @Test
    public void aParcelTypedForANewPhoneUnderTheCloudCallToNewOnesIsShownWaiting() throws Exception {
        BackendServer server = BackendServer.start(0);
        WbInboundNewFragment screen = openInbound(server);
        callNewRecipients(server, screen);

        typePhone(screen, "ZT6600116666", "13900016666");
        Boot.waitFor(() -> screen.recipientAdapter != null && !screen.recipientAdapter.getData().isEmpty());
        firstRow(screen.recommendRecyclerView).performClick();
        Boot.waitFor(() -> screen.wayBillEditView.getWayBillInfo().getNewUserTag() == 1);
        screen.requireView().findViewById(R.id.btn_submit).performClick();
        dialogTexts("待入库");
        assertEquals("9", server.<Map<String, JsonObject>>getState("waybills", ConcurrentHashMap::new).get("D0001/ZT6600116666").get("leaveType").getAsString());
    }

    /**
     * The box's 送货上门 tab turns its submit to home delivery, and 立即入库 back (their texts
     * sit in the tabs that take the taps).
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theInboundTabsSwitchTheSubmitBetweenTakingInAndHomeDelivery() throws Exception {
        WbInboundNewFragment screen = openInbound(BackendServer.start(0));
        Activity host = screen.requireActivity();
        TextView submit = host.findViewById(R.id.btn_submit);

        assertTrue(Boot.tap(host, "送货上门"));
        assertEquals("送货上门", submit.getText().toString());
        assertEquals(1, screen.wayBillEditView.getWayBillInfo().getTabInboundType());
        assertTrue(Boot.tap(host, "立即入库"));
        assertEquals("立即入库", submit.getText().toString());
        assertEquals(0, screen.wayBillEditView.getWayBillInfo().getTabInboundType());
    }

    /**
     * As the message settings' SMS switch says, a parcel taken in is sent its arrival SMS at once,
     * paid from the station's SMS notices; with the manual send on it waits among the unsent ones.
     */
    @Test
    public void aParcelTakenInIsSentItsArrivalSmsUnlessTheStationSendsNoticesByHand() throws Exception {
        BackendServer server = BackendServer.start(0);
        WbInboundNewFragment screen = openInbound(server);
        JsonObject balance = server.<Map<String, JsonObject>>getState("smsBalances", ConcurrentHashMap::new).computeIfAbsent("D0001", k -> new JsonObject());
        balance.addProperty("freeSmsCount", 0);
        balance.addProperty("chargeSmsCount", 5);
        Map<String, JsonObject> parcels = server.getState("inboundParcels", ConcurrentHashMap::new);

        fill(screen, "ZT6600115511", "13900015511");
        Boot.waitFor(() -> parcels.containsKey("ZT6600115511") && balance.get("chargeSmsCount").getAsInt() == 4);
        assertTrue(parcels.get("ZT6600115511").has("smsSent"));
        assertTrue(server.<List<JsonObject>>getState("smsRecords", ArrayList::new).stream()
                .anyMatch(r -> "ZT6600115511".equals(r.get("billCode").getAsString()) && r.get("smsStatus").getAsInt() == 1));

        server.<Map<String, JsonObject>>getState("stationSettings", ConcurrentHashMap::new).get("D0001").addProperty("manualSend", true);
        // the page drops a second tap within a second of the last
        screen.lastInboundTime = 0L;
        fill(screen, "ZT6600115522", "13900015522");
        Boot.waitFor(() -> parcels.containsKey("ZT6600115522"));
        assertFalse(parcels.get("ZT6600115522").has("smsSent"));
        assertEquals(4, balance.get("chargeSmsCount").getAsInt());
    }

    @Test
    public void aBillAlreadyInIsRefusedWithTheBackendsReason() throws Exception {
        BackendServer server = BackendServer.start(0);
        Map<String, JsonObject> parcels = server.getState("inboundParcels", ConcurrentHashMap::new);
        held(server, "ZT6600112255", "0009");
        WbInboundNewFragment screen = openInbound(server);

        fill(screen, "ZT6600112255", "13900007777");
        Boot.waitFor(() -> ShadowDialog.getLatestDialog() instanceof InboundErrorDialog);
        TextView reason = ShadowDialog.getLatestDialog().findViewById(R.id.textView_errormsg);
        assertEquals("该运单已入库", reason.getText().toString());
        assertEquals("0009", parcels.get("ZT6600112255").get("takeCode").getAsString());
    }

    @Test
    public void aFrameWithTwoBillsAsksWhichOneToTakeIn() throws Exception {
        BackendServer server = BackendServer.start(0);
        WbInboundNewFragment screen = openInbound(server);

        ArrayList<ScanResult3> codes = new ArrayList<>(List.of(
                new ScanResult3("75312345678911", null, 1f), new ScanResult3("75312345678922", null, 1f)));
        screen.onScanResult(null, codes, null, 0L, 0L);
        Boot.idle();
        SelectBillCodeDialog select = (SelectBillCodeDialog) screen.getChildFragmentManager().findFragmentByTag("SelectBillCodeDialog");
        assertEquals(screen.getString(R.string.wb_process_select_bill_code), select.binding.titleText.getText().toString());
        RecyclerView rows = select.recyclerView;
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 400);
        rows.getChildAt(1).performClick();
        Boot.waitFor(() -> "75312345678922".equals(screen.wayBillEditView.getWayBillCode()));
        assertEquals("75312345678922", screen.wayBillEditView.getWayBillCode());
        Boot.idle();
        assertFalse(select.isAdded());
    }

    @Test
    public void aValueAddedWaybillIsTakenOnOnlyWhenTheOperatorProceeds() throws Exception {
        BackendServer server = BackendServer.start(0);
        WbInboundNewFragment screen = openInbound(server);
        ((EditText) screen.requireView().findViewById(R.id.edit_storage_wb)).setText("ZT6600112288");
        WaybillModel waybill = new Gson().fromJson("{\"billCode\":\"ZT6600112288\",\"waybillTypeDesc\":\"保价件\","
                + "\"waybillTypeRemark\":\"需当面验货\",\"receiveManModelList\":[{\"name\":\"周八\",\"phone\":\"13900008888\"}]}", WaybillModel.class);

        screen.showValueAddedDialog(waybill);
        Boot.idle();
        WbProcessAddValueDialog dialog = (WbProcessAddValueDialog) screen.getChildFragmentManager().findFragmentByTag("WbProcessAddValueDialog");
        assertEquals("该包裹为[保价件]", dialog.binding.titleText.getText().toString());
        assertEquals("需当面验货", dialog.binding.descText.getText().toString());
        dialog.binding.confirmButton.performClick();
        Boot.waitFor(() -> "13900008888".equals(screen.wayBillEditView.getWayBillInfo().getPhoneNum())
                || screen.recipientAdapter != null && !screen.recipientAdapter.getData().isEmpty());
        assertTrue("13900008888".equals(screen.wayBillEditView.getWayBillInfo().getPhoneNum())
                || screen.recipientAdapter != null && !screen.recipientAdapter.getData().isEmpty());
    }

    @Test
    public void aBillScannedBeforeItsShelfInAShelfModeIsRefusedOnThePage() throws Exception {
        BackendServer server = BackendServer.start(0);
        WbInboundNewFragment screen = openInbound(server);
        screen.inboundMode = 2;

        screen.onScanResult(null, new ArrayList<>(List.of(new ScanResult3("75312345678933", null, 1f))), null, 0L, 0L);
        Boot.idle();
        assertEquals("请先设置正确货架号", ShadowToast.getTextOfLatestToast());
        assertEquals("75312345678933", screen.lastFailCode);
        assertTrue(screen.isAdded());
    }

    @Test
    public void aMalformedPhoneIsRefusedOnThePage() throws Exception {
        BackendServer server = BackendServer.start(0);
        WbInboundNewFragment screen = openInbound(server);

        fill(screen, "ZT6600112244", "1390000");
        Boot.idle();
        assertEquals(screen.getString(R.string.batch_inbound_please_input_the_right_mobile), ShadowToast.getTextOfLatestToast());
        Map<String, JsonObject> parcels = server.getState("inboundParcels", ConcurrentHashMap::new);
        assertFalse(parcels.containsKey("ZT6600112244"));
        assertTrue(screen.isAdded());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aBillThatTheStationInterceptsIsStoppedWithItsRemark() throws Exception {
        BackendServer server = BackendServer.start(0);
        JsonObject intercepted = new JsonObject();
        intercepted.addProperty("id", "9901");
        intercepted.addProperty("billCode", "ZT6600119901");
        intercepted.addProperty("remark", "发件人要求退回");
        ((Map<String, List<JsonObject>>) server.state.computeIfAbsent("intercepts", k -> new ConcurrentHashMap<>()))
                .computeIfAbsent("D0001", k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(intercepted);
        WbInboundNewFragment screen = openInbound(server);

        fill(screen, "ZT6600119901", "13900007991");
        String texts = dialogTexts("拦截单号").toString();
        assertTrue(texts, texts.contains("ZT6600119901") && texts.contains("发件人要求退回"));
        assertFalse(server.<Map<String, JsonObject>>getState("inboundParcels", ConcurrentHashMap::new).containsKey("ZT6600119901"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aPhoneOnTheImportantCustomersListIsWarnedOfAsItIsTyped() throws Exception {
        BackendServer server = BackendServer.start(0);
        JsonObject important = new JsonObject();
        important.addProperty("id", 9902);
        important.addProperty("type", "important");
        important.addProperty("receiveManName", "郑九");
        important.addProperty("receiveManMobile", "13900007992");
        important.add("tags", new Gson().toJsonTree(List.of("拒收")));
        ((Map<String, List<JsonObject>>) server.state.computeIfAbsent("blacklist", k -> new ConcurrentHashMap<>()))
                .computeIfAbsent("D0001", k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(important);
        WbInboundNewFragment screen = openInbound(server);

        typePhone(screen, "ZT6600119902", "13900007992");
        String texts = dialogTexts("重要客户提醒").toString();
        assertTrue(texts, texts.contains("13900007992") && texts.contains("拒收"));
    }

    @Test
    public void aRecipientWithTwoParcelsInIsOfferedOnceForTheNext() throws Exception {
        BackendServer server = BackendServer.start(0);
        for (String billCode : new String[]{"ZT6600119931", "ZT6600119932"}) {
            JsonObject parcel = held(server, billCode, "0093");
            parcel.addProperty("receiveMan", "冯十");
            parcel.addProperty("receiveManMobile", "13900007993");
            parcel.addProperty("depotCode", "D0001");
        }
        WbInboundNewFragment screen = openInbound(server);

        ((EditText) screen.requireView().findViewById(R.id.edit_storage_wb)).setText("ZT6600119933");
        // the phone field tapped shows the soft keyboard, which the page hears, and takes the typing
        assertTrue(Boot.type(screen.requireActivity(), 1, "13900007993"));
        Boot.waitFor(() -> screen.recipientAdapter != null && !screen.recipientAdapter.getData().isEmpty());
        Boot.idle();
        assertTrue(Boot.texts(firstRow(screen.recommendRecyclerView)).toString(), Boot.texts(firstRow(screen.recommendRecyclerView)).contains("冯十"));
        assertEquals(1, screen.recommendRecyclerView.getChildCount());
    }

    /** The company logo in the input box offers the station's companies; the one picked goes in with the parcel. */
    @Test
    public void theCompanyPickedInTheInputBoxIsTheParcelsCompany() throws Exception {
        BackendServer server = BackendServer.start(0);
        Map<String, Set<String>> companies = server.getState("stationCompanies", ConcurrentHashMap::new);
        Set<String> seeded = companies.put("D0001", Set.of("ZTO", "YTO"));
        try {
            WbInboundNewFragment screen = openInbound(server);
            ((EditText) screen.requireView().findViewById(R.id.edit_storage_wb)).setText("ZT6600118811");
            screen.requireView().findViewById(R.id.iv_express_company_log).performClick();
            Boot.idle();
            assertTrue(screen.companyDialog.isShowing());
            assertTrue(Boot.tap(screen.requireActivity(), "YTO"));
            assertFalse(screen.companyDialog.isShowing());
            assertEquals("YTO", screen.wayBillEditView.getWayBillInfo().getEcCode());

            fill(screen, "ZT6600118811", "13900008811");
            Map<String, JsonObject> parcels = server.getState("inboundParcels", ConcurrentHashMap::new);
            Boot.waitFor(() -> parcels.containsKey("ZT6600118811"));
            assertEquals("YTO", parcels.get("ZT6600118811").get("expressCompanyCode").getAsString());
        } finally {
            companies.put("D0001", seeded);
        }
    }
}
