/*
 * Exercises WebActivity, the H5 container, inside a full app session. openNoticePage starts a
 * local BackendServer, logs in through the app's launch screens, and sets the router's top page to
 * the main screen. It then opens the container by a zmas route carrying the page URL and unwraps
 * the container's WebView. Tests drive the page side by calling the web view's clients and the
 * ZMASWindowInterface bridge directly, and read back what the container loaded or evaluated from
 * Robolectric's WebView shadow. Window-bridge calls run on their own thread while the test idles
 * the main looper until the thread ends, so any work they post to the main thread can run.
 */
package com.brivitro.framework.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.framework.zrn.ZRN;
import com.brivitro.framework.zrn.cache.ZRNBundleManager;
import com.brivitro.framework.zrn.containers.ZRNActivity;
import com.brivitro.framework.zrn.modules.RNCall;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableNativeMap;
import com.brivitro.framework.webapp.bridge.ZMASWindowInterface;
import com.brivitro.framework.webapp.ui.title.h5.H5TitleLayout;
import com.brivitro.router.ZRouter;
import com.brivitro.router.ZRouterManager;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The H5 container: a page link opened by its route loads in the container's web view, the page's
 * title shows in the title bar, and the page's bridge calls are answered under their callback ids.
 */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    /**
     * The page URL built in openNoticePage, compared with what the web view loaded.
     */
    private String page;

    /**
     * The container that the route opened, kept for its fragment, bars and error layout.
     */
    private WebActivity opened;

    /**
     * The platform WebView inside the container's wrapper; its shadow records loads, evaluated
     * scripts and the clients set on it.
     */
    private WebView web;

    /** Logs in and opens the stand-in's notice page by the container's route. */
    private void openNoticePage() throws Exception {
        // The default route opens the plain container; the pop test passes its own route.
        openNoticePage("zmas://com.brivitro.webapp");
    }

    private void openNoticePage(String route) throws Exception {
        // Each call starts a new server, so every test gets its own backend state.
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        // Launch, guide start and login run in that order; logIn returns the main screen that the
        // route is opened from.
        Activity main = Boot.logIn(Boot.pressGuideStart(Boot.launch(Boot.application())), "13800000000", "Station2024");
        // The query part belongs to the page URL and must come back unchanged in the loaded URL.
        page = server.baseUrl() + "/h5/notice.html?from=app";
        // The router's top page lives as long as the process: an earlier test's may still be held.
        ZRouterManager.getInstance().setTopActivity(main);

        // The page URL is encoded so its own ? and = stay inside the route's url parameter.
        assertTrue(ZRouter.open(route + "?url=" + URLEncoder.encode(page, "UTF-8")));
        Activity shown = Boot.follow(main);
        assertTrue(shown instanceof WebActivity);
        opened = (WebActivity) shown;
        // Idling lets the container's fragment set up its web view before it is unwrapped.
        ShadowLooper.idleMainLooper();
        // getView unwraps the fragment's web view wrapper to the platform WebView whose shadow the
        // tests read.
        web = (WebView) opened.fragment.webView.getWebView().getView();
    }

    @Test
    public void aPageOpenedByItsRouteShowsItsTitleAndAnswersItsBridgeCalls() throws Exception {
        openNoticePage();
        // The loaded URL must equal page exactly, query included.
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        // The page takes the screen's room below the title bar.
        assertTrue(opened.fragment.webView.isShown() && opened.fragment.webView.getHeight() > 0);

        // Progress reaches 100 before the title arrives, as on a page that has finished loading.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "驿站公告");
        ShadowLooper.idleMainLooper();
        assertTrue(Boot.visibleTexts(opened).toString(), Boot.visibleTexts(opened).contains("驿站公告"));

        // The page signals its queue, the container fetches it, and answers the call under its id.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "yy://__QUEUE_MESSAGE__/"));
        assertEquals("javascript:WebViewJavascriptBridge._fetchQueue();", shadowOf(web).getLastLoadedUrl());
        // One queued call to a handler name that nothing registers, so the answer must report a
        // missing handler under cb_7.
        String queue = "[{\"handlerName\":\"noSuchApi\",\"data\":{},\"callbackId\":\"cb_7\"}]";
        // The queue comes back as the URL-encoded tail of a return URL, which the client also
        // intercepts.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "yy://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8")));
        // The answer is evaluated rather than loaded, so it is read from the last evaluated
        // script.
        String answer = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(answer, answer.startsWith("javascript:WebViewJavascriptBridge._handleMessageFromNative(")
                && answer.contains("cb_7") && answer.contains("handler not found"));
    }

    @Test
    public void aTitleThatThePageSetsThroughTheWindowBridgeShowsOnTheContainersTitleBar() throws Exception {
        openNoticePage();
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "驿站公告");
        // The window bridge is looked up under the name it was added to the web view with.
        ZMASWindowInterface bridge = (ZMASWindowInterface) shadowOf(web).getJavascriptInterface(ZMASWindowInterface.NAME);

        // A page calls the bridge off the main thread, which reads the page's address from it.
        Thread call = new Thread(() -> bridge.callNative(
                "{\"method\":\"ZMNavigator.setTitle\",\"callbackId\":\"9\",\"params\":{\"title\":\"寄件记录\"}}"));
        call.start();
        // If the call waits on main-thread work, it can only finish while the test keeps idling
        // the main looper.
        while (call.isAlive()) {
            ShadowLooper.idleMainLooper();
        }
        // One more idle after the thread ends runs anything it posted last.
        ShadowLooper.idleMainLooper();

        // The title is read from the H5 title layout's own text view as well as from the screen's
        // visible texts.
        H5TitleLayout bar = (H5TitleLayout) opened.navigationBar.titleLayout;
        assertEquals("寄件记录", bar.titleView.getText().toString());
        assertTrue(Boot.visibleTexts(opened).contains("寄件记录"));
        String answer = shadowOf(web).getLastEvaluatedJavascript();
        // The callback id 9 appears as %229%22, the URL-encoded form of "9" with its quotes.
        assertTrue(answer, answer.startsWith("javascript:__zminiJSBridge.callToJSEvent(") && answer.contains("%229%22"));
    }

    @Test
    public void aPageAsksForTheUserAndIsToldTheLoggedInStation() throws Exception {
        openNoticePage();
        ZMASWindowInterface bridge = (ZMASWindowInterface) shadowOf(web).getJavascriptInterface(ZMASWindowInterface.NAME);

        String[] answer = new String[1];
        // syncCallNative returns its answer, which is stored for the main thread to check after
        // the thread ends.
        Thread call = new Thread(() -> answer[0] = bridge.syncCallNative("{\"method\":\"ZMUser.info\",\"callbackId\":\"3\",\"params\":{}}"));
        call.start();
        while (call.isAlive()) {
            ShadowLooper.idleMainLooper();
        }
        String depotCode = UserManager.getInstance().getUser().getDepotCode();
        // The answer must carry the logged-in station's depot code as a JSON field; the empty
        // check keeps an empty code from matching.
        assertTrue(answer[0], !depotCode.isEmpty() && answer[0].contains("\"depotCode\":\"" + depotCode + "\""));
    }

    @Test
    public void aPageThatOpensAnRnPageWithACallbackHearsWhatThatPageHandsBack() throws Exception {
        openNoticePage();
        // A one-line bundle file whose download URL is saved under the rn.pick.bill key, so the RN
        // container finds a local bundle for that key.
        File bundle = File.createTempFile("pickbill", ".bundle");
        Files.write(bundle.toPath(), "/* pick bill */".getBytes());
        ZRNBundleManager.getLocalBundleManager().saveDownloadUrl("rn.pick.bill",
                "file://" + bundle.getPath() + "?appKey=rn.pick.bill&version=1");
        // The RN page's own URL is encoded inside the container route's url parameter.
        String rnPage = "https://com.brivitro.framework.zrn/zrnactivity?url="
                + URLEncoder.encode("https://rn.example/rn.pick.bill/index.html?moduleName=PickBill", "UTF-8");
        // The page is on top, as the app's lifecycle callbacks (registered with the first test's application) would note.
        ZRouterManager.getInstance().setTopActivity(opened);
        ZMASWindowInterface bridge = (ZMASWindowInterface) shadowOf(web).getJavascriptInterface(ZMASWindowInterface.NAME);
        Thread call = new Thread(() -> bridge.callNative("{\"method\":\"ZMLink.openWithCallback\",\"callbackId\":\"12\","
                + "\"params\":{\"url\":\"" + rnPage + "\"}}"));
        call.start();
        while (call.isAlive()) {
            ShadowLooper.idleMainLooper();
        }
        // The spare host that an earlier test left warming on its own main looper is taken first.
        ZRN.INSTANCE.getReactHostManager().getReactHost("", "");
        // The RN container must be the next activity started from the web container.
        Activity shown = Boot.follow(opened);
        assertTrue(String.valueOf(shown), shown instanceof ZRNActivity);
        // The launch option is set only once the container has read its route, so the test polls
        // for it.
        Boot.waitFor(() -> ((ZRNActivity) shown).getLaunchOption() != null);

        // The RN page hands the bill that its user picked back through its ZRNCall module.
        ReactApplicationContext context = new ReactApplicationContext(shown);
        // onHostResume ties the context to the shown activity before RNCall is built on it.
        context.onHostResume(shown);
        WritableNativeMap picked = new WritableNativeMap();
        picked.putString("billCode", "75312345678901");
        new RNCall(context).callback(picked);
        ShadowLooper.idleMainLooper();
        String answer = shadowOf(web).getLastEvaluatedJavascript();
        // The answer must reach the web page under callback id 12 (%2212%22 when encoded with its
        // quotes) and carry the picked bill code.
        assertTrue(answer, answer != null && answer.startsWith("javascript:__zminiJSBridge.callToJSEvent(")
                && answer.contains("%2212%22") && answer.contains("75312345678901"));
        // The temporary bundle file is removed; delete returning true also shows it still existed.
        assertTrue(bundle.delete());
    }

    @Test
    public void aPageThatFailsToLoadShowsItsErrorAndTheErrorsReloadAsksForThePageAgain() throws Exception {
        openNoticePage();
        // isForMainFrame is true, as for the page itself; get below builds the false case used for
        // sub-resources.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(page); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
        WebResourceError error = new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_CONNECT; }
            public CharSequence getDescription() { return "net::ERR_CONNECTION_REFUSED"; }
        };
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Started, failed, finished: the order in which a failed load reports, with the error
        // layout checked only after the finish.
        client.onPageStarted(web, page, null);
        client.onReceivedError(web, request, error);
        client.onPageFinished(web, page);
        ShadowLooper.idleMainLooper();

        assertTrue(opened.errorLayout.isShown());
        assertTrue(Boot.visibleTexts(opened).toString(), Boot.visibleTexts(opened).contains("net::ERR_CONNECTION_REFUSED"));
        // Boot.tap finds the reload text on screen and taps it; the web view must then be reloaded
        // exactly once.
        assertTrue(Boot.tap(opened, "重新加载"));
        assertEquals(1, shadowOf(web).getReloadInvocations());
        // A second start and finish with no error in between must hide the error layout again.
        client.onPageStarted(web, page, null);
        client.onPageFinished(web, page);
        ShadowLooper.idleMainLooper();
        assertFalse(opened.errorLayout.isShown());
    }

    @Test
    public void theLocalHostServesAPhotoInTheAppsCacheButNotTheAppsPrivateFiles() throws Exception {
        openNoticePage();
        // One file in the cache directory and one in the private files directory, requested below
        // in the same path form.
        File photo = new File(opened.getCacheDir(), "parcel.png");
        Files.write(photo.toPath(), "parcel".getBytes());
        File kept = new File(opened.getFilesDir(), "session.txt");
        Files.write(kept.toPath(), "token".getBytes());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The local host's address is followed by the file's absolute path: the cache file must
        // get a response, and the files-directory one must get null.
        assertNotNull(client.shouldInterceptRequest(web, get("https://ztb.web.app" + photo.getPath())));
        assertNull(client.shouldInterceptRequest(web, get("https://ztb.web.app" + kept.getPath())));
    }

    /** A page's request for this address. */
    private static WebResourceRequest get(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    @Test
    public void thePopRouteShowsThePageWithoutATitleBarAndWithItsCloseIcon() throws Exception {
        openNoticePage("zmas://com.brivitro.webapp/pop");
        // The pop route starts WebPopActivity, which openNoticePage's cast to WebActivity still
        // accepts.
        assertTrue(String.valueOf(opened), opened instanceof WebPopActivity);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "驿站公告");
        ShadowLooper.idleMainLooper();
        // The page's title is reported, but it must not appear on screen, since this form has no
        // title bar.
        assertFalse(Boot.visibleTexts(opened).contains("驿站公告"));
        assertTrue(opened.binding.closeButton.isShown());
    }

    @Test
    public void theBarsMoreOffersThePagesShareActionsAndCopyLinkCopiesThePagesAddress() throws Exception {
        openNoticePage();
        ((H5TitleLayout) opened.navigationBar.titleLayout).moreView.performClick();
        // More first asks the page for its share data by evaluating window.WebAppShare; the
        // callback below answers as the page would.
        assertEquals("window.WebAppShare", shadowOf(web).getLastEvaluatedJavascript());
        shadowOf(web).getLastEvaluatedJavascriptCallback()
                .onReceiveValue("{\"url\":\"https://station.example/notice/7\",\"title\":\"驿站公告\"}");
        ShadowLooper.idleMainLooper();

        // The share panel is an AppCompat AlertDialog whose list holds the offered actions.
        AlertDialog panel = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView actions = panel.getListView();
        List<String> offered = new ArrayList<>();
        for (int i = 0; i < actions.getAdapter().getCount(); i++) {
            offered.add(actions.getAdapter().getItem(i).toString());
        }
        assertTrue(offered.toString(), offered.containsAll(Arrays.asList("浏览器打开", "复制链接", "刷新")));
        // Taps the copy-link entry by its index in the list built above.
        actions.performItemClick(actions, offered.indexOf("复制链接"), offered.indexOf("复制链接"));
        ClipboardManager clipboard = (ClipboardManager) opened.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must get the URL from the page's share data, not the address the container
        // loaded.
        assertEquals("https://station.example/notice/7", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("链接已复制", ShadowToast.getTextOfLatestToast());
    }
}
