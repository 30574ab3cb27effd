/*
 * Robolectric tests of the pending screens against the BackendServer stub. They cover
 * UrgedPendingActivity's urge tabs and PendingActivity's unsent, exception and hand-out tabs.
 * setUp empties the stub's "inboundParcels" map and saves a user with depot D-PND, and parcel()
 * seeds the stock. Each test builds an activity, reaches its tab fragments by index or by type,
 * and waits for the adapters and tab titles to load. It then acts through adapters, buttons,
 * pop-up menus, date pickers and filter panels. Finally it checks the lists, the tab counts and
 * the fields the stub writes back onto the stored parcels.
 */
package com.brivitro.families.ztofamilies.business.pending.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.pending.PendingBean;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** Pending parcels: the parcels in stock, as the station's backend keeps them, on the pending screens. */
@RunWith(RobolectricTestRunner.class)
public class PendingTest {

    private Application app;
    private Map<String, JsonObject> stock;

    @Before
    @SuppressWarnings("unchecked")
    public void boot() throws Exception {
        app = Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        // Unlike getState, this reads the map straight from the stub's state. The cast is
        // unchecked, which is why the method suppresses the warning.
        stock = (Map<String, JsonObject>) server.state.get("inboundParcels");
        stock.clear();
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-PND");
        UserManager.getInstance().saveUser(user);
    }

    /**
     * Stores a parcel under its bill code and returns the stored object, so properties added
     * afterwards, such as urgeCount or smsSent, reach the stub.
     */
    private JsonObject parcel(String billCode, String takeCode, long scanDate) {
        JsonObject parcel = new JsonObject();
        parcel.addProperty("billCode", billCode);
        parcel.addProperty("takeCode", takeCode);
        parcel.addProperty("receiveMan", "王五");
        parcel.addProperty("receiveManMobile", "13800000001");
        parcel.addProperty("expressCompanyCode", "ZTO");
        parcel.addProperty("scanDate", scanDate);
        stock.put(billCode, parcel);
        return parcel;
    }

    @Test
    public void theParcelsNotYetUrgedAreListedAndAnUrgedOneMovesToTheUrgedTab() throws Exception {
        long now = System.currentTimeMillis();
        // 801 is the oldest and 803 the newest, and 803 has already been urged once. The waiting
        // tab therefore holds 802 then 801, and the urged tab holds 803.
        parcel("7312000000801", "1-1-01", now - 3000);
        parcel("7312000000802", "1-1-02", now - 2000);
        parcel("7312000000803", "1-1-03", now - 1000).addProperty("urgeCount", 1);

        UrgedPendingActivity page = Robolectric.buildActivity(UrgedPendingActivity.class,
                new Intent(app, UrgedPendingActivity.class)).setup().get();
        UrgedFragment waiting = (UrgedFragment) page.fragments.get(0);
        UrgedFragment urged = (UrgedFragment) page.fragments.get(1);
        assertEquals("待处理", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        Boot.waitFor(() -> waiting.adapter.getData().size() == 2 && urged.adapter.getData().size() == 1);
        // Newest first, and each tab's title counts its parcels.
        assertEquals("7312000000802", waiting.adapter.getData().get(0).getBillCode());
        assertTrue(Boot.visibleTexts(page).toString(), Boot.visibleTexts(page).contains("7312000000802"));
        Boot.waitFor(() -> "待催领(2)".equals(String.valueOf(page.mTabLayout.getTabAt(0).getText()))
                && "已催领(1)".equals(String.valueOf(page.mTabLayout.getTabAt(1).getText())));
        assertEquals("待催领(2)", String.valueOf(page.mTabLayout.getTabAt(0).getText()));
        assertEquals("已催领(1)", String.valueOf(page.mTabLayout.getTabAt(1).getText()));

        // Item 1 is 801, the older parcel. Urging it raises its urgeCount to 1 and moves it off
        // the waiting tab.
        waiting.adapter.getData().get(1).setChecked(true);
        waiting.urgeBatch(waiting.adapter.getCheckedItems(), 1);
        Boot.waitFor(() -> waiting.adapter.getData().size() == 1);
        assertEquals("7312000000802", waiting.adapter.getData().get(0).getBillCode());
        assertEquals(1, stock.get("7312000000801").get("urgeCount").getAsInt());

        // picked on the urged tab, an urged parcel is left out once the warning is confirmed
        PendingBean again = urged.adapter.getData().stream().filter(b -> "7312000000803".equals(b.getBillCode())).findFirst().get();
        // Urging a parcel that was already urged asks first. After confirming, its urgeCount is
        // still 1, so it was left out of the batch.
        urged.urgeBatch(List.of(again), 1);
        Boot.idle();
        DialogManager.PromptDialog prompt = (DialogManager.PromptDialog) urged.getChildFragmentManager().findFragmentByTag(DialogManager.PromptDialog.TAG);
        ((AlertDialog) prompt.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Boot.settle();
        assertEquals(1, stock.get("7312000000803").get("urgeCount").getAsInt());
    }

    @Test
    public void theArrivalSmsIsSentToTheParcelsPickedAndOneThatCannotReachItsPhoneIsListedAsFailed() throws Exception {
        long now = System.currentTimeMillis();
        parcel("7312000000811", "1-2-01", now - 2000);
        // A short mobile number that the stub rejects. This parcel later appears on the exception
        // tab with the reason 手机号码有误.
        parcel("7312000000812", "1-2-02", now - 1000).addProperty("receiveManMobile", "1380000");

        PendingActivity page = Robolectric.buildActivity(PendingActivity.class,
                new Intent(app, PendingActivity.class)).setup().get();
        SmsUnsendFragment unsent = (SmsUnsendFragment) page.getSupportFragmentManager().getFragments().get(0);
        assertEquals("待处理", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        Boot.waitFor(() -> unsent.adapter.getData().size() == 2);
        Boot.waitFor(() -> "未发送(2)".equals(String.valueOf(page.mTabLayout.getTabAt(0).getText())));

        // The select-all box checks both parcels before sending, and both then leave the unsent
        // list.
        unsent.checkBox.setChecked(true);
        unsent.btnSendMsg.performClick();
        Boot.waitFor(() -> unsent.adapter.getData().isEmpty());
        // The send to the valid number is recorded with smsStatus 0.
        assertEquals(0, stock.get("7312000000811").get("smsStatus").getAsInt());

        page.mViewPager.setCurrentItem(1);
        SmsFailedFragment failed = (SmsFailedFragment) page.getSupportFragmentManager().getFragments().get(1);
        // With no tag the exception tab lists what its count counts: the delivered SMS is no exception.
        failed.searchWithFilter(0, -200, null, null);
        page.mStockCountPresenter.loadStockCount();
        Boot.waitFor(() -> !failed.adapter.getData().isEmpty());
        assertEquals(1, failed.adapter.getData().size());
        Boot.waitFor(() -> "发送异常(1)".equals(String.valueOf(page.mTabLayout.getTabAt(1).getText())));
        assertEquals("发送异常(1)", String.valueOf(page.mTabLayout.getTabAt(1).getText()));

        // Filtered again with these arguments, the list holds the failed parcel with its reason.
        failed.searchWithFilter(0, -1, null, null);
        Boot.waitFor(() -> failed.adapter.getData().size() == 1);
        assertEquals("7312000000812", failed.adapter.getData().get(0).getBillCode());
        assertEquals("手机号码有误", failed.adapter.getData().get(0).getFailReason());

        // Written off from the tab's menu, it leaves the exception tab and its count.
        failed.adapter.getData().get(0).setChecked(true);
        // The operations button opens a pop-up whose item 2 must be 核销. Writing the parcel off
        // marks it writtenOff in the stub and drops it from the tab and from the tab's count.
        failed.mButtonOperating.performClick();
        android.widget.ListView menu = list(org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow().getContentView());
        assertEquals("核销", String.valueOf(menu.getAdapter().getItem(2)));
        menu.performItemClick(null, 2, menu.getAdapter().getItemId(2));
        Boot.waitFor(() -> failed.adapter.getData().isEmpty() && "发送异常(0)".equals(String.valueOf(page.mTabLayout.getTabAt(1).getText())));
        assertEquals("发送异常(0)", String.valueOf(page.mTabLayout.getTabAt(1).getText()));
        assertTrue(stock.get("7312000000812").get("writtenOff").getAsBoolean());
    }

    /** The list that a pop-up menu shows its items in. */
    private static android.widget.ListView list(android.view.View view) {
        if (view instanceof android.widget.ListView) {
            return (android.widget.ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.ListView found = list(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theParcelsToHandOutAreAllInStockAndThePickedOneIsHandedOut() throws Exception {
        long now = System.currentTimeMillis();
        long hour = 3600L * 1000;
        // The parcels have been in stock for 25 and 23 hours, and the second already has its SMS
        // marked as sent. Both count as parcels to hand out.
        parcel("7312000000821", "1-3-01", now - 25 * hour);
        parcel("7312000000822", "1-3-02", now - 23 * hour).addProperty("smsSent", true);

        PendingActivity page = Robolectric.buildActivity(PendingActivity.class,
                new Intent(app, PendingActivity.class).putExtra("frag_type", 3)).setup().get();
        DeliveryFragment delivery = (DeliveryFragment) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DeliveryFragment).findFirst().get();
        Boot.waitFor(() -> delivery.stockAdapter.getData().size() == 2);
        assertEquals(2, page.mViewPager.getCurrentItem());
        assertTrue(Boot.visibleTexts(page).toString(), Boot.visibleTexts(page).containsAll(java.util.List.of("7312000000821", "7312000000822")));
        // how long the first has been in: under a day until 24 hours are past
        assertTrue(Boot.visibleTexts(page).toString(), Boot.visibleTexts(page).containsAll(java.util.List.of("入库天数:", "24小时内")));
        Boot.waitFor(() -> "待出库(2)".equals(String.valueOf(page.mTabLayout.getTabAt(2).getText())));
        assertEquals("待出库(2)", String.valueOf(page.mTabLayout.getTabAt(2).getText()));

        // Item 1 is 821, the older parcel. Confirming the AlertDialog moves it from the inbound
        // map to the outbound map.
        delivery.stockAdapter.getData().get(1).setChecked(true);
        delivery.buttonOutBound.performClick();
        Boot.idle();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Boot.waitFor(() -> delivery.stockAdapter.getData().size() == 1);
        assertEquals("7312000000822", delivery.stockAdapter.getData().get(0).getBillCode());
        assertFalse(stock.containsKey("7312000000821"));
        // start(0) is called again here only to reach the stub's state, so the assertion relies on
        // it returning the same server.
        assertTrue(((Map<?, ?>) BackendServer.start(0).state.get("outboundParcels")).containsKey("7312000000821"));
    }

    @Test
    public void theDaysPickedLeaveTheUnsentParcelsTakenInOnThem() throws Exception {
        long now = System.currentTimeMillis();
        long day = 24L * 3600 * 1000;
        // The parcels are five days, three days and one second old. Picking the day three days
        // back as both the first and the last day keeps only 831.
        parcel("7312000000830", "1-4-00", now - 5 * day);
        parcel("7312000000831", "1-4-01", now - 3 * day);
        parcel("7312000000832", "1-4-02", now - 1000);

        PendingActivity page = Robolectric.buildActivity(PendingActivity.class,
                new Intent(app, PendingActivity.class)).setup().get();
        SmsUnsendFragment unsent = (SmsUnsendFragment) page.getSupportFragmentManager().getFragments().get(0);
        Boot.waitFor(() -> unsent.adapter.getData().size() == 3);

        // 筛选 asks for the first day, then the last: both the day three days ago.
        java.util.Calendar then = java.util.Calendar.getInstance();
        then.setTimeInMillis(now - 3 * day);
        assertTrue(Boot.tap(page, "筛选"));
        // Two pickers open in turn, first for the first day and then for the last. Each is given
        // the same date and then confirmed.
        for (int i = 0; i < 2; i++) {
            Boot.idle();
            android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            picker.getDatePicker().updateDate(then.get(java.util.Calendar.YEAR), then.get(java.util.Calendar.MONTH), then.get(java.util.Calendar.DAY_OF_MONTH));
            picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        }
        Boot.waitFor(() -> unsent.adapter.getData().size() == 1);
        assertEquals("7312000000831", unsent.adapter.getData().get(0).getBillCode());
        // The range label shows both days as year-month-day joined by 至, here the same day twice.
        String days = String.format(java.util.Locale.CHINA, "%1$tY-%1$tm-%1$td 至 %1$tY-%1$tm-%1$td", then);
        assertTrue(Boot.visibleTexts(page).toString(), Boot.visibleTexts(page).containsAll(java.util.List.of(days, "7312000000831")));
        assertFalse(Boot.visibleTexts(page).contains("7312000000832") || Boot.visibleTexts(page).contains("7312000000830"));
    }

    @Test
    public void theExceptionTabsStatusFilterKeepsTheStillFailedAndItsResetShowsAllAgain() throws Exception {
        long now = System.currentTimeMillis();
        // Both parcels had their SMS sent and failed, one with smsStatus -1 and one with 0. The
        // 发送失败 status keeps only the -1 one, 841.
        for (String[] sent : new String[][]{{"7312000000841", "-1"}, {"7312000000842", "0"}}) {
            JsonObject parcel = parcel(sent[0], "1-5-01", now - 1000);
            parcel.addProperty("smsSent", true);
            parcel.addProperty("smsFailed", true);
            parcel.addProperty("smsStatus", Integer.parseInt(sent[1]));
        }

        PendingActivity page = Robolectric.buildActivity(PendingActivity.class,
                new Intent(app, PendingActivity.class).putExtra("frag_type", 6)).setup().get();
        SmsFailedFragment failed = (SmsFailedFragment) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SmsFailedFragment).findFirst().get();
        Boot.waitFor(() -> failed.adapter.getData().size() == 2);

        assertTrue(Boot.tap(page, "筛选"));
        Boot.idle();
        assertTrue(Boot.tap(page, "发送失败"));
        assertTrue(Boot.tap(page, "确定"));
        Boot.waitFor(() -> failed.adapter.getData().size() == 1);
        assertEquals("7312000000841", failed.adapter.getData().get(0).getBillCode());

        // Opened again, it shows the status picked; 重置 and 确定 list every status again.
        assertTrue(Boot.tap(page, "筛选"));
        Boot.idle();
        // 重置 clears the picked status and 确定 applies that, which brings both parcels back.
        assertTrue(Boot.tap(page, "重置"));
        assertTrue(Boot.tap(page, "确定"));
        Boot.waitFor(() -> failed.adapter.getData().size() == 2);
        assertEquals(2, failed.adapter.getData().size());
    }

    @Test
    public void theCompanyPickedLeavesItsParcelsToUrgeAndItsResetShowsAllAgain() throws Exception {
        long now = System.currentTimeMillis();
        parcel("7312000000851", "1-6-01", now - 2000);
        // One parcel is given a different company code, so the companies in stock produce two
        // tags.
        parcel("7312000000852", "1-6-02", now - 1000).addProperty("expressCompanyCode", "YTO");

        UrgedPendingActivity page = Robolectric.buildActivity(UrgedPendingActivity.class,
                new Intent(app, UrgedPendingActivity.class)).setup().get();
        UrgedFragment waiting = (UrgedFragment) page.fragments.get(0);
        // tagNames is filled from the companies in stock, and both tags are needed before the
        // filter panel opens.
        Boot.waitFor(() -> waiting.adapter.getData().size() == 2 && waiting.tagNames.size() == 2);

        // The companies in stock are the tags; the filter applies as it is put away (收起).
        assertTrue(Boot.tap(page, "筛选"));
        Boot.idle();
        assertTrue(Boot.tap(page, "YTO"));
        assertTrue(Boot.tap(page, "收起"));
        Boot.waitFor(() -> waiting.adapter.getData().size() == 1);
        assertEquals("7312000000852", waiting.adapter.getData().get(0).getBillCode());

        assertTrue(Boot.tap(page, "筛选"));
        Boot.idle();
        // 重置 followed by 收起 drops the company filter and lists both parcels again.
        assertTrue(Boot.tap(page, "重置"));
        assertTrue(Boot.tap(page, "收起"));
        Boot.waitFor(() -> waiting.adapter.getData().size() == 2);
        assertEquals(2, waiting.adapter.getData().size());
    }
}
