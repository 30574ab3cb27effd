package com.brivitro.families.ztofamilies.business.setting;

import android.widget.Switch;
import android.widget.TextView;

import com.brivitro.componentlib.widget.SettingActionTab;
import com.brivitro.families.ztofamilies.BusinessTypeUtils;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.ScanModeUtils;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.setting.ui.CloudCallSettingFragment;
import com.brivitro.families.ztofamilies.business.setting.ui.SettingMainActivity;
import com.brivitro.families.ztofamilies.business.setting.ui.SmsSettingFragment;
import com.brivitro.families.ztofamilies.view.widget.radio.CustomRadioView;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.router.ZRouterManager;
import com.brivitro.sso.utils.SVUtils;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The inbound preferences show what the station has set: its pick-up code mode, that notices go
 * out by hand, and the SMS template in use with its placeholders filled in; the SMS settings that
 * they open keep direct fill for the inbound page.
 */
@RunWith(RobolectricTestRunner.class)
public class InboundPreferencesTest {

    @Test
    @SuppressWarnings("unchecked")
    public void thePreferencesShowTheStationsSettings() throws Exception {
        Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-PREF");
        UserManager.getInstance().saveUser(user);
        BusinessTypeUtils.setLadingCodeMode(3);
        InboundPreferencesActivity screen = Robolectric.buildActivity(InboundPreferencesActivity.class).setup().get();
        // the page's first read of the station's settings has answered before the change (else it may answer after the next read)
        Boot.waitFor(() -> screen.mDataBinding.tvSmsSetting.getMsgText() != null && screen.mDataBinding.tvSmsSetting.getMsgText().length() > 0);
        screen.mSmsSettingViewModel.updateManualSend(true);
        // the page reads the station's settings again once the backend keeps the change
        Map<String, JsonObject> stations = (Map<String, JsonObject>) server.state.get("stationSettings");
        Boot.waitFor(() -> stations.containsKey("D-PREF") && stations.get("D-PREF").get("manualSend").getAsBoolean());
        screen.onResume();
        Boot.waitFor(() -> screen.mDataBinding.smsTemplateBody.getText().length() > 0
                && screen.getString(R.string.setting_title_msg_hand).equals(screen.mDataBinding.tvSmsSetting.getMsgText()));

        assertEquals(screen.getString(R.string.settings_lading_code_mode_storage_rack_and_serial), screen.mDataBinding.tvLadingCodeMode.getMsgText());
        assertEquals(screen.getString(R.string.setting_title_msg_hand),
                ((SettingActionTab) screen.findViewById(R.id.tv_sms_setting)).getMsgText());
        assertTrue(screen.mDataBinding.smsTemplateBody.getText().toString().contains("8-2-1008"));
        assertEquals("偏好设置", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());

        // its entries open their pages under their titles, the modes named as the preferences name them
        // (through the router, from its top page, which each resume sets on the first test's application)
        ZRouterManager.getInstance().setTopActivity(screen);
        assertTrue(Boot.tap(screen, "短信设置"));
        SettingMainActivity sms = (SettingMainActivity) Boot.follow(screen);
        assertTrue(Boot.visibleTexts(sms).contains("消息通知设置"));
        // direct fill turned on there is what the inbound page reads as it shows again
        Switch directFill = ((SmsSettingFragment) sms.getTopFragment()).binding.directFillSwitch.switchControl;
        directFill.setPressed(true);
        directFill.performClick();
        Boot.idle();
        assertTrue(Boot.tap(sms, "开启"));
        assertTrue(SVUtils.getBoolean("sp_inbound_direct_fill_in" + ScanModeUtils.getUserId()));
        assertTrue(Boot.tap(screen, "取件码模式"));
        assertTrue(Boot.visibleTexts(Boot.follow(screen)).containsAll(List.of("取件码模式设置", "普通模式")));
    }

    /**
     * The cloud call option picked with a finger on the page that the preferences' 云呼设置 opens
     * shows checked and is the station's at the backend, where the inbound page reads it.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void theCloudCallOptionPickedIsTheStations() throws Exception {
        Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-CALL");
        UserManager.getInstance().saveUser(user);
        InboundPreferencesActivity screen = Robolectric.buildActivity(InboundPreferencesActivity.class).setup().get();
        ZRouterManager.getInstance().setTopActivity(screen);
        assertTrue(Boot.tap(screen, "云呼设置"));
        SettingMainActivity calls = (SettingMainActivity) Boot.follow(screen);
        CloudCallSettingFragment page = (CloudCallSettingFragment) calls.getTopFragment();
        Boot.waitFor(() -> page.status != null);
        assertTrue(Boot.tap(calls, "仅对新收件人云呼"));
        Map<String, JsonObject> stations = (Map<String, JsonObject>) server.state.get("stationSettings");
        Boot.waitFor(() -> stations.get("D-CALL").get("cloudCallStatus").getAsInt() == 1);
        assertEquals(1, stations.get("D-CALL").get("cloudCallStatus").getAsInt());
        assertTrue(((CustomRadioView) page.rootView.findViewById(R.id.cloudOpenSept)).isChecked());
        calls.finish();
        screen.finish();
        Boot.idle();
    }
}
