package com.brivitro.families.ztofamilies.business.waybillProcess;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.brivitro.families.ztofamilies.AppContextHolder;
import com.brivitro.router.ZRouterManager;
import com.brivitro.scannerutill.DeviceManagerMy;
import com.brivitro.start.Boot;
import com.brivitro.start.PdaDevice;
import com.brivitro.stub.server.BackendServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The PDA's 极速入库 input box (its light mode) shows its light row only while the station's
 * 快速补光 (入库 > 偏好设置) is on; the row's switch (开启灯带/关闭灯带) is kept for the next visit.
 */
@RunWith(RobolectricTestRunner.class)
public class PdaFastInboundLightTest {

    @Rule
    public final PdaDevice pda = new PdaDevice();

    /** Opens 极速入库 from the workbench and returns its page's visible texts, after tapping the ones given. */
    private static List<String> fastInbound(Activity main, String... taps) throws InterruptedException {
        assertTrue(Boot.tap(main, "极速入库"));
        Boot.settle();
        Activity page = Boot.follow(main);
        for (String tap : taps) {
            assertTrue(Boot.tap(page, tap));
            Boot.settle();
        }
        List<String> shown = Boot.visibleTexts(page);
        Boot.back(page);
        return shown;
    }

    /** On a phone's screen (the start's). */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theLightRowShowsWithQuickLightAndKeepsItsSwitch() throws Exception {
        Application app = Boot.application();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // the pages open on the application that the holder keeps, the settings row on the router's top
        // activity (an earlier test's may be left in either)
        AppContextHolder.setApplicationContext(app);
        Boot.pointAt(BackendServer.start(0).baseUrl());
        DeviceManagerMy.DEVICE_ID = "520";
        Activity login = Boot.pressGuideStart(Boot.launch(app));
        app.sendBroadcast(new Intent("com.android.receive_scan_action").putExtra("data", "SN0001"));
        Boot.settle();
        Activity main = Boot.logIn(login, "13800000000", "Station2024");
        Boot.settle();

        List<String> off = fastInbound(main);
        assertFalse(off.toString(), off.contains("[灯带号]") || off.contains("开启灯带"));

        Activity screen = main;
        for (String tap : new String[] {"入库", "偏好设置", "快速补光", "快速入库补光模式"}) {
            ZRouterManager.getInstance().setTopActivity(screen);
            assertTrue(tap, Boot.tap(screen, tap));
            Boot.settle();
            screen = Boot.follow(screen);
        }
        while (screen != main) {
            screen = Boot.back(screen);
        }

        List<String> on = fastInbound(main, "开启灯带");
        assertTrue(on.toString(), on.contains("[灯带号]") && on.contains("关闭灯带"));
        assertTrue(fastInbound(main).contains("关闭灯带"));
        main.finish();
        ZRouterManager.getInstance().setTopActivity(null);
        Boot.idle();
    }
}
