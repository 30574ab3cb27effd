/*
 * Drives the logged-in workbench against a stub BackendServer whose state maps the tests seed and
 * read. Each test launches the app, passes the guide, logs in as the same station and acts through
 * visible texts. One test takes a parcel in and checks that today's inbound and in-stock figures
 * each rise by one, while another station's seeded parcel does not count. The others open a seeded
 * announcement's web page, show and clear the offline banner by firing the ConnectivityManager
 * callbacks, and search parcels by the last digits of a phone. Seeded entries are removed at the
 * end or in finally blocks.
 */
package com.brivitro.families.ztofamilies.business.homepage;

import android.app.Activity;
import android.app.Application;
import android.net.ConnectivityManager;

import com.brivitro.families.ztofamilies.business.main.view.MainActivity;
import com.brivitro.families.ztofamilies.business.pending.ui.PendingMainActivity;
import com.brivitro.families.ztofamilies.business.query.view.QueryExpressActivity;
import com.brivitro.families.ztofamilies.business.query.view.WbSearchMainActivity;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.WayBillProcessMainActivity;
import com.brivitro.families.ztofamilies.business.webview.ZtoWebActivity;
import com.brivitro.router.ZRouterManager;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetwork;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The workbench (HomePageNewFragment on MainFragment's home tab) shows the station's figures from
 * the backend: a parcel taken in on the inbound page that its entry opens counts in today's
 * inbound and in stock once the workbench shows again, as the station's own; another station's parcel
 * counts in neither.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WorkbenchTest {

    /** What the workbench shows above the metric's name ("--" until the figures come). */
    private static String shown(Activity main, String name) {
        // Texts come in screen order, so the figure is the text just before the metric's name. If
        // the name is not among them, indexOf gives -1 and get(-2) throws.
        List<String> texts = Boot.visibleTexts(main);
        return texts.get(texts.indexOf(name) - 1);
    }

    private static int figure(Activity main, String name) throws InterruptedException {
        // Polls until the text above the name is all digits, passing over the placeholder shown
        // before the figures arrive, then parses it.
        Boot.waitFor(() -> shown(main, name).matches("\\d+"));
        return Integer.parseInt(shown(main, name));
    }

    @Test
    public void aParcelTakenInCountsInTodaysInboundAndInStock() throws Exception {
        Application app = Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        Activity main = Boot.logIn(Boot.pressGuideStart(Boot.launch(app)), "13800000000", "Station2024");
        Boot.settle();
        // Both baselines are read before anything is taken in, so the later checks compare against
        // each baseline plus one rather than against fixed numbers.
        int inToday = figure(main, "今日入库");
        int inStock = figure(main, "在库件");
        // another station's parcel taken in today counts in neither figure
        Map<String, JsonObject> stock = server.getState("inboundParcels", ConcurrentHashMap::new);
        // This parcel has depot D0912, not the logged-in station's D0001, and an inbound time of
        // now, so its depot is what sets it apart from the station's own parcel.
        JsonObject other = new JsonObject();
        other.addProperty("billCode", "75312345678912");
        other.addProperty("depotCode", "D0912");
        other.addProperty("inboundTime", System.currentTimeMillis());
        stock.put("75312345678912", other);

        // The workbench's 入库 entry opens the inbound page, which follow returns as the screen
        // started from main.
        assertTrue(Boot.tap(main, "入库"));
        Boot.settle();
        Activity inbound = Boot.follow(main);
        assertTrue(inbound instanceof WayBillProcessMainActivity);
        // Scans the bill, types the recipient's phone into input index 1, then taps the page's own
        // 入库 and confirms with 确定.
        assertTrue(Boot.scan(inbound, "75312345678911"));
        Boot.settle();
        assertTrue(Boot.type(inbound, 1, "13900002222"));
        assertTrue(Boot.tap(inbound, "入库"));
        Boot.settle();
        assertTrue(Boot.tap(inbound, "确定"));
        Activity back = inbound;
        // Presses back at most three times and stops as soon as the main screen returns; the
        // assertion below fails if three presses were not enough.
        for (int presses = 0; presses < 3 && !(back instanceof MainActivity); presses++) {
            back = Boot.back(back);
            Boot.settle();
        }

        assertTrue(back instanceof MainActivity);
        Activity screen = back;
        // Waits for in-stock to reach its baseline plus one (for example 5 becoming 6), because
        // the figures are asked again only when the workbench shows again. screen is an
        // effectively final copy that the lambda can capture.
        Boot.waitFor(() -> String.valueOf(inStock + 1).equals(shown(screen, "在库件")));
        assertEquals(inToday + 1, figure(back, "今日入库"));
        assertEquals(inStock + 1, figure(back, "在库件"));
        // The server stored the station's own parcel under its bill code with depot D0001, the
        // logged-in station's.
        assertEquals("D0001", stock.get("75312345678911").get("depotCode").getAsString());
        // Drops the other station's parcel from the server's stock once the checks have passed.
        stock.remove("75312345678912");
    }

    @Test
    public void anAnnouncementOnTheWorkbenchOpensItsPage() throws Exception {
        Application app = Boot.application();
        BackendServer server = BackendServer.start(0);
        // The announcement is in the server's list before login, so the workbench can list it; the
        // finally block takes it out again.
        List<JsonObject> announcements = server.getState("announcements", CopyOnWriteArrayList::new);
        JsonObject notice = new JsonObject();
        notice.addProperty("id", 9131);
        notice.addProperty("title", "驿站营业时间调整");
        notice.addProperty("gmtCreate", "2026-12-17 08:00:00");
        announcements.add(notice);
        try {
            Boot.pointAt(server.baseUrl());
            Activity main = Boot.logIn(Boot.pressGuideStart(Boot.launch(app)), "13800000000", "Station2024");
            Boot.settle();

            // The visible texts serve as the failure message, showing what the workbench listed if
            // the announcement's title is missing.
            assertTrue(Boot.visibleTexts(main).toString(), Boot.tap(main, "驿站营业时间调整"));
            Activity page = Boot.follow(main);
            assertTrue(page instanceof ZtoWebActivity);
            // The web page's URL must end with the announcement's id, the station's depot code and
            // read=0.
            assertTrue(((ZtoWebActivity) page).getUrl(), ((ZtoWebActivity) page).getUrl().endsWith("type=announcement&id=9131&depotCode=D0001&read=0"));
        } finally {
            announcements.remove(notice);
        }
    }
    /**
     * The device's network lost, the workbench says so, and its banner opens the offline page that
     * tells what to do; the network back, the banner goes.
     */
    @Test
    public void aLostNetworkIsToldOnTheWorkbenchWhoseBannerOpensTheOfflinePage() throws Exception {
        Application app = Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        Activity main = Boot.logIn(Boot.pressGuideStart(Boot.launch(app)), "13800000000", "Station2024");
        Boot.settle();
        // The banner's text, which must be absent while the network is up.
        String banner = "当前网络不可用，查看详情";
        assertFalse(Boot.visibleTexts(main).contains(banner));
        // Collects every callback registered with the shadow ConnectivityManager and reports a
        // lost network to each one.
        Set<ConnectivityManager.NetworkCallback> callbacks = shadowOf(app.getSystemService(ConnectivityManager.class)).getNetworkCallbacks();
        for (ConnectivityManager.NetworkCallback callback : callbacks) {
            callback.onLost(ShadowNetwork.newInstance(1));
        }
        Boot.settle();

        assertTrue(Boot.visibleTexts(main).toString(), Boot.tap(main, banner));
        Activity page = Boot.follow(main);
        // The banner opens PendingMainActivity. Its texts must include the no-internet message and
        // a line that starts with the unavailable-connection text.
        assertTrue(page instanceof PendingMainActivity);
        Boot.settle();
        List<String> texts = Boot.visibleTexts(page);
        assertTrue(texts.toString(), texts.contains("未能连接到互联网") && texts.stream().anyMatch(t -> t.startsWith("网络连接不可用")));
        Boot.back(page);
        // The same callbacks get onAvailable, after which the banner must be gone from the
        // workbench.
        for (ConnectivityManager.NetworkCallback callback : callbacks) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        Boot.settle();
        assertFalse(Boot.visibleTexts(main).contains(banner));
    }

    /**
     * The workbench's 查询 opens the waybill search, where the end of a recipient's phone finds the
     * station's parcel for it (and not another's), and its row opens the parcel's detail.
     */
    @Test
    public void theQueryFindsAParcelByItsPhoneAndItsRowOpensItsDetail() throws Exception {
        Application app = Boot.application();
        BackendServer server = BackendServer.start(0);
        Map<String, JsonObject> stock = server.getState("inboundParcels", ConcurrentHashMap::new);
        // Two parcels of station D0001 whose phones end in 4321 and 5678, so a search for 4321
        // must list only the first bill.
        String[][] parcels = {{"75312345678931", "0931", "13900004321"}, {"75312345678932", "0932", "13900005678"}};
        for (String[] fields : parcels) {
            JsonObject parcel = new JsonObject();
            parcel.addProperty("billCode", fields[0]);
            parcel.addProperty("takeCode", fields[1]);
            parcel.addProperty("receiveManMobile", fields[2]);
            parcel.addProperty("depotCode", "D0001");
            parcel.addProperty("inboundTime", System.currentTimeMillis());
            stock.put(fields[0], parcel);
        }
        // Both stay null until their page is opened, so the finally block finishes only the pages
        // that were reached.
        Activity search = null;
        Activity detail = null;
        try {
            Boot.pointAt(server.baseUrl());
            Activity main = Boot.logIn(Boot.pressGuideStart(Boot.launch(app)), "13800000000", "Station2024");
            Boot.settle();
            // Main is made ZRouterManager's top activity before the tap that opens the search.
            ZRouterManager.getInstance().setTopActivity(main);
            assertTrue(Boot.tap(main, "查询"));
            search = Boot.follow(main);
            assertTrue(search instanceof WbSearchMainActivity);
            // Types 4321 into the search page's first input, index 0.
            assertTrue(Boot.type(search, 0, "4321"));
            assertTrue(Boot.tap(search, "查询"));
            Activity shown = search;
            Boot.waitFor(() -> Boot.visibleTexts(shown).contains("75312345678931"));
            assertFalse(Boot.visibleTexts(search).contains("75312345678932"));

            // Tapping the row's take code 0931 opens QueryExpressActivity for that parcel, whose
            // bill code and 已入库 status are then awaited.
            assertTrue(Boot.tap(search, "0931"));
            detail = Boot.follow(search);
            assertTrue(detail instanceof QueryExpressActivity);
            Activity opened = detail;
            Boot.waitFor(() -> Boot.visibleTexts(opened).contains("75312345678931"));
            assertTrue(Boot.visibleTexts(detail).containsAll(List.of("0931", "已入库")));
        } finally {
            // Even when an assertion failed, removes both seeded parcels and finishes the detail
            // before the search, then idles so their teardown runs.
            for (String[] fields : parcels) {
                stock.remove(fields[0]);
            }
            for (Activity page : new Activity[]{detail, search}) {
                if (page != null) {
                    page.finish();
                }
            }
            Boot.idle();
        }
    }
}
