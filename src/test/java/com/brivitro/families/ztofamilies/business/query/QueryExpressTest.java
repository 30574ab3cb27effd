package com.brivitro.families.ztofamilies.business.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.brivitro.families.ztofamilies.DeviceManager;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.PicPreviewBean;
import com.brivitro.families.ztofamilies.ProblemType;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.SpHelper;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.businessrecord.view.BusinessRecordActivity;
import com.brivitro.families.ztofamilies.business.businessrecord.view.BusinessRecordFragment;
import com.brivitro.families.ztofamilies.business.main.view.widget.ConfirmCallDialog;
import com.brivitro.families.ztofamilies.business.problem.view.BatchProblemActivity;
import com.brivitro.families.ztofamilies.business.query.view.QueryExpressActivity;
import com.brivitro.families.ztofamilies.business.query.view.WbSearchMainActivity;
import com.brivitro.families.ztofamilies.business.scan.ScanActivity;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.BluetoothActivityTest;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.PipedInputStream;
import java.util.List;
import java.util.Map;

/**
 * The waybill detail: a station's waybill shown from the backend under its title, its remark changed there,
 * registered a problem parcel, marked, and the parcel taken out (also from the more actions); a parcel that the inbound page took in is the station's waybill in
 * stock with the time it came in, its pick-up notice sent again among the station's SMS records, its
 * receiver changed and told by SMS, its
 * inbound picture taken again viewable, and it is taken out with its photo,
 * and taking it out keeps it among the parcels taken out (the workbench counts those);
 * a waiting parcel confirmed in from its detail;
 * the waybill search: the station's waybills that a typed code finds, and its rows' buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class QueryExpressTest {

    private BackendServer server;

    @SuppressWarnings("unchecked")
    private JsonObject waybill(String depot, String billCode, String takeCode, String mobile) {
        JsonObject waybill = new JsonObject();
        waybill.addProperty("billCode", billCode);
        waybill.addProperty("expressCompanyCode", "ZTO");
        waybill.addProperty("expressCompanyName", "中通快递");
        waybill.addProperty("takeCode", takeCode);
        waybill.addProperty("receiveMan", "王五");
        waybill.addProperty("receiveManMobile", mobile);
        waybill.addProperty("leaveFlag", "1");
        waybill.addProperty("leaveType", 1);
        ((Map<String, JsonObject>) server.state.get("waybills")).put(depot + "/" + billCode, waybill);
        // in stock: not a parcel of its bill that another station's test took out (of no station, it is every station's)
        server.getState("outboundParcels", java.util.concurrent.ConcurrentHashMap::new).remove(billCode);
        return waybill;
    }

    @Before
    public void boot() throws Exception {
        Boot.application();
        server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-QRY");
        UserManager.getInstance().saveUser(user);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theDetailShowsTheStationsWaybillAndItsRemarkIsSaved() throws Exception {
        JsonObject waybill = waybill("D-QRY", "7312000000901", "3-1-0901", "13800000901");

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        QueryExpressActivity.launch(home, "7312000000901", "ZTO");
        Activity screen = Boot.follow(home);
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("7312000000901"));
        List<String> texts = Boot.visibleTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("中通快递", "3-1-0901", "王五", "13800000901", "已入库")));
        // the receiver's other parcels are looked for once this one is out
        assertFalse(screen.findViewById(R.id.tvMoreWaybills).isShown());
        // nor is a parcel in stock confirmed in again
        assertFalse(screen.findViewById(R.id.btnCancel).isShown());
        // the title reads on the white title bar
        TextView title = screen.findViewById(R.id.toolbar_title);
        assertEquals("运单详情", title.getText().toString());
        assertNotEquals(Color.WHITE, title.getCurrentTextColor());

        EditText remark = screen.findViewById(R.id.et_remark);
        remark.setText("放在3号架");
        // the keyboard's action key sends the action that the field declares
        remark.onEditorAction(remark.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        Boot.waitFor(() -> waybill.has("remark"));
        assertEquals("放在3号架", waybill.get("remark").getAsString());
        List<JsonObject> records = ((Map<String, List<JsonObject>>) server.state.get("waybillRecords")).get("D-QRY/7312000000901");
        assertEquals("修改备注", records.get(0).get("remark").getAsString());

        // registered a problem parcel (更多 > 问题件登记, its type picked, 全部上报): the detail shows it so
        Boot.tap(screen, "更多");
        Boot.settle();
        Boot.tap(screen, "问题件登记");
        BatchProblemActivity batch = (BatchProblemActivity) Boot.follow(screen);
        batch.onWindowFocusChanged(true);
        EventBusHelper.getInstance().post(new ProblemType("P01", "地址不详", "收件地址不详", null, false));
        Boot.idle();
        batch.btnUpload.performClick();
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("问题件"));
        // marked (更多 > 标记, 易碎 ticked, 确定): the mark is kept and its dialog closes
        Boot.tap(screen, "更多");
        Boot.settle();
        Boot.tap(screen, "标记");
        Boot.settle();
        Boot.tap(screen, "易碎");
        Boot.tap(screen, "确定");
        Boot.waitFor(() -> waybill.has("tags"));
        Boot.settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        JsonObject taken = waybill("D-QRY", "7312000000902", "3-1-0902", "13800000902");
        screen.findViewById(R.id.btnEnter).performClick();
        Boot.idle();
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_ok).performClick();
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("已出库"));
        assertEquals("2", waybill.get("leaveFlag").getAsString());
        assertTrue(Boot.visibleTexts(screen).contains("已出库"));
        // a parcel out is taken out no more: 出库 goes with the other actions on a parcel in stock
        assertFalse(Boot.visibleTexts(screen).toString(), Boot.visibleTexts(screen).contains("出库"));
        // another of his name is in stock: suspected to be his
        Boot.waitFor(() -> screen.findViewById(R.id.tvMoreWaybills).isShown());
        assertTrue(screen.findViewById(R.id.tvMoreWaybills).isShown());

        // another taken out from the more actions (退件出库, take type 1, a return): its return reason is
        // picked first, as on the outbound page's return, and it is out of the station with it
        JsonObject inStock = taken.deepCopy();
        inStock.addProperty("depotCode", "D-QRY");
        server.<Map<String, JsonObject>>getState("inboundParcels", java.util.concurrent.ConcurrentHashMap::new).put("7312000000902", inStock);
        QueryExpressActivity.launch(home, "7312000000902", "ZTO");
        Activity other = Boot.follow(home);
        Boot.waitFor(() -> Boot.visibleTexts(other).contains("7312000000902"));
        Boot.tap(other, "更多");
        Boot.settle();
        Boot.tap(other, "退件出库");
        Boot.waitFor(() -> Boot.visibleTexts(other).contains("请选择退回原因"));
        assertTrue(Boot.tap(other, "地址错误"));
        assertTrue(Boot.tap(other, "确定"));
        Boot.waitFor(() -> "2".equals(taken.get("leaveFlag").getAsString()));
        Boot.settle();
        assertTrue(Boot.visibleTexts(other).toString(), Boot.visibleTexts(other).contains("已出库"));
        List<JsonObject> returned = ((Map<String, List<JsonObject>>) server.state.get("waybillRecords")).get("D-QRY/7312000000902");
        assertEquals("退件出库：地址错误", returned.get(returned.size() - 1).get("remark").getAsString());
        // the return is among the day's bounce (退件) records with its phone and take code
        BusinessRecordActivity.start(home, BusinessRecordFragment.BusinessType.bounce);
        BusinessRecordActivity bounces = (BusinessRecordActivity) Boot.follow(home);
        bounces.viewPager.setCurrentItem(3, false);
        Boot.waitFor(() -> Boot.visibleTexts(bounces).contains("7312000000902"));
        assertTrue(Boot.visibleTexts(bounces).toString(), Boot.visibleTexts(bounces).containsAll(List.of("138****0902", "3-1-0902")));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aParcelTakenInShowsInStockAndItsOutboundIsKept() throws Exception {
        JsonObject parcel = new JsonObject();
        parcel.addProperty("billCode", "7312000000944");
        parcel.addProperty("takeCode", "0944");
        parcel.addProperty("receiveManMobile", "13800000944");
        parcel.addProperty("inboundTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2026-12-01 09:30:00").getTime());
        server.<Map<String, JsonObject>>getState("inboundParcels", java.util.concurrent.ConcurrentHashMap::new).put("7312000000944", parcel);

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        QueryExpressActivity.launch(home, "7312000000944", "");
        Activity screen = Boot.follow(home);
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("7312000000944"));
        assertTrue(Boot.visibleTexts(screen).toString(), Boot.visibleTexts(screen).containsAll(List.of("0944", "13800000944", "已入库")));
        assertEquals("2026-12-01 09:30:00", ((TextView) screen.findViewById(R.id.tv_inbound_date)).getText().toString());

        // the pick-up notice sent again from the more actions (their icon shows) is among the station's SMS records
        assertEquals(screen.getResources().getDimensionPixelSize(R.dimen.m3_icon_size), screen.findViewById(R.id.ivMoreAction).getWidth());
        Boot.tap(screen, "更多");
        Boot.settle();
        Boot.tap(screen, "重发取件通知");
        Boot.settle();
        Boot.tap(screen, "确定");
        List<JsonObject> sms = server.getState("smsRecords", java.util.concurrent.CopyOnWriteArrayList::new);
        Boot.waitFor(() -> sms.stream().anyMatch(r -> "7312000000944".equals(r.get("billCode").getAsString())));
        JsonObject notice = sms.stream().filter(r -> "7312000000944".equals(r.get("billCode").getAsString())).findFirst().get();
        assertEquals("D-QRY", notice.get("depotCode").getAsString());
        assertEquals(1, notice.get("sendType").getAsInt());
        // its receiver changed (备注 opens the editor) and told by SMS: the parcel in stock is the new receiver's
        screen.findViewById(R.id.tvRemark).performClick();
        Boot.settle();
        assertTrue(Boot.type(screen, 1, "13800000945"));
        Boot.tap(screen, "保存并发送短信");
        Boot.waitFor(() -> sms.stream().anyMatch(r -> "13800000945".equals(r.get("receiveManMobile").getAsString())));
        assertEquals("13800000945", parcel.get("receiveManMobile").getAsString());

        // its inbound picture taken again is bound to it: the page offers to view it
        screen.findViewById(R.id.iv_inbound_img).performClick();
        shoot(screen);
        Boot.waitFor(() -> "查看入库图片".equals(((TextView) screen.findViewById(R.id.tv_inbound_img_hint)).getText().toString()));
        assertEquals("查看入库图片", ((TextView) screen.findViewById(R.id.tv_inbound_img_hint)).getText().toString());
        // its upload notice (图片上传中…) is gone with it
        Boot.idle();
        assertNull(((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag(com.brivitro.families.ztofamilies.DialogManager.PromptDialog.TAG));
        // viewed: the preview shows it as the inbound picture alone
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // the screens started before (the camera)
        }
        screen.findViewById(R.id.iv_inbound_img).performClick();
        Boot.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        PicPreviewBean preview = shadowOf(screen).getNextStartedActivity().getParcelableExtra("pic_bean");
        assertEquals(List.of("入库图片:"), preview.getTitles());

        // taken out with its photo (拍照), which is bound to it
        screen.findViewById(R.id.btnTakePhoto).performClick();
        shoot(screen);
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("已出库"));
        assertEquals("图片上传成功", ShadowToast.getTextOfLatestToast());
        assertTrue(((Map<String, JsonObject>) server.state.get("outboundParcels")).containsKey("7312000000944"));
        assertFalse(((Map<String, JsonObject>) server.state.get("inboundParcels")).containsKey("7312000000944"));
    }

    /** 补打 prints the parcel's take code label again on the connected printer: its bill, take code, receiver and phone. */
    @Test
    public void aParcelsLabelIsPrintedAgainOnTheConnectedPrinter() throws Exception {
        waybill("D-QRY", "7312000000933", "3-1-0933", "13800000933");
        String mac = "00:11:22:33:44:C3";
        PipedInputStream paper = PrintLadingCodeTest.connectLabelPrinter(mac);
        try {
            Activity home = Robolectric.buildActivity(Activity.class).setup().get();
            QueryExpressActivity.launch(home, "7312000000933", "ZTO");
            Activity screen = Boot.follow(home);
            Boot.waitFor(() -> Boot.visibleTexts(screen).contains("7312000000933"));
            assertTrue(Boot.tap(screen, "补打"));
            Boot.waitFor(() -> "打印完成".equals(ShadowToast.getTextOfLatestToast()));
            String label = BluetoothActivityTest.printedSoFar(paper);
            assertTrue(label, label.contains("\"billCode\":\"7312000000933\"") && label.contains("\"shelfCode\":\"3-1\"")
                    && label.contains("\"ladingCode\":\"0933\"") && label.contains("\"receiverName\":\"王五\"")
                    && label.contains("\"mobileSeven\":\"1380000\"") && label.contains("\"mobileEnd\":\"0933\""));
        } finally {
            DeviceManager.getInstance().disconnect(mac);
        }
    }

    @Test
    public void aWaitingParcelIsConfirmedInFromItsDetail() throws Exception {
        JsonObject waybill = waybill("D-QRY", "7312000000955", "3-1-0955", "13800000955");
        waybill.addProperty("leaveFlag", "0");
        waybill.addProperty("leaveType", 9);

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        QueryExpressActivity.launch(home, "7312000000955", "ZTO");
        Activity screen = Boot.follow(home);
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("7312000000955"));
        assertTrue(screen.findViewById(R.id.btnCancel).isShown());
        screen.findViewById(R.id.btnCancel).performClick();
        Boot.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Boot.waitFor(() -> "1".equals(waybill.get("leaveFlag").getAsString()));
        assertTrue(server.getState("inboundParcels", java.util.concurrent.ConcurrentHashMap::new).containsKey("7312000000955"));
    }

    /** A waiting parcel's recipient called again (重新云呼) from its detail, then the parcel dispatched (派件). */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aWaitingParcelIsCalledAgainAndDispatchedFromItsDetail() throws Exception {
        JsonObject waybill = waybill("D-QRY", "7312000000956", "3-1-0956", "13800000956");
        waybill.addProperty("leaveFlag", "0");
        waybill.addProperty("leaveType", 9);

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        QueryExpressActivity.launch(home, "7312000000956", "ZTO");
        Activity screen = Boot.follow(home);
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("7312000000956"));
        assertTrue(Boot.tap(screen, "重新云呼"));
        Boot.idle();
        assertEquals(screen.getString(R.string.wb_process_waiting_inbound_confirm_recall_yun_hu_dialog_title), prompt().getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        List<JsonObject> sms = server.getState("smsRecords", java.util.concurrent.CopyOnWriteArrayList::new);
        Boot.waitFor(() -> sms.stream().anyMatch(r -> "7312000000956".equals(r.get("billCode").getAsString())));
        Boot.settle();
        assertEquals("重新云呼成功", ShadowToast.getTextOfLatestToast());

        assertTrue(Boot.tap(screen, "派件"));
        Boot.idle();
        assertEquals(screen.getString(R.string.wb_process_waiting_inbound_confirm_dispatch_dialog_title), prompt().getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Boot.waitFor(() -> waybill.get("leaveType").getAsInt() == 10 && !screen.findViewById(R.id.btnTransit).isShown());
        assertFalse(screen.findViewById(R.id.btnTransit).isShown());
    }

    /**
     * A failed trajectory push shows its reason, cut short with a link to the whole of it, and
     * 重新推送 pushes it again.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aFailedPushShowsItsReasonAndIsPushedAgain() throws Exception {
        waybill("D-QRY", "7312000000988", "3-1-0988", "13800000988");
        JsonObject push = new JsonObject();
        push.addProperty("pushType", 1);
        push.addProperty("status", 2);
        push.addProperty("pushTime", "2026-12-01 09:30:00");
        String reason = "快递公司接口超时，请稍后重试；若多次推送失败，请联系所属网点核实运单信息与驿站编码是否一致";
        push.addProperty("failReason", reason);
        server.<Map<String, List<JsonObject>>>getState("waybillPushes", java.util.concurrent.ConcurrentHashMap::new)
                .put("D-QRY/7312000000988", new java.util.concurrent.CopyOnWriteArrayList<>(List.of(push)));

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        QueryExpressActivity.launch(home, "7312000000988", "ZTO");
        Activity screen = Boot.follow(home);
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("7312000000988"));
        assertTrue(Boot.visibleTexts(screen).toString(), Boot.tap(screen, "轨迹推送"));
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("入库推送失败"));
        // the reason cut short, 「详情」 shows the whole of it
        TextView failure = ((QueryExpressActivity) screen).recyclerView.getChildAt(0).findViewById(R.id.fail_reason_text_view);
        assertEquals("失败原因：" + reason.substring(0, 34) + "「详情」", failure.getText().toString());
        android.text.Spanned shown = (android.text.Spanned) failure.getText();
        shown.getSpans(0, shown.length(), android.text.style.ClickableSpan.class)[0].onClick(failure);
        Boot.settle();
        assertEquals(reason, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_fail_reason_details)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.closeDialogIv).performClick();

        assertTrue(Boot.tap(screen, "重新推送"));
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("入库推送成功"));
        assertEquals(1, push.get("status").getAsInt());
        assertFalse(Boot.visibleTexts(screen).contains("重新推送"));
    }

    /** The message of the prompt in front. */
    private static TextView prompt() {
        return ShadowDialog.getLatestDialog().findViewById(com.brivitro.framework.original.R.id.dialog_content);
    }

    /** The camera that the page opened writes its shot to the page's file and hands it back. */
    private static void shoot(Activity screen) throws Exception {
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        try (java.io.OutputStream shot = new java.io.FileOutputStream(((QueryExpressActivity) screen).photoFile)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, shot);
        }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
    }

    @Test
    public void theSearchShowsTheStationsWaybillsThatTheCodeFinds() throws Exception {
        JsonObject found = waybill("D-QRY", "7312000000911", "3-1-0911", "13800000911");
        waybill("D-QRY", "7312000000922", "3-1-0922", "13800000922");
        waybill("D-OTHER", "7312000000933", "3-1-0933", "13800000911");

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent(home, WbSearchMainActivity.class).putExtra("bill_code", "0911");
        home.startActivity(intent);
        Activity screen = Boot.follow(home);
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("7312000000911"));
        List<String> texts = Boot.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("3-1-0911"));
        assertFalse(texts.contains("7312000000922"));
        assertFalse(texts.contains("7312000000933"));
        // the row's buttons: 拨打电话 asks to call its receiver, a tap on the bill code copies it
        assertTrue(Boot.tap(screen, "拨打电话"));
        Boot.settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmCallDialog);
        assertTrue(Boot.visibleTexts(screen).toString(), Boot.visibleTexts(screen).contains("13800000911"));
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(Boot.tap(screen, "7312000000911"));
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("7312000000911", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // 更多 > 标记, 易碎 ticked, 确定: the mark is kept and its dialog closes
        Boot.tap(screen, "更多");
        Boot.settle();
        Boot.tap(screen, "标记");
        Boot.settle();
        Boot.tap(screen, "易碎");
        Boot.tap(screen, "确定");
        Boot.waitFor(() -> found.has("tags"));
        Boot.settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // searched again, her other parcel shows too: its 更多 > 重发取件通知 names its own take code
        waybill("D-QRY", "7312000000912", "3-1-0912", "13800000911");
        androidx.recyclerview.widget.RecyclerView rows = screen.findViewById(R.id.result_list);
        com.brivitro.families.ztofamilies.business.query.adapter.SearchExpressRecyclerAdapter results =
                (com.brivitro.families.ztofamilies.business.query.adapter.SearchExpressRecyclerAdapter) rows.getAdapter();
        Boot.tap(screen, "查询");
        Boot.waitFor(() -> results.getData().size() == 2);
        Boot.settle();
        int other = "3-1-0912".equals(results.getData().get(0).getTakeCode()) ? 0 : 1;
        rows.getChildAt(other).findViewById(R.id.tv_search_result_edit).performClick();
        Boot.settle();
        Boot.tap(screen, "重发取件通知");
        Boot.settle();
        List<String> notice = Boot.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(notice.toString(), notice.stream().anyMatch(t -> t.startsWith("取件码3-1-0912，")));
        ShadowDialog.getLatestDialog().dismiss();
        // 更多 shows the parcel's actions: 问题件登记 opens the problem registration for it
        assertTrue(Boot.tap(screen, "更多"));
        Boot.settle();
        assertTrue(Boot.tap(screen, "问题件登记"));
        Activity batch = Boot.follow(screen);
        assertTrue(batch instanceof BatchProblemActivity);
        batch.finish();
        Boot.idle();
        // her first parcel's 更多 > 退件出库 asks for the return reason first; it goes out with the one picked
        rows.getChildAt(1 - other).findViewById(R.id.tv_search_result_edit).performClick();
        Boot.settle();
        assertTrue(Boot.tap(screen, "退件出库"));
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("请选择退回原因"));
        assertTrue(Boot.tap(screen, "包裹破损"));
        assertTrue(Boot.tap(screen, "确定"));
        Boot.waitFor(() -> "2".equals(found.get("leaveFlag").getAsString()));
        List<JsonObject> records = server.<Map<String, List<JsonObject>>>getState("waybillRecords", java.util.concurrent.ConcurrentHashMap::new).get("D-QRY/7312000000911");
        assertEquals("退件出库：包裹破损", records.get(records.size() - 1).get("remark").getAsString());
    }
    /**
     * The search looks at the last month first: a parcel last changed two months ago is not found
     * there, and the empty list's 查询近6个月 finds it.
     */
    @Test
    public void aParcelOfTwoMonthsAgoIsFoundOverTheLastSixMonths() throws Exception {
        Map<String, JsonObject> stock = server.getState("inboundParcels", java.util.concurrent.ConcurrentHashMap::new);
        JsonObject parcel = new JsonObject();
        parcel.addProperty("billCode", "7312000000966");
        parcel.addProperty("takeCode", "3-1-0966");
        parcel.addProperty("receiveManMobile", "13800000966");
        parcel.addProperty("depotCode", "D-QRY");
        parcel.addProperty("inboundTime", System.currentTimeMillis() - 60L * 24 * 3600 * 1000);
        stock.put("7312000000966", parcel);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        home.startActivity(new Intent(home, WbSearchMainActivity.class).putExtra("bill_code", "0966"));
        Activity screen = Boot.follow(home);
        try {
            Boot.waitFor(() -> Boot.visibleTexts(screen).contains("近1个月未查询到运单"));
            assertFalse(Boot.visibleTexts(screen).contains("7312000000966"));
            assertTrue(Boot.tap(screen, "查询近6个月"));
            Boot.waitFor(() -> Boot.visibleTexts(screen).contains("7312000000966"));
            assertTrue(Boot.visibleTexts(screen).contains("3-1-0966"));
        } finally {
            stock.remove("7312000000966");
            screen.finish();
            Boot.idle();
        }
    }
    /**
     * The search's scan icon opens the scan page in its place; the bill read there is searched at
     * once on a new search page.
     */
    @Test
    public void aBillScannedFromTheSearchIsSearchedAtOnce() throws Exception {
        waybill("D-QRY", "7312000000977", "3-1-0977", "13800000977");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        home.startActivity(new Intent(home, WbSearchMainActivity.class));
        Activity search = Boot.follow(home);
        shadowOf(search.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        search.findViewById(R.id.iv_right).performClick();
        Activity scan = Boot.follow(search);
        assertTrue(scan instanceof ScanActivity);
        assertTrue(search.isFinishing());
        com.brivitro.router.ZRouterManager.getInstance().setTopActivity(scan);
        assertTrue(((ScanActivity) scan).zBarView.onCodeRead("7312000000977"));
        Activity again = Boot.follow(scan);
        try {
            assertTrue(again instanceof WbSearchMainActivity);
            Boot.waitFor(() -> Boot.visibleTexts(again).contains("3-1-0977"));
            assertTrue(Boot.visibleTexts(again).contains("7312000000977"));
        } finally {
            scan.finish();
            again.finish();
            Boot.idle();
        }
    }
}
