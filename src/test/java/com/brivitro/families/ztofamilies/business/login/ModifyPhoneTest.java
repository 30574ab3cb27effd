/*
 * Uses the server and helpers of a ForgotPwdTest instance: it registers and logs in a phone, then
 * opens ModifyPhoneFragment through ActivityFragmentFactory. The first step is read as the first
 * fragment of the opened activity. The second step is read as the last fragment added after the
 * first step is accepted. Server state is polled through sentCode, and the outcome is checked
 * through toasts, UserManager and fresh logins.
 */
package com.brivitro.families.ztofamilies.business.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.ActivityFragmentFactory;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.account.ui.LoginActivity;
import com.brivitro.families.ztofamilies.business.activity.ui.ActivityMainActivity;
import com.brivitro.families.ztofamilies.business.login.view.ModifyPhoneFragment;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * The account settings' phone change: the code sent to the account's phone opens the second step,
 * where a wrong code is refused and the code sent to the new phone moves the account to it; the
 * session ends, and the new phone logs in with the store's phone read back as the new one.
 */
@RunWith(RobolectricTestRunner.class)
public class ModifyPhoneTest {

    @Test
    public void theCodesOfTheOldAndNewPhonesMoveTheAccountToTheNewPhone() throws Exception {
        // Only the helpers and server of this instance are used; boot must run first so that the
        // app points at that server.
        ForgotPwdTest backend = new ForgotPwdTest();
        backend.boot();
        String phone = "13922220001";
        String newPhone = "13922220002";
        backend.post("account/sendSmsCode", "{\"mobile\":\"" + phone + "\",\"scene\":\"regist\"}");
        backend.post("account/regist", "{\"loginMobile\":\"" + phone + "\",\"mobileCode\":\"" + backend.sentCode(phone)
                + "\",\"password\":\"Old12345\",\"adminName\":\"赵店长\",\"middleName\":\"换号店\"}");
        // The first step is expected to show this phone, so the test logs in with it before
        // opening the page.
        assertEquals("ok", ForgotPwdTest.logIn(phone, "Old12345"));
        Activity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        new ActivityFragmentFactory().openFragment(ModifyPhoneFragment.TAG, "");
        // openFragment takes no activity, so the page it starts is read back with Boot.follow from
        // the plain FragmentActivity built above.
        FragmentActivity page = (FragmentActivity) Boot.follow(from);
        assertTrue(page instanceof ActivityMainActivity);
        ModifyPhoneFragment first = (ModifyPhoneFragment) page.getSupportFragmentManager().getFragments().get(0);
        assertEquals(phone, first.binding.phoneEdit.getText().toString());
        assertEquals("更换手机号", ((android.widget.TextView) first.requireView().findViewById(com.brivitro.families.ztofamilies.R.id.tv_title)).getText().toString());
        first.binding.countText.performClick();
        Boot.waitFor(() -> backend.sentCode(phone) != null);
        first.binding.codeEdit.setText(backend.sentCode(phone));
        first.binding.loginButton.performClick();
        // The second step is added on top of the first, so the wait ends once the manager holds
        // more than one fragment, and the last fragment is the one used.
        Boot.waitFor(() -> page.getSupportFragmentManager().getFragments().size() > 1);

        List<Fragment> pages = page.getSupportFragmentManager().getFragments();
        ModifyPhoneFragment second = (ModifyPhoneFragment) pages.get(pages.size() - 1);
        // The step that takes the new phone carries setupType 2.
        assertEquals(2, second.setupType);
        second.binding.phoneEdit.setText(newPhone);
        second.binding.countText.performClick();
        Boot.waitFor(() -> backend.sentCode(newPhone) != null);
        // a wrong code is refused with the server's message, and the page stays signed in
        second.binding.codeEdit.setText("000000".equals(backend.sentCode(newPhone)) ? "111111" : "000000");
        second.binding.submitButton.performClick();
        Boot.waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        assertTrue(UserManager.getInstance().isLogin());
        second.binding.codeEdit.setText(backend.sentCode(newPhone));
        second.binding.submitButton.performClick();
        Boot.waitFor(() -> "手机号已修改".equals(ShadowToast.getTextOfLatestToast()));

        // The accepted change ends the session at LoginActivity; afterwards the old phone is
        // unknown, while the new phone logs in with the old password.
        assertTrue(Boot.follow(page) instanceof LoginActivity);
        assertEquals("该手机号未注册", ForgotPwdTest.logIn(phone, "Old12345"));
        assertEquals("ok", ForgotPwdTest.logIn(newPhone, "Old12345"));
        assertEquals(newPhone, UserManager.getInstance().getUser().getMobile());
        assertEquals(newPhone, UserManager.getInstance().getUser().getStoreMobile());
    }
}
