package com.brivitro.families.ztofamilies.business.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.Switch;

import com.brivitro.families.ztofamilies.AppContextHolder;
import com.brivitro.families.ztofamilies.InboundSettings;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.outbound.view.OutboundActivity;
import com.brivitro.families.ztofamilies.business.outbound.view.OutboundFragment;
import com.brivitro.families.ztofamilies.business.setting.ui.FunctionSwitchSettingFragment;
import com.brivitro.families.ztofamilies.business.setting.ui.SettingMainActivity;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.WayBillProcessMainActivity;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** A function switch of the station, opened in the settings host by its name, saved and read back. */
@RunWith(RobolectricTestRunner.class)
public class FunctionSwitchTest {

    private BackendServer server;

    @Before
    public void boot() throws Exception {
        Boot.application();
        server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-FSW");
        UserManager.getInstance().saveUser(user);
    }

    private FunctionSwitchSettingFragment open(String fragName) {
        Intent intent = new Intent().putExtra("fragName", fragName);
        SettingMainActivity host = Robolectric.buildActivity(SettingMainActivity.class, intent).setup().get();
        Boot.idle();
        return (FunctionSwitchSettingFragment) host.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theSwitchTurnedOnIsSavedAndReadBack() throws Exception {
        FunctionSwitchSettingFragment page = open("clazz_function_discern_ec");
        Switch control = page.settingTab.switchControl;
        Boot.waitFor(() -> page.settingTab.txtTitle.getText().length() > 0);
        assertEquals("入库时识别快递公司", page.settingTab.txtTitle.getText().toString());
        assertFalse(control.isChecked());

        Map<String, JsonObject> stations = (Map<String, JsonObject>) server.state.get("stationSettings");
        Boot.waitFor(() -> stations.containsKey("D-FSW"));
        Boot.idle();
        control.setPressed(true);
        control.performClick();
        JsonObject saved = stations.get("D-FSW");
        Boot.waitFor(() -> saved.get("discernEc").getAsBoolean());

        FunctionSwitchSettingFragment again = open("clazz_function_discern_ec");
        Boot.waitFor(() -> again.settingTab.switchControl.isChecked());
        assertTrue(again.settingTab.switchControl.isChecked());
        // The other switches stay as they were.
        assertFalse(saved.get("savePic").getAsBoolean());
    }

    /** The quick inbound's picture switch turned on here is the one that the quick inbound and the outbound screen read as they open. */
    @Test
    @SuppressWarnings("unchecked")
    public void theQuickInboundPictureSwitchTurnedOnIsWhatTheQuickInboundAndTheOutboundRead() throws Exception {
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-FSW2");
        UserManager.getInstance().saveUser(user);
        // the inbound settings read the settings of the application that the holder keeps: this test's
        AppContextHolder.setApplicationContext(RuntimeEnvironment.getApplication());
        FunctionSwitchSettingFragment page = open("clazz_function_quick_save_pic");
        Map<String, JsonObject> stations = (Map<String, JsonObject>) server.state.get("stationSettings");
        Boot.waitFor(() -> stations.containsKey("D-FSW2"));
        Boot.idle();
        assertFalse(InboundSettings.getInstance(null).isPhotoCaptureEnabled());
        page.settingTab.switchControl.setPressed(true);
        page.settingTab.switchControl.performClick();
        // the page keeps the switch once the backend's answer reaches it (the stand-in's state turns first)
        Boot.waitFor(() -> InboundSettings.getInstance(null).isPhotoCaptureEnabled());
        assertTrue(stations.get("D-FSW2").get("quickSavePic").getAsBoolean());
        assertTrue(InboundSettings.getInstance(null).isPhotoCaptureEnabled());

        // the outbound screen then asks for each parcel's picture
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        OutboundActivity.start(home, true);
        OutboundActivity outbound = (OutboundActivity) Boot.follow(home);
        assertTrue(((OutboundFragment) outbound.getSupportFragmentManager().getFragments().get(0)).photoRequired);
    }

    /**
     * The quick inbound's light switch is the device's own: turned on, it is on when the page opens
     * again, and the inbound page shows its light strip's field, which it hides while the switch is off.
     */
    @Test
    public void theQuickLightSwitchTurnedOnIsOnWhenThePageOpensAgain() throws Exception {
        assertFalse(inboundShowsItsLightField());
        FunctionSwitchSettingFragment page = open("clazz_function_quick_light");
        assertEquals("快速入库补光模式", page.settingTab.txtTitle.getText().toString());
        assertFalse(page.settingTab.switchControl.isChecked());
        page.settingTab.switchControl.setPressed(true);
        page.settingTab.switchControl.performClick();
        Boot.idle();

        assertTrue(open("clazz_function_quick_light").settingTab.switchControl.isChecked());
        assertTrue(inboundShowsItsLightField());
    }

    private static boolean inboundShowsItsLightField() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent().putExtra("fragName", "WbInboundNewFragment");
        WayBillProcessMainActivity inbound = Robolectric.buildActivity(WayBillProcessMainActivity.class, intent).setup().get();
        Boot.idle();
        boolean shown = inbound.findViewById(R.id.edit_light).isShown();
        inbound.finish();
        Boot.idle();
        return shown;
    }
}
