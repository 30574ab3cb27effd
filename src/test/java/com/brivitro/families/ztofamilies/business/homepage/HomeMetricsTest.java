/*
 * Logs in through the launch, guide and login screens against a local stub and checks the
 * workbench's statistics. The stub's statisticsMenus map sets which metrics station D0001 shows
 * and in what order. A relaunch against an unreachable address shows that the menu is kept between
 * starts. The second test uses the default menu and taps two metrics, checking the page each opens
 * and the extras it is given.
 */
package com.brivitro.families.ztofamilies.business.homepage;

import android.app.Activity;
import android.net.Uri;

import com.brivitro.families.ztofamilies.business.businessrecord.view.BusinessRecordActivity;
import com.brivitro.families.ztofamilies.business.businessrecord.view.BusinessRecordFragment;
import com.brivitro.framework.zrn.containers.ZRNActivity;
import com.brivitro.router.ZRouterManager;

import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The workbench's statistics: the station's configured menu picks the metrics shown, in its order
 * (kept for the next start), and a metric opens its page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeMetricsTest {

    @Test
    public void theStationsMenuPicksTheKnownMetricsInItsOrder() throws Exception {
        BackendServer server = BackendServer.start(0);
        Map<String, String> menus = server.getState("statisticsMenus", ConcurrentHashMap::new);
        // Spaces around codes are allowed and an unknown code is skipped. Only outbound and then
        // inbound should show, and the stock metric 在库件 should not.
        menus.put("D0001", "DAY_OUTBOUND, NO_SUCH ,DAY_INBOUND");
        try {
            Boot.pointAt(server.baseUrl());
            // This account's depot is D0001, the key used for the menu.
            Activity main = Boot.logIn(Boot.pressGuideStart(Boot.launch(Boot.application())), "13800000000", "Station2024");
            Boot.settle();
            // Waits until the stock figure is gone, which shows that the menu from the backend has
            // replaced the default.
            Boot.waitFor(() -> !Boot.visibleTexts(main).contains("在库件"));
            List<String> texts = Boot.visibleTexts(main);
            assertFalse(texts.toString(), texts.contains("在库件"));
            assertTrue(texts.toString(), texts.contains("今日出库") && texts.indexOf("今日出库") < texts.indexOf("今日入库"));

            // the menu is kept: the app started again while the backend cannot be reached shows it still
            Boot.pointAt("http://127.0.0.1:9/");
            Activity again = Boot.launch(Boot.application());
            Boot.settle();
            List<String> kept = Boot.visibleTexts(again);
            assertTrue(kept.toString(), kept.contains("今日出库") && !kept.contains("在库件"));
        } finally {
            // Restores the address and removes the menu, so later tests see the default menu.
            Boot.pointAt(server.baseUrl());
            menus.remove("D0001");
        }
    }

    /** Today's inbound opens the station's inbound records; the stock figure opens the stock page for the station. */
    @Test
    public void aMetricOpensItsPage() throws Exception {
        Boot.pointAt(BackendServer.start(0).baseUrl());
        Activity main = Boot.logIn(Boot.pressGuideStart(Boot.launch(Boot.application())), "13800000000", "Station2024");
        Boot.settle();
        // The router gets the main screen as its top activity before any metric is tapped.
        ZRouterManager.getInstance().setTopActivity(main);
        Boot.waitFor(() -> Boot.visibleTexts(main).contains("在库件"));

        assertTrue(Boot.tap(main, "今日入库"));
        Activity records = Boot.follow(main);
        assertTrue(String.valueOf(records), records instanceof BusinessRecordActivity);
        // The inbound metric opens the record screen with the inbound type's number as the "type"
        // extra, or -1 if the extra is missing.
        assertEquals(BusinessRecordFragment.BusinessType.inbound.type, records.getIntent().getIntExtra("type", -1));
        records.finish();

        assertTrue(Boot.tap(main, "在库件"));
        Activity stock = Boot.follow(main);
        assertTrue(String.valueOf(stock), stock instanceof ZRNActivity);
        // The stock metric opens a ZRNActivity whose "url" extra names the module and carries the
        // station's depot.
        Uri url = Uri.parse(stock.getIntent().getStringExtra("url"));
        assertEquals("MainStockPage", url.getQueryParameter("moduleName"));
        assertEquals("D0001", url.getQueryParameter("depotCode"));
        stock.finish();
        // Idling after finish lets the closing pages finish their work before the test ends.
        Boot.idle();
    }
}
