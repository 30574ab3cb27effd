package com.brivitro.families.ztofamilies.business.setting;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.brivitro.families.ztofamilies.AudioFeedback;
import com.brivitro.families.ztofamilies.DeviceUtil;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.SpHelper;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.setting.ui.CloudCallSettingFragment;
import com.brivitro.families.ztofamilies.business.setting.ui.SettingMainActivity;
import com.brivitro.families.ztofamilies.business.setting.voice.VoiceSettingActivity;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.router.ZRouterManager;
import com.brivitro.sso.utils.SVUtils;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToneGenerator;

import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The settings screen of a logged-in station: its entries for the manager, the sign-not-out entry
 * as the backend rolls it out, and the voice setting that its own screen stores and shows again,
 * and that silences the voice prompts; the home delivery mode that its page keeps for the account.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    private BackendServer server;
    private Activity main;

    @Before
    public void logIn() throws Exception {
        Application app = Boot.application();
        server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        main = Boot.logIn(Boot.pressGuideStart(Boot.launch(app)), "13800000000", "Station2024");
    }

    private SettingActivity openSettings() throws InterruptedException {
        main.startActivity(new Intent(main, SettingActivity.class));
        return (SettingActivity) Boot.follow(main);
    }

    @Test
    public void theManagerTurnsVoiceOffOnItsScreenAndFindsItOffNextTime() throws Exception {
        SettingActivity settings = openSettings();
        Boot.waitFor(() -> settings.mTabSignNotOut.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, settings.mTabSignNotOut.getVisibility());
        assertEquals(View.VISIBLE, settings.mTabLadingCodeMode.getVisibility());

        settings.findViewById(R.id.sa_voice).performClick();
        VoiceSettingActivity voice = (VoiceSettingActivity) Boot.follow(settings);
        assertTrue(voice.mTabVoiceSetting.getSwitchStatus());
        // a switch row shows its switch and no arrow over it
        assertFalse(voice.mTabVoiceSetting.imgNav.isShown());
        View button = voice.mTabVoiceSetting.findViewById(R.id.switch_sat);
        button.setPressed(true);
        ShadowToneGenerator.reset();
        AudioFeedback.getInstance().play(105);
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
        button.performClick();
        assertTrue(SpHelper.getBoolean("SP_DISABLE_VOICE", false));
        // the inbound's voice prompts are silent now
        AudioFeedback.getInstance().play(105);
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size());

        settings.findViewById(R.id.sa_voice).performClick();
        assertFalse(((VoiceSettingActivity) Boot.follow(settings)).mTabVoiceSetting.getSwitchStatus());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theManagersEntriesFollowTheRoleAndTheRollout() throws Exception {
        Set<String> grayKeys = (Set<String>) server.state.get("grayKeys");
        grayKeys.remove("signNotLevel");
        try {
            SettingActivity settings = openSettings();
            Boot.waitFor(() -> settings.mTabSignNotOut.getVisibility() == View.GONE);
            assertEquals(View.GONE, settings.mTabSignNotOut.getVisibility());
            assertEquals(View.VISIBLE, settings.mTabLadingCodeMode.getVisibility());
        } finally {
            grayKeys.add("signNotLevel");
        }

        CurrentUserInfo clerk = UserManager.getInstance().getUser();
        clerk.setStoreManager(false);
        UserManager.getInstance().saveUser(clerk);
        SettingActivity settings = openSettings();
        assertEquals(View.GONE, settings.mTabSignNotOut.getVisibility());
        assertEquals(View.GONE, settings.mTabLadingCodeMode.getVisibility());
    }

    /** An entry's page opens in the settings host through the app's route registry. */
    @Test
    public void anEntryOpensItsPageInTheSettingsHostByItsRoute() throws Exception {
        SettingActivity settings = openSettings();
        // The router opens from its top page, which each resume sets; its listener is registered
        // once a process, on the first test's application.
        ZRouterManager.getInstance().setTopActivity(settings);
        settings.findViewById(R.id.sa_cloud_call).performClick();
        SettingMainActivity host = (SettingMainActivity) Boot.follow(settings);
        Boot.idle();
        assertTrue(host.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof CloudCallSettingFragment);
        // the page's title bar takes the user back to the settings
        host.findViewById(R.id.iv_back).performClick();
        Boot.idle();
        assertTrue(host.isFinishing());

        settings.findViewById(R.id.sa_cloud_call).performClick();
        SettingMainActivity page = (SettingMainActivity) Boot.follow(settings);
        Boot.idle();
        // the cloud call page's title bar text opens the recharge of call notices
        Boot.waitFor(() -> Boot.visibleTexts(page).contains("云呼充值"));
        assertTrue(Boot.tap(page, "云呼充值"));
        Boot.waitFor(() -> Boot.visibleTexts(page).contains("我已阅读并同意《云呼充值声明》"));
        assertTrue(Boot.visibleTexts(page).toString(), Boot.visibleTexts(page).contains("我已阅读并同意《云呼充值声明》"));
    }

    /** The home delivery mode picked is kept for the account, under the key that the inbound page reads, and shows again. */
    @Test
    public void theHomeDeliveryModePickedIsKeptForTheAccount() throws Exception {
        SettingActivity settings = openSettings();
        ZRouterManager.getInstance().setTopActivity(settings);
        settings.findViewById(R.id.sa_home_delivery).performClick();
        SettingMainActivity host = (SettingMainActivity) Boot.follow(settings);
        Boot.idle();
        assertTrue(((RadioButton) host.findViewById(R.id.registerRb)).isChecked());
        assertTrue(Boot.tap(host, "按手机号接收"));
        assertEquals(2, (int) SVUtils.getInt("home_delivery_mode" + DeviceUtil.getAccountId(), 1));
        host.finish();
        Boot.idle();

        settings.findViewById(R.id.sa_home_delivery).performClick();
        SettingMainActivity again = (SettingMainActivity) Boot.follow(settings);
        Boot.idle();
        assertTrue(((RadioButton) again.findViewById(R.id.receiveMobileRb)).isChecked());
    }
}
