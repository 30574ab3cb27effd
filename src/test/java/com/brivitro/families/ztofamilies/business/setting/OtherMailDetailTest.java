/*
 * Opens the other-company mail detail fragment for company YTO in a bare FragmentActivity, against
 * a stub backend, and checks what one submit stores. The backend keeps accounts in its
 * otherMailAccounts map under the depot code and the company code joined by a slash, so depot
 * D-MAIL with YTO gives the key D-MAIL/YTO. Each test waits for the fragment's detail to load
 * before touching the fields, then fills them, taps submit and waits for the map to change.
 */
package com.brivitro.families.ztofamilies.business.setting;

import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.setting.ui.OtherMailDetailFragment;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** The station's account with another express company, filled in and submitted, is the one the backend keeps. */
@RunWith(RobolectricTestRunner.class)
public class OtherMailDetailTest {

    @Test
    @SuppressWarnings("unchecked")
    public void aSubmittedAccountIsKept() throws Exception {
        Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-MAIL");
        UserManager.getInstance().saveUser(user);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The navigator builds the fragment from the company code YTO and its display name, and
        // the company code is what ends up in the backend key.
        OtherMailDetailFragment screen = (OtherMailDetailFragment) new FragmentNavigator().newOtherMailDetailFragment("YTO", "圆通");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        // The test waits until the loaded detail is bound, so its own field edits come after the
        // screen's first fill.
        Boot.waitFor(() -> screen.binding.mDetail != null);
        assertEquals("开通寄件", ((android.widget.TextView) screen.requireView().findViewById(com.brivitro.families.ztofamilies.R.id.tv_title)).getText().toString());

        screen.binding.etAccount.setText("yto-account");
        screen.binding.etPassword.setText("secret");
        screen.binding.etSiteName.setText("幸福小区");
        screen.rootView.findViewById(R.id.btn_submit).performClick();
        Map<String, JsonObject> accounts = (Map<String, JsonObject>) server.state.get("otherMailAccounts");
        // Submission completes later, so the test waits for the key to appear instead of reading
        // the map right after the click.
        Boot.waitFor(() -> accounts.containsKey("D-MAIL/YTO"));

        JsonObject kept = accounts.get("D-MAIL/YTO");
        assertEquals("yto-account", kept.get("account").getAsString());
        // No payment way is chosen on the screen here, and the kept account carries pay type 1 and
        // status 2.
        assertEquals(1, kept.get("payType").getAsInt());
        assertEquals(2, kept.get("status").getAsInt());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aSavedPaymentWayIsShownAndKeptOnTheNextSave() throws Exception {
        Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-MAIL3");
        UserManager.getInstance().saveUser(user);
        JsonObject saved = new JsonObject();
        saved.addProperty("companyCode", "YTO");
        saved.addProperty("account", "yto-account");
        saved.addProperty("password", "secret");
        saved.addProperty("siteName", "幸福小区");
        saved.addProperty("status", 2);
        saved.addProperty("payType", 3);
        Map<String, JsonObject> accounts = (Map<String, JsonObject>) server.state.get("otherMailAccounts");
        // The account is put into the backend before the fragment opens, so the detail the screen
        // loads already carries pay type 3.
        accounts.put("D-MAIL3/YTO", saved);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OtherMailDetailFragment screen = (OtherMailDetailFragment) new FragmentNavigator().newOtherMailDetailFragment("YTO", "圆通");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        Boot.waitFor(() -> screen.binding.mDetail != null);

        // Only the account and the site name are typed; the password is not entered again.
        screen.binding.etAccount.setText("yto-account");
        screen.binding.etSiteName.setText("幸福小区");
        screen.rootView.findViewById(R.id.btn_submit).performClick();
        // The check compares identity, not content: the entry still equals the old values, so the
        // test waits until it has been replaced by the submitted one.
        Boot.waitFor(() -> accounts.get("D-MAIL3/YTO") != saved);
        // Pay type 3 survives the save even though nothing on the screen was changed for it.
        assertEquals(3, accounts.get("D-MAIL3/YTO").get("payType").getAsInt());
    }
}
