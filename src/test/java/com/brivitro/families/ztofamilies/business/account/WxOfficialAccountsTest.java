package com.brivitro.families.ztofamilies.business.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.account.ui.WxOfficialAccountsFragment;
import com.brivitro.families.ztofamilies.business.account.ui.WxOfficialInsideFragment;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The official accounts page: its three codes' tabs, and on the fans tab the station's fans code
 * from the backend with its expiry, made anew by a refresh, and shared with its expiry drawn under it
 * (on a device without WeChat, the share says so).
 */
@RunWith(RobolectricTestRunner.class)
public class WxOfficialAccountsTest {

    @Test
    public void theFansTabShowsTheStationsCodeARefreshMakesANewOneAndItIsShared() throws Exception {
        Boot.application();
        Boot.pointAt(BackendServer.start(0).baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-WX");
        UserManager.getInstance().saveUser(user);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.AppTheme_NoActionBar);
        FragmentActivity host = controller.setup().get();
        WxOfficialAccountsFragment screen = new WxOfficialAccountsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        Boot.idle();

        assertEquals(3, screen.binding.tabLayout.getTabCount());
        assertEquals("门店粉丝码", screen.binding.tabLayout.getTabAt(1).getText().toString());
        screen.binding.viewPager.setCurrentItem(1);
        Boot.idle();
        WxOfficialInsideFragment fans = (WxOfficialInsideFragment) screen.fragments.get(1);
        Boot.waitFor(() -> fans.qrUrl != null);
        String first = fans.qrUrl;
        assertTrue(first.startsWith("data:image/png;base64,"));
        // the code's picture is the one asked of the image pipeline
        assertTrue(String.valueOf(fans.binding.tvTitle.getController()).contains(first));
        assertTrue(fans.binding.barCode.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d .*"));

        fans.binding.bottomCodeCount.performClick();
        Boot.waitFor(() -> !first.equals(fans.qrUrl));
        assertNotEquals(first, fans.qrUrl);

        fans.binding.lastInboundBottomMsg.performClick();
        Boot.idle();
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
    }
}
