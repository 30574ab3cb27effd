/*
 * Drives the activity page against the stub backend. After the login chain, it starts the activity
 * host screen with the page fragment's tag and finds that fragment in fl_container. It checks the
 * URL the web view last loaded. It then calls the bridge object that the page's script reaches
 * under the name natObj, as the page would. The gift trade is checked twice: by the success
 * callback the bridge evaluates in the web view, and by the station's free SMS count held in the
 * backend's state.
 */
package com.brivitro.families.ztofamilies.business.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.business.activity.ui.ActivityMainActivity;
import com.brivitro.families.ztofamilies.business.activity.ui.ActivityMainFragment;
import com.brivitro.families.ztofamilies.business.activity.web.ActivityJsBridge;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The activity page: it opens for the station below its title bar, and a gift it trades adds its SMS notices. */
@RunWith(RobolectricTestRunner.class)
public class ActivityPageTest {

    @Test
    public void aGiftTradedOnThePageAddsItsNotices() throws Exception {
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        Activity main = Boot.logIn(Boot.pressGuideStart(Boot.launch(Boot.application())), "13800000000", "Station2024");
        main.startActivity(new Intent(main, ActivityMainActivity.class).putExtra("fragName", ActivityMainFragment.TAG));
        // follow(main) yields the screen that the startActivity call above asked for, which the
        // cast below takes to be the activity host.
        Activity page = Boot.follow(main);
        ActivityMainFragment fragment = (ActivityMainFragment) ((ActivityMainActivity) page)
                .getSupportFragmentManager().findFragmentById(R.id.fl_container);
        WebView web = (WebView) fragment.webView.getView();
        String url = shadowOf(web).getLastLoadedUrl();
        // The URL is also the assertion's message, so a failure shows what was loaded; D0001 is
        // the station whose balance is read below.
        assertTrue(url, url.contains("#/active?") && url.contains("depotCode=D0001"));
        // The page takes the screen's room below its title bar.
        assertTrue(fragment.webView.isShown() && fragment.webView.getHeight() > 0);

        // Both the balance map and the station's entry are created when the backend holds none
        // yet, so the reads below never meet null.
        JsonObject balance = server.<Map<String, JsonObject>>getState("smsBalances", ConcurrentHashMap::new).computeIfAbsent("D0001", k -> new JsonObject());
        // A missing count reads as 0, as for a station that was never given free SMS.
        int before = balance.has("freeSmsCount") ? balance.get("freeSmsCount").getAsInt() : 0;
        ((ActivityJsBridge) shadowOf(web).getJavascriptInterface("natObj")).exchangeMessages("{\"giftId\":7,\"MessageNumber\":200}");
        // The trade goes through the backend before the bridge answers the page, so the test waits
        // until the success callback has been evaluated rather than asserting at once.
        Boot.waitFor(() -> "javascript:exchangeMessagesSuccess()".equals(shadowOf(web).getLastEvaluatedJavascript()));

        assertEquals("javascript:exchangeMessagesSuccess()", shadowOf(web).getLastEvaluatedJavascript());
        // The JSON asks for 200 messages, so a count of 0 before must read 200 after.
        assertEquals(before + 200, balance.get("freeSmsCount").getAsInt());
    }
}
