/*
 * Tests the H5 scan screen with a fake camera and a stub backend. open() passes the page URL, the
 * JS event name, a position and the title-bar flag as extras, then creates the preview surface by
 * hand and sets the preview size so that frames built by ScanPageTest decode. show() feeds one
 * such frame to the camera's preview callback. The static flag WebScanActivity.scanAllowed is
 * shared between the test and the screen: set true, it lets one code through to the page, and the
 * page's continueScan answer sets it again.
 */
package com.brivitro.framework.webapp.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.webkit.WebView;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.framework.scan.ScanFragment;
import com.brivitro.framework.scan.ScanPageTest;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The H5 scan page: the scanner under a see-through page; the page is loaded with the scan frame's
 * place, and each code read goes to the page's handler while the page asks to go on scanning.
 * With no page, the code read is the screen's result.
 */
@RunWith(RobolectricTestRunner.class)
public class WebScanActivityTest {

    /**
     * The url may be null, as in the second test, which then exercises the path without a page.
     */
    private static WebScanActivity open(String url) throws Exception {
        Boot.application();
        // "onScanCode" is the event name the first test later finds in the evaluated JavaScript.
        // The title-bar flag is why the title bar must not be shown.
        Intent intent = new Intent().putExtra("WEB_SCAN_URL", url).putExtra("WEB_SCAN_EVENT", "onScanCode")
                .putExtra("WEB_SCAN_POSITION", 1).putExtra("WEB_SCAN_HIDE_TITLE_BAR", true);
        WebScanActivity page = Robolectric.buildActivity(WebScanActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        SurfaceView preview = page.scanFragment.rootView.findViewById(R.id.preview_view);
        // Robolectric never creates the surface by itself, so each registered holder callback gets
        // surfaceCreated by hand. The camera read on the next line is expected to exist only after
        // this.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        Camera.Parameters parameters = page.scanFragment.cameraManager.camera.getParameters();
        // The preview size must match the frames ScanPageTest builds, or the frame fed in would
        // not match the size the decoder reads.
        parameters.setPreviewSize(ScanPageTest.WIDTH, ScanPageTest.HEIGHT);
        page.scanFragment.cameraManager.camera.setParameters(parameters);
        return page;
    }

    /** The camera shows this code as a Code 128 bar code. */
    private static void show(ScanFragment scan, String code) throws Exception {
        // Delivers the frame as if the camera had produced it.
        shadowOf(scan.cameraManager.camera).invokePreviewCallback(ScanPageTest.frameShowing(code));
    }

    @Test
    public void codesReadGoToThePageWhileItAsksToGoOnScanning() throws Exception {
        BackendServer server = BackendServer.start(0);
        // The URL already has a query (?from=app), so the frame place must be appended with
        // "&frame=".
        String url = server.baseUrl() + "/h5/scan.html?from=app";
        WebScanActivity page = open(url);
        assertFalse(page.titleBar.isShown());

        // The scan frame drawn: the page loads with its place, once.
        Bitmap screen = Bitmap.createBitmap(page.scanFragment.viewfinderView.getWidth(), page.scanFragment.viewfinderView.getHeight(), Bitmap.Config.ARGB_8888);
        page.scanFragment.viewfinderView.draw(new Canvas(screen));
        WebView web = (WebView) page.webView.getWebView().getView();
        String framed = shadowOf(web).getLastLoadedUrl();
        assertTrue(framed, framed.startsWith(url + "&frame="));
        // A second draw must not load the page again; the last URL stays the same.
        page.scanFragment.viewfinderView.draw(new Canvas(screen));
        assertEquals(framed, shadowOf(web).getLastLoadedUrl());
        // Progress 100 marks the page as loaded before any code is read.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        ShadowLooper.idleMainLooper();

        // The page's start of scanning (a built-in handler's), then a code read goes to its handler.
        WebScanActivity.scanAllowed = true;
        show(page.scanFragment, "ZT7531594862");
        // The code is delivered off the test thread, so the test polls. String.valueOf turns a
        // null (nothing evaluated yet) into the text "null".
        Boot.waitFor(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("ZT7531594862"));
        String call = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(call, call.contains("onScanCode"));
        // Delivering one code clears the flag, so further frames wait for the page's answer.
        assertFalse(WebScanActivity.scanAllowed);

        // The page answers that it goes on scanning.
        Matcher id = Pattern.compile("JAVA_CB_[0-9_]+").matcher(call);
        assertTrue(id.find());
        // The queue-message URL only signals that messages are waiting. The return URL that
        // follows carries the URL-encoded answer list.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "yy://__QUEUE_MESSAGE__/");
        // responseData is itself a JSON string, {"continueScan":true}, and it is escaped inside
        // the outer array.
        String answer = "[{\"responseId\":\"" + id.group() + "\",\"responseData\":\"{\\\"continueScan\\\":true}\"}]";
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "yy://return/_fetchQueue/" + URLEncoder.encode(answer, "UTF-8"));
        // The page's continueScan answer sets the flag again, and the screen stays open.
        assertTrue(WebScanActivity.scanAllowed);
        assertFalse(page.isFinishing());
    }

    @Test
    public void withNoPageTheCodeReadIsTheResult() throws Exception {
        // With a null URL, no page is loaded, and the code read ends the screen.
        WebScanActivity page = open(null);
        show(page.scanFragment, "ZT7531594863");
        Boot.waitFor(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The code read comes back under WEB_SCAN_RESULT together with RESULT_OK.
        assertEquals("ZT7531594863", shadowOf(page).getResultIntent().getStringExtra("WEB_SCAN_RESULT"));
    }
}
