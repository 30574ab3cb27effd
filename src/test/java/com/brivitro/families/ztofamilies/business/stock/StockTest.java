/*
 * Robolectric test that drives the stock screen against a stub backend. It seeds the server's
 * inbound parcels and problem list, then opens the screen through the workbench action and finds
 * its StockFragment. It checks the three tab counts and the order of the parcels to hand out, and
 * that the tabs survive the page's view being rebuilt. It then hands out one parcel and returns
 * the other through the pending tab's fragment. Finally it checks the server moved the handed-out
 * parcel into "outboundParcels", the business records list both parcels, and the problem tab shows
 * the seeded problem.
 */
package com.brivitro.families.ztofamilies.business.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

import com.brivitro.families.ztofamilies.ExpressOrderAction;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.businessrecord.view.BusinessRecordActivity;
import com.brivitro.families.ztofamilies.business.businessrecord.view.BusinessRecordFragment;
import com.brivitro.families.ztofamilies.business.stock.view.StockActivity;
import com.brivitro.families.ztofamilies.business.stock.view.StockFragment;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** The stock screen, opened from the workbench's stock entry, lists the parcels in stock by tab and hands out or returns those picked, among the business records. */
@RunWith(RobolectricTestRunner.class)
public class StockTest {

    /**
     * Builds a parcel, puts it into the given map under its bill code and returns that same
     * object. Fields a caller adds afterwards therefore land in the stored parcel. The take code
     * is the bill code's last four characters, e.g. "ZT7700880011" gives "0011".
     */
    private static JsonObject parcel(Map<String, JsonObject> stock, String billCode, long scanDate) {
        JsonObject parcel = new JsonObject();
        parcel.addProperty("billCode", billCode);
        parcel.addProperty("expressCompanyCode", "ZTO");
        parcel.addProperty("receiveMan", "赵六");
        parcel.addProperty("receiveManMobile", "13900001111");
        parcel.addProperty("takeCode", billCode.substring(billCode.length() - 4));
        parcel.addProperty("scanDate", scanDate);
        stock.put(billCode, parcel);
        return parcel;
    }

    @Test
    public void theParcelsInStockAreListedByTabAndThosePickedAreHandedOutFromTheFooter() throws Exception {
        Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-STOCK");
        UserManager.getInstance().saveUser(user);
        Map<String, JsonObject> stock = server.getState("inboundParcels", ConcurrentHashMap::new);
        stock.clear();
        // Each parcel's scan time is offset from one "now": 0044 at -4000 ms, 0033 at -3000, 0011
        // at -2000, 0022 at -1000, 0055 at -500. With 0033 signed, 0044 a problem piece and 0055
        // another station's, the pending tab is left with 0011 and 0022, oldest first.
        long now = System.currentTimeMillis();
        parcel(stock, "ZT7700880011", now - 2000);
        parcel(stock, "ZT7700880022", now - 1000);
        parcel(stock, "ZT7700880033", now - 3000).addProperty("signed", true);
        parcel(stock, "ZT7700880044", now - 4000);
        // another station's parcel is not in this station's stock, neither listed nor counted
        parcel(stock, "ZT7700880055", now - 500).addProperty("depotCode", "D-OTHER");
        // The problem record is matched to the parcel only by its bill code, 0044.
        List<JsonObject> problems = server.getState("problems", CopyOnWriteArrayList::new);
        JsonObject problem = new JsonObject();
        problem.addProperty("billCode", "ZT7700880044");
        problem.addProperty("typeName", "破损");
        problems.add(problem);

        new ExpressOrderAction().openInventoryOut();
        // Boot.follow(null) returns the activity that openInventoryOut started.
        StockActivity host = (StockActivity) Boot.follow(null);
        StockFragment page = null;
        // Keeps the last StockFragment the fragment manager lists.
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StockFragment) {
                page = (StockFragment) fragment;
            }
        }
        StockFragment stockPage = page;
        // Waits for both the list and the tab title, because the count in the title can update
        // separately from the list.
        Boot.waitFor(() -> stockPage.outBoundFragment.adapter.getData().size() == 2
                && "待出库(2)".equals(String.valueOf(stockPage.contentAdapter.getPageTitle(0))));
        // Oldest first until the time header is turned; the tabs count the parcels to hand out, signed
        // for and problem pieces.
        assertEquals(2, page.outBoundFragment.adapter.getData().size());
        assertEquals("待出库(2)", String.valueOf(page.contentAdapter.getPageTitle(0)));
        // 0011 (scanned 2000 ms ago) comes before 0022 (scanned 1000 ms ago).
        assertEquals("ZT7700880011", page.outBoundFragment.adapter.getData().get(0).getBillCode());
        // Settles layout so that visibleTexts reads rows that are actually drawn.
        Boot.settle();
        assertTrue(Boot.visibleTexts(host).toString(), Boot.visibleTexts(host).contains("ZT7700880011"));
        assertEquals("签收不出库(1)", String.valueOf(page.contentAdapter.getPageTitle(1)));
        assertEquals("问题件(1)", String.valueOf(page.contentAdapter.getPageTitle(2)));
        // another page over it and back: its view and its tabs' views are made again, with three tabs
        page.viewPagerContent.setCurrentItem(2);
        // Switching to tab 2 first makes its fragment create an adapter before the page's view is
        // torn down.
        Boot.waitFor(() -> stockPage.problemFragment.adapter != null);
        host.getSupportFragmentManager().beginTransaction().replace(com.brivitro.router.R.id.container, new Fragment()).addToBackStack(null).commit();
        Boot.idle();
        host.getSupportFragmentManager().popBackStackImmediate();
        page.viewPagerContent.setCurrentItem(0);
        Boot.waitFor(() -> stockPage.outBoundFragment.adapter != null && stockPage.outBoundFragment.adapter.getData().size() == 2);
        // Asserting exactly three tab fragments shows the rebuild reused the tabs instead of
        // adding them again.
        assertEquals(3, page.stockFragments.size());

        // Marks the first row, 0011, directly on the adapter's data instead of tapping its
        // checkbox.
        page.outBoundFragment.adapter.getData().get(0).isChecked = true;
        page.bottomFragmentOne.buttonAllOutbound.performClick();
        // The footer button opens a confirmation dialog, and nothing is handed out until its OK
        // button is clicked.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_ok).performClick();
        Boot.waitFor(() -> stockPage.outBoundFragment.adapter.getData().size() == 1
                && "待出库(1)".equals(String.valueOf(stockPage.contentAdapter.getPageTitle(0))));
        // The backend moved the parcel from the inbound map into "outboundParcels".
        assertFalse(stock.containsKey("ZT7700880011"));
        assertTrue(server.getState("outboundParcels", ConcurrentHashMap::new).containsKey("ZT7700880011"));
        // the other returned (退件出库, type 2): the business records hold the one handed out as outbound, the return as bounce
        page.outBoundFragment.checkAndOutStock(new ArrayList<>(page.outBoundFragment.adapter.getData()), 2);
        Boot.waitFor(() -> stockPage.outBoundFragment.adapter.getData().isEmpty());
        BusinessRecordActivity.start(host, BusinessRecordFragment.BusinessType.outbound);
        BusinessRecordActivity records = (BusinessRecordActivity) Boot.follow(host);
        Boot.waitFor(() -> Boot.visibleTexts(records).contains("ZT7700880011"));
        assertTrue(Boot.visibleTexts(records).toString(), Boot.visibleTexts(records).contains("ZT7700880011"));
        // Jumps straight to page index 3 without animation; per the comment above, that page lists
        // the returned parcel.
        records.viewPager.setCurrentItem(3, false);
        Boot.waitFor(() -> Boot.visibleTexts(records).contains("ZT7700880022"));
        assertTrue(Boot.visibleTexts(records).toString(), Boot.visibleTexts(records).contains("ZT7700880022"));
        records.finish();

        page.viewPagerContent.setCurrentItem(2);
        Boot.waitFor(() -> stockPage.problemFragment.adapter != null && stockPage.problemFragment.adapter.getData().size() == 1);
        Boot.settle();
        // The problem tab's row must show both the bill code and the problem's type name.
        assertTrue(Boot.visibleTexts(host).toString(), Boot.visibleTexts(host).containsAll(List.of("ZT7700880044", "破损")));
        host.finish();
        // Drains the main looper after finishing the host so no queued work remains when the test
        // ends.
        Boot.idle();
    }
}
