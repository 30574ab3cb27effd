/*
 * Loads pages into ZRNView and ZRNFragment and checks what the load listener reports. A page whose
 * app key has a saved bundle link completes with the version from that link and the module name
 * from the URL. A key the backend lists is fetched and its link saved, and a key with neither
 * fails with code 98. The load helper waits for the first listener callback and then drains the
 * main looper once more. The fragment test checks that the loading view shows right after commit
 * and is gone once the page has loaded.
 */
package com.brivitro.framework.zrn.containers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import android.os.Looper;

import com.brivitro.framework.zrn.cache.ZRNBundleManager;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@RunWith(RobolectricTestRunner.class)
public class ZRNViewTest {

    /**
     * Returns every listener callback as a string, so a test can tell a lone completion from a
     * completion followed by an error; an empty list means no callback came within about three
     * seconds.
     */
    private static List<String> load(Activity activity, String pageUrl) throws Exception {
        List<String> outcome = new ArrayList<>();
        ZRNView view = new ZRNView(activity);
        view.onHostResume(activity);
        view.setOnLoadAppListener(new ZRNView.OnLoadAppListener() {
            @Override
            public void onLoadError(int code, String msg) {
                outcome.add("error " + code);
            }

            @Override
            public void onError(Exception e) {
                outcome.add("exception " + e.getMessage());
            }

            @Override
            public void onLoadComplete() {
                // Reads the launch option when the load completes, so the app key, version and
                // module name are the ones resolved for this load.
                outcome.add("complete " + view.getLaunchOption().appKey + " " + view.getLaunchOption().version
                        + " " + view.getLaunchOption().moduleName);
            }
        });
        view.loadRouteUrl(pageUrl);
        // Polls up to 300 rounds of 10 ms and stops at the first callback.
        for (int i = 0; i < 300 && outcome.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more short wait and drain picks up any callback after the first, such as an error
        // following a completion, which would show as a second entry.
        Thread.sleep(30);
        shadowOf(Looper.getMainLooper()).idle();
        return outcome;
    }

    @Test
    public void tabPageLoadsTheBundleSyncedForItsAppKeyOrFailsWithout() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File bundle = File.createTempFile("mine", ".bundle");
        Files.write(bundle.toPath(), "/* bundle */".getBytes());
        // The saved link is a file URL that carries appKey and version as query parameters; its
        // version 3 is what the completion reports.
        ZRNBundleManager.getLocalBundleManager().saveDownloadUrl("kdcs777idxmine",
                "file://" + bundle.getPath() + "?appKey=kdcs777idxmine&version=3");

        // The app key comes from the page URL's path and the module name from its moduleName
        // parameter, while the version, 3, comes from the saved link.
        assertEquals("[complete kdcs777idxmine 3 MineFragment]", load(activity,
                "https://rn.app.example/kdcs777idxmine/index.html?platform=android&moduleName=MineFragment&hideNav=true").toString());
        // With no link saved for unsynced, the load ends in error code 98 rather than an
        // exception.
        assertEquals("[error 98]", load(activity,
                "https://rn.app.example/unsynced/index.html?moduleName=DiscoverPage").toString());
        assertTrue(bundle.delete());
    }

    @Test
    public void pageWithNoLocalBundleLoadsTheOneThatTheBackendListsAndKeepsItsLink() throws Exception {
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        JsonObject bundle = new JsonObject();
        bundle.addProperty("appKey", "rn.listed.express");
        bundle.addProperty("versionCode", "4");
        bundle.addProperty("script", "/* express */");
        // The stub server's rnBundles map, created on first use, lists the bundle under its app
        // key with versionCode 4 and its script.
        server.<Map<String, JsonObject>>getState("rnBundles", ConcurrentHashMap::new).put("rn.listed.express", bundle);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertEquals("[complete rn.listed.express 4 ExpressPage]", load(activity,
                "https://rn.app.example/rn.listed.express/index.html?moduleName=ExpressPage").toString());
        // Loading from the backend saves a link for the app key whose query carries the listed
        // version.
        assertTrue(ZRNBundleManager.getLocalBundleManager().getDownloadUrl("rn.listed.express").contains("version=4"));
        // A key that the backend does not list fails with the same code 98 as a key that has no
        // saved link.
        assertEquals("[error 98]", load(activity,
                "https://rn.app.example/rn.not.listed/index.html?moduleName=Nowhere").toString());
    }

    @Test
    public void fragmentLoadsItsPageOnResumeAndHidesItsLoadingViewAfter() throws Exception {
        // The bundle file is left empty; the saved link alone gives the launch option checked
        // below.
        File bundle = File.createTempFile("discover", ".bundle");
        ZRNBundleManager.getLocalBundleManager().saveDownloadUrl("rn.tuxi.kdcs.discover",
                "file://" + bundle.getPath() + "?appKey=rn.tuxi.kdcs.discover&version=7");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ZRNFragment fragment = ZRNFragment.Companion.newInstance(
                "https://rn.app.example/rn.tuxi.kdcs.discover/index.html?moduleName=DiscoverPage", false, false);
        // commitNow runs the fragment up to resume at once, so its loading view and launch option
        // can be checked on the next lines.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertEquals(View.VISIBLE, fragment.mZRNView.getMCompatViewParent().getVisibility());
        assertEquals("rn.tuxi.kdcs.discover 7 DiscoverPage", fragment.getLaunchOption().appKey + " "
                + fragment.getLaunchOption().version + " " + fragment.getLaunchOption().moduleName);
        // Waits up to 100 rounds, each also moving the looper clock on by 100 ms, until the
        // loading view is hidden.
        for (int i = 0; i < 100 && fragment.mZRNView.getMCompatViewParent().getVisibility() != View.GONE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(View.GONE, fragment.mZRNView.getMCompatViewParent().getVisibility());
        assertTrue(bundle.delete());
    }
}
