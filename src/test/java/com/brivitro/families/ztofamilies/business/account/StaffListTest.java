/*
 * Runs the staff page of the account screens against a started BackendServer. Each test logs the
 * station's manager in, seeds one extra member into the server's staff state for depot D0001, and
 * opens the page through AccountHelper. From there each test reads the page's adapter and header,
 * taps through to a member's detail fragment, and checks both the visible texts and the member the
 * server holds. The two changes checked are deleting the member, and switching the member off
 * after another post is ticked. The shared press helper turns a checkbox or switch change into a
 * finger tap as the page sees it.
 */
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
import org.robolectric.shadows.ShadowToast;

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
        // The server is pointed at before logging in, so the login and the page's later loads go
        // to the server whose state is edited below.
        Boot.pointAt(server.baseUrl());
        Activity main = Boot.logIn(Boot.pressGuideStart(Boot.launch(Boot.application())), "13800000000", "Station2024");
        // The seeded member is built as the staff JSON the server holds: id 90, status 1, and one
        // post with postId 1, the post that the detail test later expects ticked in
        // managerCheckBox.
        JsonObject member = new JsonObject();
        member.addProperty("id", "90");
        member.addProperty("fullName", "赵店员");
        member.addProperty("phone", "13900000090");
        member.addProperty("status", 1);
        member.addProperty("storeManager", false);
        JsonObject managerPost = new JsonObject();
        managerPost.addProperty("postId", 1);
        managerPost.addProperty("postName", "快递管理员");
        JsonArray posts = new JsonArray();
        posts.add(managerPost);
        member.add("posts", posts);
        List<JsonObject> staff = server.<Map<String, List<JsonObject>>>getState("staff", ConcurrentHashMap::new).get("D0001");
        // Any earlier entry with id 90 is removed first, so the list holds at most one such member
        // whatever a previous test left in it.
        staff.removeIf(each -> "90".equals(each.get("id").getAsString()));
        staff.add(member);

        // Boot.follow yields the activity this open started, which must be the AccountMainActivity
        // hosting the staff fragment.
        new AccountHelper().openPage(main, StaffManagerFragment.TAG);
        AccountMainActivity account = (AccountMainActivity) Boot.follow(main);
        StaffManagerFragment page = (StaffManagerFragment) account.getCurrentFragment();
        // The list loads asynchronously, so the activity is only returned once the adapter holds
        // at least one row; callers may read the rows at once.
        Boot.waitFor(() -> !page.adapter.getData().isEmpty());
        return account;
    }

    @Test
    public void theStaffPageShowsTheManagerAboveTheStationsMembers() throws Exception {
        AccountMainActivity account = openStaffPage(BackendServer.start(0));
        StaffManagerFragment page = (StaffManagerFragment) account.getCurrentFragment();

        // The rows' full names are collected so the manager can be checked absent from the rows
        // and present only in the header view.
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
        // Idling runs the fragment transaction, so getCurrentFragment returns the member's detail
        // page rather than the list.
        Boot.idle();
        assertTrue(account.getCurrentFragment() instanceof StaffManagerDetailInfoFragment);
        assertEquals("员工信息", ((TextView) account.getCurrentFragment().requireView().findViewById(R.id.tv_title)).getText().toString());
        // Back pops the detail fragment to the list; the list's own back arrow must then finish
        // the whole activity rather than pop further.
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
        // The delete button opens a confirmation, and the 确定 tap sends it; each settle lets the
        // dialog and the pop back to the list run.
        assertTrue(Boot.tap(account, "删除"));
        Boot.settle();
        assertTrue(Boot.tap(account, "确定"));
        Boot.settle();
        // The same StaffManagerFragment instance must be current again, so deleting pops back to
        // the existing list instead of opening a new one.
        assertEquals(page, account.getCurrentFragment());
        Boot.waitFor(() -> !Boot.visibleTexts(account).contains("赵店员"));
        assertFalse(Boot.visibleTexts(account).contains("赵店员"));
        // The D0001 staff state is read again and must hold no entry with id 90.
        assertTrue(BackendServer.start(0).<Map<String, List<JsonObject>>>getState("staff", ConcurrentHashMap::new).get("D0001")
                .stream().noneMatch(each -> "90".equals(each.get("id").getAsString())));
    }

    @Test
    public void aMemberSwitchedOffWithTheOtherPostTickedIsSavedSoAndListedAsDisabled() throws Exception {
        BackendServer server = BackendServer.start(0);
        AccountMainActivity account = openStaffPage(server);
        Boot.tap(account, "赵店员");
        Boot.idle();
        StaffManagerDetailInfoFragment member = (StaffManagerDetailInfoFragment) account.getCurrentFragment();
        // the member's post ticked as the backend holds it; the other post ticked unticks it
        Boot.waitFor(() -> member.binding.managerCheckBox.isChecked());
        press(member.binding.operatorCheckBox);
        assertFalse(member.binding.managerCheckBox.isChecked());
        // Toasts are reset so that the wait below sees only the toast raised by this switch press.
        ShadowToast.reset();
        press(member.binding.statusTab.switchControl);
        Boot.waitFor(() -> "切换状态成功".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject held = server.<Map<String, List<JsonObject>>>getState("staff", ConcurrentHashMap::new).get("D0001").stream()
                .filter(each -> "90".equals(each.get("id").getAsString())).findFirst().get();
        // The held member must have status 0 and exactly one post, the operator post, so the
        // switch press also saved the post changed before it.
        assertEquals(0, held.get("status").getAsInt());
        assertEquals(1, held.getAsJsonArray("posts").size());
        assertEquals("快递操作员", held.getAsJsonArray("posts").get(0).getAsJsonObject().get("postName").getAsString());
        account.onBackPressed();
        Boot.waitFor(() -> Boot.visibleTexts(account).contains("已停用"));
        List<String> texts = Boot.visibleTexts(account);
        // The list row must show the member's name, the disabled label and the new post name; trim
        // allows spaces around the post text.
        assertTrue(texts.toString(), texts.containsAll(List.of("赵店员", "已停用")) && texts.stream().anyMatch(t -> t.trim().equals("快递操作员")));
    }

    /** A tap by the user's finger, which the page tells from a change made in code. */
    static void press(android.widget.CompoundButton button) {
        // isPressed() reads true while the click listeners run and false afterwards, so later
        // code-made changes are not taken as taps. The idle runs whatever the click posted.
        button.setPressed(true);
        button.performClick();
        button.setPressed(false);
        Boot.idle();
    }
}
