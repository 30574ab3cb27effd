/*
 * Shows a BasicProtocolDialog built from a DialogConfig with the protocol layout and a size of 600
 * by 800. It then runs the main looper so the dialog fragment is created and laid out, and checks
 * the web view's URL and that the view has a nonzero height.
 */
package com.brivitro.families.ztofamilies.res.widget.dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.WebUrls;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The agreement dialog: the site agreement's page loads in its web view, which takes the dialog's room. */
@RunWith(RobolectricTestRunner.class)
public class BasicProtocolDialogTest {

    @Test
    public void theAgreementPageHasTheDialogsRoom() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BasicProtocolDialog dialog = BasicProtocolDialog.newInstance(new DialogConfig.Builder()
                .setLayoutRes(R.layout.basic_dialog_protocol).setWidth(600).setHeight(800).build());
        // Configured before show, with null and 0 as its arguments.
        dialog.configure(null, 0);
        dialog.show(host.getSupportFragmentManager(), "protocol");
        // show() only queues the fragment transaction. Idling the main looper commits it, so
        // webView exists and has been measured before the assertions read it.
        ShadowLooper.idleMainLooper();

        assertEquals(WebUrls.siteProtocolUrl(), dialog.webView.getUrl());
        assertTrue(dialog.webView.getHeight() > 0);
    }
}
