package com.brivitro.families.ztofamilies.business.setting.ui;

import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.SpHelper2;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.sso.utils.SVUtils;
import com.brivitro.start.Boot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The RN module debug page (the settings host's "/setting/rn_debug/fragment"): the x-tag set is kept
 * for the requests and reset clears it; a URL applied opens the RN container with the module given.
 */
@RunWith(RobolectricTestRunner.class)
public class RNModuleDebugTest {

    private RNModuleDebugFragment page;

    @Before
    public void open() throws Exception {
        Boot.application();
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-RN");
        UserManager.getInstance().saveUser(user);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        page = (RNModuleDebugFragment) new FragmentNavigator().byPath("/setting/rn_debug/fragment");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals("RN Module调试", ((android.widget.TextView) page.requireView().findViewById(com.brivitro.families.ztofamilies.R.id.tv_title)).getText().toString());
        Boot.idle();
    }

    @Test
    public void theXTagIsKeptThenReset() {
        page.xTagInput.setText(" gray-1 ");
        page.rootView.findViewById(R.id.dubbo_tag_set).performClick();
        assertEquals("gray-1", SVUtils.getString("sp_x_dubbo_tag"));

        page.rootView.findViewById(R.id.reset).performClick();
        assertEquals("", SVUtils.getString("sp_x_dubbo_tag"));
        assertEquals("", page.xTagInput.getText().toString());
    }

    @Test
    public void anAppliedUrlOpensTheRnContainerWithItsModule() {
        page.urlInput.setText("https://rn.example/demo/index.html?moduleName=ModuleDemo&hideNav=true");
        page.moduleNameInput.setText("StoreModule");
        // the router opens from its top page, which an earlier test may have left: from this test's application
        com.brivitro.router.ZRouter.init(org.robolectric.RuntimeEnvironment.getApplication());
        com.brivitro.router.ZRouterManager.getInstance().setTopActivity(null);
        page.rootView.findViewById(R.id.apply).performClick();

        String applied = "https://rn.example/demo/index.html?moduleName=StoreModule&hideNav=true";
        assertEquals(applied, SpHelper2.getString("whole_path", null));
        assertEquals(applied, page.urlInput.getText().toString());
        // a container that did not open would have put its reason here
        assertEquals("", page.binding.titleText.getText().toString());
        android.content.Intent opened = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.brivitro.framework.zrn.containers.ZRNActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(applied, opened.getStringExtra("url"));
    }
}
