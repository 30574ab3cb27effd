/*
 * Runs the package flow against a local backend server. The before hook publishes one package
 * entry and its file map into the server's shared state. The test first reads a value while no
 * list is kept, then refreshes and waits for the entry to arrive, and reads typed values by key.
 * It then loads the package zip twice through the manager, and the after hook removes both entries
 * from the shared state. Each load reports through a callback that writes into a two-slot array,
 * which the test polls.
 */
package com.brivitro.framework.zmas.zpackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivitro.framework.zmas.ZMASPackage;
import com.brivitro.framework.zmas.zpackage.download.PackageLoadFileCallback;
import com.brivitro.framework.zmas.zpackage.net.bean.AppInfo;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The packages that the backend publishes: the list asked for before a login is kept on the
 * device, its values read by key, and a package's zip downloaded, checked and unpacked.
 */
@RunWith(RobolectricTestRunner.class)
public class PackageManagerTest {

    /** A package of its own: the backend stand-in is shared by the tests, and the app reads others. */
    private static final String CONFIG = "com.brivitro.test.package";

    /**
     * Slot 0 takes the unpacked folder path from onSuccess and slot 1 the marker "failed" from
     * onError. The test waits on a different slot for each load, so neither slot needs clearing
     * between the failing and the succeeding call.
     */
    private final String[] loaded = new String[2];

    private BackendServer server;

    @Before
    public void boot() throws Exception {
        Boot.application();
        server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        Map<String, JsonObject> packages = server.getState("zmasPackages", ConcurrentHashMap::new);
        // The version's content is itself a JSON string inside the JSON, hence the doubled
        // escapes. It carries the two keys the test reads: a boolean and a number.
        packages.put(CONFIG, JsonParser.parseString("{\"appKey\":\"" + CONFIG + "\",\"type\":\"1\",\"version\":"
                + "{\"code\":\"3\",\"content\":\"{\\\"adLadingCodeSwitch\\\":true,\\\"shelves\\\":12}\"}}").getAsJsonObject());
        Map<String, Map<String, String>> files = server.getState("zmasPackageFiles", ConcurrentHashMap::new);
        // The map goes from file name to file contents. The nested img/logo.txt checks that a path
        // with a folder in it survives unpacking.
        files.put(CONFIG, Map.of("index.js", "/* station */", "img/logo.txt", "logo"));
    }

    @After
    public void unpublish() {
        // Only this key is removed, so other tests' entries in the same shared maps stay in place.
        server.<Map<String, JsonObject>>getState("zmasPackages", ConcurrentHashMap::new).remove(CONFIG);
        server.<Map<String, Map<String, String>>>getState("zmasPackageFiles", ConcurrentHashMap::new).remove(CONFIG);
    }

    @Test
    public void theListedPackageIsKeptItsValuesReadAndItsZipUnpacked() throws Exception {
        // Before refresh no package list is kept, so the passed default false comes back.
        assertEquals(Boolean.FALSE, ZMASPackage.getValue(CONFIG, "adLadingCodeSwitch", false));

        ZMASPackage.refresh();
        // The test polls until the refreshed list holds this package, and only then reads from it.
        Boot.waitFor(() -> PackageManager.getInstance().getAppInfo(CONFIG) != null);

        assertEquals(Boolean.TRUE, ZMASPackage.getValue(CONFIG, "adLadingCodeSwitch", false));
        // With a double default, shelves is compared as 12.0, and a delta of 0 demands exact
        // equality.
        assertEquals(12.0, ZMASPackage.getValue(CONFIG, "shelves", 0.0), 0);
        // A key absent from the content yields the passed default.
        assertEquals("none", ZMASPackage.getValue(CONFIG, "missing", "none"));

        AppInfo kept = PackageManager.getInstance().getAppInfo(CONFIG);
        assertEquals("3", kept.version.code);
        JsonObject ext = JsonParser.parseString(kept.version.ext).getAsJsonObject();
        File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "packages");
        String url = ext.get("androidUrl").getAsString();

        // This call passes a checksum other than the package's AndroidMd5, and the test expects
        // the error callback.
        PackageManager.getInstance().loadFile(url, folder.getPath(), true, "0000", callback());
        Boot.waitFor(() -> loaded[1] != null);
        assertEquals("failed", loaded[1]);

        // With the AndroidMd5 read from the kept ext, the download passes its check and onSuccess
        // gives the folder the zip was unpacked into.
        PackageManager.getInstance().loadFile(url, folder.getPath(), true, ext.get("AndroidMd5").getAsString(), callback());
        Boot.waitFor(() -> loaded[0] != null);
        assertEquals("/* station */", new String(Files.readAllBytes(new File(loaded[0], "index.js").toPath())));
        assertTrue(new File(loaded[0], "img/logo.txt").isFile());
        // After the successful load, the same url and folder pair is reported as present.
        assertTrue(PackageManager.getInstance().isLoadFileExists(url, folder.getPath()));
    }

    /**
     * Each call builds a new callback, but every one writes into the same loaded array.
     */
    private PackageLoadFileCallback callback() {
        return new PackageLoadFileCallback() {
            @Override
            public void onSuccess(String path) {
                loaded[0] = path;
            }

            @Override
            public void onError(Exception e) {
                loaded[1] = "failed";
            }
        };
    }
}
