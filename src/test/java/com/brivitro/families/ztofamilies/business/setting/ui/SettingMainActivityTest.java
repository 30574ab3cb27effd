package com.brivitro.families.ztofamilies.business.setting.ui;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The settings host (kdcs://zrn/main/setting/activity): opened as its route opens it, with the
 * link's parameters as string extras, it shows the page that fragName names.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingMainActivityTest {

    @Test
    public void theHostShowsTheNamedPage() throws Exception {
        Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        // no release published (another test may have published one): the installed version is the latest
        server.state.remove("appRelease");
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-HOST");
        UserManager.getInstance().saveUser(user);
        Intent link = new Intent(Boot.application(), SettingMainActivity.class).putExtra("fragName", "AboutUsFragment");
        FragmentActivity host = Robolectric.buildActivity(SettingMainActivity.class, link).setup().get();
        Boot.idle();

        AboutUsFragment page = (AboutUsFragment) host.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertEquals("AboutUsFragment", ((SettingMainActivity) host).fragName);
        assertTrue(page.isVisible());
        assertEquals("关于我们", ((android.widget.TextView) page.requireView().findViewById(com.brivitro.families.ztofamilies.R.id.tv_title)).getText().toString());
        // the app's version, as the login page shows it
        assertTrue(Boot.texts(page.requireView()).contains("V4.38.2"));
        // The check answers that the installed version is the latest.
        Boot.waitFor(() -> "当前已是最新版本".equals(page.binding.tabFourth.getMsgText()));
        assertEquals("当前已是最新版本", page.binding.tabFourth.getMsgText());
        assertTrue(page.binding.getRoot().isShown());
    }
}
