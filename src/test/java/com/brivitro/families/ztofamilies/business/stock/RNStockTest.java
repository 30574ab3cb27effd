/*
 * Robolectric test that registers an empty temporary file as the "stocktab" bundle and saves a
 * user with a depot code. It then adds the RN stock page hidden to a plain activity and shows it.
 * It checks that the RN view sits in the container with the expected app key, module name and
 * depot code, and that the page becomes ready again after its view is destroyed and recreated.
 */
package com.brivitro.families.ztofamilies.business.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.stock.view.RNStockFragment;
import com.brivitro.framework.zrn.cache.ZRNBundleManager;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.start.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The RN stock page (nothing in the app opens it yet): once shown and its view made, it loads the
 * stock tab's bundle for the station into its container.
 */
@RunWith(RobolectricTestRunner.class)
public class RNStockTest {

    @Test
    public void shownPageLoadsTheStockBundleForTheStation() throws Exception {
        Boot.application();
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-RNS");
        UserManager.getInstance().saveUser(user);
        File bundle = File.createTempFile("stocktab", ".bundle");
        ZRNBundleManager.getLocalBundleManager().saveDownloadUrl("stocktab",
                "file://" + bundle.getPath() + "?appKey=stocktab&version=2");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RNStockFragment page = new RNStockFragment();
        // Added hidden, then shown in its own transaction, so the load follows the show instead of
        // the view's creation.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).hide(page).commitNow();
        activity.getSupportFragmentManager().beginTransaction().show(page).commitNow();
        Boot.waitFor(() -> page.zrnReady && page.zrnView.getLaunchOption() != null);

        assertEquals(page.zrnView, page.container.getChildAt(0));
        assertEquals("stocktab MainStockPage", page.zrnView.getLaunchOption().appKey + " "
                + page.zrnView.getLaunchOption().moduleName);
        assertTrue(page.zrnView.getLaunchOption().loadUrl.contains("depotCode=D-RNS"));

        // Detach and attach destroy and recreate the page's view while it stays shown.
        activity.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        Boot.waitFor(() -> page.zrnReady);
        assertTrue(page.zrnReady);
        // delete also cleans up the temporary file; it returns true only if the file still
        // existed.
        assertTrue(bundle.delete());
    }
}
