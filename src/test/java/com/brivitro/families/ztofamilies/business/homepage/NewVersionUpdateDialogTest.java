/*
 * Checks that a release published by a stub backend reaches AboutUsFragment and is offered in
 * NewVersionUpdateDialog. The test stores a release in the server's appRelease state and saves a
 * user. It then opens SettingMainActivity with a fragName extra that puts the about-us page in its
 * container and waits until the page's latestVersion is filled. Next it taps the fourth tab and
 * inspects the dialog, which it finds by its tag in the page's parent fragment manager. Closing
 * the dialog must detach it.
 */
package com.brivitro.families.ztofamilies.business.homepage;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.homepage.widget.NewVersionUpdateDialog;
import com.brivitro.families.ztofamilies.business.setting.ui.AboutUsFragment;
import com.brivitro.families.ztofamilies.business.setting.ui.SettingMainActivity;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A newer release that the backend publishes is offered on the about-us page in NewVersionUpdateDialog. */
@RunWith(RobolectricTestRunner.class)
public class NewVersionUpdateDialogTest {

    @Test
    public void aNewerReleaseIsOfferedOnTheUpdateDialog() throws Exception {
        Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        JsonObject release = new JsonObject();
        release.addProperty("version", "99.0.0");
        release.addProperty("downloadUrl", server.baseUrl() + "/download/app.apk");
        release.addProperty("forceUpdate", false);
        // The release is stored under appRelease before any screen is built, with version 99.0.0
        // and a download URL on the same server.
        server.state.put("appRelease", release);
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-UPDATE");
        UserManager.getInstance().saveUser(user);
        Intent link = new Intent(Boot.application(), SettingMainActivity.class).putExtra("fragName", "AboutUsFragment");
        FragmentActivity host = Robolectric.buildActivity(SettingMainActivity.class, link).setup().get();
        Boot.idle();
        AboutUsFragment page = (AboutUsFragment) host.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // Polls until the page has a latestVersion, since it is not set when the screen first
        // settles, and only then compares it.
        Boot.waitFor(() -> page.latestVersion != null);
        assertEquals("99.0.0", page.latestVersion);

        page.binding.tabFourth.performClick();
        Boot.idle();
        // The dialog is looked up by the tag NewVersionUpdateDialog in the page's parent fragment
        // manager, where the tab's click added it.
        NewVersionUpdateDialog dialog = (NewVersionUpdateDialog) page.getParentFragmentManager().findFragmentByTag("NewVersionUpdateDialog");
        assertTrue(dialog.getDialog().isShowing());
        assertTrue(dialog.binding.titleText.getText().toString().contains("99.0.0"));
        assertEquals(R.id.update_log_header_text, dialog.binding.titleText.getId());
        // The dialog's content text carries the download URL exactly as published: the server's
        // base URL plus /download/app.apk.
        assertEquals(server.baseUrl() + "/download/app.apk", dialog.binding.contentText.getText().toString());

        dialog.binding.closeImage.performClick();
        Boot.idle();
        // After the close image is tapped and the looper idles, the dialog fragment is no longer
        // added.
        assertFalse(dialog.isAdded());
    }
}
