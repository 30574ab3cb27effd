package com.brivitro.families.ztofamilies.business.setting;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.account.ui.LoginActivity;
import com.brivitro.families.ztofamilies.business.setting.ui.AccountSettingFragment;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.start.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Logging out on the account settings signs the operator out and brings up the login screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingTest {

    @Test
    public void logOutSignsOutToTheLoginScreen() throws Exception {
        Boot.application();
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-ACCOUNT");
        UserManager.getInstance().saveUser(user);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AccountSettingFragment screen = new AccountSettingFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        Boot.idle();
        assertEquals("账号设置", ((android.widget.TextView) screen.requireView().findViewById(com.brivitro.families.ztofamilies.R.id.tv_title)).getText().toString());

        screen.rootView.findViewById(R.id.account_set_logout).performClick();

        assertFalse(UserManager.getInstance().isLogin());
        Intent next = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
