/*
 * Drives the SMS management screen against a backend server started on a free port, logged in as a
 * station saved through UserManager. balancePage() must run first in each test: it boots the app,
 * points it at the server and opens the screen. The tests then seed the server's state directly
 * and read the screen's texts back. The first test seeds recharges, a sent SMS and a gift, opens
 * the bill, and narrows it first by day and then by category. The second test follows a recharge
 * down the payment path that leaves the order unpaid.
 */
package com.brivitro.families.ztofamilies.business.smsmanagement;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.FragmentRouter;
import com.brivitro.families.ztofamilies.QuickSavePicHelper;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.smsmanagement.ui.ReChargeFragment;
import com.brivitro.families.ztofamilies.business.smsmanagement.ui.SmsBillFragment;
import com.brivitro.families.ztofamilies.business.smsmanagement.ui.SmsManagementActivity;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.SmsBillBean;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The SMS bill that the balance page opens, and a recharge paid through Alipay, which stays unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class SmsBillTest {

    /**
     * Set by balancePage(), which each test calls before it touches server state.
     */
    private BackendServer server;

    private SupportActivity balancePage(String depot) throws Exception {
        Boot.application();
        server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode(depot);
        UserManager.getInstance().saveUser(user);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        SmsManagementActivity.start(home);
        // SmsManagementActivity.start fires an intent from the plain activity, and Boot.follow
        // returns the activity that intent started.
        return (SupportActivity) Boot.follow(home);
    }

    /**
     * Builds one recharge record as the server keeps it: the price and creation time as strings,
     * the quantity as a number.
     */
    private static JsonObject recharge(String depot, String chargeType, int quantity, String price, String created) {
        JsonObject record = new JsonObject();
        record.addProperty("depotCode", depot);
        record.addProperty("chargeType", chargeType);
        record.addProperty("quantity", quantity);
        record.addProperty("total_price", price);
        record.addProperty("gmt_created", created);
        return record;
    }

    @Test
    public void theBillListsTheStationsSmsRechargesAndSpendingNewestFirstByDayAndCategory() throws Exception {
        // no base-info sync keeps the bill's categories: the rows are named from those that the app ships
        SupportActivity screen = balancePage("D-BILL");
        // The records are added before the bill is opened below, so the bill's first load already
        // sees them.
        List<JsonObject> records = server.getState("smsRechargeRecords", CopyOnWriteArrayList::new);
        records.add(recharge("D-BILL", "通知", 10000, "500.00", "2026-12-01 10:00:00"));
        records.add(recharge("D-BILL", "通知", 20000, "1000.00", "2026-12-02 10:00:00"));
        records.add(recharge("D-BILL", "语音", 200, "20.00", "2026-12-03 10:00:00"));
        // A recharge of another station, which the bill for D-BILL must leave out.
        records.add(recharge("D0002", "通知", 30000, "1500.00", "2026-12-03 10:00:00"));
        // an arrival SMS delivered on 2026-12-01, among the station's SMS records
        JsonObject sms = new JsonObject();
        sms.addProperty("depotCode", "D-BILL");
        sms.addProperty("billCode", "ZT9988776677");
        // The time is converted in the system zone, so the bill shows it back as 11:00:00 on that
        // day, as the last check expects.
        sms.addProperty("gmtDate", String.valueOf(java.time.LocalDateTime.of(2026, 12, 1, 11, 0)
                .atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()));
        sms.addProperty("sendType", 1);
        sms.addProperty("smsStatus", 1);
        sms.addProperty("payCount", 1);
        server.<List<JsonObject>>getState("smsRecords", CopyOnWriteArrayList::new).add(sms);
        // 50 SMS given on 2026-12-02 (a red packet redeemed)
        JsonObject gift = new JsonObject();
        gift.addProperty("depotCode", "D-BILL");
        gift.addProperty("date", "2026-12-02 11:00:00");
        gift.addProperty("smsCount", 50);
        gift.addProperty("type", 5);
        server.<List<JsonObject>>getState("smsGifts", CopyOnWriteArrayList::new).add(gift);
        // The bill link appears in the title bar only after the screen has loaded.
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("账单"));
        screen.findViewById(R.id.tv_right).performClick();
        Boot.idle();
        // Waits for the bill fragment and for the sent SMS, which shows as -1条 because its
        // payCount is 1.
        Boot.waitFor(() -> screen.getTopFragment() instanceof SmsBillFragment && Boot.visibleTexts(screen).contains("-1条"));
        List<String> texts = Boot.visibleTexts(screen);
        // Only this station's two notice recharges carry a plus sign, the larger and later one
        // first. Neither the voice recharge nor the other station's recharge shows with one.
        assertEquals(texts.toString(), List.of("+20000条", "+10000条"), texts.stream().filter(t -> t.startsWith("+")).collect(java.util.stream.Collectors.toList()));
        // The gift shows its count with no sign, and the later notice recharge shows its creation
        // time.
        assertTrue(texts.toString(), texts.containsAll(List.of("短信账单", "全部分类", "短信充值", "短信消耗", "-1条", "短信赠送", "50条", "2026-12-02 10:00:00")));

        SmsBillFragment bill = (SmsBillFragment) screen.getTopFragment();
        // the title bar's date icon: the days with entries, one of them picked
        screen.findViewById(R.id.iv_right).performClick();
        Boot.idle();
        // The date picker opens as the latest dialog, and its list holds the days that have
        // entries.
        RecyclerView days = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // Row 2 is the earliest day, which holds the 10000 recharge and the sent SMS.
        assertEquals("2026-12-01", ((TextView) days.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.textViewDate)).getText().toString());
        View day = days.findViewHolderForAdapterPosition(2).itemView;
        long now = SystemClock.uptimeMillis();
        // The touch points sit 5 px inside the row's top left corner so they land within its
        // bounds; the up event follows the down by 50 ms.
        days.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, day.getLeft() + 5, day.getTop() + 5, 0));
        days.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, day.getLeft() + 5, day.getTop() + 5, 0));
        Boot.idle();
        // That day holds the spent SMS and the 10000 recharge, listed in that order.
        Boot.waitFor(() -> bill.billAdapter.getData().size() == 2);
        assertEquals(List.of(1, 10000), bill.billAdapter.getData().stream().map(SmsBillBean::getSmsCount).collect(java.util.stream.Collectors.toList()));

        // the day's spending alone: the SMS sent, taken from the station's notices
        bill.dateSpinner.setSelection(bill.categoryNames.indexOf("短信消耗"));
        // The spinner's selection is handled on the main looper, so it is idled before waiting for
        // the reload.
        Boot.idle();
        Boot.waitFor(() -> bill.billAdapter.getData().size() == 1);
        assertEquals("2026-12-01 11:00:00", bill.billAdapter.getData().get(0).getDate());
        // Choosing the spending category sets the fragment's category id to 2.
        assertEquals(2, bill.categoryId);
    }

    @Test
    public void aRechargePaidThroughAlipayIsNotPaidAndTheOrderIsToBeChecked() throws Exception {
        SupportActivity screen = balancePage("D0001");
        // Stores the SMS checked flag for this screen before the recharge page opens, so the page
        // finds it already set.
        QuickSavePicHelper.with(screen).setSmsChecked(true);
        FragmentRouter router = new FragmentRouter();
        // Opens the recharge page through the router from the top fragment, without using the
        // balance page's button.
        router.navigate((SupportFragment) screen.getTopFragment(), router.buildRoute(1));
        // Three package rows mean the list has loaded.
        Boot.waitFor(() -> screen.getTopFragment() instanceof ReChargeFragment && ((ReChargeFragment) screen.getTopFragment()).speedyAdapter.getItemCount() == 3);
        ReChargeFragment recharge = (ReChargeFragment) screen.getTopFragment();
        recharge.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Boot.idle();
        // The positive button takes the payment path this test is about; SmsRechargeTest uses the
        // neutral button to reach the wallet page.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The tip shows in a dialog in front of the screen.
        Boot.waitFor(() -> Boot.texts(Boot.windows(screen).get(0)).contains("请核对订单后重新支付"));
        assertTrue(Boot.texts(Boot.windows(screen).get(0)).contains("请核对订单后重新支付"));
        // An unpaid order leaves the recharge page on top.
        assertTrue(screen.getTopFragment() instanceof ReChargeFragment);
    }
}
