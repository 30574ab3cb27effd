/*
 * Sends JPush's notification-opened broadcast with a JSON extra and reads which activities were
 * started from the shadow application's queue. With no user saved, an SMS-count notice starts
 * LoginActivity. After a user with a depot code is saved, the same notice starts MainActivity and
 * SmsManagementActivity. A store-approval notice, with an approval seeded on the stub server under
 * that depot code, starts MainActivity and the real-name info page. That page is then built from
 * its intent and must show the seeded name and identity number.
 */
package com.brivitro.families.ztofamilies.business.jpush;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.account.ui.LoginActivity;
import com.brivitro.families.ztofamilies.business.main.view.MainActivity;
import com.brivitro.families.ztofamilies.business.realname.view.MarketRealNameInfoActivity;
import com.brivitro.families.ztofamilies.business.smsmanagement.ui.SmsManagementActivity;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * JPush's notices delivered to the declared CustomMsgReceiver as the SDK delivers them: a tapped
 * one opens the main screen and its page (the SMS balance, the real-name certification, which
 * shows what the station gave), or the login for a logged-out station.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomMsgReceiverTest {

    /**
     * Takes the next started activity off the shadow queue, so each call uses up one entry;
     * returns null when none is left.
     */
    static String opened(Application app) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static void tap(Application app, String extra) {
        // The package is set so the broadcast reaches the app's own declared receiver, and idling
        // lets that receiver run before the caller reads the queue.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", extra));
        Boot.idle();
    }

    @Test
    public void aTappedNoticeOpensItsPageOrTheLogin() throws Exception {
        Application app = Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        // Logged out first, so the first notice finds no user and leads to the login.
        UserManager.getInstance().logout(app, false);
        tap(app, "{\"type\":\"smscount\",\"value\":\"1\"}");
        assertEquals(LoginActivity.class.getName(), opened(app));

        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-JPUSH16");
        user.setStaffCode("S16");
        UserManager.getInstance().saveUser(user);
        tap(app, "{\"type\":\"smscount\",\"value\":\"1\"}");
        // the last started first
        assertEquals(SmsManagementActivity.class.getName(), opened(app));
        assertEquals(MainActivity.class.getName(), opened(app));

        // The approval is keyed by D-JPUSH16, the depot code of the saved user.
        Map<String, JsonObject> approvals = server.getState("storeApprovals", ConcurrentHashMap::new);
        JsonObject approval = new JsonObject();
        approval.addProperty("depotName", "文三路驿站");
        approval.addProperty("authName", "李四");
        approval.addProperty("authMobile", "13900001616");
        approval.addProperty("identityCode", "330106199001011234");
        approvals.put("D-JPUSH16", approval);
        tap(app, "{\"type\":\"storeapprove\",\"value\":\"1\"}");
        // The first intent taken is the real-name page's; it is kept so the page can be built from
        // it, and MainActivity is the next one taken.
        Intent info = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened(app));
        // Robolectric only records the start, so the page is built from that intent and then
        // awaited until it shows the approval's name.
        Activity page = Robolectric.buildActivity(MarketRealNameInfoActivity.class, info).setup().get();
        Boot.waitFor(() -> "李四".equals(((TextView) page.findViewById(R.id.textView_realName)).getText().toString()));
        assertEquals("330106199001011234", ((TextView) page.findViewById(R.id.textView_cardNo)).getText().toString());
    }
}
