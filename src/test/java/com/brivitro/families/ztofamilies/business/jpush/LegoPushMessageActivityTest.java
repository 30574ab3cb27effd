/*
 * Drives the vendor-notice page three ways: with JSON extras under notificationExtras, with a
 * MiPushMessage under key_message whose content holds the JSON, and with the extras placed
 * directly on the intent. Each launch is expected to add one receipt to PushConfig. The test
 * compares the receipts added since it began with the three notices' ids and channel markers, in
 * launch order.
 */
package com.brivitro.families.ztofamilies.business.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brivitro.families.ztofamilies.PushConfig;
import com.brivitro.framework.push.base.LegoPushMessageActivity;
import com.brivitro.framework.push.base.bean.MiPushMessage;
import com.brivitro.start.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The page that a tapped vendor notice opens: it reports the notice opened and closes. */
@RunWith(RobolectricTestRunner.class)
public class LegoPushMessageActivityTest {

    @Test
    public void aTappedNoticeIsReportedOpenedByItsChannel() throws Exception {
        Boot.application();
        // Receipts that PushConfig's instance already holds are counted first, so only the three
        // added here are compared.
        int before = PushConfig.getInstance().getReceipts().size();
        String extras = "{\"msgId\":\"m-7\",\"legoChannel\":\"2\",\"type\":\"smscount\"}";
        LegoPushMessageActivity page = Robolectric.buildActivity(LegoPushMessageActivity.class,
                new Intent().putExtra("notificationExtras", extras)).setup().get();
        // The page does its work during setup and finishes at once, and it also keeps the raw
        // extras string in its static field.
        assertTrue(page.isFinishing());
        assertEquals(extras, LegoPushMessageActivity.notificationExtras);

        MiPushMessage xiaomi = new MiPushMessage();
        xiaomi.content = "{\"msgId\":\"m-8\"}";
        Robolectric.buildActivity(LegoPushMessageActivity.class, new Intent().putExtra("key_message", xiaomi)).setup();
        // An OPPO notice hands its extras as the intent's own, marked by channel 4.
        Robolectric.buildActivity(LegoPushMessageActivity.class,
                new Intent().putExtra("legoChannel", "4").putExtra("msgId", "m-9")).setup();

        java.util.List<String> receipts = PushConfig.getInstance().getReceipts();
        assertEquals(java.util.List.of("m-7,2,2", "m-8,2,xiaomi", "m-9,2,oppo"), receipts.subList(before, receipts.size()));
    }
}
