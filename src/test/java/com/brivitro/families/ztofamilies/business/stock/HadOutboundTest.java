package com.brivitro.families.ztofamilies.business.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.view.View;

import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.stock.view.HadOutboundFragment;
import com.brivitro.families.ztofamilies.business.stock.view.StockActivity;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.EnterStockResult;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stock's list of parcels handed out (nothing in the app opens it yet, so the test shows it over
 * the stock screen): of two parcels taken in, the one handed out is listed, the one in stock is
 * not; a search by its phone keeps it, one by another code empties the list.
 */
@RunWith(RobolectricTestRunner.class)
public class HadOutboundTest {

    private static JsonObject parcel(Map<String, JsonObject> parcels, String billCode, String mobile) {
        JsonObject parcel = new JsonObject();
        parcel.addProperty("billCode", billCode);
        parcel.addProperty("expressCompanyCode", "ZTO");
        parcel.addProperty("receiveMan", "钱七");
        parcel.addProperty("receiveManMobile", mobile);
        parcel.addProperty("takeCode", billCode.substring(billCode.length() - 4));
        parcel.addProperty("scanDate", System.currentTimeMillis());
        parcels.put(billCode, parcel);
        return parcel;
    }

    @Test
    public void theParcelHandedOutIsListedAndFoundByItsPhone() throws Exception {
        Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-HAD");
        UserManager.getInstance().saveUser(user);
        Map<String, JsonObject> stock = server.getState("inboundParcels", ConcurrentHashMap::new);
        Map<String, JsonObject> takenOut = server.getState("outboundParcels", ConcurrentHashMap::new);
        stock.clear();
        takenOut.clear();
        parcel(stock, "ZT7900220011", "13900002222");
        parcel(takenOut, "ZT7900220022", "13900003333");

        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        StockActivity activity = Robolectric.buildActivity(StockActivity.class).setup().get();
        HadOutboundFragment page = new HadOutboundFragment();
        activity.getSupportFragmentManager().beginTransaction().add(com.brivitro.router.R.id.container, page).commitNow();
        // a device with a camera offers the scan button
        assertEquals(View.VISIBLE, page.getView().findViewById(com.brivitro.families.ztofamilies.R.id.textView_scan).getVisibility());
        Boot.waitFor(() -> page.getAdapter().getData().size() == 1);
        assertEquals("ZT7900220022", ((EnterStockResult) page.getAdapter().getData().get(0)).getBillCode());
        Boot.settle();
        assertTrue(Boot.visibleTexts(activity).toString(), Boot.visibleTexts(activity).contains("钱七 13900003333"));

        page.setKeyword("13900003333");
        // The list holds the row already: wait for the search's answer to end the refresh.
        Boot.waitFor(() -> !page.swipeRefreshLayout.isRefreshing());
        assertEquals("ZT7900220022", ((EnterStockResult) page.getAdapter().getData().get(0)).getBillCode());
        assertEquals(1, page.getAdapter().getData().size());
        page.setKeyword("ZT7900220011");
        Boot.waitFor(() -> page.getAdapter().getData().isEmpty());
        assertTrue(page.getAdapter().getData().isEmpty());
        activity.finish();
        Boot.idle();
    }
}
