/*
 * Opens SettingMainActivity on the MailManagerFragment tag and checks its three tabs against data
 * seeded in the server's state for depot D-MAILSET. Each test seeds first and only then calls
 * openMailManager(), so the tabs' first loads find the seeded data. openMailManager() waits for
 * the page's mail setting, checks the title bar, and switches the mailing service on so the tabs
 * show. The couriers are reached through page.tabFragments at index 0, the site at index 1 and the
 * other companies at index 2.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.mail.ui.MailAddCourierStatusFragment;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.mail.MailCourierBean;
import com.brivitro.marketdomin.entity.result.mail.OtherCompanyMailBean;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mailing settings' tabs, in the settings host as the mine page opens them once the mailing service is opened: the couriers that
 * applied to take the station's parcels and the site it mails through, and the other express
 * companies with the station's account with each.
 */
@RunWith(RobolectricTestRunner.class)
public class MailManagerTest {

    /**
     * Made fresh for each test in open().
     */
    private BackendServer server;
    /**
     * Set only by openMailManager(), so it stays null until that has run.
     */
    private MailManagerFragment page;

    /**
     * Runs before each test; the depot code saved here is the key the seeded maps use, alone or
     * followed by a slash and a company code.
     */
    @Before
    public void open() throws Exception {
        Boot.application();
        server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-MAILSET");
        UserManager.getInstance().saveUser(user);
    }

    private void openMailManager() throws Exception {
        // The fragName extra tells the settings host which fragment to show in fl_container.
        Intent link = new Intent(Boot.application(), SettingMainActivity.class).putExtra("fragName", MailManagerFragment.TAG);
        FragmentActivity host = Robolectric.buildActivity(SettingMainActivity.class, link).setup().get();
        Boot.idle();
        page = (MailManagerFragment) host.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // The title checks and the switch wait until mailSetting is non-null, which marks the
        // page's own load as done.
        Boot.waitFor(() -> page.mailSetting != null);
        assertEquals("寄件服务", ((android.widget.TextView) page.requireView().findViewById(com.brivitro.families.ztofamilies.R.id.tv_title)).getText().toString());
        assertEquals("打单管理", ((android.widget.TextView) page.requireView().findViewById(com.brivitro.families.ztofamilies.R.id.tv_right)).getText().toString());
        // The tabs show once the station opens its mailing service.
        page.binding.switchOpen.setPressed(true);
        page.binding.switchOpen.performClick();
        // Boot.idle lets the main looper run what the click posted, so the tab fragments exist
        // when the test reads them.
        Boot.idle();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theStationsCouriersAndSiteAreShown() throws Exception {
        // The courier goes into mailCouriers under the depot code before the page opens; its
        // auditStatus 5 is expected to show as 审核中 in its row.
        JsonObject courier = new JsonObject();
        courier.addProperty("expressName", "王快递");
        courier.addProperty("expressCode", "EMP-77");
        courier.addProperty("gmtCreate", "2026-12-01 09:30");
        courier.addProperty("auditStatus", 5);
        ((Map<String, List<JsonObject>>) server.state.get("mailCouriers")).put("D-MAILSET", Collections.singletonList(courier));
        // The site's auditStatus 4 is expected to show as 已开通 in the website tab.
        JsonObject site = new JsonObject();
        site.addProperty("siteName", "东门网点");
        site.addProperty("siteMobile", "13912345678");
        site.addProperty("auditStatus", 4);
        ((Map<String, JsonObject>) server.state.get("mailSites")).put("D-MAILSET", site);
        openMailManager();

        // Tab 0 holds the couriers, and its adapter getting one entry shows the request landed
        // before any row is looked at.
        MailManagerSubAddCourierFragment couriers = (MailManagerSubAddCourierFragment) page.tabFragments.get(0);
        Boot.waitFor(() -> couriers.adapter.getData().size() == 1);
        assertEquals("EMP-77", ((MailCourierBean) couriers.adapter.getData().get(0)).getExpressCode());
        // the list lays its row out in place of its empty view
        Boot.waitFor(() -> couriers.recyclerView.getChildCount() > 0 && couriers.recyclerView.getChildAt(0).findViewById(R.id.tv_request_status) != null);
        TextView status = couriers.recyclerView.getChildAt(0).findViewById(R.id.tv_request_status);
        assertEquals("审核中", status.getText().toString());
        // the courier tapped opens its application's state
        couriers.recyclerView.getChildAt(0).performClick();
        SettingMainActivity host = (SettingMainActivity) page.requireActivity();
        // The status page counts as ready only once it is on top, has its binding and shows the
        // courier's name in its title; its empNo then holds the tapped row's express code.
        Boot.waitFor(() -> host.getTopFragment() instanceof MailAddCourierStatusFragment
                && ((MailAddCourierStatusFragment) host.getTopFragment()).binding != null
                && ((MailAddCourierStatusFragment) host.getTopFragment()).binding.titleText.getText().toString().contains("王快递"));
        assertEquals("EMP-77", ((MailAddCourierStatusFragment) host.getTopFragment()).empNo);

        MailManagerSubWebsiteFragment website = (MailManagerSubWebsiteFragment) page.tabFragments.get(1);
        // The mobile number is the field waited on; Boot.idle afterwards lets the name and status
        // bind too.
        Boot.waitFor(() -> "13912345678".equals(website.binding.mobileText.getText().toString()));
        Boot.idle();
        assertEquals("东门网点", website.binding.nameText.getText().toString());
        assertEquals("已开通", website.binding.statusText.getText().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theOtherCompaniesShowTheStationsAccountAndOpenItsPage() throws Exception {
        // Only one company's account is seeded, keyed by depot code, a slash and the company code,
        // with status 1; the other companies have none.
        JsonObject account = new JsonObject();
        account.addProperty("account", "sto-8848");
        account.addProperty("status", 1);
        ((Map<String, JsonObject>) server.state.get("otherMailAccounts")).put("D-MAILSET/STO", account);
        openMailManager();
        // Moving the ViewPager to index 2 brings the other companies' tab up so its fragment
        // loads.
        page.binding.viewPager.setCurrentItem(2);
        Boot.idle();

        OtherCompanyMailFragment others = (OtherCompanyMailFragment) page.tabFragments.get(2);
        // adapter is null until the tab's view exists, so it is checked before counting the four
        // company rows.
        Boot.waitFor(() -> others.adapter != null && others.adapter.getData().size() == 4);
        // Row 1 is the seeded company: status 1, with its account shown through getRemark; row 0
        // has no account and reports status 2.
        OtherCompanyMailBean sto = (OtherCompanyMailBean) others.adapter.getData().get(1);
        assertEquals("STO", sto.getCompanyCode());
        assertEquals(1, sto.getStatus());
        assertEquals("sto-8848", sto.getRemark());
        assertEquals(2, ((OtherCompanyMailBean) others.adapter.getData().get(0)).getStatus());

        // Boot.settle lets the list draw, so row 0's company name and its 未开通 text can be found
        // among the visible texts.
        Boot.settle();
        assertTrue(Boot.visibleTexts(page.requireActivity()).toString(), Boot.visibleTexts(page.requireActivity()).containsAll(List.of("圆通速递", "未开通")));
        // Tapping row 0 starts an activity whose fragName names the detail page and whose
        // companyCode is that row's code.
        others.recyclerView.getChildAt(0).performClick();
        Intent detail = shadowOf(Boot.application()).getNextStartedActivity();
        assertEquals("OtherMailDetailFragment", detail.getStringExtra("fragName"));
        assertEquals("YTO", detail.getStringExtra("companyCode"));
    }
}
