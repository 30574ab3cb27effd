/*
 * Checks the order of sources in getDownloadUrlByCachePolicy. There is nothing with no policy or
 * with a normal one, the policy's local path under cache-first, and a saved synced link once one
 * exists, which a fresh manager still reads after onDestroy.
 */
package com.brivitro.framework.zrn.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.brivitro.framework.zrn.ZRN;
import com.brivitro.framework.zrn.cache.bean.RNCachePolicy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZRNLocalBundleManagerTest {

    @Test
    public void cacheFirstAppsUseTheSyncedBundleElseTheirLocalOne() {
        ZRNLocalBundleManager manager = new ZRNLocalBundleManager();
        assertNull(manager.getDownloadUrlByCachePolicy("wallet"));

        ZRN.INSTANCE.addCachePolicy("wallet", RNCachePolicy.CachePolicyNormal, "/bundles/wallet.bundle");
        // A normal policy does not hand out its local path; only cache-first does.
        assertNull(manager.getDownloadUrlByCachePolicy("wallet"));

        ZRN.INSTANCE.addCachePolicy("wallet", RNCachePolicy.CachePolicyFirst, "/bundles/wallet.bundle");
        // Adding a policy again for the same key replaces the earlier normal one.
        assertEquals("/bundles/wallet.bundle", manager.getDownloadUrlByCachePolicy("wallet"));

        manager.saveDownloadUrl("wallet", "https://rn.example/wallet/index.bundle?version=7");
        manager.onDestroy();
        // The synced link outlives the manager's memory: it is kept on the device
        assertEquals("https://rn.example/wallet/index.bundle?version=7",
                new ZRNLocalBundleManager().getDownloadUrlByCachePolicy("wallet"));
    }
}
