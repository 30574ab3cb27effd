package com.brivitro.families.ztofamilies.business.login;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.ActivityFragmentFactory;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.activity.ui.ActivityMainActivity;
import com.brivitro.families.ztofamilies.business.login.view.ModifyPhoneFragment;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The account settings' phone change opens its page, bound to the page's own layout. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPhoneTest {

    @Test
    public void thePhoneChangeOpensOnItsLayout() throws Exception {
        Boot.application();
        Boot.pointAt(BackendServer.start(0).baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-PHONE");
        UserManager.getInstance().saveUser(user);
        Activity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        new ActivityFragmentFactory().openFragment(ModifyPhoneFragment.TAG, "");
        Activity page = Boot.follow(from);

        assertTrue(page instanceof ActivityMainActivity);
        ModifyPhoneFragment screen = (ModifyPhoneFragment) ((FragmentActivity) page).getSupportFragmentManager().getFragments().get(0);
        assertNotNull(screen.binding.loginButton);
        assertNotNull(screen.mLoginViewModel);
    }
}
