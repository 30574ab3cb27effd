/*
 * Runs one crash from the throw to the upload against a local stub backend. A worker thread's
 * uncaught exception is left to the handler that Boot's setup installs. The test then checks the
 * two traces it leaves: a gzip archive in CrashCollectorUtility's external directory and a JSON
 * record in AppPreferences. The archive's file name links them, because the name without
 * ARCHIVE_SUFFIX is the preference key. ZMASManager's init then sends the crash, which lands in
 * the backend's "zmasCrashes" state list.
 */
package com.brivitro.framework.zmas.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Process;

import com.brivitro.families.ztofamilies.AppPreferences;
import com.brivitro.framework.crash.TombstoneManager;
import com.brivitro.framework.zmas.crash.utils.CrashCollectorUtility;
import com.brivitro.framework.zmas.manager.ZMASManager;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;

/**
 * The crash capture that the app's start sets up: a crash on one of the app's threads is kept (its
 * report archived, its details stored) before the app ends, and the next start uploads it.
 */
@RunWith(RobolectricTestRunner.class)
public class ZCrashCaptureTest {

    @Test
    public void aCrashIsKeptAndUploadedAtTheNextStart() throws Exception {
        Application app = Boot.application();
        // Port 0 lets the stub server take any free port. pointAt must come before ZMASManager's
        // init so the upload goes to this server.
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());

        Thread worker = new Thread(() -> {
            throw new IllegalStateException("shelf C7 scan failed");
        }, "station-worker");
        worker.start();
        // join returns only once the thread has died, so the uncaught handler has already run when
        // the checks below start.
        worker.join();

        // The handler ends the process. Under Robolectric the kill is only recorded, so the test
        // keeps running and can inspect what was written.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // No tombstone is expected here. The crash must go only to the archive directory, which
        // must hold exactly one file.
        assertEquals(0, TombstoneManager.getAllTombstones().length);
        File[] archives = CrashCollectorUtility.getExternalDir(app).listFiles();
        assertEquals(1, archives.length);
        // The archive is gzip-compressed text. It must name the thread, carry the exception
        // message and include the "Application Stats:" section.
        try (GZIPInputStream in = new GZIPInputStream(new FileInputStream(archives[0]))) {
            String report = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(report.contains("thread: station-worker"));
            assertTrue(report.contains("shelf C7 scan failed"));
            assertTrue(report.contains("Application Stats:"));
        }
        // Stripping the suffix from the archive name gives the preference key: an archive named
        // key + ARCHIVE_SUFFIX gives back key.
        String key = archives[0].getName().replace(CrashCollectorUtility.ARCHIVE_SUFFIX, "");
        JsonObject detail = JsonParser.parseString(AppPreferences.getInstance().get(key)).getAsJsonObject();
        assertEquals("JAVA", detail.get("type").getAsString());
        assertEquals("java.lang.IllegalStateException: shelf C7 scan failed", detail.get("crashMessage").getAsString());
        assertEquals(app.getPackageName(), detail.get("bundleId").getAsString());

        ZMASManager.getInstance().init(app);
        List<JsonObject> crashes = server.getState("zmasCrashes", CopyOnWriteArrayList::new);
        // A successful upload deletes both traces. Waiting for both to go also means the server
        // list is read only after sending has finished.
        Boot.waitFor(() -> !archives[0].exists() && AppPreferences.getInstance().get(key) == null);
        assertFalse(archives[0].exists());
        assertNull(AppPreferences.getInstance().get(key));
        assertTrue(crashes.stream().anyMatch(crash -> crash.getAsJsonObject("detail").get("crashMessage").getAsString().contains("shelf C7")));
    }
}
