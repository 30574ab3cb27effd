/*
 * These tests drive the message centre against the backend's "systemMessages" and "announcements"
 * state. The saved user's depot code decides which entries the centre shows. The first test seeds
 * system messages for two stations and checks that only the user's station is listed. It also
 * checks where the unread badge stands, that opening the first message marks it read on the
 * server, and that the badge clears after a refresh. The second seeds one read and one unread
 * announcement, then checks that opening the read one passes its id, depot and read state in the
 * web page's URL.
 */
package com.brivitro.families.ztofamilies.business.message;

import android.app.Activity;
import android.view.View;

import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.message.view.MessageCenterActivity;
import com.brivitro.families.ztofamilies.business.message.view.MessageDetailActivity;
import com.brivitro.families.ztofamilies.business.message.view.SystemMessageFragment;
import com.brivitro.families.ztofamilies.business.webview.ZtoWebActivity;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The message centre: the station's system messages, one opened and read, and its tab's unread badge; the platform's announcements, one opened. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class MessageCenterTest {

    /**
     * Builds one system message as the backend stores it. The body is the title plus a fixed
     * suffix, so the detail check can look for that full text, and read is 0 for unread or 1 for
     * read.
     */
    static JsonObject message(String depot, int id, String title, long created, int read) {
        JsonObject message = new JsonObject();
        message.addProperty("depotCode", depot);
        message.addProperty("id", id);
        message.addProperty("title", title);
        message.addProperty("type", "系统通知");
        message.addProperty("message", title + "，请及时处理");
        message.addProperty("replySite", "总部客服");
        message.addProperty("replyName", "客服小王");
        message.addProperty("gmtCreated", created);
        message.addProperty("isRead", read);
        return message;
    }

    @Test
    public void aSystemMessageOpenedIsMarkedReadAndItsTabsBadgeGoes() throws Exception {
        Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        List<JsonObject> messages = server.getState("systemMessages", ArrayList::new);
        // Message 9 has the largest gmtCreated and is unread, so its absence below shows the list
        // is filtered by station rather than by time or read state.
        messages.add(message("D-MSG", 7, "包裹滞留提醒", 1765000000000L, 0));
        messages.add(message("D-MSG", 8, "账户变更通知", 1764000000000L, 1));
        messages.add(message("D-OTHER", 9, "别家的消息", 1766000000000L, 0));
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-MSG");
        // The user's depot code "D-MSG" is what selects messages 7 and 8 over 9.
        UserManager.getInstance().saveUser(user);

        // A bare Activity is the launcher, and Boot.follow(home) returns the centre it starts.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        MessageCenterActivity.launch(home);
        MessageCenterActivity center = (MessageCenterActivity) Boot.follow(home);
        Boot.waitFor(() -> Boot.visibleTexts(center).contains("包裹滞留提醒"));
        assertTrue(Boot.visibleTexts(center).toString(), Boot.visibleTexts(center).contains("账户变更通知"));
        assertFalse(Boot.visibleTexts(center).contains("别家的消息"));
        assertEquals(View.VISIBLE, center.imageViewUnread2.getVisibility());
        // the badge marks its tab: it stands over 系统消息, nearer its title in the middle than its edge
        int[] badge = new int[2];
        int[] tab2 = new int[2];
        center.imageViewUnread2.getLocationOnScreen(badge);
        View systemTab = center.slidingTabLayout.getChildAt(1);
        systemTab.getLocationOnScreen(tab2);
        // at is the badge's centre measured from the tab's left edge. For example, a tab at x=100
        // that is 200 wide, with a badge at x=180 that is 20 wide, gives at = 180+10-100 = 90.
        // Then |90-100| = 10 < 200-90 = 110, so the check passes.
        int at = badge[0] + center.imageViewUnread2.getWidth() / 2 - tab2[0];
        int width = systemTab.getWidth();
        // at must lie inside the tab and nearer its middle than its right edge. A badge at x=240
        // in the tab above gives 150, and |150-100| = 50 is not under 50, so that fails.
        assertTrue(at + " in " + width, at > 0 && Math.abs(at - width / 2) < width - at);

        SystemMessageFragment tab = (SystemMessageFragment) center.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SystemMessageFragment).findFirst().get();
        // Row 0 must be message 7, the newer of the station's two by gmtCreated, because its body
        // text is what the detail must show.
        tab.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = Boot.follow(center);
        assertTrue(detail instanceof MessageDetailActivity);
        Boot.waitFor(() -> Boot.visibleTexts(detail).contains("包裹滞留提醒，请及时处理"));
        assertTrue(Boot.visibleTexts(detail).toString(), Boot.visibleTexts(detail).containsAll(List.of("系统通知", "总部客服", "客服小王")));
        // messages.get(0) is message 7, added first, and its stored isRead must have turned to 1
        // once it was opened.
        assertEquals(1, messages.get(0).get("isRead").getAsInt());

        // The tab loads its first page twice as it opens; a late answer to one of those loads may
        // show the badge again after a refresh, so the tab is refreshed until a fresh answer counts.
        for (int i = 0; i < 3 && center.imageViewUnread2.getVisibility() != View.GONE; i++) {
            // Each pass refreshes and waits for the badge to go, and the loop stops early once it
            // is GONE. The assert after three passes fails the test if it still shows.
            tab.onRefresh();
            Boot.waitFor(() -> center.imageViewUnread2.getVisibility() == View.GONE);
        }
        assertEquals(View.GONE, center.imageViewUnread2.getVisibility());
    }

    @Test
    public void anAnnouncementOfItsTabOpensItsPageWithItsReadState() throws Exception {
        Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        // The list is shared server state, so the finally block removes both entries to leave it
        // as it was for other tests.
        List<JsonObject> announcements = server.getState("announcements", CopyOnWriteArrayList::new);
        JsonObject read = new JsonObject();
        read.addProperty("id", 9141);
        read.addProperty("title", "春节期间派送安排");
        read.addProperty("noticeType", 2);
        read.addProperty("gmtCreate", "2026-12-16 08:00:00");
        // readBy holds "D-ANN", the saved user's station, so announcement 9141 counts as read for
        // it.
        read.add("readBy", new com.google.gson.Gson().toJsonTree(List.of("D-ANN")));
        // The copy keeps the same notice type and date, and only its id, title and lack of readBy
        // set it apart.
        JsonObject unread = read.deepCopy();
        unread.addProperty("id", 9142);
        unread.addProperty("title", "系统升级通知");
        unread.remove("readBy");
        announcements.add(read);
        announcements.add(unread);
        try {
            CurrentUserInfo user = new CurrentUserInfo();
            user.setDepotCode("D-ANN");
            UserManager.getInstance().saveUser(user);
            Activity home = Robolectric.buildActivity(Activity.class).setup().get();
            MessageCenterActivity.launch(home);
            MessageCenterActivity center = (MessageCenterActivity) Boot.follow(home);
            assertTrue(Boot.tap(center, "通知公告"));
            Boot.settle();
            Boot.waitFor(() -> Boot.visibleTexts(center).contains("春节期间派送安排"));
            assertTrue(Boot.visibleTexts(center).toString(), Boot.visibleTexts(center).containsAll(List.of("系统升级通知", "公告")));
            // The first tab's badge shows because 9142 has no readBy.
            assertEquals(View.VISIBLE, center.imageViewUnread1.getVisibility());

            assertTrue(Boot.tap(center, "春节期间派送安排"));
            Activity page = Boot.follow(center);
            assertTrue(page instanceof ZtoWebActivity);
            // The URL must end with the announcement's id, the station and read=1, the last taken
            // from 9141's readBy.
            assertTrue(((ZtoWebActivity) page).getUrl(), ((ZtoWebActivity) page).getUrl().endsWith("type=announcement&id=9141&depotCode=D-ANN&read=1"));
        } finally {
            announcements.remove(read);
            announcements.remove(unread);
        }
    }
}
