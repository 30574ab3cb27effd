/*
 * Checks the feedback history and the feedback form against a local stub whose feedback list is
 * shared with the test. Before each test, the list is emptied and a user with depot D-FB and a
 * mobile is saved. The history test seeds items through the feedback helper and reads the screen.
 * The form test picks a type in the dialog, sends text, and reads the item that reached the
 * server's list.
 */
package com.brivitro.families.ztofamilies.business.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.brivitro.families.ztofamilies.R;

import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.feedback.view.FeedBackActivity;
import com.brivitro.families.ztofamilies.business.feedback.view.FeedBackHistoryActivity;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Feedback: what the station sent and the replies to it. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    private BackendServer server;
    /**
     * This is the server's list itself, so items added here are served and items the app sends
     * appear here.
     */
    private List<JsonObject> sent;

    @Before
    public void boot() throws Exception {
        Boot.application();
        server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        // If the list does not exist, it is created as a copy-on-write list. Clearing it removes
        // earlier tests' items.
        sent = server.getState("feedback", java.util.concurrent.CopyOnWriteArrayList::new);
        sent.clear();
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-FB");
        user.setMobile("13800000000");
        UserManager.getInstance().saveUser(user);
    }

    /**
     * Adds one feedback item for a depot. The reply and reply time are added only when reply is
     * not null.
     */
    private void feedback(String depot, String text, String reply) {
        JsonObject feedback = new JsonObject();
        feedback.addProperty("depotCode", depot);
        feedback.addProperty("feedbackText", text);
        feedback.addProperty("feedbackDate", "2026-12-01 10:00:00");
        if (reply != null) {
            feedback.addProperty("reply", reply);
            feedback.addProperty("replyDate", "2026-12-02 09:00:00");
        }
        sent.add(feedback);
    }

    @Test
    public void theHistoryShowsTheStationsFeedbackNewestFirstEachWithItsReply() throws Exception {
        // Two items belong to D-FB, one with a reply. The D-OTHER item must not show.
        feedback("D-FB", "短信未收到", "已为您补发");
        feedback("D-OTHER", "别的站点", null);
        feedback("D-FB", "扫码很慢", null);

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        home.startActivity(new Intent(home, FeedBackHistoryActivity.class));
        Activity screen = Boot.follow(home);
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("已为您补发"));

        List<String> texts = Boot.visibleTexts(screen);
        // Only the three texts of interest are kept, in screen order. The expected order is the
        // item added last first, followed by the earlier one and then its reply.
        assertEquals(texts.toString(), List.of("扫码很慢", "短信未收到", "已为您补发"),
                texts.stream().filter(t -> List.of("扫码很慢", "短信未收到", "已为您补发").contains(t)).toList());
        assertFalse(texts.contains("别的站点"));
    }

    @Test
    public void aFeedbackOfAChosenTypeIsSentForTheStationAndTheSuccessShows() throws Exception {
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // The type dialog is created after the activity loads, so the click waits for it.
        Boot.waitFor(() -> screen.typeDialog != null);
        screen.layoutFeedBack.performClick();
        assertTrue(screen.typeDialog.isShowing());
        // The first tag in the dialog's flow layout is the first type. Clicking it sets the type
        // text and the content hint.
        View tag = ((ViewGroup) screen.typeDialog.findViewById(R.id.id_flowlayout)).getChildAt(0);
        tag.performClick();
        assertEquals("短信发送成功未收到", screen.textViewSelectType.getText().toString());
        assertEquals("请输入您问题的详情情况，并提供运单号，谢谢", screen.editTextContent.getHint().toString());

        screen.editTextContent.setText("取件码短信未收到");
        screen.buttonSave.performClick();
        // The wait ends once the sent item reaches the server's list. It is the first and only
        // item, since boot emptied the list.
        Boot.waitFor(() -> !sent.isEmpty());
        JsonObject feedback = sent.get(0);
        assertEquals("D-FB", feedback.get("depotCode").getAsString());
        // The first tag sends type 1, and the depot and mobile come from the saved user.
        assertEquals("1", feedback.get("feedbackType").getAsString());
        assertEquals("取件码短信未收到", feedback.get("feedbackText").getAsString());
        assertEquals("13800000000", feedback.get("mobile").getAsString());
        // The success dialog shows after the send returns.
        Boot.waitFor(() -> screen.feedBakDialog.isShowing());
        assertTrue(screen.feedBakDialog.isShowing());
    }
}
