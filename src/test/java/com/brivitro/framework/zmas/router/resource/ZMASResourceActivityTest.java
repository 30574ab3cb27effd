package com.brivitro.framework.zmas.router.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.framework.zmas.ZMASPackage;
import com.brivitro.framework.zmas.zpackage.PackageManager;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The resource pages list the packages kept on the device by kind, each with its version and content. */
@RunWith(RobolectricTestRunner.class)
public class ZMASResourceActivityTest {

    private static final String RESOURCE = "com.brivitro.test.resource";

    private BackendServer server;

    @After
    public void unpublish() {
        server.<Map<String, JsonObject>>getState("zmasPackages", ConcurrentHashMap::new).remove(RESOURCE);
    }

    @Test
    public void aKeptResourcePackageIsListedAndShown() throws Exception {
        Boot.application();
        server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        server.<Map<String, JsonObject>>getState("zmasPackages", ConcurrentHashMap::new).put(RESOURCE, JsonParser.parseString(
                "{\"appKey\":\"" + RESOURCE + "\",\"type\":\"6\",\"version\":{\"code\":\"7\",\"content\":\"{\\\"shelfIcon\\\":\\\"a.png\\\"}\"}}").getAsJsonObject());
        ZMASPackage.refresh();
        Boot.waitFor(() -> PackageManager.getInstance().getAppInfo(RESOURCE) != null);

        Activity page = Robolectric.buildActivity(ZMASResourceActivity.class).setup().get();
        Boot.idle();
        assertTrue(Boot.visibleTexts(page).contains("资源信息(1)"));
        assertTrue(Boot.tap(page, "资源信息(1)"));
        Activity items = Boot.follow(page);
        assertEquals("资源信息", ((TextView) items.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(Boot.visibleTexts(items).contains("Version：7"));

        assertTrue(Boot.tap(items, "AppKey：" + RESOURCE));
        Activity info = Boot.follow(items);
        assertEquals("{\"shelfIcon\": \"a.png\"}", ((TextView) info.findViewById(R.id.tvInfo)).getText().toString().replaceAll("\\s+", " ").replace("{ ", "{").replace(" }", "}"));
        info.findViewById(R.id.ivClose).performClick();
        assertTrue(info.isFinishing());
    }
}
