/*
 * Feeds each push channel's entry point a message in the form its SDK delivers it. The test then
 * checks which page the app opens, through Robolectric's record of started activities, and what
 * receipt it records, through PushConfig's receipt list. Before each test, PushConfig's listener
 * is set to a new PushHelper's listener, so every delivery runs through the same handler. Whether
 * LoginActivity or MessageCenterActivity opens depends on whether logIn saved a user first.
 * Receipts are read as the slice added since a count taken before the delivery, because the list
 * outlives a single test.
 */
package com.brivitro.framework.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.brivitro.families.ztofamilies.PushConfig;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.account.ui.LoginActivity;
import com.brivitro.families.ztofamilies.business.message.view.MessageCenterActivity;
import com.brivitro.framework.push.base.bean.mqtt.NotificationMessage;
import com.brivitro.huawei.push.HuaWeiPushService;
import com.brivitro.huawei.push.HuaweiLoadActivity;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.mqtt.push.MqttMessageReceiver;
import com.brivitro.start.Boot;
import com.brivitro.vivo.push.VivoBroadcastReceiver;
import com.google.gson.Gson;
import com.huawei.hms.push.RemoteMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import java.util.Collections;
import java.util.List;

/**
 * Each vendor's receiver with a message delivered as its SDK delivers one: the message reaches the
 * app's push handling (the push helper's listener, which the push SDK is handed, and from it the
 * app's ZPushReceiver, which opens the notice's page).
 */
@RunWith(RobolectricTestRunner.class)
public class VendorPushReceiversTest {

    private Application app;

    @Before
    public void boot() throws Exception {
        app = Boot.application();
        // PushConfig is one shared instance, so the listener is replaced for every test rather
        // than set once.
        PushConfig.getInstance().setListener(new PushHelper(app, false).getPushListener());
    }

    private void logIn() {
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-PUSH16");
        // Saving a user is what separates the tests that expect MessageCenterActivity from those
        // that expect LoginActivity.
        UserManager.getInstance().saveUser(user);
    }

    /**
     * Returns the class name of the next recorded started activity and removes it from the record.
     * Idling first lets deliveries posted to the main looper reach their start call; returns null
     * when nothing was started.
     */
    private String opened() {
        Boot.idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private List<String> receiptsSince(int before) {
        List<String> receipts = PushConfig.getInstance().getReceipts();
        // subList is a live view on the list; before is the size taken ahead of the delivery.
        return receipts.subList(before, receipts.size());
    }

    @Test
    public void huaweisDataMessageReachesTheApp() {
        Bundle data = new Bundle();
        data.putString("data", "{\"type\":\"smscount\"}");
        // The payload travels under the data key of the RemoteMessage's bundle. The service is
        // created through its lifecycle before its callback is called directly.
        Robolectric.buildService(HuaWeiPushService.class).create().get().onMessageReceived(new RemoteMessage(data));
        // A station that is logged out is led to the login.
        assertEquals(LoginActivity.class.getName(), opened());
    }

    @Test
    public void huaweisTappedNoticeOpensItsPage() {
        logIn();
        // The tapped notice's payload arrives as the notificationExtras extra of the activity's
        // starting intent.
        Robolectric.buildActivity(HuaweiLoadActivity.class,
                new Intent().putExtra("notificationExtras", "{\"type\":\"allowanceArrive\"}")).setup();
        assertEquals(MessageCenterActivity.class.getName(), opened());
    }

    @Test
    public void theMqttChannelsTappedNoticeIsReportedAndOpensItsPage() {
        logIn();
        int before = PushConfig.getInstance().getReceipts().size();
        // The MQTT payload as the push SDK reads it.
        NotificationMessage message = new Gson().fromJson(
                "{\"ZPUSH_MSG_ID\":\"mq-16\",\"data\":\"{\\\"type\\\":\\\"allowanceArrive\\\"}\"}", NotificationMessage.class);
        // The broadcast names its class, so only MqttMessageReceiver gets it, with the parsed
        // message under notifyMsg.
        app.sendBroadcast(new Intent("onNotifyMessageOpened").setClass(app, MqttMessageReceiver.class)
                .putExtra("notifyMsg", message));
        assertEquals(MessageCenterActivity.class.getName(), opened());
        // A receipt joins the message id, a number and the channel name with commas; the opened
        // MQTT notice must add exactly one, carrying 2.
        assertEquals(Collections.singletonList("mq-16,2,mqtt"), receiptsSince(before));
    }

    @Test
    public void xiaomisArrivedNoticeIsReported() {
        int before = PushConfig.getInstance().getReceipts().size();
        // Copying sdk into a new intent keeps its action and package while the type and message
        // extras are added to the copy.
        Intent sdk = new Intent(PushMessageReceiver.ACTION).setPackage(app.getPackageName());
        app.sendBroadcast(new Intent(sdk).putExtra(PushMessageReceiver.EXTRA_TYPE, PushMessageReceiver.TYPE_ARRIVED)
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE, new MiPushMessage("xm-16", "短信", "余额不足", "{\"type\":\"smscount\"}")));
        // No user is saved here, so the arrived notice leads to LoginActivity, and its receipt
        // carries 1 where the opened MQTT notice carried 2.
        assertEquals(LoginActivity.class.getName(), opened());
        assertEquals(Collections.singletonList("xm-16,1,xiaomi"), receiptsSince(before));
    }

    @Test
    public void xiaomisChannelRegistersAndItsReceiverKeepsTheToken() {
        // A Xiaomi phone and the app's MiPush id and key, as the app's build declares them.
        ShadowBuild.setManufacturer("Xiaomi");
        Bundle metaData = new Bundle();
        metaData.putString("XIAOMI_PUSH_APPID", "2882303761516");
        metaData.putString("XIAOMI_PUSH_APPKEY", "5161616");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        // Cleared so that the non-empty check below can pass only on a token stored in this run.
        PushConfig.BRAND_REG_ID = null;

        new PushHelper(app, false);
        // Idling lets the MiPush registration result reach the app, which must store the brand and
        // the token in PushConfig.
        Boot.idle();
        assertEquals("xiaomi", PushConfig.BRAND);
        assertTrue(PushConfig.BRAND_REG_ID.length() > 0);
    }

    @Test
    public void vivosReceiverIsDeclaredForItsSdk() {
        Intent sdk = new Intent("com.vivo.pushclient.action.RECEIVE").setPackage(app.getPackageName());
        // Checks only the manifest declaration: VivoBroadcastReceiver must be listed for the vivo
        // SDK's broadcast action in this package.
        assertTrue(app.getPackageManager().queryBroadcastReceivers(sdk, 0).stream()
                .anyMatch(r -> r.activityInfo.name.equals(VivoBroadcastReceiver.class.getName())));
    }
}
