package com.brivitro.families.ztofamilies.business.homepage;

import android.app.Activity;

import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The workbench's statistics: the station's configured menu picks the metrics shown, in its order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeMetricsTest {

    @Test
    public void theStationsMenuPicksTheKnownMetricsInItsOrder() throws Exception {
        BackendServer server = BackendServer.start(0);
        Map<String, String> menus = server.getState("statisticsMenus", ConcurrentHashMap::new);
        menus.put("D0001", "DAY_OUTBOUND, NO_SUCH ,DAY_INBOUND");
        try {
            Boot.pointAt(server.baseUrl());
            Activity main = Boot.logIn(Boot.pressGuideStart(Boot.launch(Boot.application())), "13800000000", "Station2024");
            Boot.settle();
            Boot.waitFor(() -> !Boot.visibleTexts(main).contains("在库件"));
            List<String> texts = Boot.visibleTexts(main);
            assertFalse(texts.toString(), texts.contains("在库件"));
            assertTrue(texts.toString(), texts.contains("今日出库") && texts.indexOf("今日出库") < texts.indexOf("今日入库"));
        } finally {
            menus.remove("D0001");
        }
    }
}
