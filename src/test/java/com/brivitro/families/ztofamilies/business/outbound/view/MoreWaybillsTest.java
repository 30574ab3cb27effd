/*
 * Checks MoreWaybillsFragment, which lists a waybill receiver's other parcels on two
 * MoreWaybillsSubFragment tabs, type 0 then type 1. seed starts a BackendServer, points the app at
 * it, saves a user with depotCode D-MORE and fills the server's "waybills" map with keys of the
 * form "depot/billCode". The page is opened either through FragmentNavigator2 with a bill code, or
 * inside PdaBatchOutboundActivity with a lookup result in its intent. Tests gather the tabs by
 * walking the host's fragments and wait until the first tab lists one parcel before asserting.
 */
package com.brivitro.families.ztofamilies.business.outbound.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.FragmentNavigator2;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A waybill's page of its receiver's other parcels (under its title), opened for that waybill in the outbound host or
 * for a lookup's first parcel in the PDA host, lists them, and its second tab is the suspected one (his name under
 * another phone), whose parcels alone are signed or taken out there.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreWaybillsTest {

    /**
     * The take code is the bill code's last four characters, so "ZT9900110022" gives "0022"; each
     * waybill starts with leaveFlag "1".
     */
    private static JsonObject waybill(String billCode) {
        JsonObject waybill = new JsonObject();
        waybill.addProperty("billCode", billCode);
        waybill.addProperty("receiveMan", "孙七");
        waybill.addProperty("receiveManMobile", "13900005555");
        waybill.addProperty("takeCode", billCode.substring(billCode.length() - 4));
        waybill.addProperty("expressCompanyCode", "ZTO");
        waybill.addProperty("leaveFlag", "1");
        return waybill;
    }

    /**
     * Walks every MoreWaybillsFragment in the host and keeps its sub-tabs in the child fragment
     * manager's order, which the first test shows puts type 0 before type 1.
     */
    private static List<MoreWaybillsSubFragment> tabs(FragmentActivity host) {
        List<MoreWaybillsSubFragment> tabs = new ArrayList<>();
        for (Fragment page : host.getSupportFragmentManager().getFragments()) {
            if (page instanceof MoreWaybillsFragment) {
                for (Fragment tab : page.getChildFragmentManager().getFragments()) {
                    if (tab instanceof MoreWaybillsSubFragment) {
                        tabs.add((MoreWaybillsSubFragment) tab);
                    }
                }
            }
        }
        return tabs;
    }

    /**
     * No tabs or a null adapter means the page is still loading; the first tab is ready when it
     * holds exactly one parcel, the opened bill's one other same-phone parcel.
     */
    private static boolean listed(FragmentActivity host) {
        List<MoreWaybillsSubFragment> tabs = tabs(host);
        return !tabs.isEmpty() && tabs.get(0).adapter != null && tabs.get(0).adapter.getData().size() == 1;
    }

    /**
     * Prepares the app, the server and the user for each test; the user's depotCode is the prefix
     * of every waybills key.
     */
    private static Map<String, JsonObject> seed() throws Exception {
        Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-MORE");
        UserManager.getInstance().saveUser(user);
        Map<String, JsonObject> waybills = server.getState("waybills", ConcurrentHashMap::new);
        // Both share name and phone, so opening either one lists the other on the first tab.
        waybills.put("D-MORE/ZT9900110011", waybill("ZT9900110011"));
        waybills.put("D-MORE/ZT9900110022", waybill("ZT9900110022"));
        // his name under another phone: suspected to be his
        JsonObject suspect = waybill("ZT9900110033");
        // Same name under a different phone, so this one appears only on the suspected tab.
        suspect.addProperty("receiveManMobile", "13900006666");
        waybills.put("D-MORE/ZT9900110033", suspect);
        return waybills;
    }

    @Test
    public void theReceiversOtherParcelsInStockAreListedForTheWaybillOpened() throws Exception {
        seed();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // navigateTo takes the page's TAG and the bill code; Boot.follow then returns the host
        // that was started from home.
        new FragmentNavigator2().navigateTo(MoreWaybillsFragment.TAG, "ZT9900110011");
        FragmentActivity host = (FragmentActivity) Boot.follow(home);
        Boot.waitFor(() -> listed(host));
        List<MoreWaybillsSubFragment> tabs = tabs(host);
        assertEquals("ZT9900110022", tabs.get(0).adapter.getData().get(0).getBillCode());
        // The failure message prints all visible texts, so a missing title or bill is easy to
        // spot.
        assertTrue(Boot.visibleTexts(host).toString(), Boot.visibleTexts(host).containsAll(Arrays.asList("更多运单", "同收件人", "ZT9900110022")));
        assertEquals(0, tabs.get(0).type);
        assertEquals(1, tabs.get(1).type);
        // signing and the batch outbound are the suspected tab's alone
        assertFalse(Boot.visibleTexts(host).toString(), Boot.visibleTexts(host).contains("批量出库"));
        Boot.tap(host, "疑似同收件人");
        Boot.settle();
        // After switching tabs, the suspected parcel shows with the sign and batch-outbound
        // actions.
        assertTrue(Boot.visibleTexts(host).toString(), Boot.visibleTexts(host).containsAll(Arrays.asList("ZT9900110033", "签收", "批量出库")));
        host.finish();
        Boot.idle();
    }

    @Test
    public void aSuspectedParcelTakenOutLowersItsTabsCount() throws Exception {
        Map<String, JsonObject> waybills = seed();
        // the stock's parcel of that bill code is another station's: this station's outbound leaves it in
        JsonObject elsewhere = waybill("ZT9900110033");
        // Same bill code as the suspected waybill but another depot, so this station's outbound
        // must leave this stock entry in place.
        elsewhere.addProperty("depotCode", "D-ELSE");
        Map<String, JsonObject> stock = BackendServer.start(0).getState("inboundParcels", ConcurrentHashMap::new);
        stock.put("ZT9900110033", elsewhere);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        new FragmentNavigator2().navigateTo(MoreWaybillsFragment.TAG, "ZT9900110011");
        FragmentActivity host = (FragmentActivity) Boot.follow(home);
        Boot.waitFor(() -> listed(host));
        Boot.tap(host, "疑似同收件人");
        Boot.settle();
        MoreWaybillsSubFragment tab = tabs(host).get(1);
        // Ticks the multi_cb checkbox of the suspected tab's only row, the selection the batch
        // outbound works on.
        tab.recyclerView.getChildAt(0).findViewById(com.brivitro.componentlib.R.id.multi_cb).performClick();
        Boot.tap(host, "批量出库");
        // The tab's list empties once the outbound finishes; the waybill's leaveFlag then reads
        // "2", and the other depot's stock entry is still there, so remove returns it.
        Boot.waitFor(() -> tab.adapter.getData().isEmpty());
        Boot.settle();
        assertEquals("2", waybills.get("D-MORE/ZT9900110033").get("leaveFlag").getAsString());
        assertTrue(stock.remove("ZT9900110033") != null);
        List<String> texts = Boot.visibleTexts(host);
        // The suspected tab's count is the visible text right after its title, and it drops to "0"
        // once its only parcel is gone.
        assertEquals(texts.toString(), "0", texts.get(texts.indexOf("疑似同收件人") + 1));
        host.finish();
        Boot.idle();
    }

    @Test
    public void thePdaHostOpensTheOtherParcelsOfTheFirstParcelThatALookupFound() throws Exception {
        seed();
        // fragName names the page to show, and moreWaybillsResult is JSON whose first item's bill
        // code is the one the page lists other parcels for, so the first tab matches the first
        // test.
        FragmentActivity host = Robolectric.buildActivity(PdaBatchOutboundActivity.class,
                new Intent(Boot.application(), PdaBatchOutboundActivity.class).putExtra("fragName", MoreWaybillsFragment.TAG)
                        .putExtra("moreWaybillsResult", "{\"items\":[{\"billCode\":\"ZT9900110011\"}]}")).setup().get();
        Boot.waitFor(() -> listed(host));
        List<MoreWaybillsSubFragment> tabs = tabs(host);
        assertEquals("ZT9900110022", tabs.get(0).adapter.getData().get(0).getBillCode());
        host.finish();
        Boot.idle();
    }
}
