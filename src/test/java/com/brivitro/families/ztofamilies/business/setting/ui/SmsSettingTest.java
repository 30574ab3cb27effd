/*
 * Opens the message settings page twice in the settings host against a local stub backend. It
 * checks that switch presses reach the station's stored settings and show again when the page
 * reopens. The open helper builds a fresh host, idles the main looper and waits for Boot.settle
 * before returning the page; press marks a switch pressed and then clicks it. The assertions read
 * the stub server's stationSettings map, which is keyed by depot code.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.content.Intent;
import android.widget.Switch;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The message settings page: the switches pressed there (the SMS after inbound turned off, manual
 * sending turned on once confirmed, phone recognition by picture turned on) are the station's at
 * the backend, and the page shows them so when it opens again.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsSettingTest {

    private static SmsSettingFragment open() throws InterruptedException {
        // The intent carries only the fragment tag under fragName; buildActivity supplies the
        // activity class.
        Intent intent = new Intent().putExtra("fragName", SmsSettingFragment.TAG);
        SettingMainActivity host = Robolectric.buildActivity(SettingMainActivity.class, intent).setup().get();
        Boot.idle();
        SmsSettingFragment page = (SmsSettingFragment) host.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // the station's settings have come
        Boot.settle();
        return page;
    }

    private static void press(Switch control) {
        // The switch is put in the pressed state before the click, as a touch would leave it.
        control.setPressed(true);
        control.performClick();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theSwitchesPressedAreTheStationsAndShowAgain() throws Exception {
        Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-SMSSET");
        user.setStoreManager(true);
        UserManager.getInstance().saveUser(user);
        // This is an unchecked cast of the server's shared state. The test polls the same map
        // object, so it sees the backend's later writes.
        Map<String, JsonObject> stations = (Map<String, JsonObject>) server.state.get("stationSettings");

        SmsSettingFragment page = open();
        // The SMS switch starts checked, so this single press turns it off.
        assertTrue(page.binding.smsSwitch.switchControl.isChecked());
        press(page.binding.smsSwitch.switchControl);
        press(page.binding.ocrSwitch.switchControl);
        press(page.binding.manualSendSwitch.switchControl);
        Boot.idle();
        // Turning on manual sending asks for confirmation, and the assertion requires the tap to
        // find and press the confirm text.
        assertTrue(Boot.tap(page.requireActivity(), "确定开启"));
        // The wait covers all three changes together, because the requests may complete in any
        // order.
        Boot.waitFor(() -> stations.get("D-SMSSET").get("manualSend").getAsBoolean()
                && "1".equals(stations.get("D-SMSSET").get("OCR").getAsString())
                && !stations.get("D-SMSSET").get("smsSwitch").getAsBoolean());
        assertFalse(stations.get("D-SMSSET").get("smsSwitch").getAsBoolean());
        // LOCAL was not pressed and stays "0", which the reopened page shows as an unchecked local
        // switch.
        assertEquals("0", stations.get("D-SMSSET").get("LOCAL").getAsString());

        SmsSettingFragment again = open();
        assertFalse(again.binding.smsSwitch.switchControl.isChecked());
        assertTrue(again.binding.manualSendSwitch.switchControl.isChecked());
        assertTrue(again.binding.ocrSwitch.switchControl.isChecked());
        assertFalse(again.binding.localSwitch.switchControl.isChecked());
    }
}
