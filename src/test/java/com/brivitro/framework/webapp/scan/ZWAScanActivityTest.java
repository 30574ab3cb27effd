/*
 * Tests the HMS scan screen, whose scanner is driven by calling its remote view's result callback
 * directly. The continuous intent loads the page with the finder's place in the query. Codes are
 * withheld from the page until a ScanCodeEvent built with 0 is posted on the event bus, and one
 * built with 2 closes the screen. The single-form intent has no page, and the first code read
 * becomes the activity's result.
 */
package com.brivitro.framework.webapp.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.framework.webapp.bridge.bean.callhandler.ScanCodeEvent;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.huawei.hms.ml.scan.HmsScan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The HMS scan page: in the continuous form its page loads over the scanner with the finder's
 * place, and the codes read go to the page once it has started scanning; in the single form the
 * first code read is the screen's result.
 */
@RunWith(RobolectricTestRunner.class)
public class ZWAScanActivityTest {

    @Test
    public void codesReadGoToThePageOnceItStartsScanning() throws Exception {
        BackendServer server = BackendServer.start(0);
        String url = server.baseUrl() + "/h5/scan.html";
        ZWAScanActivity page = Robolectric.buildActivity(ZWAScanActivity.class,
                ZWAScanActivity.createContinuousScanIntent(Boot.application(), url, 0)).setup().get();
        ShadowLooper.idleMainLooper();
        WebView web = (WebView) page.webView.getWebView().getView();
        String loaded = shadowOf(web).getLastLoadedUrl();
        // The base URL has no query, so the finder's place starts it with "?left=", and "&bottom="
        // must be among the parameters that follow.
        assertTrue(loaded, loaded.startsWith(url + "?left=") && loaded.contains("&bottom="));
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        ShadowLooper.idleMainLooper();

        // A scan result delivered before the page has asked to scan.
        page.remoteView.resultCallback.onResult(new HmsScan[]{new HmsScan("ZT7531594870")});
        ShadowLooper.idleMainLooper();
        // That code must not reach the page's JavaScript. String.valueOf covers the case where
        // nothing has been evaluated yet.
        assertFalse(String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("ZT7531594870"));

        // After this event, the next code read is passed to the page.
        EventBusHelper.getDefault().post(new ScanCodeEvent(0));
        page.remoteView.resultCallback.onResult(new HmsScan[]{new HmsScan("ZT7531594871")});
        ShadowLooper.idleMainLooper();
        String call = shadowOf(web).getLastEvaluatedJavascript();
        // The code reaches the page in a call that names scanCode.
        assertTrue(call, call.contains("scanCode") && call.contains("ZT7531594871"));

        EventBusHelper.getDefault().post(new ScanCodeEvent(2));
        // Posting the event built with 2 finishes the screen at once, without a looper idle.
        assertTrue(page.isFinishing());
    }

    @Test
    public void inTheSingleFormTheFirstCodeIsTheResult() throws Exception {
        ZWAScanActivity page = Robolectric.buildActivity(ZWAScanActivity.class,
                ZWAScanActivity.createScanIntent(Boot.application())).setup().get();
        // No looper idle is needed here: the result is set and the screen finishes inside the
        // callback.
        page.remoteView.resultCallback.onResult(new HmsScan[]{new HmsScan("ZT7531594872")});
        assertTrue(page.isFinishing());
        // The single form returns its own result code, 4098, rather than RESULT_OK, with the code
        // under SCAN_RESULT.
        assertEquals(4098, shadowOf(page).getResultCode());
        assertEquals("ZT7531594872", shadowOf(page).getResultIntent().getStringExtra("SCAN_RESULT"));
    }
}
