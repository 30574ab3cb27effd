/*
 * Shows the ad dialog by hand on the logged-in main screen. Its config is looked up by the
 * dialog's layout, and its two ads are parsed from JSON. The test checks both ways out of it. The
 * close image dismisses it. Tapping the first banner page dismisses it and starts the web screen
 * on that ad's exteriorUrl.
 */
package com.brivitro.families.ztofamilies.business.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.business.activity.widget.AdDialog;
import com.brivitro.families.ztofamilies.business.webview.ZtoWebActivity;
import com.brivitro.marketdomin.entity.result.activity.AdBean;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/** The ad dialog (nothing in the app shows it, so the test does): its close button closes it, and an ad tapped opens its page. */
@RunWith(RobolectricTestRunner.class)
public class AdDialogTest {

    /**
     * Each call builds a fresh dialog, so the second case never reuses one already dismissed.
     * adBeans is set before show so the banner has both ads when its view is made.
     */
    private static AdDialog show(Activity main) {
        Gson gson = new Gson();
        AdDialog dialog = new AdDialog();
        Bundle args = new Bundle();
        args.putParcelable("dialog_key", DialogConfigManager.getInstance().getConfig(R.layout.activity_dialog_ad));
        dialog.setArguments(args);
        dialog.adBeans = Arrays.asList(
                gson.fromJson("{\"id\":1,\"exteriorUrl\":\"https://h5.example/ad/spring\"}", AdBean.class),
                gson.fromJson("{\"id\":2,\"exteriorUrl\":\"https://h5.example/ad/summer\"}", AdBean.class));
        dialog.show(((FragmentActivity) main).getSupportFragmentManager(), "ad");
        // DialogFragment.show commits its transaction later, so the main looper is idled before
        // getDialog() is read by the caller.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void theCloseButtonClosesTheDialogAndAnAdOpensItsPage() throws Exception {
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        Activity main = Boot.logIn(Boot.pressGuideStart(Boot.launch(Boot.application())), "13800000000", "Station2024");

        AdDialog closed = show(main);
        assertTrue(closed.getDialog().isShowing());
        // activity.image is the close control; isAdded turning false means the fragment was
        // removed, not just hidden.
        closed.activity.image.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(closed.isAdded());

        AdDialog tapped = show(main);
        ((ViewGroup) tapped.banner.getChildAt(0)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(tapped.isAdded());
        // follow(main) gives the screen that the ad's tap started.
        Activity page = Boot.follow(main);
        assertTrue(page instanceof ZtoWebActivity);
        assertEquals("https://h5.example/ad/spring", ((ZtoWebActivity) page).getUrl());
    }
}
