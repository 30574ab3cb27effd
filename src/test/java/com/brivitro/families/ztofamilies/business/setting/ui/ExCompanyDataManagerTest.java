/*
 * Drives the express companies' push page through one push being opened. A user is saved whose
 * depot code keys the server's exCompanies map. The page from FragmentNavigator is committed into
 * a bare host and waited on until it holds five rows. The first row's push is then switched and
 * the dialog confirmed. The test checks the server's record for that company first and the row's
 * status text after it.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** The express companies' data push page: a company's push, confirmed, is applied for at the backend and the row shows it under review. */
@RunWith(RobolectricTestRunner.class)
public class ExCompanyDataManagerTest {

    @Test
    @SuppressWarnings("unchecked")
    public void anOpenedPushIsAppliedFor() throws Exception {
        Boot.application();
        BackendServer server = BackendServer.start(0);
        // The test later reads its state from this same server object, so the app has to talk to
        // this instance and no other.
        Boot.pointAt(server.baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-PUSH");
        // D-PUSH is the key the test reads back from the server's exCompanies map, so the two must
        // match.
        UserManager.getInstance().saveUser(user);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ExCompanyDataManagerFragment page = (ExCompanyDataManagerFragment) new FragmentNavigator().getLocusStorageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Five rows is the count the server gives for this depot; row 0 is only read after they
        // are in.
        Boot.waitFor(() -> page.adapter.getData().size() == 5);

        // The switch is called directly on row 0, and nothing reaches the server until the latest
        // AlertDialog's positive button is clicked.
        page.onSwitchPush(page.adapter.getData().get(0));
        Boot.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // This is the JsonObject the server holds for the first company, so its fields can be
        // polled as the request lands.
        JsonObject company = ((Map<String, List<JsonObject>>) server.state.get("exCompanies")).get("D-PUSH").get(0);
        // examineStatus reaching 0 on the server record marks the application as arrived, and
        // isOpenPush is only asserted after that.
        Boot.waitFor(() -> company.get("examineStatus").getAsInt() == 0);

        assertEquals(1, company.get("isOpenPush").getAsInt());
        // The row's own examineStatus turns 0 once the page has the new state; Boot.idle then lets
        // the row bind before its TextView is read.
        Boot.waitFor(() -> page.adapter.getData().get(0).getExamineStatus() == 0);
        Boot.idle();
        TextView status = page.recyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.push_status);
        assertEquals("审核中", status.getText().toString());
    }
}
