/*
 * Checks that the older RN pop container picks its bundle and module in two ways. In one it uses
 * the loadUrl given by its route, and in the other, with no loadUrl, it uses the bundle named by
 * its versionResult. Both tests write a temporary bundle file and point at it with a file URL
 * whose query carries appKey and version. Each test builds the activity, pumps the main looper for
 * a while, and reads the launch option. It then deletes the file.
 */
package com.brivitro.framework.zrn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.framework.zrn.bean.LaunchOption;
import com.brivitro.framework.zrn.cache.ZRNBundleManager;
import com.brivitro.framework.zrn.cache.bean.RnVersionResult;
import com.brivitro.framework.zrn.containers.ZRNFragment;
import com.brivitro.router.ZRouter;
import com.brivitro.router.ZRouterManager;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The older RN pop container opens by its route and shows the page of its loadUrl, or with none the
 * page of its versionResult's bundle.
 */
@RunWith(RobolectricTestRunner.class)
public class LegoPopReactActivityTest {

    @Test
    public void olderPopContainerOpensByItsRouteAndShowsThePage() throws Exception {
        // Here the server is only pointed at; the bundle itself is read from the local file.
        Boot.pointAt(BackendServer.start(0).baseUrl());
        File bundle = File.createTempFile("notice", ".bundle");
        Files.write(bundle.toPath(), "/* notice */".getBytes());
        // The file URL is saved as the download URL for appKey rn.lego.notice, and its query names
        // version 3.
        ZRNBundleManager.getLocalBundleManager().saveDownloadUrl("rn.lego.notice",
                "file://" + bundle.getPath() + "?appKey=rn.lego.notice&version=3");
        ZRouter.init(RuntimeEnvironment.getApplication());
        ZRouterManager.getInstance().setTopActivity(null);

        // The loadUrl's path segment rn.lego.notice matches the saved bundle, and its moduleName
        // query names the component.
        assertTrue(ZRouter.open(LegoPopReactActivity.buildRouterUrl(
                "https://rn.example/rn.lego.notice/index.html?moduleName=NoticePop", null, null)));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LegoPopReactActivity.class.getName(), started.getComponent().getClassName());
        // The spare host that an earlier test left warming on that test's main looper never gets
        // ready on this one: it is taken first, and the next spare warms here.
        ZRN.INSTANCE.getReactHostManager().getReactHost("", "");
        LegoPopReactActivity page = Robolectric.buildActivity(LegoPopReactActivity.class, started).setup().get();
        // Fifty rounds of a 10 ms sleep plus 100 ms of looper time leave room for the page to
        // load.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        LaunchOption shown = page.getLaunchOption();
        assertEquals(View.GONE, ((ZRNFragment) page.getSupportFragmentManager().findFragmentById(R.id.fl_content))
                .mZRNView.getMCompatViewParent().getVisibility());
        assertEquals("rn.lego.notice 3 NoticePop", shown.appKey + " " + shown.version + " " + shown.moduleName);
        // A true result shows the temp file was still in place, and it cleans up after the test.
        assertTrue(bundle.delete());
    }

    @Test
    public void withNoLoadUrlTheVersionResultsBundleIsShown() throws Exception {
        File bundle = File.createTempFile("notice", ".bundle");
        Files.write(bundle.toPath(), "/* notice */".getBytes());
        RnVersionResult versionResult = new RnVersionResult();
        versionResult.androidUrl = "file://" + bundle.getPath() + "?appKey=rn.lego.board&version=5";
        // No route is used here: the intent carries only the versionResult extra, so there is no
        // loadUrl.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LegoPopReactActivity.class)
                .putExtra("versionResult", versionResult.toJson());
        // The spare host is taken first for the same reason as in the test above.
        ZRN.INSTANCE.getReactHostManager().getReactHost("", "");
        LegoPopReactActivity page = Robolectric.buildActivity(LegoPopReactActivity.class, intent).setup().get();
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        LaunchOption shown = page.getLaunchOption();
        // The appKey and version, rn.lego.board and 5, come from the androidUrl's query, since no
        // download URL was saved for that key.
        assertEquals("rn.lego.board 5", shown.appKey + " " + shown.version);
        assertTrue(bundle.delete());
    }
}
