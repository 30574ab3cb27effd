package com.brivitro.families.ztofamilies.business.main;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.business.homepage.view.HomePageNewFragment;
import com.brivitro.families.ztofamilies.business.main.view.MainActivity;
import com.brivitro.families.ztofamilies.business.main.view.MainFragment;
import com.brivitro.families.ztofamilies.business.main.view.frag.RNCommFragment;
import com.brivitro.framework.zrn.cache.ZRNBundleManager;
import com.brivitro.families.ztofamilies.business.scan.ScanActivity;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.brivitro.router.ZRouterManager;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * After a good login the main screen shows its tabs with the home tab, whose scan entry opens the
 * scanner; a parcel's code read there opens its waybill, the parcel taken in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    private final List<Activity> pages = new ArrayList<>();

    @After
    public void close() {
        for (Activity page : pages) {
            page.finish();
        }
        Boot.idle();
    }

    @Test
    public void aGoodLoginShowsTheTabsWithTheHomeTabWhoseScanEntryOpensTheScanner() throws Exception {
        Application app = Boot.application();
        Boot.pointAt(BackendServer.start(0).baseUrl());
        Activity login = Boot.pressGuideStart(Boot.launch(app));
        MainActivity main = (MainActivity) Boot.logIn(login, "13800000000", "Station2024");
        pages.add(login);
        pages.add(main);

        MainFragment tabs = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(tabs.bottomMenuView.isShown());
        HomePageNewFragment home = tabs.homePageFragment;
        assertSame(home, tabs.getChildFragmentManager().findFragmentById(R.id.fragment_container));
        assertTrue(home.isVisible());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        home.requireView().findViewById(R.id.mScanLL).performClick();
        Activity scan = Boot.follow(main);
        pages.add(scan);
        assertTrue(scan instanceof ScanActivity);

        JsonObject parcel = new JsonObject();
        parcel.addProperty("billCode", "75399000000101");
        parcel.addProperty("takeCode", "0101");
        parcel.addProperty("receiveManMobile", "13900000101");
        BackendServer.start(0).getState("inboundParcels", ConcurrentHashMap::new).put("75399000000101", parcel);
        ZRouterManager.getInstance().setTopActivity(scan);
        assertTrue(((ScanActivity) scan).zBarView.onCodeRead("75399000000101"));
        Activity detail = Boot.follow(scan);
        pages.add(detail);
        Boot.waitFor(() -> Boot.visibleTexts(detail).contains("已入库"));
        assertTrue(Boot.visibleTexts(detail).containsAll(Arrays.asList("75399000000101", "0101", "已入库")));
    }

    @Test
    public void theMineTabShownTheFirstTimeLoadsItsRnPageForTheStation() throws Exception {
        Application app = Boot.application();
        Boot.pointAt(BackendServer.start(0).baseUrl());
        File bundle = File.createTempFile("idxmine", ".bundle");
        ZRNBundleManager.getLocalBundleManager().saveDownloadUrl("kdcs777idxmine",
                "file://" + bundle.getPath() + "?appKey=kdcs777idxmine&version=2");
        MainActivity main = (MainActivity) Boot.logIn(Boot.pressGuideStart(Boot.launch(app)), "13800000000", "Station2024");
        pages.add(main);
        MainFragment tabs = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_container);

        assertTrue(Boot.tap(main, "我的"));
        RNCommFragment mine = (RNCommFragment) tabs.mineFragment;
        Boot.waitFor(() -> mine.rnView != null && mine.rnView.getLaunchOption() != null);
        assertTrue(mine.requireView().isShown());
        assertTrue(mine.rnView.getLaunchOption().loadUrl.contains("depotCode=D0001"));
        assertTrue(bundle.delete());
    }
}
