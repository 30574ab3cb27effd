/*
 * Tests the ID card screen against a stub backend serving its H5 page. The screen receives the
 * page URL as an intent extra and keeps its web view hidden until the test plays a full load
 * through the shadow web view's clients. A second load then fails, and the test checks the error
 * dialog and its confirm. Main-looper idles after each step run the work the screen has posted
 * before anything is checked.
 */
package com.brivitro.framework.webapp.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.brivitro.framework.dialog.ZTPDialog;
import com.brivitro.framework.idcard.IDCardPreviewActivity;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.Map;

/**
 * The ID card page: its H5 page loads over the preview, hidden until it has loaded; a page that
 * fails shows the error, and its confirm closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ContinueScanIDCardActivityTest {

    @Test
    public void thePageShowsOnceLoadedAndAFailureClosesTheScreen() throws Exception {
        // The stub server is started on port 0, and its address is read from baseUrl, so the test
        // does not rely on a fixed port.
        BackendServer server = BackendServer.start(0);
        String url = server.baseUrl() + "/h5/scan.html";
        // The page address goes in under IDCardPreviewActivity's URL key, which this screen is
        // expected to read.
        Intent intent = new Intent(Boot.application(), ContinueScanIDCardActivity.class).putExtra(IDCardPreviewActivity.KEY_URL, url);
        ContinueScanIDCardActivity page = Robolectric.buildActivity(ContinueScanIDCardActivity.class, intent).setup().get();
        // Runs the posted main-thread work, so the load has been issued before the URL is checked.
        ShadowLooper.idleMainLooper();
        // The container's inner view is cast to a WebView so its shadow exposes the last URL and
        // the clients the screen installed.
        WebView web = (WebView) page.webView.getWebView().getView();
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Right after the load starts, the web view is still hidden.
        assertEquals(View.GONE, page.webView.getVisibility());
        // A full successful load is played by hand: page started, progress at 100, page finished.
        // Visibility changes only after these calls and a looper idle.
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, page.webView.getVisibility());

        // The page loads again and fails: the web view tells the error, then the end of the load.
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        // The failed request is marked as the main frame, so the error concerns the page itself
        // and not a sub-resource.
        shadowOf(web).getWebViewClient().onReceivedError(web, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        }, new WebResourceError() {
            // -6 is WebViewClient.ERROR_CONNECT, and its description is the text the dialog must
            // show.
            public int getErrorCode() { return -6; }
            public CharSequence getDescription() { return "net::ERR_CONNECTION_REFUSED"; }
        });
        // As in a real web view, the failing load still ends with onPageFinished after the error.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        ShadowLooper.idleMainLooper();
        // The dialog is looked up by the tag equal to its class's simple name.
        ZTPDialog dialog = (ZTPDialog) page.getSupportFragmentManager().findFragmentByTag(ZTPDialog.class.getSimpleName());
        ViewGroup shown = (ViewGroup) dialog.contentView;
        // The dialog's first child is taken as the message text.
        assertTrue(((android.widget.TextView) shown.getChildAt(0)).getText().toString().contains("net::ERR_CONNECTION_REFUSED"));
        // The second child is taken as the confirm button, and clicking it must finish the
        // activity.
        shown.getChildAt(1).performClick();
        assertTrue(page.isFinishing());
    }
}
