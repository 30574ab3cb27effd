/*
 * Robolectric test that logs in against a local backend, opens the web activity on a notice link
 * with a title, and checks the link the WebView loaded and the title shown once the page has
 * finished loading.
 */
package com.brivitro.families.ztofamilies.business.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The app's web page (a notice a push opens): it loads its link and, once loaded, titles its toolbar with the title it was given, which it also shares under. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    /**
     * Walks the view tree depth first and returns the first WebView found, or null if there is
     * none.
     */
    private static android.webkit.WebView find(View view) {
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theNoticeLoadsItsLinkAndTitlesTheToolbarWithItsTitleOnceLoaded() throws Exception {
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        Activity main = Boot.logIn(Boot.pressGuideStart(Boot.launch(Boot.application())), "13800000000", "Station2024");
        String notice = server.baseUrl() + "/h5/notice.html?id=7";

        WebActivity.startWithUrlTitleFlag(main, notice, "门店公告", true);
        // The next activity started from the main screen.
        Activity page = Boot.follow(main);
        assertTrue(page instanceof WebActivity);
        ShadowLooper.idleMainLooper();
        android.webkit.WebView web = find(page.getWindow().getDecorView());
        assertEquals(notice, shadowOf(web).getLastLoadedUrl());

        // Robolectric's WebView loads nothing, so the page-finished callback is called by hand to
        // set off the title update.
        shadowOf(web).getWebViewClient().onPageFinished(web, notice);
        ShadowLooper.idleMainLooper();
        // After idling, both the toolbar's title view and the share title hold the title passed
        // in.
        assertEquals("门店公告", ((TextView) ((WebActivity) page).toolbar.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("门店公告", ((WebActivity) page).shareTitle);
    }
}
