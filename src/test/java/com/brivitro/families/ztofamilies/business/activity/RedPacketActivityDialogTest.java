/*
 * Builds one red packet by hand and shows the red packet dialog on the logged-in main screen, with
 * the config looked up by its layout. The packet's two descriptions and its amount must land in
 * the message, title and amount views. Tapping the open button must start the activity host
 * screen. Once its looper has run, that screen holds the red packets fragment in fl_container.
 */
package com.brivitro.families.ztofamilies.business.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.business.activity.ui.ActivityMainActivity;
import com.brivitro.families.ztofamilies.business.activity.ui.MyRedPacketsFragment;
import com.brivitro.families.ztofamilies.business.activity.widget.RedPacketActivityDialog;
import com.brivitro.marketdomin.entity.result.activity.RedPacketListResult;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The red packet activity dialog: it shows its packet, and its open button leads to the station's red packets to redeem. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketActivityDialogTest {

    @Test
    public void theDialogShowsItsPacketAndOpensTheRedPacketsToRedeem() throws Exception {
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        Activity main = Boot.logIn(Boot.pressGuideStart(Boot.launch(Boot.application())), "13800000000", "Station2024");

        // RedPacketBean is an inner class, not a static one, so it is created on a
        // RedPacketListResult instance.
        RedPacketListResult.RedPacketBean packet = new RedPacketListResult().new RedPacketBean();
        packet.setRedPacketAmount("50");
        packet.setActivityDesc1("新店红包");
        packet.setActivityDesc2("可兑换短信50条");
        RedPacketActivityDialog dialog = RedPacketActivityDialog.newInstance(
                DialogConfigManager.getInstance().getConfig(R.layout.activity_dialog_red_packet));
        dialog.setRedPacket(packet);
        dialog.show(((FragmentActivity) main).getSupportFragmentManager(), "redPacket");
        // Idling runs the pending commit of show(), so the dialog's view and binding exist when
        // the assertions read them.
        ShadowLooper.idleMainLooper();

        // The second description goes to the message view and the first to the title view, so the
        // two are kept apart by these two checks.
        assertEquals("可兑换短信50条", dialog.binding.messageText.getText().toString());
        assertEquals("新店红包", dialog.binding.titleText.getText().toString());
        assertEquals("50", dialog.binding.amountText.getText().toString());

        dialog.rootView.findViewById(R.id.openButton).performClick();
        Activity page = Boot.follow(main);
        assertTrue(page instanceof ActivityMainActivity);
        // The looper is run before the container is read, so that a fragment the new screen adds
        // in a pending transaction is in place.
        ShadowLooper.idleMainLooper();
        assertTrue(((ActivityMainActivity) page).getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof MyRedPacketsFragment);
    }
}
