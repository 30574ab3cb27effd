/*
 * Publishes packages in the stub backend's "zmasPackages" state, plus a bundle file in
 * "zmasPackageFiles" for the RN app. It then calls ZMASPackage.refresh and waits until
 * PackageManager knows the app key, so the page reads a filled local cache. Each test walks the
 * list page, the kind's items page and the package's info page with Boot.tap and Boot.follow. The
 * RN test sets ZRouterManager's top activity to the info page before the open action. It then
 * reads ZRNActivity's start intent, whose "url" extra nests the bundle's download URL.
 */
package com.brivitro.framework.zmas.router.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.framework.zmas.ZMASPackage;
import com.brivitro.framework.zmas.zpackage.PackageManager;
import com.brivitro.framework.zrn.containers.ZRNActivity;
import com.brivitro.router.ZRouterManager;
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

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The resource pages list the packages kept on the device by kind, each with its version and content;
 * a kept RN app opens in the RN container with the module typed.
 */
@RunWith(RobolectricTestRunner.class)
public class ZMASResourceActivityTest {

    private static final String RESOURCE = "com.brivitro.test.resource";

    private static final String RN_APP = "com.brivitro.test.rnapp";

    private BackendServer server;

    @After
    public void unpublish() {
        // Removes both published packages and the RN file from the server state after each test.
        server.<Map<String, JsonObject>>getState("zmasPackages", ConcurrentHashMap::new).remove(RESOURCE);
        server.<Map<String, JsonObject>>getState("zmasPackages", ConcurrentHashMap::new).remove(RN_APP);
        server.<Map<String, Map<String, String>>>getState("zmasPackageFiles", ConcurrentHashMap::new).remove(RN_APP);
        // The top activity is cleared so the info page set by the RN test is not left in the
        // router.
        ZRouterManager.getInstance().setTopActivity(null);
    }

    @Test
    public void aKeptResourcePackageIsListedAndShown() throws Exception {
        Boot.application();
        server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        server.<Map<String, JsonObject>>getState("zmasPackages", ConcurrentHashMap::new).put(RESOURCE, JsonParser.parseString(
                "{\"appKey\":\"" + RESOURCE + "\",\"type\":\"6\",\"version\":{\"code\":\"7\",\"content\":\"{\\\"shelfIcon\\\":\\\"a.png\\\"}\"}}").getAsJsonObject());
        ZMASPackage.refresh();
        // The refresh runs asynchronously. Once PackageManager returns app info for the key, the
        // package is stored and the page can count it.
        Boot.waitFor(() -> PackageManager.getInstance().getAppInfo(RESOURCE) != null);

        Activity page = Robolectric.buildActivity(ZMASResourceActivity.class).setup().get();
        // Idling lets the page finish loading its counts before the labels are read.
        Boot.idle();
        assertTrue(Boot.visibleTexts(page).contains("资源信息(1)"));
        assertTrue(Boot.tap(page, "资源信息(1)"));
        Activity items = Boot.follow(page);
        assertEquals("资源信息", ((TextView) items.findViewById(R.id.tvTitle)).getText().toString());
        // The items page labels fields with a full-width colon, as in "Version：" and "AppKey：".
        assertTrue(Boot.visibleTexts(items).contains("Version：7"));

        assertTrue(Boot.tap(items, "AppKey：" + RESOURCE));
        Activity info = Boot.follow(items);
        // The shown JSON is pretty-printed, so its whitespace is normalised first. For example,
        // "{\n  \"shelfIcon\": \"a.png\"\n}" becomes "{ \"shelfIcon\": \"a.png\" }", and then
        // "{\"shelfIcon\": \"a.png\"}".
        assertEquals("{\"shelfIcon\": \"a.png\"}", ((TextView) info.findViewById(R.id.tvInfo)).getText().toString().replaceAll("\\s+", " ").replace("{ ", "{").replace(" }", "}"));
        info.findViewById(R.id.ivClose).performClick();
        assertTrue(info.isFinishing());
    }

    @Test
    public void aKeptRnAppOpensInTheRnContainerWithTheModuleTyped() throws Exception {
        Boot.application();
        server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        server.<Map<String, JsonObject>>getState("zmasPackages", ConcurrentHashMap::new).put(RN_APP, JsonParser.parseString(
                "{\"appKey\":\"" + RN_APP + "\",\"type\":\"4\",\"version\":{\"code\":\"3\"}}").getAsJsonObject());
        server.<Map<String, Map<String, String>>>getState("zmasPackageFiles", ConcurrentHashMap::new)
                .put(RN_APP, Collections.singletonMap("index.android.bundle", "// bundle"));
        ZMASPackage.refresh();
        Boot.waitFor(() -> PackageManager.getInstance().getAppInfo(RN_APP) != null);

        Activity page = Robolectric.buildActivity(ZMASResourceActivity.class).setup().get();
        Boot.idle();
        assertTrue(Boot.tap(page, "ZMAS RN应用信息(1)"));
        Activity items = Boot.follow(page);
        assertTrue(Boot.tap(items, "AppKey：" + RN_APP));
        Activity info = Boot.follow(items);
        // The module-name prompt is looked for on the info page, so the router's top activity is
        // set to it before the open action.
        ZRouterManager.getInstance().setTopActivity(info);
        assertTrue(Boot.tap(info, "打开RN应用"));
        Boot.idle();
        // The module name goes into the first input field (index 0) of the prompt, which is then
        // confirmed.
        assertTrue(Boot.type(info, 0, "StationPage"));
        assertTrue(Boot.tap(info, "完成"));
        Boot.idle();

        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ZRNActivity.class.getName(), opened.getComponent().getClassName());
        // The "url" extra is an RN URL whose moduleName parameter is the typed name.
        Uri rn = Uri.parse(opened.getStringExtra("url"));
        assertEquals("StationPage", rn.getQueryParameter("moduleName"));
        // Its own "url" parameter is the bundle download address. Without its query, that is the
        // server base plus "zmas/package/file", and the query names the app key and version "3".
        Uri bundle = Uri.parse(rn.getQueryParameter("url"));
        assertEquals(server.baseUrl() + "zmas/package/file", bundle.buildUpon().clearQuery().build().toString());
        assertEquals(RN_APP, bundle.getQueryParameter("appKey"));
        assertEquals("3", bundle.getQueryParameter("version"));
    }
}
