/*
 * Checks that the dev pop container, opened through the router with an empty loadUrl and a
 * versionResult, fetches its module from that result's androidUrl. The module is served by a local
 * backend that holds a bundle script keyed by appKey, and it is named by the URL's authority. The
 * test publishes the bundle into the server state and builds the route. It confirms that the
 * router started the activity, then builds that activity from the captured intent. It pumps the
 * main looper until loading settles before reading the launch option.
 */
package com.brivitro.framework.zrn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.framework.zrn.bean.LaunchOption;
import com.brivitro.framework.zrn.cache.bean.RnVersionResult;
import com.brivitro.framework.zrn.containers.ZRNFragment;
import com.brivitro.router.ZRouter;
import com.brivitro.router.ZRouterManager;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The dev containers: with no loadUrl, the module is loaded straight from the bundle link of the
 * route's versionResult (no bundle lookup), named by the link's host.
 */
@RunWith(RobolectricTestRunner.class)
public class LegoDevReactActivityTest {

    @Test
    public void devPopContainerOpensByItsRouteAndLoadsTheModuleFromItsBundleLink() throws Exception {
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        JsonObject bundle = new JsonObject();
        bundle.addProperty("appKey", "rn.dev.console");
        bundle.addProperty("versionCode", "2");
        bundle.addProperty("script", "/* console */");
        // The bundle is stored under the same appKey and version that the androidUrl's query
        // names.
        server.<Map<String, JsonObject>>getState("rnBundles", ConcurrentHashMap::new).put("rn.dev.console", bundle);
        RnVersionResult version = new RnVersionResult();
        version.androidUrl = server.baseUrl() + "version/rn/bundle?appKey=rn.dev.console&version=2";
        ZRouter.init(RuntimeEnvironment.getApplication());
        // With no top activity set, the started intent is read back from the application's shadow
        // below.
        ZRouterManager.getInstance().setTopActivity(null);

        // The empty loadUrl is what sends the container to the versionResult's link instead of a
        // bundle lookup.
        assertTrue(ZRouter.open(LegoPopDevReactActivity.buildRouterUrl("", version, null)));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LegoPopDevReactActivity.class.getName(), started.getComponent().getClassName());
        // The spare host that an earlier test left warming on that test's main looper never gets
        // ready on this one: it is taken first, and the next spare warms here.
        ZRN.INSTANCE.getReactHostManager().getReactHost("", "");
        // The intent captured from the router carries the route's extras into the activity built
        // here.
        LegoPopDevReactActivity page = Robolectric.buildActivity(LegoPopDevReactActivity.class, started).setup().get();
        // Each round sleeps so background loading can advance, then runs the main-looper tasks due
        // within 100 ms. A hundred rounds give about a second of wall time.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Once the module has loaded, the fragment's compat view parent is expected to be GONE.
        assertEquals(View.GONE, ((ZRNFragment) page.getSupportFragmentManager().findFragmentById(R.id.fl_content))
                .mZRNView.getMCompatViewParent().getVisibility());
        String host = Uri.parse(version.androidUrl).getAuthority();
        assertEquals(host, page.getLegoReactDelegate().getMainComponentName());
        LaunchOption shown = page.getLaunchOption();
        // The appKey and version come from the link's query, and the moduleName from its
        // authority.
        assertEquals("rn.dev.console 2 " + host, shown.appKey + " " + shown.version + " " + shown.moduleName);
        assertEquals(version.androidUrl, shown.downloadUrl);
    }
}
