/*
 * Logs in, adds the red packets screen to the main screen's fl_container, and works its first tab,
 * the packets still to redeem. The backend serves two packets there. Redeeming the first one
 * through its row's button and the confirm dialog must leave one row and keep the other packet's
 * title on screen. It must also raise the station's free SMS count by 50 and record a gift of 50
 * for D0001. The screen loads and draws on the main looper, so every step waits with frames()
 * before it looks.
 */
package com.brivitro.families.ztofamilies.business.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.business.activity.ui.MyRedPacketsFragment;
import com.brivitro.families.ztofamilies.business.activity.ui.MyRedPacketsSubFragment;
import com.brivitro.families.ztofamilies.business.main.view.MainActivity;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** The station's red packets to redeem; redeeming one, once confirmed, adds its SMS messages. */
@RunWith(RobolectricTestRunner.class)
public class MyRedPacketsTest {

    /** Lets the screen draw its frames (the pager makes its tabs, the list its rows) until the condition holds. */
    private static void frames(BooleanSupplier condition) throws InterruptedException {
        // At most 50 rounds of a 100 ms real sleep plus 20 ms of looper time, about five seconds
        // of real time in all. The sleep gives background work time to finish, and idleFor runs
        // the main-looper tasks due in that span. It returns quietly when the rounds run out, so
        // the assertions after it are what fail.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void aRedeemedPacketLeavesTheListAndItsMessagesAreAdded() throws Exception {
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        Activity main = Boot.logIn(Boot.pressGuideStart(Boot.launch(Boot.application())), "13800000000", "Station2024");
        assertTrue(main instanceof MainActivity);

        MyRedPacketsFragment packets = new MyRedPacketsFragment();
        ((MainActivity) main).getSupportFragmentManager().beginTransaction().add(R.id.fl_container, packets).commitNow();
        // commitNow has already created the fragment, so its fragments list can be read at once;
        // index 0 is the to-redeem tab.
        MyRedPacketsSubFragment toRedeem = (MyRedPacketsSubFragment) packets.fragments.get(0);
        frames(() -> toRedeem.adapter != null && toRedeem.adapter.getData().size() == 2);
        assertEquals(2, toRedeem.adapter.getData().size());
        // A row's holder exists only once the list is laid out, so the wait goes on past the
        // data's arrival.
        frames(() -> toRedeem.recyclerView.findViewHolderForAdapterPosition(0) != null);

        // Other tests' exchanges add to the same station's balance on the one backend of the run.
        JsonObject balance = server.<Map<String, JsonObject>>getState("smsBalances", ConcurrentHashMap::new).computeIfAbsent("D0001", k -> new JsonObject());
        // A missing count reads as 0, so a station never given free SMS still compares correctly
        // below.
        int before = balance.has("freeSmsCount") ? balance.get("freeSmsCount").getAsInt() : 0;
        // The confirm dialog below names 50 messages for the packet at position 0; the other
        // packet's title must stay on screen afterwards.
        toRedeem.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_exchange).performClick();
        frames(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The text is read from the platform's message view, where AlertDialog shows the text set
        // as its message.
        assertEquals("兑换短信50条", ((android.widget.TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The row leaves only once the backend has accepted the redeem, so the count check waits
        // for it.
        frames(() -> toRedeem.adapter.getData().size() == 1);

        assertEquals(1, toRedeem.adapter.getData().size());
        // The list redraws after its data changes, so the visible texts are waited for as well;
        // they also form the assertion's message.
        frames(() -> Boot.visibleTexts(main).contains("月度活跃红包"));
        assertTrue(Boot.visibleTexts(main).toString(), Boot.visibleTexts(main).contains("月度活跃红包") && !Boot.visibleTexts(main).contains("新店开业红包"));
        // the packet's messages are the station's free SMS, as the SMS balance page shows them
        assertEquals(before + 50, balance.get("freeSmsCount").getAsInt());
        // and an entry of the station's SMS bill (type 5, given)
        assertTrue(server.<List<JsonObject>>getState("smsGifts", CopyOnWriteArrayList::new).stream()
                .anyMatch(gift -> "D0001".equals(gift.get("depotCode").getAsString()) && gift.get("smsCount").getAsInt() == 50));
    }
}
