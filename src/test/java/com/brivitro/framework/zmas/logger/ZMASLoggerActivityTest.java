/*
 * Publishes a config package on the stub backend under the library's own app key, with content
 * that sets zcatLogEnable. The test waits until the page reports the realtime log as on after
 * ZMASPackage.refresh. A typed line then goes to RealtimeLogManager's in-memory list and, after a
 * flush, to a new file beside an older one written beforehand under files/zmas/log/default. The
 * two uploads are checked separately: the realtime batch empties the list and lands in
 * "zmasRealtimeLogs". The file upload zips and deletes the older file, stores the zip in
 * "zmasFiles" and leaves the current file in place.
 */
package com.brivitro.framework.zmas.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.RealtimeLogManager;
import com.brivitro.framework.zmas.ZMASPackage;
import com.brivitro.framework.zmas.config.ZMASConfigManager;
import com.brivitro.framework.zmas.router.logger.ZMASLoggerActivity;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipInputStream;

/**
 * The logger page: a line typed is written to the log file and, once the library's configuration
 * turns the realtime log on, kept for its upload; the realtime logs go to the backend in a batch,
 * and an earlier log file is zipped and uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class ZMASLoggerActivityTest {

    /**
     * The package published under this key is the one whose content the test expects the library
     * to take as its own configuration.
     */
    private static final String CONFIG = ZMASConfigManager.ZMAS_SDK_APP_KEY;

    private BackendServer server;

    @After
    public void unpublish() {
        // Removes the published package so the entry does not stay in the server's state after
        // this test.
        server.<Map<String, JsonObject>>getState("zmasPackages", ConcurrentHashMap::new).remove(CONFIG);
    }

    @Test
    public void aLineIsWrittenToTheFileAndTheRealtimeLogAndBothAreUploaded() throws Exception {
        Boot.application();
        server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        server.<Map<String, JsonObject>>getState("zmasPackages", ConcurrentHashMap::new).put(CONFIG, JsonParser.parseString(
                "{\"appKey\":\"" + CONFIG + "\",\"type\":\"1\",\"version\":{\"code\":\"1\",\"content\":\"{\\\"log\\\":{\\\"zcatLogEnable\\\":true}}\"}}").getAsJsonObject());
        File logs = new File(RuntimeEnvironment.getApplication().getFilesDir(), "zmas/log/default");
        logs.mkdirs();
        // This file exists before the page runs, so it counts as an earlier log and is the one the
        // file upload takes.
        File earlier = new File(logs, "20260101080000.log");
        Files.write(earlier.toPath(), "earlier line".getBytes(StandardCharsets.UTF_8));

        Activity page = Robolectric.buildActivity(ZMASLoggerActivity.class).setup().get();
        page.findViewById(R.id.btCatEnable).performClick();
        // Before the refresh the switch still reads false.
        assertEquals("当前实时日志开关状态：false", ShadowToast.getTextOfLatestToast());
        ZMASPackage.refresh();
        // The config arrives asynchronously. Each poll clicks again to get a fresh toast, until
        // the toast reports true.
        Boot.waitFor(() -> {
            page.findViewById(R.id.btCatEnable).performClick();
            return "当前实时日志开关状态：true".equals(ShadowToast.getTextOfLatestToast());
        });

        // The count is taken first so the wait looks for exactly one new entry, whatever was
        // already queued.
        int before = RealtimeLogManager.getManager().getLogs().size();
        ((EditText) page.findViewById(R.id.etLogContent)).setText("station log line");
        page.findViewById(R.id.btCatLogInfo).performClick();
        assertEquals("新增一条信息日志！", ShadowToast.getTextOfLatestToast());
        Boot.waitFor(() -> RealtimeLogManager.getManager().getLogs().size() == before + 1);

        page.findViewById(R.id.btFileFlush).performClick();
        // The flush creates a second file beside the earlier one. Two files in the directory means
        // it exists.
        Boot.waitFor(() -> {
            File[] files = logs.listFiles();
            return files != null && files.length == 2;
        });
        // The new file is the one whose name differs from the earlier file's.
        File written = logs.listFiles((dir, name) -> !name.equals(earlier.getName()))[0];
        // The write can lag behind the flush, so the content is polled too.
        Boot.waitFor(() -> read(written).contains("station log line"));
        // The line is written with its level marker.
        assertTrue(read(written).contains("[info]"));

        page.findViewById(R.id.btCatUpload).performClick();
        List<JsonObject> uploaded = server.getState("zmasRealtimeLogs", java.util.concurrent.CopyOnWriteArrayList::new);
        // The list is emptied once the batch has been sent. Only then is the server's list checked
        // for the message.
        Boot.waitFor(() -> RealtimeLogManager.getManager().getLogs().isEmpty());
        assertTrue(uploaded.stream().anyMatch(log -> "station log line".equals(log.getAsJsonObject("data").get("message").getAsString())));

        page.findViewById(R.id.btFileUpload).performClick();
        Map<String, byte[]> files = server.getState("zmasFiles", ConcurrentHashMap::new);
        // The earlier file is deleted after its upload, which marks the upload as done.
        Boot.waitFor(() -> !earlier.exists());
        // The zip is stored under a key ending in "/" plus the log file name and ".zip". It must
        // hold one entry named like the log file, with its original text.
        byte[] zip = files.entrySet().stream().filter(file -> file.getKey().endsWith("/20260101080000.log.zip")).findFirst().get().getValue();
        try (ZipInputStream in = new ZipInputStream(new java.io.ByteArrayInputStream(zip))) {
            assertEquals("20260101080000.log", in.getNextEntry().getName());
            assertEquals("earlier line", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        // The current file is neither uploaded nor deleted by the file upload.
        assertTrue(written.exists());
    }

    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            // A read failure gives the empty string, so the waitFor polls above keep trying
            // instead of throwing.
            return "";
        }
    }
}
