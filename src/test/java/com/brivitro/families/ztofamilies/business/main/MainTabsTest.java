/*
 * These tests drive the logged-in main screen and the RN tabs it hosts. The first logs in against
 * the BackendServer on port 0 and checks the tabs and the home tab. It then taps the scan entry
 * and seeds a parcel in the backend's "inboundParcels" state. A code read in the scanner must then
 * open that parcel's waybill page. The RN tab tests register a temporary bundle file for an app
 * key, then run each tab through remakeViewWhileShown, which checks that the tab loads both when
 * first shown and when its view is made again.
 */
package com.brivitro.families.ztofamilies.business.main;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.business.discover.view.RNDiscoverFragment;
import com.brivitro.families.ztofamilies.business.homepage.view.HomePageNewFragment;
import com.brivitro.families.ztofamilies.business.main.view.MainActivity;
import com.brivitro.families.ztofamilies.business.main.view.MainFragment;
import com.brivitro.families.ztofamilies.business.main.view.frag.RNCommFragment;
import com.brivitro.families.ztofamilies.business.main.view.frag.RNMineFragment;
import com.brivitro.framework.zrn.cache.ZRNBundleManager;
import com.brivitro.families.ztofamilies.business.scan.ScanActivity;
import com.brivitro.start.Boot;
import com.brivitro.start.OpenedPages;
import com.brivitro.stub.server.BackendServer;
import com.brivitro.router.ZRouterManager;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * After a good login the main screen shows its tabs with the home tab, whose scan entry opens the
 * scanner; a parcel's code read there opens its waybill, the parcel taken in. An RN tab whose view
 * is made again while it is shown loads its page again.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Rule
    public final OpenedPages pages = new OpenedPages();

    @Test
    public void aGoodLoginShowsTheTabsWithTheHomeTabWhoseScanEntryOpensTheScanner() throws Exception {
        // The scan step below puts its parcel into the state of BackendServer.start(0) and expects
        // the waybill page to show it.
        MainActivity main = (MainActivity) pages.logIn(BackendServer.start(0));

        MainFragment tabs = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(tabs.bottomMenuView.isShown());
        HomePageNewFragment home = tabs.homePageFragment;
        // The home fragment must be the child actually placed in fragment_container, not merely
        // the one held in the field.
        assertSame(home, tabs.getChildFragmentManager().findFragmentById(R.id.fragment_container));
        assertTrue(home.isVisible());

        home.requireView().findViewById(R.id.mScanLL).performClick();
        // Boot.follow returns the activity started from main, and pages.add hands it to the rule
        // along with the logged-in screen.
        Activity scan = Boot.follow(main);
        pages.add(scan);
        assertTrue(scan instanceof ScanActivity);

        // The parcel is keyed by its bill code, and its takeCode "0101" is one of the texts
        // checked on the waybill page below.
        JsonObject parcel = new JsonObject();
        parcel.addProperty("billCode", "75399000000101");
        parcel.addProperty("takeCode", "0101");
        parcel.addProperty("receiveManMobile", "13900000101");
        BackendServer.start(0).getState("inboundParcels", ConcurrentHashMap::new).put("75399000000101", parcel);
        // The scanner is made the router's top activity so that the page opened for the read code
        // starts from it, where Boot.follow(scan) looks.
        ZRouterManager.getInstance().setTopActivity(scan);
        assertTrue(((ScanActivity) scan).zBarView.onCodeRead("75399000000101"));
        Activity detail = Boot.follow(scan);
        pages.add(detail);
        // The waybill page fills in after its backend answer, so the test waits for "已入库" before
        // checking all three texts together.
        Boot.waitFor(() -> Boot.visibleTexts(detail).contains("已入库"));
        assertTrue(Boot.visibleTexts(detail).containsAll(Arrays.asList("75399000000101", "0101", "已入库")));
    }

    @Test
    public void theMineTabShownTheFirstTimeLoadsItsRnPageForTheStation() throws Exception {
        Boot.application();
        File bundle = File.createTempFile("idxmine", ".bundle");
        ZRNBundleManager.getLocalBundleManager().saveDownloadUrl("kdcs777idxmine",
                "file://" + bundle.getPath() + "?appKey=kdcs777idxmine&version=2");
        MainActivity main = (MainActivity) pages.logIn(BackendServer.start(0));
        MainFragment tabs = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_container);

        assertTrue(Boot.tap(main, "我的"));
        RNCommFragment mine = (RNCommFragment) tabs.mineFragment;
        // The RN view and its launch option appear only after the tab is shown, so both are
        // awaited before they are read.
        Boot.waitFor(() -> mine.rnView != null && mine.rnView.getLaunchOption() != null);
        assertTrue(mine.requireView().isShown());
        assertTrue(mine.rnView.getLaunchOption().loadUrl.contains("depotCode=D0001"));
        // delete() returns true only if the temp bundle still existed, and it removes the file so
        // later tests don't see it.
        assertTrue(bundle.delete());
    }

    /** Shows the tab once, waits for its RN view, then has its view made again while still shown. */
    private static void remakeViewWhileShown(Fragment tab, String appKey, java.util.function.BooleanSupplier loaded) throws Exception {
        Boot.application();
        File bundle = File.createTempFile(appKey, ".bundle");
        ZRNBundleManager.getLocalBundleManager().saveDownloadUrl(appKey, "file://" + bundle.getPath() + "?appKey=" + appKey + "&version=2");
        // A bare FragmentActivity hosts the tab, so MainActivity plays no part here.
        FragmentManager manager = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        // The tab is added hidden and then shown in a second commit, so it goes through the
        // hidden-to-shown change before its first load.
        manager.beginTransaction().add(android.R.id.content, tab).hide(tab).commitNow();
        manager.beginTransaction().show(tab).commitNow();
        Boot.waitFor(loaded);
        // Each wait is followed by an assert, so the test fails if the condition still doesn't
        // hold when the wait returns.
        assertTrue(loaded.getAsBoolean());
        // Detach then attach tears down and rebuilds the fragment's view while it stays shown, and
        // loaded must hold again for the new view.
        manager.beginTransaction().detach(tab).commitNow();
        manager.beginTransaction().attach(tab).commitNow();
        Boot.waitFor(loaded);
        assertTrue(loaded.getAsBoolean());
        assertTrue(bundle.delete());
    }

    @Test
    public void anRnTabWhoseViewIsMadeAgainWhileShownLoadsItsPageAgain() throws Exception {
        RNCommFragment tab = (RNCommFragment) RNCommFragment.newInstance("https://rn.app.example/kdcs777idxmine/index.html?platform=android&moduleName=MineFragment&hideNav=true");
        remakeViewWhileShown(tab, "kdcs777idxmine", () -> tab.rnView != null);
        // The held rnView must be the child inside the rebuilt container, not one left over from
        // the first view.
        assertSame(tab.rnView, tab.container.getChildAt(0));
    }

    @Test
    public void theDiscoverTabWhoseViewIsMadeAgainWhileShownLoadsAgain() throws Exception {
        RNDiscoverFragment tab = new RNDiscoverFragment();
        // The discover tab is judged loaded once its fl_container has any child.
        remakeViewWhileShown(tab, "rn.tuxi.kdcs.discover",
                () -> ((ViewGroup) tab.requireView().findViewById(R.id.fl_container)).getChildCount() > 0);
    }

    @Test
    public void theRnMinePageWhoseViewIsMadeAgainWhileShownLoadsAgain() throws Exception {
        RNMineFragment tab = new RNMineFragment();
        remakeViewWhileShown(tab, "rn.app.kdcs.mainindex", () -> tab.rnView != null);
        assertSame(tab.rnView, tab.container.getChildAt(0));
    }
}
