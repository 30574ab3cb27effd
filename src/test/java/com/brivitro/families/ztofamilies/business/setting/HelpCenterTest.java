/*
 * Opens HelpCenterActivity against a local BackendServer and follows two of its entries. The first
 * test waits for the help page to load its aboutUs result, then taps the contact tab. It checks
 * that the contact page holds that same object and lists each of its mobile entries. The second
 * test taps the video entry, takes the intent the app started and runs it in a SettingMainActivity
 * to check the page's title.
 */
package com.brivitro.families.ztofamilies.business.setting;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.setting.ui.ContactUsFragment;
import com.brivitro.families.ztofamilies.business.setting.ui.ContactUsSubFragment;
import com.brivitro.families.ztofamilies.business.setting.ui.HelpCenterActivity;
import com.brivitro.families.ztofamilies.business.setting.ui.HelpCenterFragment;
import com.brivitro.families.ztofamilies.business.setting.ui.SettingMainActivity;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.router.ZRouter;
import com.brivitro.router.ZRouterManager;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.yokeyword.fragmentation.SupportFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The help center loads the station's contacts, and its contact entry shows them without asking again. */
@RunWith(RobolectricTestRunner.class)
public class HelpCenterTest {

    @Test
    public void theContactEntryShowsTheLoadedContacts() throws Exception {
        Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-HELP");
        // The saved user gives the requests a depot code.
        UserManager.getInstance().saveUser(user);

        HelpCenterActivity activity = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        HelpCenterFragment help = (HelpCenterFragment) activity.getTopFragment();
        // aboutUs is set only once the page's request has answered, and the contact checks below
        // depend on it.
        Boot.waitFor(() -> help.aboutUs != null);
        assertEquals("帮助中心", ((android.widget.TextView) help.requireView().findViewById(com.brivitro.families.ztofamilies.R.id.tv_title)).getText().toString());

        activity.findViewById(R.id.help_tab_contact).performClick();
        // Runs the pending fragment work so the contact page is on top.
        Boot.idle();

        SupportFragment top = activity.getTopFragment();
        ContactUsFragment contact = (ContactUsFragment) top;
        // Being the same instance, not an equal copy, shows the contact page was given the help
        // page's result rather than loading its own.
        assertSame(help.aboutUs, contact.mResult);
        assertEquals("联系我们", ((android.widget.TextView) contact.requireView().findViewById(com.brivitro.families.ztofamilies.R.id.tv_title)).getText().toString());
        // The contact page shows its list in its first child fragment.
        ContactUsSubFragment sub = (ContactUsSubFragment) contact.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = sub.binding.g;
        // One row for each mobile entry of the loaded result.
        assertEquals(help.aboutUs.getMobileInfo().size(), list.getAdapter().getItemCount());
        // The contacts take the page's room below its tabs.
        assertTrue(list.isShown() && list.getHeight() > 0);
        assertTrue(Boot.visibleTexts(activity).toString(), Boot.visibleTexts(activity).containsAll(java.util.List.of("平台客服", "客服热线", "400-800-0000")));
    }

    @Test
    public void theVideoTutorialEntryOpensThePageUnderItsTitle() throws Exception {
        Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        // The router is set up with the application and its top activity is cleared before the
        // tap. The started intent is then read from the application's shadow.
        ZRouter.init(RuntimeEnvironment.getApplication());
        ZRouterManager.getInstance().setTopActivity(null);
        HelpCenterActivity activity = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();

        activity.findViewById(R.id.secondSpinner).performClick();
        android.content.Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Robolectric records started activities without creating them, so the intent is built
        // into an activity here.
        SettingMainActivity host = Robolectric.buildActivity(SettingMainActivity.class, opened).setup().get();
        Boot.idle();

        assertTrue(Boot.visibleTexts(host).toString(), Boot.visibleTexts(host).contains("视频教程"));
    }
}
