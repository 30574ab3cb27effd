package com.brivitro.framework.zrn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brivitro.framework.zrn.cache.ZRNBundleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/**
 * An app's synced bundle is loaded ahead of its pages, through the container's library entry as
 * IOriginal's callers ask; nothing in the app asks it yet. The RN container's pages, opened through
 * the router, are RNModuleDebugTest's.
 */
@RunWith(RobolectricTestRunner.class)
public class LegoReactRouterTest {

    @Test
    public void appsSyncedBundleIsLoadedIntoAHostThatItsPagesTake() throws Exception {
        File bundle = File.createTempFile("wallet", ".bundle");
        Files.write(bundle.toPath(), "/* wallet */".getBytes());
        String link = bundle.getPath() + "?appKey=wallet";
        ZRNBundleManager.getLocalBundleManager().saveDownloadUrl("wallet", link);

        // The spare host that an earlier test left warming on that test's main looper never gets
        // ready on this one: it is taken first, and the next spare warms here.
        ZRN.INSTANCE.getReactHostManager().getReactHost("", "");

        new ZRNOriginal().prepareLoadBusinessBundle("wallet");
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        LegoReactNativeHost host = ZRN.INSTANCE.getReactHostManager().getReactHost("wallet", link);
        assertTrue(host.preloadReactHostCompleted);
    }
}
