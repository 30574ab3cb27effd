/*
 * Tests the monitoring records end to end on the device database. The first test logs in against a
 * stub backend, opens an H5 page through the router, leaves it, then waits for the visit record to
 * be stored, uploaded and removed. The second test calls ZMASCat.webError directly and checks the
 * stored record. The third test loads an RN page from a local bundle, passes an exception to its
 * React context's handler, and checks the two records it leaves and the log line. records() and
 * read() return the current database rows and log text, and the tests poll them with Boot.waitFor
 * because writes happen off the test thread.
 */
package com.brivitro.framework.zmas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.brivitro.framework.webapp.WebActivity;
import com.brivitro.framework.zmas.cat.constants.ErrorLevelEnum;
import com.brivitro.framework.zmas.cat.db.DBManager;
import com.brivitro.framework.zmas.cat.db.entity.Track;
import com.brivitro.framework.zmas.cat.task.CatTaskManager;
import com.brivitro.framework.zrn.LegoReactRouter;
import com.brivitro.framework.zrn.cache.ZRNBundleManager;
import com.brivitro.framework.zrn.containers.ZRNActivity;
import com.brivitro.router.ZRouter;
import com.brivitro.router.ZRouterManager;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The monitoring records: an H5 page's visit is kept on the device when the page is left, with the
 * page's address, its time on screen and the page path, and goes to the backend with the next upload;
 * an RN page's failure is kept as its event and error and written to the log.
 */
@RunWith(RobolectricTestRunner.class)
public class ZMASCatTest {

    @Test
    public void aPageVisitIsKeptWhenThePageIsLeftAndSentWithTheUpload() throws Exception {
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        // The app is launched, the guide is passed, and a login is made, so the page opens from
        // the logged-in main screen.
        Activity main = Boot.logIn(Boot.pressGuideStart(Boot.launch(Boot.application())), "13800000000", "Station2024");
        String page = server.baseUrl() + "/h5/notice.html?from=cat";
        // The router opens new pages from this activity, so the activity that follows is the one
        // started from main.
        ZRouterManager.getInstance().setTopActivity(main);
        // The page address is URL-encoded into the url parameter of the webapp route, and open
        // returns true when a route is found.
        assertTrue(ZRouter.open("zmas://com.brivitro.webapp?url=" + URLEncoder.encode(page, "UTF-8")));
        Activity shown = Boot.follow(main);
        assertTrue(shown instanceof WebActivity);

        // Leaving the page writes the visit, but not at once, hence the poll.
        Boot.back(shown);
        Boot.waitFor(() -> visit(records(), page) != null);
        Track visit = visit(records(), page);
        assertEquals("page", visit.getType());
        // Duration is read as a Number and must not be negative.
        assertTrue(((Number) visit.getData().get("duration")).longValue() >= 0L);
        // The expected metric key is "unknown name".
        assertEquals("unknown name", visit.getMetricKey());
        // The page path names the fragment that hosted the page.
        assertTrue(String.valueOf(visit.getData().get("path")).contains("WebFragment"));

        CatTaskManager.getInstance().uploadTask();
        // Records the stub server receives are gathered under the "zmasCatRecords" key in a
        // thread-safe list.
        List<JsonObject> uploaded = server.getState("zmasCatRecords", CopyOnWriteArrayList::new);
        // Each uploaded record carries the page address at data.url, so the test waits for its own
        // visit among any others.
        Boot.waitFor(() -> uploaded.stream().anyMatch(record -> page.equals(record.getAsJsonObject("data").get("url").getAsString())));
        assertTrue(uploaded.stream().anyMatch(record -> "page".equals(record.get("type").getAsString())
                && page.equals(record.getAsJsonObject("data").get("url").getAsString())));
        // Once uploaded, the visit is expected to be removed from the device.
        Boot.waitFor(() -> visit(records(), page) == null);
        assertNull(visit(records(), page));
    }

    @Test
    public void webErrorKeepsItsLevelAndThePageExtras() throws Exception {
        Boot.application();
        Map<String, Object> extras = new HashMap<>();
        extras.put("errorMsg", "WHITE SCREEN");
        // The extras map passed here is expected to end up merged into the record's data.
        ZMASCat.webError("app-1", "WHITE SCREEN", ErrorLevelEnum.ERROR, extras);

        Boot.waitFor(() -> records().stream().anyMatch(track -> "app-1".equals(track.getModuleId())));
        Track error = records().stream().filter(track -> "app-1".equals(track.getModuleId())).findFirst().get();
        assertEquals("webError", error.getType());
        // The level is stored as the enum's name, "ERROR".
        assertEquals("ERROR", error.getData().get("level"));
        assertEquals("WHITE SCREEN", error.getData().get("errorMsg"));
    }

    @Test
    public void anRnPagesNativeFailureIsKeptAsItsEventAndErrorAndWrittenToTheLog() throws Exception {
        Boot.pointAt(BackendServer.start(0).baseUrl());
        Application app = Boot.application();
        // A temporary bundle with placeholder content, registered under the app key rn.station.cat
        // with version 1 as a file URL, lets the RN route load without a download.
        File bundle = File.createTempFile("station", ".bundle");
        Files.write(bundle.toPath(), "/* station */".getBytes(StandardCharsets.UTF_8));
        ZRNBundleManager.getLocalBundleManager().saveDownloadUrl("rn.station.cat", "file://" + bundle.getPath() + "?appKey=rn.station.cat&version=1");
        ZRouter.init(app);
        // With no top activity, the router starts the page from the application, and the test
        // picks it up with getNextStartedActivity.
        ZRouterManager.getInstance().setTopActivity(null);
        LegoReactRouter.getInstance().open("https://rn.example/rn.station.cat/index.html?moduleName=Station", null, null);
        ZRNActivity page = Robolectric.buildActivity(ZRNActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The handler is used only after the React context is bound to this page, since it is
        // expected to report against the current activity.
        Boot.waitFor(() -> page.getReactContext() != null && page.getReactContext().getCurrentActivity() == page);

        // a module's background work fails, as RN hands it to the host's handler
        page.getReactContext().getExceptionHandler().handleException(new IllegalStateException("picture not saved"));
        // Exactly two records must carry the message: one event and one webError.
        Boot.waitFor(() -> records().stream().filter(track -> "picture not saved".equals(track.getData().get("message"))).count() == 2);
        // The event record is keyed by the exception message.
        assertTrue(records().stream().anyMatch(track -> "event".equals(track.getType()) && "picture not saved".equals(track.getMetricKey())));
        // The error record is keyed by the exception's simple class name.
        assertTrue(records().stream().anyMatch(track -> "webError".equals(track.getType()) && "IllegalStateException".equals(track.getMetricKey())));

        File logs = new File(app.getFilesDir(), "zmas/log");
        Boot.waitFor(() -> read(logs).contains("picture not saved"));
        // When no line matches, orElse("") makes the assertion below fail and print the whole log,
        // instead of throwing.
        String line = java.util.Arrays.stream(read(logs).split("\n")).filter(text -> text.contains("picture not saved")).findFirst().orElse("");
        // The failure is written to the log at warn level.
        assertTrue(read(logs), line.contains("[warn]"));
        // Removes the temporary bundle, and the assertion checks that the file was still there to
        // delete.
        assertTrue(bundle.delete());
    }

    /** The lines of the log files kept, their cache among them. */
    private static String read(File folder) {
        StringBuilder lines = new StringBuilder();
        // listFiles returns null while the folder does not yet exist, so this gives empty text
        // until the log is created.
        File[] files = folder.listFiles();
        for (File file : files == null ? new File[0] : files) {
            try {
                // Subfolders are read recursively, and file contents are joined in the order
                // listFiles returns them.
                lines.append(file.isDirectory() ? read(file) : new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } catch (java.io.IOException e) {
                // a file still being written is read on the next try
            }
        }
        return lines.toString();
    }

    private static List<Track> records() {
        // Returns every stored record of the CAT type, from position 0 with Integer.MAX_VALUE as
        // the other bound.
        return DBManager.getInstance().queryData(DBManager.Type.CAT, 0, Integer.MAX_VALUE);
    }

    private static Track visit(List<Track> records, String page) {
        // Returns the first record whose data url equals the page, or null. The waits above treat
        // null as "not kept".
        return records.stream().filter(track -> page.equals(track.getData().get("url"))).findFirst().orElse(null);
    }
}
