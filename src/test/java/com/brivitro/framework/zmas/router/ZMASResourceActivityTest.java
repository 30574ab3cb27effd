/*
 * Publishes one RN bundle in the stub backend's "rnBundles" state and opens the older
 * ZMASResourceActivity. It follows the page's rows with Boot.tap and Boot.follow down to the
 * bundle's info page. Row labels carry counts in parentheses. The ZGP RN count fills in only after
 * the gateway answers, so the test polls for a nonzero count before tapping.
 */
package com.brivitro.framework.zmas.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.brivitro.families.ztofamilies.R;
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

/**
 * The older resource pages: the kinds counted (none kept in their package cache here), the RN
 * apps that the gateway lists under their row, and an app's version shown formatted.
 */
@RunWith(RobolectricTestRunner.class)
public class ZMASResourceActivityTest {

    private static final String BUNDLE = "com.brivitro.test.older.rn";

    private BackendServer server;

    @After
    public void unpublish() {
        // Removes the bundle from the server state so it does not outlive this test.
        server.<Map<String, JsonObject>>getState("rnBundles", ConcurrentHashMap::new).remove(BUNDLE);
    }

    @Test
    public void theGatewaysRnAppsAreListedAndShown() throws Exception {
        Boot.application();
        server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        server.<Map<String, JsonObject>>getState("rnBundles", ConcurrentHashMap::new).put(BUNDLE, JsonParser.parseString(
                "{\"appKey\":\"" + BUNDLE + "\",\"versionCode\":\"12\",\"script\":\"\"}").getAsJsonObject());

        Activity page = Robolectric.buildActivity(ZMASResourceActivity.class).setup().get();
        // Nothing is kept in the package cache, so the resource row shows (0) straight away.
        assertTrue(Boot.visibleTexts(page).contains("资源信息(0)"));
        Boot.waitFor(() -> Boot.visibleTexts(page).stream().anyMatch(text -> text.startsWith("ZGP RN应用信息(") && !text.endsWith("(0)")));
        // The label is read back whole because its count depends on everything the gateway lists,
        // not only this bundle.
        String zgp = Boot.visibleTexts(page).stream().filter(text -> text.startsWith("ZGP RN应用信息(")).findFirst().get();
        assertFalse(zgp, zgp.endsWith("(0)"));
        assertTrue(Boot.tap(page, zgp));
        Activity items = Boot.follow(page);
        assertEquals("ZGP RN应用信息", ((TextView) items.findViewById(R.id.tvTitle)).getText().toString());

        assertTrue(Boot.tap(items, BUNDLE));
        Activity info = Boot.follow(items);
        assertEquals(BUNDLE, ((TextView) info.findViewById(R.id.tvTitle)).getText().toString());
        String shown = ((TextView) info.findViewById(R.id.tvInfo)).getText().toString();
        // The info page shows the record as indented JSON, so the field appears with a four-space
        // indent.
        assertTrue(shown.contains("    \"versionCode\": \"12\""));
        info.findViewById(R.id.ivClose).performClick();
        assertTrue(info.isFinishing());
    }
}
