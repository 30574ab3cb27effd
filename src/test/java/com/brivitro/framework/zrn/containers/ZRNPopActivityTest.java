package com.brivitro.framework.zrn.containers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.framework.zrn.ZRN;
import com.brivitro.framework.zrn.bean.LaunchOption;
import com.brivitro.framework.zrn.cache.ZRNBundleManager;
import com.brivitro.router.ZRouter;
import com.brivitro.router.ZRouterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** The RN pop container opens by its route with the page it is given, and shows that page. */
@RunWith(RobolectricTestRunner.class)
public class ZRNPopActivityTest {

    @Test
    public void popContainerOpensByItsRouteAndShowsThePage() throws Exception {
        File bundle = File.createTempFile("coupon", ".bundle");
        Files.write(bundle.toPath(), "/* coupon */".getBytes());
        ZRNBundleManager.getLocalBundleManager().saveDownloadUrl("rn.pop.coupon",
                "file://" + bundle.getPath() + "?appKey=rn.pop.coupon&version=2");
        ZRouter.init(RuntimeEnvironment.getApplication());
        ZRouterManager.getInstance().setTopActivity(null);

        assertTrue(ZRouter.open(ZRNPopActivity.createPageUrl(
                "https://rn.example/rn.pop.coupon/index.html?moduleName=CouponPop", null)));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ZRNPopActivity.class.getName(), started.getComponent().getClassName());
        // The spare host that an earlier test left warming on that test's main looper never gets
        // ready on this one: it is taken first, and the next spare warms here.
        ZRN.INSTANCE.getReactHostManager().getReactHost("", "");
        ZRNPopActivity page = Robolectric.buildActivity(ZRNPopActivity.class, started).setup().get();
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        LaunchOption shown = page.getLaunchOption();
        assertEquals(View.GONE, ((ZRNFragment) page.getSupportFragmentManager().findFragmentById(R.id.fl_content))
                .mZRNView.getMCompatViewParent().getVisibility());
        assertEquals("rn.pop.coupon 2 CouponPop", shown.appKey + " " + shown.version + " " + shown.moduleName);

        // Memory running low while the page is in view leaves the page on screen.
        page.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(page.getSupportFragmentManager().findFragmentById(R.id.fl_content));
        assertTrue(bundle.delete());
    }
}
