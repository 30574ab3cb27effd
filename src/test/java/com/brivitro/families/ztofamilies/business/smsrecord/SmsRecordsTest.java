/*
 * Robolectric tests of the SMS record pages: the first two start a local stub backend, point the
 * app at it and save a user with a test-specific depot code. The first seeds one parcel into the
 * server's "inboundParcels" state and sends its SMS from the pending list. It then shows the
 * notice centre over a stock screen and follows the record through the count, the type filter and
 * the details page. The second seeds the server's "smsRecords" state directly with two records
 * from two days back and checks the bill-code search and the dated details page. The third needs
 * no server: it points the local RN bundle manager at a temporary file and checks when the RN
 * notice page starts its view.
 */
package com.brivitro.families.ztofamilies.business.smsrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.pending.view.PendingActivity;
import com.brivitro.families.ztofamilies.business.pending.view.SmsUnsendFragment;
import com.brivitro.families.ztofamilies.business.smsrecord.view.NoticeCenterFragment;
import com.brivitro.families.ztofamilies.business.smsrecord.view.RNNoticeCenterFragment;
import com.brivitro.families.ztofamilies.business.smsrecord.view.SmsRecordFragment;
import com.brivitro.families.ztofamilies.business.smsrecord.view.SmsrecordDetailsActivity;
import com.brivitro.families.ztofamilies.business.stock.view.StockActivity;
import com.brivitro.framework.zrn.cache.ZRNBundleManager;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.SmsRecordEntity;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SMS records (nothing in the app opens the records page yet; the test shows it over the stock
 * screen): an arrival SMS sent from the pending list is listed with its count, the type filter
 * leaves it out of the cloud calls, and the record opens its page with the recipient and take code.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsRecordsTest {

    /**
     * Saves a current user that carries only a depot code. Each test passes its own code, and the
     * parcel and records it seeds carry the same one.
     */
    private static void user(String depot) {
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode(depot);
        UserManager.getInstance().saveUser(user);
    }

    @Test
    public void anSmsSentFromThePendingListIsListedAndOpensItsRecord() throws Exception {
        Boot.application();
        // Port 0 fixes no address; the test reads the real one back through baseUrl() and hands it
        // to Boot.pointAt.
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        user("D-SMSREC");
        // getState returns the server's shared map, keyed by bill code, and creates it with the
        // supplier if it is missing. Clearing it leaves the single parcel below, which the later
        // size() == 1 waits depend on.
        Map<String, JsonObject> stock = server.getState("inboundParcels", ConcurrentHashMap::new);
        stock.clear();
        JsonObject parcel = new JsonObject();
        parcel.addProperty("billCode", "7312000000901");
        parcel.addProperty("depotCode", "D-SMSREC");
        parcel.addProperty("takeCode", "3-1-01");
        parcel.addProperty("receiveManMobile", "13900009001");
        parcel.addProperty("expressCompanyCode", "ZTO");
        parcel.addProperty("scanDate", System.currentTimeMillis());
        stock.put("7312000000901", parcel);

        PendingActivity pending = Robolectric.buildActivity(PendingActivity.class,
                new Intent(Boot.application(), PendingActivity.class)).setup().get();
        // Casts the first fragment of the pending screen, so this line breaks if that screen's
        // fragment order changes.
        SmsUnsendFragment unsent = (SmsUnsendFragment) pending.getSupportFragmentManager().getFragments().get(0);
        Boot.waitFor(() -> unsent.adapter.getData().size() == 1);
        unsent.checkBox.setChecked(true);
        unsent.btnSendMsg.performClick();
        // The unsent list emptying is the sign that the send for the checked parcel has completed.
        Boot.waitFor(() -> unsent.adapter.getData().isEmpty());
        pending.finish();

        StockActivity activity = Robolectric.buildActivity(StockActivity.class).setup().get();
        NoticeCenterFragment page = NoticeCenterFragment.newInstance();
        // commitNow runs the transaction synchronously, so page.recordFragment is already set when
        // the next line reads it.
        activity.getSupportFragmentManager().beginTransaction().add(com.brivitro.router.R.id.container, page).commitNow();
        SmsRecordFragment records = page.recordFragment;
        // The adapter is checked for null first because it is created only after the record
        // fragment loads.
        Boot.waitFor(() -> records.adapter != null && records.adapter.getData().size() == 1);
        SmsRecordEntity record = records.adapter.getItem(0);
        assertEquals("7312000000901", record.getBillCode());
        assertEquals(1, record.getSmsStatus());
        assertEquals("1", page.mTxtNum.getText().toString());

        // Selecting spinner position 2 drops the record from the list and hides the count view.
        // Selecting position 1 further down brings the record back.
        page.mSpinnerType.setSelection(2);
        Boot.waitFor(() -> records.adapter.getData().isEmpty() && page.mTxtNum.getVisibility() == View.GONE);
        assertTrue(records.adapter.getData().isEmpty());
        page.mSpinnerType.setSelection(1);
        Boot.waitFor(() -> records.adapter.getData().size() == 1);

        // A view holder exists only after the RecyclerView has laid the row out, so clicking
        // before this wait would fail on null.
        Boot.waitFor(() -> records.recyclerView.findViewHolderForAdapterPosition(0) != null);
        records.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric records the started intent instead of launching it. The details activity
        // below is built from that same intent, so it receives whatever extras the click put in.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(SmsrecordDetailsActivity.class.getName(), opened.getComponent().getClassName());
        SmsrecordDetailsActivity details = Robolectric.buildActivity(SmsrecordDetailsActivity.class, opened).setup().get();
        Boot.waitFor(() -> "13900009001".equals(details.receiverMobileView.getText().toString()));
        assertEquals("取件码：3-1-01", details.mTextViewReadState.getText().toString());
        // The details page must show the send time as "今日 " followed by two-digit hour and minute.
        // The assertion message carries the real text for a failure.
        assertTrue(details.mTextViewDate.getText().toString(), details.mTextViewDate.getText().toString().matches("今日 \\d\\d:\\d\\d"));
        assertEquals(View.INVISIBLE, details.mImageButtonRetry.getVisibility());
        details.finish();
        activity.finish();
        // Runs pending main-looper work left by the finished activities before the test returns.
        Boot.idle();
    }

    @Test
    public void aBillCodeSearchedForOnTheSearchBarListsOnlyItsRecord() throws Exception {
        Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        user("D-SMSKEY");
        // Records are seeded straight into the server's record list, so no send has to run first.
        java.util.List<JsonObject> records = server.getState("smsRecords", java.util.concurrent.CopyOnWriteArrayList::new);
        // Two days before today at 09:05 local time. This gives the details page an earlier date
        // to show instead of the "今日" form.
        java.time.LocalDateTime earlier = java.time.LocalDate.now().minusDays(2).atTime(9, 5);
        for (String[] each : new String[][] {{"9101", "7312000009101", "13900009101"}, {"9102", "7312000009102", "13900009102"}}) {
            JsonObject record = new JsonObject();
            record.addProperty("id", Long.parseLong(each[0]));
            record.addProperty("depotCode", "D-SMSKEY");
            record.addProperty("billCode", each[1]);
            record.addProperty("receiveManMobile", each[2]);
            // The send time goes in as a string of epoch milliseconds computed in the system
            // default zone, the same zone the line-148 comparison uses.
            record.addProperty("gmtDate", String.valueOf(earlier.atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()));
            record.addProperty("sendType", 1);
            record.addProperty("smsStatus", 1);
            records.add(record);
        }

        StockActivity activity = Robolectric.buildActivity(StockActivity.class).setup().get();
        NoticeCenterFragment page = NoticeCenterFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(com.brivitro.router.R.id.container, page).commitNow();
        SmsRecordFragment list = page.recordFragment;
        Boot.waitFor(() -> list.adapter != null && list.adapter.getData().size() == 2);
        assertEquals(2, list.adapter.getData().size());

        // The search trigger is found through the activity because the fragment's views sit inside
        // its container. Clicking it makes the search bar visible.
        activity.findViewById(com.brivitro.families.ztofamilies.R.id.spinnerSearch).performClick();
        assertEquals(View.VISIBLE, page.mRelativeLayoutSearch.getVisibility());
        page.mEditTextSearch.setText("7312000009102");
        // the keyboard's search key reaches the field as the enter key
        page.mEditTextSearch.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        // Down and up together complete one enter press.
        page.mEditTextSearch.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        Boot.waitFor(() -> list.adapter.getData().size() == 1);
        assertEquals(1, list.adapter.getData().size());
        assertEquals("7312000009102", list.adapter.getItem(0).getBillCode());
        // a record of an earlier day opens its page with the day and time it was sent
        Boot.waitFor(() -> list.recyclerView.findViewHolderForAdapterPosition(0) != null);
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        SmsrecordDetailsActivity details = Robolectric.buildActivity(SmsrecordDetailsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // LocalDateTime.toString leaves the seconds out when they are zero, giving "…T09:05", so
        // ":00" is appended. With its space turned into 'T', the details text must therefore read
        // the date followed by "09:05:00".
        assertEquals(earlier + ":00", details.mTextViewDate.getText().toString().replace(' ', 'T'));
        details.finish();
        activity.finish();
        Boot.idle();
    }

    @Test
    public void theRnNoticePageLoadsItsBundleForTheStationOnceShown() throws Exception {
        Boot.application();
        user("D-RNNOTICE");
        // An empty temporary file stands in as the bundle file; the test checks only the launch
        // options, never the bundle's content.
        File bundle = File.createTempFile("notice", ".bundle");
        // Registers a file URL under the key "rn.notice.index", with the appKey and version as
        // query parameters.
        ZRNBundleManager.getLocalBundleManager().saveDownloadUrl("rn.notice.index",
                "file://" + bundle.getPath() + "?appKey=rn.notice.index&version=1");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RNNoticeCenterFragment page = new RNNoticeCenterFragment();
        // The page is added hidden, so its view is created before it is shown. Showing it in a
        // separate transaction is what the test waits on.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).hide(page).commitNow();
        activity.getSupportFragmentManager().beginTransaction().show(page).commitNow();
        // Waits for both the started flag and a launch option on the RN view.
        Boot.waitFor(() -> page.appStarted && page.mZRNView.getLaunchOption() != null);

        assertEquals(page.mZRNView, page.container.getChildAt(0));
        assertEquals("NoticeManagePage", page.mZRNView.getLaunchOption().moduleName);
        // The station's depot code must reach the page through the load URL.
        assertTrue(page.mZRNView.getLaunchOption().loadUrl.contains("depotCode=D-RNNOTICE"));

        // its view made again while it stays shown loads the page again
        activity.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        // Detaching destroys the fragment's view and attaching makes a new one. The fragment stays
        // shown throughout, so it must start the RN view again and put it into the new container.
        activity.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        Boot.waitFor(() -> page.appStarted);
        assertTrue(page.appStarted);
        assertEquals(page.mZRNView, page.container.getChildAt(0));
        // delete also removes the temporary file. Asserting its result checks that the file still
        // existed at the end.
        assertTrue(bundle.delete());
    }
}
