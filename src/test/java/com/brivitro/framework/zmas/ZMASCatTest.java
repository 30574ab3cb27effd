package com.brivitro.framework.zmas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brivitro.framework.webapp.WebActivity;
import com.brivitro.framework.zmas.cat.constants.ErrorLevelEnum;
import com.brivitro.framework.zmas.cat.db.DBManager;
import com.brivitro.framework.zmas.cat.db.entity.Track;
import com.brivitro.framework.zmas.cat.task.CatTaskManager;
import com.brivitro.router.ZRouter;
import com.brivitro.router.ZRouterManager;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The monitoring records: an H5 page's visit is kept on the device when the page is left, with the
 * page's address, its time on screen and the page path, and goes to the backend with the next upload.
 */
@RunWith(RobolectricTestRunner.class)
public class ZMASCatTest {

    @Test
    public void aPageVisitIsKeptWhenThePageIsLeftAndSentWithTheUpload() throws Exception {
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        Activity main = Boot.logIn(Boot.pressGuideStart(Boot.launch(Boot.application())), "13800000000", "Station2024");
        String page = server.baseUrl() + "/h5/notice.html?from=cat";
        ZRouterManager.getInstance().setTopActivity(main);
        assertTrue(ZRouter.open("zmas://com.brivitro.webapp?url=" + URLEncoder.encode(page, "UTF-8")));
        Activity shown = Boot.follow(main);
        assertTrue(shown instanceof WebActivity);

        Boot.back(shown);
        Boot.waitFor(() -> visit(records(), page) != null);
        Track visit = visit(records(), page);
        assertEquals("page", visit.getType());
        assertTrue(((Number) visit.getData().get("duration")).longValue() >= 0L);
        assertEquals("unknown name", visit.getMetricKey());
        assertTrue(String.valueOf(visit.getData().get("path")).contains("WebFragment"));

        CatTaskManager.getInstance().uploadTask();
        List<JsonObject> uploaded = server.getState("zmasCatRecords", CopyOnWriteArrayList::new);
        Boot.waitFor(() -> uploaded.stream().anyMatch(record -> page.equals(record.getAsJsonObject("data").get("url").getAsString())));
        assertTrue(uploaded.stream().anyMatch(record -> "page".equals(record.get("type").getAsString())
                && page.equals(record.getAsJsonObject("data").get("url").getAsString())));
        Boot.waitFor(() -> visit(records(), page) == null);
        assertNull(visit(records(), page));
    }

    @Test
    public void webErrorKeepsItsLevelAndThePageExtras() throws Exception {
        Boot.application();
        Map<String, Object> extras = new HashMap<>();
        extras.put("errorMsg", "WHITE SCREEN");
        ZMASCat.webError("app-1", "WHITE SCREEN", ErrorLevelEnum.ERROR, extras);

        Boot.waitFor(() -> records().stream().anyMatch(track -> "app-1".equals(track.getModuleId())));
        Track error = records().stream().filter(track -> "app-1".equals(track.getModuleId())).findFirst().get();
        assertEquals("webError", error.getType());
        assertEquals("ERROR", error.getData().get("level"));
        assertEquals("WHITE SCREEN", error.getData().get("errorMsg"));
    }

    private static List<Track> records() {
        return DBManager.getInstance().queryData(DBManager.Type.CAT, 0, Integer.MAX_VALUE);
    }

    private static Track visit(List<Track> records, String page) {
        return records.stream().filter(track -> page.equals(track.getData().get("url"))).findFirst().orElse(null);
    }
}
