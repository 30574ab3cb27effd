/*
 * Runs the business record screen against a local stub backend and checks what it shows: each
 * tab's records, its counts, the day chosen, mobile masking and paging. Before each test, the
 * stub's record list and parcel maps are emptied and the saved user is set to depot D-REC. The
 * record helper then adds JSON rows straight into the server's live list. open starts the screen
 * from a bare host and waits for a text that the first load must show. Each test then drives
 * clicks or the pager and waits for visible texts, because the loads finish off the test thread.
 */
package com.brivitro.families.ztofamilies.business.businessrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.brivitro.families.ztofamilies.DateFormatter;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.businessrecord.view.BusinessRecordActivity;
import com.brivitro.families.ztofamilies.business.businessrecord.view.BusinessRecordFragment;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/** Business records: the station's records of each type, on the chosen day, as the backend keeps them. */
@RunWith(RobolectricTestRunner.class)
public class BusinessRecordTest {

    /**
     * One day in milliseconds, 86,400,000. Subtracting it from now puts a record on the previous
     * day.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    private Application app;
    private BackendServer server;
    /**
     * This is the server's own list, not a copy, so rows added here are what the backend serves.
     */
    private List<JsonObject> records;

    @Before
    @SuppressWarnings("unchecked")
    public void boot() throws Exception {
        app = Boot.application();
        server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        // The unchecked cast relies on the stub keeping businessRecords as a list of JsonObject.
        // Clearing it drops rows left by earlier tests, which would change the counts.
        records = (List<JsonObject>) server.state.get("businessRecords");
        records.clear();
        // the stock of earlier tests, of no station, would be this station's records too
        server.getState("inboundParcels", ConcurrentHashMap::new).clear();
        server.getState("outboundParcels", ConcurrentHashMap::new).clear();
        // The saved user's depot is the station whose records the screen asks for. Rows for any
        // other depot, such as D-OTHER below, must not show.
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-REC");
        UserManager.getInstance().saveUser(user);
    }

    /**
     * Adds one row of the given type and time. Type 1 rows land on the inbound tab and type 2 rows
     * on the outbound tab, as the tests expect.
     */
    private void record(String depot, int type, String billCode, long time) {
        JsonObject record = new JsonObject();
        record.addProperty("depotCode", depot);
        record.addProperty("type", type);
        record.addProperty("billCode", billCode);
        // The take code ends in the bill code's last two digits, so 7312000000101 gives 1-2-01.
        // The bill code needs at least two characters.
        record.addProperty("takeCode", "1-2-" + billCode.substring(billCode.length() - 2));
        record.addProperty("receiveManMobile", "138****0001");
        // The operate time is stored as a string of epoch milliseconds.
        record.addProperty("operateDate", String.valueOf(time));
        records.add(record);
    }

    /**
     * Starts the screen for the given tab and returns it once `shown` is on screen. Callers must
     * pass a text that the first load produces, or the wait cannot succeed.
     */
    private Activity open(BusinessRecordFragment.BusinessType type, String shown) throws InterruptedException {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BusinessRecordActivity.start(home, type);
        // Boot.follow gives the activity that home started, so the returned screen is the record
        // page itself.
        Activity screen = Boot.follow(home);
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains(shown));
        return screen;
    }

    @Test
    public void theScreenShowsTheStationsRecordsOfTheTabsTypeOnTheDayWithTheCounts() throws Exception {
        long now = System.currentTimeMillis();
        // Inbound today for D-REC has two rows, 101 and 102. 201 is outbound, 301 belongs to
        // another depot and 401 is from yesterday, so only 101 and 102 may show.
        record("D-REC", 1, "7312000000101", now);
        record("D-REC", 1, "7312000000102", now - 1000);
        record("D-REC", 2, "7312000000201", now);
        record("D-OTHER", 1, "7312000000301", now);
        record("D-REC", 1, "7312000000401", now - DAY);

        Activity screen = open(BusinessRecordFragment.BusinessType.inbound, "7312000000101");
        // The counts are waited for separately, since the list can appear before the tab titles
        // are updated.
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("入库(2)"));

        List<String> texts = Boot.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("7312000000102"));
        assertFalse(texts.contains("7312000000201"));
        assertFalse(texts.contains("7312000000301"));
        assertFalse(texts.contains("7312000000401"));
        // The titles carry the day's count per type: inbound 2, outbound 1 and none for the third
        // tab.
        assertTrue(texts.toString(), texts.containsAll(List.of("入库(2)", "出库(1)", "问题件(0)")));
    }

    @Test
    public void theParcelsTakenInAndOutAreTheStationsRecords() throws Exception {
        long now = System.currentTimeMillis();
        JsonObject in = new JsonObject();
        in.addProperty("billCode", "7312000000701");
        in.addProperty("inboundTime", now);
        server.getState("inboundParcels", ConcurrentHashMap::new).put("7312000000701", in);
        // The copy keeps inboundTime, so 702 has both an inbound and an outbound time. It counts
        // on both sides, giving inbound 2 (701 and 702) and outbound 1.
        JsonObject out = in.deepCopy();
        out.addProperty("billCode", "7312000000702");
        out.addProperty("outboundTime", now);
        server.getState("outboundParcels", ConcurrentHashMap::new).put("7312000000702", out);

        Activity screen = open(BusinessRecordFragment.BusinessType.inbound, "7312000000702");
        // These parcels have no depot code, yet they count for this station, as the comment in
        // boot says.
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("入库(2)"));
        List<String> texts = Boot.visibleTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("7312000000701", "入库(2)", "出库(1)")));
    }

    @Test
    public void theDayBeforeShowsItsRecordsAndTodayIsTheNewest() throws Exception {
        long now = System.currentTimeMillis();
        record("D-REC", 2, "7312000000501", now);
        // 501 is today's outbound row and 502 is yesterday's.
        record("D-REC", 2, "7312000000502", now - DAY);
        Activity screen = open(BusinessRecordFragment.BusinessType.outbound, "7312000000501");

        // Asking for the day after today shows a toast and does not move the date.
        screen.findViewById(R.id.textViewNextDate).performClick();
        Boot.waitFor(() -> "当前已是最新数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("当前已是最新数据", ShadowToast.getTextOfLatestToast());

        // One step back loads yesterday, so 502 replaces 501.
        screen.findViewById(R.id.textViewBeforeDate).performClick();
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("7312000000502"));
        List<String> texts = Boot.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("7312000000502"));
        assertFalse(texts.contains("7312000000501"));
    }

    @Test
    public void aDayPickedFromTheDateListShowsItsRecords() throws Exception {
        long now = System.currentTimeMillis();
        record("D-REC", 1, "7312000000861", now);
        record("D-REC", 1, "7312000000862", now - DAY);
        Activity screen = open(BusinessRecordFragment.BusinessType.inbound, "7312000000861");
        // This is formatted the same way as the entries in the date list, so the tap below finds
        // yesterday by its text.
        String yesterday = DateFormatter.formatDate(now - DAY);

        // Tapping the date opens the list of days. Idling lets it appear before the tap.
        screen.findViewById(R.id.textViewDate).performClick();
        Boot.idle();
        assertTrue(Boot.tap(screen, yesterday));
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("7312000000862"));
        List<String> texts = Boot.visibleTexts(screen);
        // The date label shows the picked day after a leading space.
        assertTrue(texts.toString(), texts.contains(" " + yesterday));
        assertFalse(texts.contains("7312000000861"));
    }

    @Test
    public void aDayPickedTwiceShowsOnTheNextTabWhenSwipedTo() throws Exception {
        long now = System.currentTimeMillis();
        record("D-REC", 1, "7312000000881", now - DAY);
        record("D-REC", 2, "7312000000882", now);
        record("D-REC", 2, "7312000000883", now - DAY);
        // Today has no inbound rows, so the first load is known by the title 入库(0).
        Activity screen = open(BusinessRecordFragment.BusinessType.inbound, "入库(0)");
        String yesterday = DateFormatter.formatDate(now - DAY);

        // Yesterday is picked twice in a row; picking the day already shown must still load its
        // records.
        for (int i = 0; i < 2; i++) {
            screen.findViewById(R.id.textViewDate).performClick();
            Boot.idle();
            assertTrue(Boot.tap(screen, yesterday));
            Boot.waitFor(() -> Boot.visibleTexts(screen).contains("7312000000881"));
        }
        ((BusinessRecordActivity) screen).viewPager.setCurrentItem(1, false);
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("7312000000883"));
        List<String> texts = Boot.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("7312000000883"));
        assertFalse(texts.contains("7312000000882"));
    }

    /**
     * Returns the first tab's fragment, which is the inbound tab in the tests that call this.
     */
    private static BusinessRecordFragment tab(Activity screen) {
        return ((BusinessRecordActivity) screen).fragments.get(0);
    }

    @Test
    public void theEyeShowsTheWaybillsWholeMobileAndHidesItAgain() throws Exception {
        JsonObject in = new JsonObject();
        in.addProperty("billCode", "7312000000871");
        in.addProperty("depotCode", "D-REC");
        in.addProperty("receiveManMobile", "13800000001");
        in.addProperty("inboundTime", System.currentTimeMillis());
        server.getState("inboundParcels", ConcurrentHashMap::new).put("7312000000871", in);
        Activity screen = open(BusinessRecordFragment.BusinessType.inbound, "7312000000871");
        BusinessRecordFragment tab = tab(screen);
        assertTrue(Boot.visibleTexts(screen).contains("138****0001"));
        assertFalse(Boot.visibleTexts(screen).contains("13800000001"));

        // The first row shows the masked mobile from the inbound parcel. Its eye icon loads and
        // shows the whole number.
        tab.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgEye).performClick();
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("13800000001"));
        assertTrue(Boot.visibleTexts(screen).contains("13800000001"));

        // lastClickTime is reset before the second tap on the same eye. That tap must hide the
        // number again at once, since the checks follow with no wait.
        tab.lastClickTime = 0;
        tab.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgEye).performClick();
        assertTrue(Boot.visibleTexts(screen).contains("138****0001"));
        assertFalse(Boot.visibleTexts(screen).contains("13800000001"));
    }

    @Test
    public void aFullPageIsFollowedByTheNextAndAShortPageEndsTheList() throws Exception {
        long now = System.currentTimeMillis();
        // Twelve rows, 7312000000710 to 7312000000721, each i seconds older, so 710 is the newest
        // and 721 the oldest.
        for (int i = 10; i < 22; i++) {
            record("D-REC", 1, "73120000007" + i, now - i * 1000L);
        }
        Activity screen = open(BusinessRecordFragment.BusinessType.inbound, "7312000000710");
        BusinessRecordFragment tab = tab(screen);
        // The first page holds ten rows.
        assertEquals(10, tab.adapter.getData().size());

        // Scrolling to the end of the first page asks for the next one. Its two rows bring the
        // list to twelve, with 721 last at index 11.
        tab.recyclerView.scrollToPosition(10);
        Boot.waitFor(() -> tab.adapter.getData().size() == 12);
        assertEquals("7312000000721", tab.adapter.getData().get(11).getBillCode());
        Boot.idle();
        // A page shorter than ten marks the list as ended.
        assertEquals(LoadMoreView.STATUS_END, tab.adapter.getLoadMoreStatus());
    }
}
