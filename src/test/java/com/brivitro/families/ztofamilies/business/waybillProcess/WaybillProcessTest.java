/*
 * Drives the waybill-process screens end to end under Robolectric against a BackendServer whose
 * named state maps the tests seed and read back. Each test logs in through loggedInWithParcel,
 * which puts one parcel in the 'inboundParcels' map. It then opens a screen with open(), which
 * runs the opening action from the last page the OpenedPages rule holds, follows to the new
 * activity, registers it, and returns the fragment in R.id.fl_container. Actions go through
 * clicks, Boot.tap/type/enter or direct calls to screen methods. Results are checked on the
 * screens' adapters and views and on the server's maps, such as 'wxReminders', 'tidiedParcels' and
 * 'outboundParcels'.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;

import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.ExpressOrderAction;
import com.brivitro.families.ztofamilies.ExpressWaybillRecord;
import com.brivitro.families.ztofamilies.ExpressWaybillRecordDao;
import com.brivitro.families.ztofamilies.Navigator;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.business.main.view.MainActivity;
import com.brivitro.families.ztofamilies.business.pending.view.UrgedFragment;
import com.brivitro.families.ztofamilies.business.pending.view.UrgedPendingActivity;
import com.brivitro.families.ztofamilies.business.setting.ui.SmsTemplateFragment;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.WayBillProcessMainActivity;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.handover.PackageHandoverFragment;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.inbound.WaitingInboundFragment;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.outbound.UnLoadWbChildFragment;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.outbound.UnLoadWbNegativeFragment;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.tidy.PdaWbTidyFragment;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.tidy.WbTidyFragment;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.tidy.WbUnTidyListFragment;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.tidy.WbUnTidyShelfListFragment;
import com.brivitro.marketdomin.entity.result.wb.tidy.TidyWbResultBean;
import com.brivitro.marketdomin.entity.result.wb.tidy.TidyShelfResultBean;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.urge.PdaWbUrgeFragment;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.urge.WbUrgeFragment;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.wxremind.WbTakeOutBoundFragment;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.wxremind.WbTakeOutBoundSubListFragment;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.wxremind.WbTakeRemindFragment;
import com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog.GuideHomeDeliveryDialog;
import com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog.UrgePreviewDialog;
import com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog.WbProcessBatchOperateDialog;
import com.brivitro.marketdomin.entity.result.wb.wxremind.TakeOutBean;
import com.brivitro.marketdomin.entity.result.inbound.WaitingInboundWbResult;
import com.brivitro.marketdomin.entity.result.setting.SmsTemplateEntity;
import com.brivitro.marketdomin.entity.result.wb.wxremind.WxRemindResult;
import com.brivitro.router.ZRouterManager;
import com.brivitro.start.Boot;
import com.brivitro.start.OpenedPages;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import me.yokeyword.fragmentation.SupportActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The waybill process screens that the app opens in its host: urging pickups, the reminder list. */
@RunWith(RobolectricTestRunner.class)
public class WaybillProcessTest {

    /**
     * Holds the pages in the order they were added. pages.get(0) is the activity several tests
     * start WayBillProcessMainActivity from, and last() is where open() starts from.
     */
    @Rule
    public final OpenedPages pages = new OpenedPages();

    /** The station logged in, the camera allowed, with a parcel in stock. */
    private BackendServer loggedInWithParcel(String billCode, String mobile) throws Exception {
        BackendServer server = BackendServer.start(0);
        // The map is shared by name. Later getState calls with 'inboundParcels' reach these same
        // parcels, which lets the tidy tests add more and lets the outbound test see one removed.
        Map<String, JsonObject> stock = server.getState("inboundParcels", ConcurrentHashMap::new);
        JsonObject parcel = new JsonObject();
        parcel.addProperty("billCode", billCode);
        parcel.addProperty("expressCompanyCode", "ZTO");
        parcel.addProperty("receiveMan", "王五");
        parcel.addProperty("receiveManMobile", mobile);
        parcel.addProperty("takeCode", "3-1-2");
        // Keyed by bill code, the same key the tidy and outbound tests add to and check.
        stock.put(billCode, parcel);
        pages.logIn(server);
        return server;
    }

    /**
     * The last page is taken before the opening runs, so Boot.follow looks for the activity
     * started from it. The new activity is then added to pages, so the next open() starts from it.
     * T is erased, so a wrong fragment type surfaces as a ClassCastException at the caller's
     * assignment rather than here.
     */
    private <T> T open(Runnable opening) throws InterruptedException {
        Activity from = pages.last();
        opening.run();
        Activity host = Boot.follow(from);
        pages.add(host);
        @SuppressWarnings("unchecked")
        T page = (T) ((androidx.fragment.app.FragmentActivity) host).getSupportFragmentManager().findFragmentById(R.id.fl_container);
        return page;
    }

    @Test
    public void aParcelInStockScannedOnTheUrgePageIsUrged() throws Exception {
        loggedInWithParcel("ZT5566778800", "13900002222");
        // Navigator's openReminderScan leads to the PDA urge page. The next test reaches
        // WbUrgeFragment through ExpressOrderAction's openReminderScan after clearing the router's
        // top activity.
        PdaWbUrgeFragment screen = open(() -> new Navigator().openReminderScan());

        // typed into its field (its hint the bill's), then the keyboard's action key
        assertTrue(Boot.visibleTexts(screen.getActivity()).contains("[扫描或输入运单号]"));
        assertTrue(Boot.type(screen.getActivity(), 0, "ZT5566778800"));
        assertTrue(Boot.enter(screen.getActivity()));
        // Both the row and the template are awaited before 发送 is tapped, so the send sees a listed
        // parcel and a loaded template. The assertions that follow repeat the condition, so the
        // test's result rests on it rather than on how the wait ended.
        Boot.waitFor(() -> screen.adapter.getData().size() == 1 && screen.template != null);
        assertEquals("ZT5566778800", screen.adapter.getData().get(0).getBillCode());
        assertNotNull(screen.template);

        // the title bar's 发送 (its menu text) asks to send the reminder
        assertTrue(Boot.tap(screen.getActivity(), "发送"));
        Boot.idle();
        // The preview is a child of the urge fragment, not of the activity, so it is looked up on
        // getChildFragmentManager().
        UrgePreviewDialog preview = (UrgePreviewDialog) screen.getChildFragmentManager().findFragmentByTag("UrgePreviewDialog");
        assertEquals(screen.getString(R.string.wb_process_urge_confirm_title), preview.binding.mTitle.getText().toString());
        // The message view must show the dialog's own content field unchanged.
        assertEquals(preview.content, preview.binding.mMessage.getText().toString());
        preview.binding.mConfirmButton.performClick();
        // An empty list after confirming is the sign that the urge went through.
        Boot.waitFor(() -> screen.adapter.getData().isEmpty());
        assertTrue(screen.adapter.getData().isEmpty());

        // 需催件 lists the parcel under 已催领
        UrgedPendingActivity needUrged = pages.add(Robolectric.buildActivity(UrgedPendingActivity.class).setup().get());
        // Index 1 is the 已催领 tab, the same index as the tab title read below.
        UrgedFragment urged = (UrgedFragment) needUrged.fragments.get(1);
        Boot.waitFor(() -> urged.adapter.getData().size() == 1);
        assertEquals("ZT5566778800", urged.adapter.getData().get(0).getBillCode());
        // The tab title, with its count in brackets, is awaited apart from the list rows.
        Boot.waitFor(() -> "已催领(1)".equals(String.valueOf(needUrged.mTabLayout.getTabAt(1).getText())));
        assertEquals("已催领(1)", String.valueOf(needUrged.mTabLayout.getTabAt(1).getText()));
    }

    @Test
    public void aTemplateAppliedFromTheUrgePageIsTheTemplateItUrgesWith() throws Exception {
        loggedInWithParcel("ZT5566778802", "13900004444");
        ZRouterManager.getInstance().setTopActivity(null);
        WbUrgeFragment screen = open(() -> new ExpressOrderAction().openReminderScan());
        Boot.waitFor(() -> screen.template != null);
        // the page's title opens the urge templates
        screen.scanButton.performClick();
        Boot.waitFor(() -> ((SupportActivity) screen.getActivity()).getTopFragment() instanceof SmsTemplateFragment);
        SmsTemplateFragment templates = (SmsTemplateFragment) ((SupportActivity) screen.getActivity()).getTopFragment();
        // More than one template is awaited so that index 1 exists. assertNotEquals then proves it
        // differs from the one in use, so the final equality shows a real change.
        Boot.waitFor(() -> templates.firstSubFragment.adapter.getData().size() > 1);
        SmsTemplateEntity other = (SmsTemplateEntity) templates.firstSubFragment.adapter.getData().get(1);
        assertNotEquals(screen.template.getBody(), other.getBody());
        // applyTemplate is called on the sub-fragment directly instead of through a row click.
        templates.firstSubFragment.applyTemplate(other);
        Boot.waitFor(() -> other.getBody().equals(screen.template.getBody()));
        assertEquals(other.getBody(), screen.template.getBody());
    }

    @Test
    public void theReminderListCountsTheParcelsWaitingForEachRecipient() throws Exception {
        loggedInWithParcel("ZT5566778801", "13900003333");
        WbTakeRemindFragment screen = open(() -> new Navigator().openPickupReminder());
        assertEquals("微信取件提醒", ((android.widget.TextView) screen.requireView().findViewById(com.brivitro.families.ztofamilies.R.id.tv_title)).getText().toString());

        Boot.waitFor(() -> screen.adapter != null && !screen.adapter.getData().isEmpty());
        WxRemindResult found = null;
        // Keeps the last row whose mobile matches. If no row matches, found stays null and the
        // next line throws.
        for (Object row : screen.adapter.getData()) {
            if ("13900003333".equals(((WxRemindResult) row).getReceiveMobile())) {
                found = (WxRemindResult) row;
            }
        }
        // The masked mobile keeps the first three and last four digits: 13900003333 becomes
        // 139****3333.
        assertEquals("139****3333", found.getSecretMobile());
        // The count is 1 because the recipient's only parcel is the one loggedInWithParcel seeded.
        assertEquals(1, found.getCount());
    }

    /** The reminder list's row of this recipient, opened: their parcels by reminder tab. */
    private WbTakeOutBoundFragment openRecipient(String mobile) throws InterruptedException {
        WbTakeRemindFragment reminders = open(() -> new Navigator().openPickupReminder());
        Boot.waitFor(() -> reminders.adapter != null && !reminders.adapter.getData().isEmpty());
        int row = 0;
        // Walks rows until the mobile matches. With no match, get(row) runs past the end and
        // throws IndexOutOfBoundsException.
        while (!mobile.equals(((WxRemindResult) reminders.adapter.getData().get(row)).getReceiveMobile())) {
            row++;
        }
        // The click is called with a null view and only the row index.
        reminders.onItemClick(null, row);
        Boot.idle();
        // The recipient page replaces the list in the same container, so it is read through the
        // parent fragment manager.
        return (WbTakeOutBoundFragment) reminders.getParentFragmentManager().findFragmentById(R.id.fl_container);
    }

    @Test
    public void aReminderSentFromTheRecipientsOwnListMovesTheParcelToTheRemindedTab() throws Exception {
        BackendServer server = loggedInWithParcel("ZT5566778812", "13000000012");
        WbTakeOutBoundFragment recipient = openRecipient("13000000012");
        // Tab 0 counts the reminded parcels and tab 1 the not-reminded ones; both read the
        // tv_tabs_num view of their custom tab view.
        android.widget.TextView reminded = recipient.binding.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_tabs_num);
        android.widget.TextView notReminded = recipient.binding.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tv_tabs_num);
        Boot.waitFor(() -> "1".contentEquals(notReminded.getText()));
        assertEquals("0", reminded.getText().toString());

        // Switches to the not-reminded tab; fragments.get(1) is its list.
        recipient.binding.viewPager.setCurrentItem(1);
        Boot.idle();
        WbTakeOutBoundSubListFragment list = (WbTakeOutBoundSubListFragment) recipient.fragments.get(1);
        Boot.waitFor(() -> list.adapter != null && list.adapter.getData().size() == 1);
        // The list shows the mobile already masked: 13000000012 reads 130****0012.
        assertEquals("130****0012", ((TakeOutBean) list.adapter.getData().get(0)).getReceiveMobile());
        // The box is marked pressed before the click, as under a real touch.
        list.binding.bottomOpView.checkBox.setPressed(true);
        list.binding.bottomOpView.checkBox.performClick();
        list.binding.bottomOpView.getMTxtOPView().performClick();
        Map<String, Integer> sent = server.getState("wxReminders", ConcurrentHashMap::new);
        // The wait needs both the server's record for the bill and tab 0 reading '1'.
        Boot.waitFor(() -> sent.containsKey("ZT5566778812") && "1".contentEquals(reminded.getText()));
        assertEquals("0", notReminded.getText().toString());
        Boot.waitFor(() -> list.adapter.getData().isEmpty());
        assertTrue(list.adapter.getData().isEmpty());
    }

    /**
     * The same steps as the previous test, but the select-all box is never clicked. The send must
     * then only show the please-select toast and record no reminder.
     */
    @Test
    public void aReminderNeedsACheckedParcel() throws Exception {
        BackendServer server = loggedInWithParcel("ZT5566778813", "13000000013");
        WbTakeOutBoundFragment recipient = openRecipient("13000000013");
        recipient.binding.viewPager.setCurrentItem(1);
        WbTakeOutBoundSubListFragment list = (WbTakeOutBoundSubListFragment) recipient.fragments.get(1);
        Boot.waitFor(() -> list.adapter != null && list.adapter.getData().size() == 1);

        list.binding.bottomOpView.getMTxtOPView().performClick();
        Boot.idle();
        assertEquals(list.getString(R.string.wb_process_take_outbound_please_select_item), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(server.getState("wxReminders", ConcurrentHashMap::new).containsKey("ZT5566778813"));
    }

    @Test
    public void aWaitingParcelConfirmedOnTheWaitingInboundListIsTakenIn() throws Exception {
        BackendServer server = loggedInWithParcel("ZT5566778802", "13900004444");
        // The key joins the depot code D0001 and the bill code with a slash, the same form the
        // 'waybillPictures' map is checked with later.
        Map<String, JsonObject> waybills = server.getState("waybills", ConcurrentHashMap::new);
        JsonObject waybill = new JsonObject();
        waybill.addProperty("billCode", "ZT9988776655");
        waybill.addProperty("expressCompanyCode", "ZTO");
        waybill.addProperty("receiveMan", "赵六");
        waybill.addProperty("receiveManMobile", "13900005555");
        // leaveFlag starts at '0', and the test expects the server to hold '1' after the confirm.
        waybill.addProperty("leaveFlag", "0");
        waybills.put("D0001/ZT9988776655", waybill);
        // The fragName extra names the fragment WayBillProcessMainActivity shows, and the intent
        // is started from pages.get(0).
        Intent opening = new Intent(Boot.application(), WayBillProcessMainActivity.class)
                .putExtra("fragName", WaitingInboundFragment.TAG);
        WaitingInboundFragment screen = open(() -> pages.get(0).startActivity(opening));
        assertEquals("待入库", ((android.widget.TextView) screen.requireView().findViewById(com.brivitro.families.ztofamilies.R.id.tv_title)).getText().toString());

        Boot.waitFor(() -> !screen.adapter.getData().isEmpty());
        List<WaitingInboundWbResult> rows = new ArrayList<>();
        // Only the seeded bill's rows are kept; exactly one is expected, and that list is what
        // confirmInbound takes.
        for (Object row : screen.adapter.getData()) {
            if ("ZT9988776655".equals(((WaitingInboundWbResult) row).getBillCode())) {
                rows.add((WaitingInboundWbResult) row);
            }
        }
        assertEquals(1, rows.size());
        screen.confirmInbound(rows);
        // confirmInbound opens a confirm dialog, and its btn_ok is clicked through Robolectric's
        // latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // it is in the station's stock, as the stock pages and the workbench count it, and sent its
        // arrival SMS as a parcel taken in is (the station's SMS switch on, its manual send off); the
        // stand-in marks the waybill before it stocks the parcel and records its SMS
        Map<String, JsonObject> stock = server.getState("inboundParcels", ConcurrentHashMap::new);
        // 'smsRecords' is a list, not a map, so it is searched for a record of this bill with
        // sendType 1. The supplier is kept so the wait and the assertion share one test.
        java.util.function.BooleanSupplier smsRecorded = () -> server.<List<JsonObject>>getState("smsRecords", java.util.concurrent.CopyOnWriteArrayList::new).stream()
                .anyMatch(r -> "ZT9988776655".equals(r.get("billCode").getAsString()) && r.get("sendType").getAsInt() == 1);
        Boot.waitFor(smsRecorded);
        assertEquals("1", waybill.get("leaveFlag").getAsString());
        assertTrue(stock.containsKey("ZT9988776655"));
        assertTrue(stock.get("ZT9988776655").has("smsSent"));
        assertTrue(smsRecorded.getAsBoolean());
        // The batch result dialog is awaited because it shows only after the inbound completes. It
        // must report 入库成功 and a count of 1件.
        Boot.waitFor(() -> screen.getChildFragmentManager().findFragmentByTag("WbProcessBatchOperateDialog") != null);
        WbProcessBatchOperateDialog result = (WbProcessBatchOperateDialog) screen.getChildFragmentManager().findFragmentByTag("WbProcessBatchOperateDialog");
        Boot.idle();
        assertEquals("入库成功", result.binding.tvSuccessLabel.getText().toString());
        assertEquals("1件", result.binding.tvSuccessCount.getText().toString());
    }

    @Test
    public void aPictureThatFailedToUploadIsListedAndDropped() throws Exception {
        BackendServer server = loggedInWithParcel("ZT5566778803", "13900006666");
        ExpressWaybillRecordDao dao = new ExpressWaybillRecordDao();
        // the device's pictures outlive a test in one JVM: those that an earlier test's inbound kept go first
        for (ExpressWaybillRecord left : dao.getNotDoneRecords()) {
            dao.delete(left);
        }
        // This record has no picture path. After the upload it is the one row the failed tab is
        // expected to list.
        dao.insert(ExpressWaybillRecord.create("device", "ZT1112223334", "ZTO", null, null, 1, 3));
        // A real 8x8 JPEG is written to the app's files directory, so the waiting record below
        // points at a readable file.
        java.io.File picture = new java.io.File(Boot.application().getFilesDir(), "ZT5566778803.jpg");
        try (java.io.OutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        dao.insert(ExpressWaybillRecord.create("device", "ZT5566778803", "ZTO", null, picture.getPath(), 1));
        UnLoadWbNegativeFragment screen = open(() -> new Navigator().openUnUpload());
        assertEquals("未上传面单", ((android.widget.TextView) screen.requireView().findViewById(com.brivitro.families.ztofamilies.R.id.tv_title)).getText().toString());

        // a waiting picture, checked, goes up with the bar's 确定 (the bar under the list, its box 全选)
        UnLoadWbChildFragment waiting = screen.firstFragment;
        Boot.waitFor(() -> waiting.adapter.getData().size() == 1);
        assertEquals("全选", ((android.widget.CheckBox) waiting.bottomOpView.findViewById(R.id.cb_choose)).getText().toString());
        // The list must end at or above the top of the bottom bar, so the bar sits under the list
        // rather than over it.
        assertTrue(waiting.refreshLayout.getBottom() <= waiting.bottomOpView.getTop());
        waiting.adapter.selectAll();
        assertTrue(Boot.tap(screen.getActivity(), "确定"));
        // The wait ends when no record is pending. The toast must report one item, all succeeded,
        // and the server must hold the picture under the depot-and-bill key.
        Boot.waitFor(() -> dao.countPending() == 0);
        assertEquals("共1条数据 全部成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(server.getState("waybillPictures", ConcurrentHashMap::new).containsKey("D0001/ZT5566778803"));

        // The failed tab's title carries its row count in brackets, '(1)' before the delete and
        // '(0)' after it.
        assertTrue(screen.binding.tvSecondTabTitle.getText().toString().contains("(1)"));
        screen.binding.layoutSecondTab.performClick();
        UnLoadWbChildFragment failed = (UnLoadWbChildFragment) screen.fragments.get(1);
        Boot.waitFor(() -> failed.adapter != null && failed.adapter.getData().size() == 1);
        // onItemAction on row 0 opens a PromptDialog under its TAG, and its positive button
        // deletes the record, leaving countNegative at 0.
        failed.onItemAction(0, failed.adapter.getData().get(0));
        Boot.idle();
        DialogManager.PromptDialog prompt = (DialogManager.PromptDialog) failed.getChildFragmentManager().findFragmentByTag(DialogManager.PromptDialog.TAG);
        ((AlertDialog) prompt.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Boot.idle();
        assertEquals(0, dao.countNegative());
        assertTrue(screen.binding.tvSecondTabTitle.getText().toString().contains("(0)"));
    }

    @Test
    public void theHandoverPageListsTheStationsPendingCollection() throws Exception {
        BackendServer server = loggedInWithParcel("ZT5566778804", "13900007777");
        List<JsonObject> collections = server.getState("collections", java.util.concurrent.CopyOnWriteArrayList::new);
        JsonObject collection = new JsonObject();
        collection.addProperty("collectionCode", "C-WB-1");
        collection.addProperty("depotCode", "D0001");
        // The collection holds one detail, status 0. The first tab's title is expected to end in
        // '(1)', and the detail is expected to read 未收 on the collection's page.
        collection.addProperty("collectionStatus", 0);
        collection.addProperty("collectionCount", 2);
        collection.addProperty("unCollectedCount", 1);
        collection.addProperty("zztStaffName", "小李");
        com.google.gson.JsonArray details = new com.google.gson.JsonArray();
        JsonObject detail = new JsonObject();
        detail.addProperty("billCode", "ZT5566778899");
        detail.addProperty("collectionCode", "C-WB-1");
        detail.addProperty("status", 0);
        details.add(detail);
        collection.add("details", details);
        collections.add(collection);
        Intent opening = new Intent(Boot.application(), WayBillProcessMainActivity.class)
                .putExtra("fragName", PackageHandoverFragment.TAG);
        PackageHandoverFragment screen = open(() -> pages.get(0).startActivity(opening));

        Boot.waitFor(() -> screen.firstFragment.adapter != null && !screen.firstFragment.adapter.getData().isEmpty());
        Object first = screen.firstFragment.adapter.getData().get(0);
        assertEquals("C-WB-1", ((com.brivitro.marketdomin.entity.result.handover.GetCollectionListResult.ItemsBean) first).getCollectionCode());
        assertTrue(screen.mTabLayout.getTabAt(0).getText().toString().endsWith("(1)"));
        // a collection tapped opens its page: the courier, the count, and its parcels, each received or not
        Boot.settle();
        // The collection is opened by tapping its code's text on the last page, and the page it
        // starts is followed from there.
        assertTrue(Boot.tap(pages.last(), "C-WB-1"));
        Activity info = Boot.follow(pages.last());
        Boot.waitFor(() -> Boot.visibleTexts(info).contains("ZT5566778899"));
        assertTrue(Boot.visibleTexts(info).toString(), Boot.visibleTexts(info).containsAll(List.of("小李", "C-WB-1", "ZT5566778899", "未收")));
        Boot.back(info);
        android.view.View search = screen.requireView().findViewById(R.id.iv_right);
        assertEquals(android.view.View.VISIBLE, search.getVisibility());
        // The fragment open() returns is ignored; the call is used to follow and register the
        // search page, so pages.last() is that page.
        open(search::performClick);
        assertEquals("HandoverSearchFragment", pages.last().getIntent().getStringExtra("fragName"));
    }

    @Test
    public void theTidyPageCountsTheShelfsUntidiedParcelsAndAScanTidiesOne() throws Exception {
        BackendServer server = loggedInWithParcel("ZT5566778809", "13900006666");
        Map<String, JsonObject> stock = server.getState("inboundParcels", ConcurrentHashMap::new);
        for (String billCode : new String[]{"ZT5566778810", "ZT5566778811"}) {
            JsonObject parcel = new JsonObject();
            parcel.addProperty("billCode", billCode);
            // charAt(11) is the bill code's last digit. ZT5566778810 gets take code T7-1-0 and
            // mobile 13900007810, and ZT5566778811 gets T7-1-1 and 13900007811. Both sit on shelf
            // T7-1, while the logged-in parcel's 3-1-2 does not.
            parcel.addProperty("takeCode", "T7-1-" + billCode.charAt(11));
            parcel.addProperty("receiveManMobile", "1390000781" + billCode.charAt(11));
            stock.put(billCode, parcel);
        }
        Intent opening = new Intent(Boot.application(), WayBillProcessMainActivity.class).putExtra("fragName", "WbTidyFragment");
        WbTidyFragment screen = open(() -> pages.get(0).startActivity(opening));
        android.widget.TextView untidied = screen.getView().findViewById(R.id.tvTotalCount);
        // the scanner's back arrow asks for the tidy page's user guide (5), which this build lacks: no scan page opens
        screen.getView().findViewById(R.id.iv_title_back).performClick();
        Boot.idle();
        assertEquals(null, org.robolectric.Shadows.shadowOf(screen.requireActivity()).getNextStartedActivity());

        // Scanning the shelf code shows its untidied parcels, 2. Scanning one bill tidies it, so
        // the count drops to 1 and the server records it in 'tidiedParcels'.
        screen.handleScanCode("T7-1");
        Boot.waitFor(() -> "2".contentEquals(untidied.getText()));
        assertEquals("2", untidied.getText().toString());

        screen.handleScanCode("ZT5566778810");
        Boot.waitFor(() -> "1".contentEquals(untidied.getText()));
        assertEquals("1", untidied.getText().toString());
        assertTrue(server.getState("tidiedParcels", ConcurrentHashMap::new).containsKey("ZT5566778810"));
        androidx.recyclerview.widget.RecyclerView checked = screen.getView().findViewById(R.id.rvList);
        assertEquals(1, checked.getAdapter().getItemCount());
        // its row, a parcel of no company, reads its recipient's mobile alone
        assertEquals("13900007810", ((com.brivitro.families.ztofamilies.TidyItem) ((com.brivitro.families.ztofamilies.business.waybillProcess.adapter.WbTidyAdapter) checked.getAdapter()).getItem(0)).getContent());

        // 未盘点货架 asks to clear the parcels checked, then opens the untidied shelves
        screen.getView().findViewById(R.id.tvUnsetPointNum).performClick();
        Boot.idle();
        // The positive button accepts clearing the checked parcels, which leads on to the untidied
        // shelves.
        DialogManager.PromptDialog clear = (DialogManager.PromptDialog) screen.getChildFragmentManager().findFragmentByTag(DialogManager.PromptDialog.TAG);
        ((AlertDialog) clear.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the shelves open 800 ms after the checked parcels are cleared
        for (int i = 0; i < 20 && !(screen.getParentFragmentManager().findFragmentById(R.id.fl_container) instanceof WbUnTidyShelfListFragment); i++) {
            // Each round advances the main looper 100 ms and sleeps 50 ms of real time. Twenty
            // rounds give up to 2000 ms of looper time, well past the 800 ms delay, and the loop
            // stops as soon as the shelf list is in the container.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // If the shelf list never arrived, this cast fails on whatever fragment is there.
        WbUnTidyShelfListFragment shelves = (WbUnTidyShelfListFragment) screen.getParentFragmentManager().findFragmentById(R.id.fl_container);
        Boot.waitFor(() -> shelves.adapter != null && rowOf(shelves, "T7-1") >= 0);
        // Shelf T7-1 is expected to report 1 in its stock-taking count after one of its two
        // parcels was scanned.
        assertEquals(1, ((TidyShelfResultBean) shelves.adapter.getData().get(rowOf(shelves, "T7-1"))).getStockTakingCount());
        // Deleting the shelf, once its prompt is accepted, must drop its row and leave the server
        // with the shelf's other parcel, ZT5566778811, as tidied.
        shelves.confirmDelete(rowOf(shelves, "T7-1"), "T7-1");
        Boot.idle();
        DialogManager.PromptDialog prompt = (DialogManager.PromptDialog) shelves.getChildFragmentManager().findFragmentByTag(DialogManager.PromptDialog.TAG);
        ((AlertDialog) prompt.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Boot.waitFor(() -> rowOf(shelves, "T7-1") < 0);
        assertEquals(-1, rowOf(shelves, "T7-1"));
        assertTrue(server.getState("tidiedParcels", ConcurrentHashMap::new).containsKey("ZT5566778811"));
    }

    @Test
    public void theUntidiedListAfterATidyHoldsTheRestAndTakesTheCheckedOut() throws Exception {
        BackendServer server = loggedInWithParcel("ZT5566778820", "13900006666");
        Map<String, JsonObject> stock = server.getState("inboundParcels", ConcurrentHashMap::new);
        for (String billCode : new String[]{"ZT5566778821", "ZT5566778822"}) {
            JsonObject parcel = new JsonObject();
            parcel.addProperty("billCode", billCode);
            parcel.addProperty("expressCompanyCode", "ZTO");
            // charAt(11) gives ZT5566778821 take code T9-1-1 and ZT5566778822 take code T9-1-2, so
            // scanning shelf T9-1 counts 2, and scanning 821 leaves 822 as the one untidied
            // parcel.
            parcel.addProperty("takeCode", "T9-1-" + billCode.charAt(11));
            stock.put(billCode, parcel);
        }
        Intent opening = new Intent(Boot.application(), WayBillProcessMainActivity.class).putExtra("fragName", "WbTidyFragment");
        WbTidyFragment screen = open(() -> pages.get(0).startActivity(opening));
        android.widget.TextView untidied = screen.getView().findViewById(R.id.tvTotalCount);
        screen.handleScanCode("T9-1");
        Boot.waitFor(() -> "2".contentEquals(untidied.getText()));
        screen.handleScanCode("ZT5566778821");
        Boot.waitFor(() -> "1".contentEquals(untidied.getText()));

        // the untidied count opens the untidied parcels
        screen.getView().findViewById(R.id.tvTotalCount).performClick();
        Boot.idle();
        WbUnTidyListFragment list = (WbUnTidyListFragment) screen.getParentFragmentManager().findFragmentById(R.id.fl_container);
        Boot.waitFor(() -> list.adapter != null && !list.adapter.getData().isEmpty());
        assertEquals("未盘点包裹", ((android.widget.TextView) list.requireView().findViewById(com.brivitro.families.ztofamilies.R.id.tv_title)).getText().toString());
        assertEquals(1, list.adapter.getData().size());
        assertEquals("ZT5566778822", ((TidyWbResultBean) list.adapter.getData().get(0)).getBillCode());
        list.bottomOpView.checkBox.setPressed(true);
        list.bottomOpView.checkBox.performClick();
        // The outbound confirm is called directly after select-all, and its dialog's btn_ok sends
        // it.
        list.showOutboundConfirmDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Map<String, JsonObject> takenOut = server.getState("outboundParcels", ConcurrentHashMap::new);
        // The outbound must move 822 into 'outboundParcels', take it out of the stock map, empty
        // the list and set updateListFlag.
        Boot.waitFor(() -> takenOut.containsKey("ZT5566778822") && list.adapter.getData().isEmpty());
        assertTrue(list.adapter.getData().isEmpty());
        assertFalse(stock.containsKey("ZT5566778822"));
        assertTrue(list.updateListFlag);
    }

    @Test
    public void thePdaTidyPageTakesItsScannersCodes() throws Exception {
        BackendServer server = loggedInWithParcel("ZT5566778830", "13900006666");
        Map<String, JsonObject> stock = server.getState("inboundParcels", ConcurrentHashMap::new);
        JsonObject parcel = new JsonObject();
        parcel.addProperty("billCode", "ZT5566778831");
        parcel.addProperty("takeCode", "P4-1-1");
        stock.put("ZT5566778831", parcel);
        Intent opening = new Intent(Boot.application(), WayBillProcessMainActivity.class).putExtra("fragName", "WbTidyFragment");
        WbTidyFragment tidy = open(() -> pages.get(0).startActivity(opening));
        // The PDA tidy page is started by its router path from inside the tidy page, and it
        // replaces that page in R.id.fl_container.
        tidy.start(new Navigator().getFragment("/wb_process/tidy_pda/fragment"));
        Boot.idle();
        PdaWbTidyFragment screen = (PdaWbTidyFragment) tidy.getParentFragmentManager().findFragmentById(R.id.fl_container);
        android.widget.TextView untidied = screen.getView().findViewById(R.id.tvTotalCount);
        // its fields, each under its hint, for a code the scanner does not read
        Boot.settle();
        assertTrue(Boot.visibleTexts(screen.getActivity()).toString(), Boot.visibleTexts(screen.getActivity()).containsAll(List.of("[请扫描货架号]", "[请扫描运单号]")));

        // onScanResult takes the scanner's codes. Shelf P4-1 holds only ZT5566778831, so the count
        // goes from 1 to 0 after the bill is scanned.
        screen.onScanResult("P4-1");
        Boot.waitFor(() -> "1".contentEquals(untidied.getText()));
        screen.onScanResult("ZT5566778831");
        Boot.waitFor(() -> "0".contentEquals(untidied.getText()));
        assertTrue(server.getState("tidiedParcels", ConcurrentHashMap::new).containsKey("ZT5566778831"));
        // its 确认, once confirmed, closes the check: the checked list empties
        Boot.waitFor(screen.confirmButton::isShown);
        screen.confirmButton.performClick();
        Boot.idle();
        assertTrue(Boot.tap(screen.getActivity(), "确定"));
        Boot.waitFor(() -> "已盘点：0".contentEquals(screen.checkedCountText.getText()));
        assertEquals("已盘点：0", screen.checkedCountText.getText().toString());
        // 全库盘点 checks the whole stock: the shelf's input is hidden
        assertTrue(screen.shelfEdit.isShown());
        assertTrue(Boot.tap(screen.getActivity(), "全库盘点"));
        Boot.settle();
        assertFalse(screen.shelfEdit.isShown());
    }

    @Test
    public void theHomeDeliveryGuideLeadsToTheHomeDeliverySettings() throws Exception {
        loggedInWithParcel("ZT5566778840", "13900007777");
        // The router's activity tracking is set up once a process; a page of an earlier test is not the top.
        com.brivitro.router.ZRouterManager.getInstance().setTopActivity(pages.get(1));
        // The guide is a plain dialog built on pages.get(1), the same page set as the router's
        // top, and the settings page is followed from there.
        GuideHomeDeliveryDialog guide = new GuideHomeDeliveryDialog(pages.get(1));
        guide.show();
        assertTrue(guide.isShowing());
        guide.findViewById(R.id.btnToSetting).performClick();
        Activity settings = Boot.follow(pages.get(1));
        pages.add(settings);
        // The guide must close once it has opened the settings page.
        assertFalse(guide.isShowing());
        assertEquals("HomeDeliverySettingFragment", settings.getIntent().getStringExtra("fragName"));
    }

    /**
     * A linear search that returns the index of the first row with the shelf code, or -1 when no
     * row has it, which the waits and the deletion check test for.
     */
    private static int rowOf(WbUnTidyShelfListFragment shelves, String shelfCode) {
        for (int i = 0; i < shelves.adapter.getData().size(); i++) {
            if (shelfCode.equals(((TidyShelfResultBean) shelves.adapter.getData().get(i)).getShelfCode())) {
                return i;
            }
        }
        return -1;
    }
}
