/*
 * Robolectric tests of the overdue screen against the BackendServer stub. setUp empties the stub's
 * "inboundParcels" map. Each test seeds parcels whose scan times are set back from now by whole
 * days, so they fall into the bands for over one, three or seven days. Tests open
 * TimeoutMainFragment through FragmentFactory, reach each band's fragment by index and wait for
 * its adapter to load. They then batch-operate on checked parcels and check both the lists and the
 * stub's stock. title, count and tabText read the text views in a band tab's custom view.
 */
package com.brivitro.families.ztofamilies.business.pending.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.FragmentFactory;
import com.brivitro.families.ztofamilies.business.pending.adapter.StockAdapter;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Overdue parcels: the parcels in stock by the band they have reached, on the overdue screen's tabs of PendingMainActivity. */
@RunWith(RobolectricTestRunner.class)
public class TimeoutTest {

    /**
     * One day in milliseconds. The long literal keeps the product, and the offsets built from it,
     * in long arithmetic.
     */
    private static final long DAY = 24L * 3600 * 1000;

    private Map<String, JsonObject> stock;

    @Before
    public void boot() throws Exception {
        Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        stock = server.getState("inboundParcels", ConcurrentHashMap::new);
        stock.clear();
    }

    /**
     * Stores a parcel under its bill code with a fixed take code and phone. scanDate is in epoch
     * milliseconds.
     */
    private void parcel(String billCode, long scanDate) {
        JsonObject parcel = new JsonObject();
        parcel.addProperty("billCode", billCode);
        parcel.addProperty("takeCode", "2-1-01");
        parcel.addProperty("receiveManMobile", "13800000003");
        parcel.addProperty("expressCompanyCode", "ZTO");
        parcel.addProperty("scanDate", scanDate);
        stock.put(billCode, parcel);
    }

    @Test
    public void eachBandListsItsParcelsAndABatchHandsThePickedOnesOut() throws Exception {
        long now = System.currentTimeMillis();
        // Two parcels are two days old and one is four days old. The bands do not overlap: the
        // over-one-day band holds only the two two-day parcels, the over-three-days band holds the
        // four-day one, and the over-seven band holds none.
        parcel("7312000000921", now - 2 * DAY);
        parcel("7312000000922", now - 2 * DAY - 1000);
        parcel("7312000000923", now - 4 * DAY);

        new FragmentFactory().start(TimeoutMainFragment.TAG);
        Activity page = Boot.follow(null);
        TimeoutMainFragment main = mainOf(page);
        TimeoutFragment overOneDay = (TimeoutFragment) main.fragments.get(0);
        assertEquals("超时件", ((android.widget.TextView) main.requireView().findViewById(com.brivitro.families.ztofamilies.R.id.tv_title)).getText().toString());
        TimeoutFragment overThreeDays = (TimeoutFragment) main.fragments.get(1);
        Boot.waitFor(() -> overOneDay.adapter.getData().size() == 2 && overThreeDays.adapter.getData().size() == 1);
        assertEquals("7312000000923", ((StockAdapter) overThreeDays.adapter).getItem(0).getBillCode());
        assertTrue(Boot.visibleTexts(page).toString(), Boot.visibleTexts(page).contains("7312000000921"));
        // each band's tab counts its parcels
        TimeoutMainFragment screen = main;
        // The tab counts can arrive after the lists, so the test waits for all three together as
        // the string "2 1 0".
        Boot.waitFor(() -> "2 1 0".equals(count(screen, 0) + " " + count(screen, 1) + " " + count(screen, 2)));
        assertEquals("超1天 2", title(main, 0) + " " + count(main, 0));
        assertEquals("超3天 1", title(main, 1) + " " + count(main, 1));
        assertEquals("超7天 0", title(main, 2) + " " + count(main, 2));

        ((StockAdapter) overOneDay.adapter).getItem(0).setChecked(true);
        // operateBills takes the checked items and an operation code. With code 1 the parcel
        // leaves the stub's stock. Item 0 was 921, which is 1000 ms newer than 922, so 922 is
        // left.
        overOneDay.operateBills(((StockAdapter) overOneDay.adapter).getCheckedItems(), 1);
        Boot.waitFor(() -> overOneDay.adapter.getData().size() == 1);
        assertFalse(stock.containsKey("7312000000921"));
        assertEquals("7312000000922", ((StockAdapter) overOneDay.adapter).getItem(0).getBillCode());
    }

    /** A parcel picked on a band's tab and confirmed returned by its customer (操作 > 客户退回确认) leaves the stock. */
    @Test
    public void aParcelConfirmedReturnedFromTheOperateMenuLeavesTheStock() throws Exception {
        // A single parcel four days old, which places it in the over-three-days band.
        parcel("7312000000924", System.currentTimeMillis() - 4 * DAY);

        new FragmentFactory().start(TimeoutMainFragment.TAG);
        Activity page = Boot.follow(null);
        TimeoutMainFragment main = mainOf(page);
        TimeoutFragment overThreeDays = (TimeoutFragment) main.fragments.get(1);
        Boot.waitFor(() -> overThreeDays.adapter.getData().size() == 1);
        // The test works through visible texts: the band tab, 全选, the bottom bar's operate view
        // and then the 客户退回确认 menu item. Boot.settle after each step lets the next piece of UI
        // appear.
        assertTrue(Boot.tap(page, "超3天"));
        Boot.settle();
        assertTrue(Boot.tap(page, "全选"));
        Boot.settle();
        overThreeDays.binding.bottomOpView.getMTxtOPView().performClick();
        Boot.settle();
        assertTrue(Boot.visibleTexts(page).toString(), Boot.tap(page, "客户退回确认"));
        Boot.settle();
        // the prompt asks first
        androidx.appcompat.app.AlertDialog prompt = (androidx.appcompat.app.AlertDialog) ((com.brivitro.families.ztofamilies.DialogManager.PromptDialog)
                overThreeDays.getChildFragmentManager().findFragmentByTag(com.brivitro.families.ztofamilies.DialogManager.PromptDialog.TAG)).getDialog();
        // The PromptDialog is a child fragment of the band fragment, found by its tag. Confirming
        // it removes the parcel, and a toast reports how many parcels were handled.
        assertEquals("确定将所选运单确认为客户退回吗？", ((android.widget.TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        prompt.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Boot.waitFor(() -> overThreeDays.adapter.getData().isEmpty());
        assertFalse(stock.containsKey("7312000000924"));
        assertEquals("已操作1件", ShadowToast.getTextOfLatestToast());
    }

    /** A batch on picked parcels of which one has no bill code asks first, and hands on only those that have one. */
    @Test
    public void aBatchWithAParcelThatFailsTheCheckCountsItAndLeavesItOut() throws Exception {
        long now = System.currentTimeMillis();
        parcel("7312000000925", now - 2 * DAY);
        parcel("7312000000926", now - 2 * DAY - 1000);
        // A parcel with an empty bill code, which the batch check counts as not operable.
        parcel("", now - 2 * DAY - 2000);

        new FragmentFactory().start(TimeoutMainFragment.TAG);
        Activity page = Boot.follow(null);
        TimeoutMainFragment main = mainOf(page);
        TimeoutFragment overOneDay = (TimeoutFragment) main.fragments.get(0);
        Boot.waitFor(() -> overOneDay.adapter.getData().size() == 3);
        ((StockAdapter) overOneDay.adapter).setAllChecked(true);
        overOneDay.operateBills(((StockAdapter) overOneDay.adapter).getCheckedItems(), 1);
        Boot.settle();
        androidx.appcompat.app.AlertDialog prompt = (androidx.appcompat.app.AlertDialog) ((com.brivitro.families.ztofamilies.DialogManager.PromptDialog)
                overOneDay.getChildFragmentManager().findFragmentByTag(com.brivitro.families.ztofamilies.DialogManager.PromptDialog.TAG)).getDialog();
        assertEquals("1件不可操作，2件可操作，确定继续吗？", ((android.widget.TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        prompt.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Boot.waitFor(() -> overOneDay.adapter.getData().size() == 1);
        assertEquals(java.util.Set.of(""), stock.keySet());
    }

    /** The timeout page's fragment in the page opened. */
    private static TimeoutMainFragment mainOf(Activity page) {
        TimeoutMainFragment main = null;
        for (Fragment fragment : ((FragmentActivity) page).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TimeoutMainFragment) {
                main = (TimeoutMainFragment) fragment;
            }
        }
        return main;
    }

    private static String title(TimeoutMainFragment main, int tab) {
        return tabText(main, tab, com.brivitro.families.ztofamilies.R.id.txt_tab_item_main);
    }

    private static String count(TimeoutMainFragment main, int tab) {
        return tabText(main, tab, com.brivitro.families.ztofamilies.R.id.txt_tab_item_count);
    }

    /**
     * Reads a text view by id from the custom view of the tab at that index. title passes the
     * main-text id and count passes the count id.
     */
    private static String tabText(TimeoutMainFragment main, int tab, int id) {
        return ((android.widget.TextView) main.binding.tabLayout.getTabAt(tab).getCustomView().findViewById(id)).getText().toString();
    }
}
