package com.brivitro.framework.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.brivitro.router.ZRouter;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLEncoder;

/**
 * The H5 container: a page link opened by its route loads in the container's web view, the page's
 * title shows in the title bar, and the page's bridge calls are answered under their callback ids.
 */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void aPageOpenedByItsRouteShowsItsTitleAndAnswersItsBridgeCalls() throws Exception {
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        Activity main = Boot.logIn(Boot.pressGuideStart(Boot.launch(Boot.application())), "13800000000", "Station2024");
        String page = server.baseUrl() + "/h5/notice.html?from=app";

        assertTrue(ZRouter.open("zmas://com.brivitro.webapp?url=" + URLEncoder.encode(page, "UTF-8")));
        Activity opened = Boot.follow(main);
        assertTrue(opened instanceof WebActivity);
        ShadowLooper.idleMainLooper();
        WebFragment fragment = ((WebActivity) opened).fragment;
        WebView web = (WebView) fragment.webView.getWebView().getView();
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "驿站公告");
        ShadowLooper.idleMainLooper();
        assertTrue(Boot.visibleTexts(opened).toString(), Boot.visibleTexts(opened).contains("驿站公告"));

        // The page signals its queue, the container fetches it, and answers the call under its id.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "yy://__QUEUE_MESSAGE__/"));
        assertEquals("javascript:WebViewJavascriptBridge._fetchQueue();", shadowOf(web).getLastLoadedUrl());
        String queue = "[{\"handlerName\":\"noSuchApi\",\"data\":{},\"callbackId\":\"cb_7\"}]";
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "yy://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8")));
        String answer = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(answer, answer.startsWith("javascript:WebViewJavascriptBridge._handleMessageFromNative(")
                && answer.contains("cb_7") && answer.contains("handler not found"));
    }
}
