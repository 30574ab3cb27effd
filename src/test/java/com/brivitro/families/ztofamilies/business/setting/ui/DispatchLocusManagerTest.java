/*
 * Adds the express company data push fragment, built by the fragment navigator, to a bare activity
 * against a local backend, switches its pager to the second tab, and finds the dispatch track
 * child there. That child loads the depot's three track settings. Clicking a row's tv_delete view
 * opens the binding dialog, in which the test types a site name, picks a site from the popup,
 * waits for that site's two salesmen, picks one and submits. The backend's first setting for the
 * depot then holds the chosen site and salesman codes.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.setting.widget.dialog.BindingSiteAndSalesmanDialog;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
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
import static org.junit.Assert.assertNotNull;

/** The express company data push page opens with both tabs; its dispatch track tab lists the station's settings, and one is bound to a site and salesman through the dialog. */
@RunWith(RobolectricTestRunner.class)
public class DispatchLocusManagerTest {

    @Test
    @SuppressWarnings("unchecked")
    public void theTrackTabListsAndBindsTheSettings() throws Exception {
        Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-LOCUS");
        // The depot saved here keys the track settings that the backend serves and updates.
        UserManager.getInstance().saveUser(user);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ExCompanyBusinessApplyFragment page = (ExCompanyBusinessApplyFragment) new FragmentNavigator().newExCompanyBusinessApplyFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals(2, page.binding.tabLayout.getTabCount());
        assertEquals("快递公司数据推送", ((android.widget.TextView) page.requireView().findViewById(com.brivitro.families.ztofamilies.R.id.tv_title)).getText().toString());
        // Tab index 1 is the dispatch track tab; its child fragment exists only after the switch
        // and an idle.
        page.binding.viewPager.setCurrentItem(1);
        Boot.idle();
        DispatchLocusManagerFragment track = null;
        // The tab's fragment sits in the page's child fragment manager, not in the activity's.
        for (Fragment child : page.getChildFragmentManager().getFragments()) {
            if (child instanceof DispatchLocusManagerFragment) {
                track = (DispatchLocusManagerFragment) child;
            }
        }
        assertNotNull(track);
        // Copied to an effectively final local so that the lambdas below can capture it.
        DispatchLocusManagerFragment tab = track;
        Boot.waitFor(() -> tab.adapter.getData().size() == 3);
        assertEquals(3, tab.adapter.getData().size());
        Boot.idle();
        // findViewByPosition returns only rows already laid out, hence the idle just before it.
        View row = tab.recyclerView.getLayoutManager().findViewByPosition(0);
        assertEquals("中通快递", ((TextView) row.findViewById(R.id.tv_locus_company_name)).getText().toString());

        // The row's tv_delete view opens the binding dialog, which the tab adds to its own child
        // fragment manager under its class name as the tag.
        row.findViewById(R.id.tv_delete).performClick();
        Boot.idle();
        BindingSiteAndSalesmanDialog dialog = (BindingSiteAndSalesmanDialog) tab.getChildFragmentManager().findFragmentByTag("BindingSiteAndSalesmanDialog");
        dialog.binding.inputText.setText("青浦");
        // Tapping the label searches sites for the typed text, and the popup shows once results
        // arrive.
        dialog.binding.labelText.performClick();
        Boot.waitFor(() -> dialog.sitePopup != null && dialog.sitePopup.isShowing());
        dialog.sitePopup.performItemClick(0);
        // Choosing the first site loads its salesmen; the adapter is polled because it exists only
        // after that load.
        Boot.waitFor(() -> dialog.salesmanAdapter != null && dialog.salesmanAdapter.getCount() == 2);
        dialog.binding.valueText.performClick();
        // Position 1 picks the second of the two salesmen.
        dialog.salesmanPopup.performItemClick(1);
        dialog.binding.submitButton.performClick();
        // Row 0 shows the depot's first stored setting, and submitting sets its isBinding to 1.
        JsonObject setting = ((Map<String, List<JsonObject>>) server.state.get("dispatchLocus")).get("D-LOCUS").get(0);
        Boot.waitFor(() -> setting.get("isBinding").getAsInt() == 1);

        assertEquals("S021001", setting.get("branchCode").getAsString());
        assertEquals("Z1002", setting.get("zztStaffCode").getAsString());
        Boot.idle();
        row = tab.recyclerView.getLayoutManager().findViewByPosition(0);
        // After the list reloads, row 0 shows the bound salesman's name.
        assertEquals("业务员：李强", ((TextView) row.findViewById(R.id.tv_locus_salesman_name)).getText().toString());
    }
}
