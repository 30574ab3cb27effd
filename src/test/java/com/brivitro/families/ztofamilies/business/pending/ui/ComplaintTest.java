package com.brivitro.families.ztofamilies.business.pending.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.FragmentFactory;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Complaint work orders: the station's orders as the backend keeps them, on the complaint screens of PendingMainActivity. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintTest {

    private Map<String, JsonObject> orders;

    @Before
    public void boot() throws Exception {
        Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        orders = server.getState("complaints", ConcurrentHashMap::new);
        orders.clear();
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-CMP");
        UserManager.getInstance().saveUser(user);
    }

    private JsonObject order(String tid, String billCode, String created, int disposeStatus) {
        JsonObject order = new JsonObject();
        order.addProperty("tid", tid);
        order.addProperty("depotCode", "D-CMP");
        order.addProperty("billCode", billCode);
        order.addProperty("companyCode", "ZTO");
        order.addProperty("gmtCreated", created);
        order.addProperty("complainType", "延误");
        order.addProperty("complainSource", "客服");
        order.addProperty("receiveManMobile", "13800000002");
        order.addProperty("disposeStatus", disposeStatus);
        orders.put(tid, order);
        return order;
    }

    private static <T extends Fragment> T find(FragmentActivity page, Class<T> type) {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    @Test
    public void theWorkOrdersRouteListsTheStationsUntreatedOrdersAndCountsBothTabs() throws Exception {
        order("T1", "7312000000901", "2026-01-02 09:00:00", 0);
        order("T2", "7312000000902", "2026-01-03 09:00:00", 0);
        order("T3", "7312000000903", "2026-01-01 09:00:00", 1);
        order("T4", "7312000000904", "2026-01-04 09:00:00", 0).addProperty("depotCode", "D-OTHER");

        new FragmentFactory().start(ComplaintWbMainFragment.TAG);
        Activity page = Boot.follow(null);
        ComplaintWbMainFragment main = find((FragmentActivity) page, ComplaintWbMainFragment.class);
        ComplaintWbListFragment untreated = (ComplaintWbListFragment) main.fragments.get(0);
        Boot.waitFor(() -> untreated.adapter.getData().size() == 2);
        assertEquals("7312000000902", untreated.adapter.getData().get(0).getBillCode());
        assertEquals("7312000000901", untreated.adapter.getData().get(1).getBillCode());
        Boot.waitFor(() -> "已处理 1".equals(Boot.visibleTexts(page).stream().filter(t -> t.startsWith("已处理")).findFirst().orElse("")));
        assertEquals(true, Boot.visibleTexts(page).contains("未处理 2"));
    }
}
