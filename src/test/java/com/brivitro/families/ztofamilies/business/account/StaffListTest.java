package com.brivitro.families.ztofamilies.business.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.brivitro.families.ztofamilies.AccountHelper;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.business.account.ui.AccountMainActivity;
import com.brivitro.families.ztofamilies.business.account.ui.StaffManagerDetailInfoFragment;
import com.brivitro.families.ztofamilies.business.account.ui.StaffManagerFragment;
import com.brivitro.marketdomin.entity.result.account.StaffResult;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The account screens open on the staff page of a logged-in station: its manager heads the page
 * and the other members are listed, as the backend holds them.
 */
@RunWith(RobolectricTestRunner.class)
public class StaffListTest {

    /** The station's staff (its manager and 赵店员) on the staff page, opened once its list shows. */
    private static AccountMainActivity openStaffPage(BackendServer server) throws Exception {
        Boot.pointAt(server.baseUrl());
        Activity main = Boot.logIn(Boot.pressGuideStart(Boot.launch(Boot.application())), "13800000000", "Station2024");
        JsonObject member = new JsonObject();
        member.addProperty("id", "90");
        member.addProperty("fullName", "赵店员");
        member.addProperty("phone", "13900000090");
        member.addProperty("status", 1);
        member.addProperty("storeManager", false);
        member.add("posts", new JsonArray());
        server.<Map<String, List<JsonObject>>>getState("staff", ConcurrentHashMap::new).get("D0001").add(member);

        new AccountHelper().openPage(main, StaffManagerFragment.TAG);
        AccountMainActivity account = (AccountMainActivity) Boot.follow(main);
        StaffManagerFragment page = (StaffManagerFragment) account.getCurrentFragment();
        Boot.waitFor(() -> !page.adapter.getData().isEmpty());
        return account;
    }

    @Test
    public void theStaffPageShowsTheManagerAboveTheStationsMembers() throws Exception {
        AccountMainActivity account = openStaffPage(BackendServer.start(0));
        StaffManagerFragment page = (StaffManagerFragment) account.getCurrentFragment();

        List<String> listed = new ArrayList<>();
        for (Object row : page.adapter.getData()) {
            listed.add(((StaffResult) row).getFullName());
        }
        assertTrue(listed.contains("赵店员"));
        assertFalse(listed.contains("王站长"));
        assertEquals("王站长", ((TextView) page.headerView.findViewById(R.id.tv_store_manager)).getText().toString());

        // A member's row opens the member's page; back on the list, its title bar's back arrow
        // leaves the account screens.
        Boot.tap(account, "赵店员");
        Boot.idle();
        assertTrue(account.getCurrentFragment() instanceof StaffManagerDetailInfoFragment);
        assertEquals("员工信息", ((TextView) account.getCurrentFragment().requireView().findViewById(R.id.tv_title)).getText().toString());
        account.onBackPressed();
        Boot.idle();
        page.getView().findViewById(R.id.iv_back).performClick();
        assertTrue(account.isFinishing());
    }

    @Test
    public void aDeletedMemberLeavesTheMembersPageForTheList() throws Exception {
        AccountMainActivity account = openStaffPage(BackendServer.start(0));
        StaffManagerFragment page = (StaffManagerFragment) account.getCurrentFragment();

        // The member's 删除, confirmed: the backend drops the member and the page goes back to the list.
        Boot.tap(account, "赵店员");
        Boot.idle();
        assertTrue(Boot.tap(account, "删除"));
        Boot.settle();
        assertTrue(Boot.tap(account, "确定"));
        Boot.settle();
        assertEquals(page, account.getCurrentFragment());
    }
}
