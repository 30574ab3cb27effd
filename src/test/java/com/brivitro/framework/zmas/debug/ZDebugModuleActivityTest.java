/*
 * Drives ZDebugModuleActivity as a user would; Robolectric builds each page the menu starts from
 * its recorded start intent. The scan helper stands in for the camera by handing a fake HmsScan
 * straight to the scan page's result callback. The outcome is then read from the DebugConfig
 * singleton, the latest toast or the next started activity. The performance test pairs each row id
 * with text its page must show, index by index, and checks them in one loop.
 */
package com.brivitro.framework.zmas.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.TextView;

import com.brivitro.families.ztofamilies.DebugConfig;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.framework.zmas.debug.tools.ScanResultActivity;
import com.brivitro.framework.zmas.scan.ZMASScanActivity;
import com.brivitro.start.Boot;
import com.huawei.hms.ml.scan.HmsScan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The debug menu: its scan row opens the scan page, whose debug portal code switches debug mode
 * on and whose other codes show on the scan result page; its performance rows open their pages.
 */
@RunWith(RobolectricTestRunner.class)
public class ZDebugModuleActivityTest {

    @Test
    public void aScannedPortalCodeSwitchesDebugOnAndAnotherCodeShowsAsText() throws Exception {
        Application app = Boot.application();
        // The camera permission is granted first so the scan page can open its scanner view in
        // each scan call below.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ZDebugModuleActivity menu = Robolectric.buildActivity(ZDebugModuleActivity.class).setup().get();

        // A portal link that carries appKey, type and env is taken as the debug code: debug mode
        // turns on and appKey and env are copied into DebugConfig.
        scan(menu, app, "https://debug-portal.example/debug/index.html?appKey=zmas-key-11&type=rn&env=test");
        assertTrue(DebugConfig.getInstance().debugEnabled);
        assertEquals("zmas-key-11", DebugConfig.getInstance().appKey);
        assertEquals("test", DebugConfig.getInstance().env);
        assertEquals("开启调试模式", ShadowToast.getTextOfLatestToast());

        // The same link with only appKey is not treated as a debug code. Its raw text goes to
        // ScanResultActivity, and the appKey set by the first scan stays.
        scan(menu, app, "https://debug-portal.example/debug/index.html?appKey=zmas-key-12");
        Intent shown = shadowOf(menu).getNextStartedActivity();
        assertEquals(ScanResultActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals("https://debug-portal.example/debug/index.html?appKey=zmas-key-12", shown.getStringExtra("SCAN_RESULT_KEY"));
        assertEquals("zmas-key-11", DebugConfig.getInstance().appKey);

        // Opening the scan page again and pressing back checks the cancel path: the page finishes
        // and shows the user-cancelled toast.
        menu.findViewById(R.id.llScan).performClick();
        ZMASScanActivity page = Robolectric.buildActivity(ZMASScanActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        page.onBackPressed();
        assertTrue(page.isFinishing());
        assertEquals("用户主动取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachPerformanceRowOpensItsPage() throws Exception {
        Application app = Boot.application();
        // The broadcast is sticky, so the battery page can read it when it opens. Level 40 of
        // scale 50 gives 40 * 100 / 50 = 80, hence "电量: 80%".
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40).putExtra(BatteryManager.EXTRA_SCALE, 50));
        ZDebugModuleActivity menu = Robolectric.buildActivity(ZDebugModuleActivity.class).setup().get();
        // rows[i] and figures[i] belong together; the two arrays must keep the same order and
        // length.
        int[] rows = {R.id.llHz, R.id.llCPU, R.id.llMemory, R.id.llBattery, R.id.llNet};
        String[] figures = {"帧率", "CPU 核数", "系统总内存", "电量: 80%", "已接收"};
        for (int i = 0; i < rows.length; i++) {
            menu.findViewById(rows[i]).performClick();
            Intent opened = shadowOf(menu).getNextStartedActivity();
            Activity page = Robolectric.buildActivity(classOf(opened), opened).setup().get();
            // Idling the main looper runs work the page posted, so tvResult is filled before it is
            // read.
            ShadowLooper.idleMainLooper();
            String shown = ((TextView) page.findViewById(R.id.tvResult)).getText().toString();
            // A figure is accepted at the start of the text or at the start of any later line. The
            // shown text is the failure message, so a mismatch prints what the page had.
            assertTrue(shown, shown.startsWith(figures[i]) || shown.contains("\n" + figures[i]));
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The unchecked cast holds because the component is an activity that the menu started.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // The checked exception is wrapped in an AssertionError so the test fails with the
            // cause attached.
            throw new AssertionError(e);
        }
    }

    private static void scan(ZDebugModuleActivity menu, Application app, String code) {
        menu.findViewById(R.id.llScan).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ZMASScanActivity.class.getName(), opened.getComponent().getClassName());
        ZMASScanActivity page = Robolectric.buildActivity(ZMASScanActivity.class, opened).setup().get();
        // Delivers the code as if the camera had read it, skipping real scanning.
        page.remoteView.resultCallback.onResult(new HmsScan[]{new HmsScan(code)});
        // Every scan, debug code or not, ends the scan page.
        assertTrue(page.isFinishing());
    }
}
