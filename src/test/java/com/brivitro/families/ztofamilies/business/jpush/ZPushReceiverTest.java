/*
 * Broadcasts a PushNotificationMessage straight to ZPushReceiver, with an actionType naming the
 * arrived or the opened callback, then checks which activity, if any, the receiver started. With a
 * saved user, a notice starts its page only when it is opened, and the rn_dispatch_order type is
 * also expected in SpHelper's RN cache. With no user saved, both kinds of notice lead to the login
 * page.
 */
package com.brivitro.families.ztofamilies.business.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.brivitro.families.ztofamilies.SpHelper;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.account.ui.LoginActivity;
import com.brivitro.families.ztofamilies.business.message.view.MessageCenterActivity;
import com.brivitro.framework.push.PushNotificationMessage;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.start.Boot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A push delivered to the app's receiver as the push SDK delivers one: a tapped notice opens its page. */
@RunWith(RobolectricTestRunner.class)
public class ZPushReceiverTest {

    private Application app;

    @Before
    public void boot() throws Exception {
        app = Boot.application();
    }

    /**
     * Broadcasts one message with id m-1 and the given extras, then runs the looper so the
     * receiver handles it. It then pops the next started-activity intent, where null means the
     * receiver started nothing. getNextStartedActivity removes the intent it returns, so a later
     * call never reads an earlier delivery's start again.
     */
    private Intent deliver(String actionType, String extras) {
        PushNotificationMessage message = new PushNotificationMessage();
        message.msgId = "m-1";
        message.notificationExtras = extras;
        app.sendBroadcast(new Intent().setClass(app, ZPushReceiver.class)
                .putExtra("actionType", actionType)
                .putExtra("pushNotificationMessage", message));
        Boot.idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aTappedNoticeOpensItsPageAndOneThatOnlyArrivedOpensNone() {
        // A saved user with a depot code is what these tests treat as a logged-in station.
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-PUSH");
        UserManager.getInstance().saveUser(user);

        // A notice that has only arrived starts nothing, while the same notice opened goes to the
        // message center.
        assertNull(deliver("onNotifyMessageArrived", "{\"type\":\"allowanceArrive\"}"));
        Intent opened = deliver("onNotifyMessageOpened", "{\"type\":\"allowanceArrive\"}");
        assertEquals(MessageCenterActivity.class.getName(), opened.getComponent().getClassName());

        // a notice whose type names an RN page is kept for the RN pages to dispatch
        deliver("onNotifyMessageOpened", "{\"type\":\"rn_dispatch_order\",\"value\":\"7\"}");
        assertTrue(SpHelper.get("ZPUSH_RN_CACHE_INFO").contains("rn_dispatch_order"));
    }

    @Test
    public void aNoticeForALoggedOutStationLeadsToTheLogin() {
        // No user is saved in this test, so even a notice that has only arrived starts the login
        // page.
        Intent opened = deliver("onNotifyMessageArrived", "{\"type\":\"smscount\"}");
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
        opened = deliver("onNotifyMessageOpened", "{\"type\":\"rn_dispatch_order\"}");
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
    }
}
