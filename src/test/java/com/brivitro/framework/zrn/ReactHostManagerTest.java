/*
 * Checks that the shared host manager hands out a host that finishes getting ready once the main
 * looper runs and that carries the container's own native modules. It also checks that the host is
 * reused for another page of the same bundle only after the bundle's app key is registered. The
 * cache calls depend on order: cacheReactHost before cacheReactHostWithAppKey keeps nothing, and
 * clearCacheReactHost undoes both the flag and the reuse.
 */
package com.brivitro.framework.zrn;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brivitro.framework.zrn.react.ReactHostManager;
import com.brivitro.framework.zrn.react.ReactPackageManager;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReactHostManagerTest {

    @Test
    public void hostBecomesReadyAndIsReusedForItsBundleWhateverThePage() throws Exception {
        ReactHostManager manager = ZRN.INSTANCE.getReactHostManager();
        String page = "https://rn.example/lifecycle/index.bundle?moduleName=StoreStatusPage";
        LegoReactNativeHost host = manager.getReactHost("lifecycle", page);
        // Polls up to 100 rounds, each a 10 ms sleep plus a main-looper drain, so the ready flag
        // must be set within about a second.
        for (int i = 0; i < 100 && !host.readyReactHostCompleted; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(host.readyReactHostCompleted);
        // The container's own modules are in every host
        host.getPackages();
        assertTrue(ReactPackageManager.INSTANCE.containNativeNodule(
                (ReactApplicationContext) host.getReactInstanceManager().getCurrentReactContext(), "ZRNToast"));

        // Not cached until its app asks for it
        manager.cacheReactHost("lifecycle", page, host);
        // The app key is not yet registered through cacheReactHostWithAppKey, so this call keeps
        // nothing and a different host comes back.
        assertNotSame(host, manager.getReactHost("lifecycle", page));

        manager.cacheReactHostWithAppKey("lifecycle");
        manager.cacheReactHost("lifecycle", page, host);
        assertTrue(host.typeForCacheReactHost);
        // Reuse follows the bundle, not the page: another module name under the same bundle path
        // gets the same host, and a URL for another bundle path does not.
        assertSame(host, manager.getReactHost("lifecycle", "https://rn.example/lifecycle/index.bundle?moduleName=AllowanceApplyPage"));
        assertNotSame(host, manager.getReactHost("lifecycle", "https://rn.example/wallet/index.bundle?moduleName=StoreStatusPage"));

        manager.clearCacheReactHost(page);
        assertFalse(host.typeForCacheReactHost);
        assertNotSame(host, manager.getReactHost("lifecycle", page));
    }
}
