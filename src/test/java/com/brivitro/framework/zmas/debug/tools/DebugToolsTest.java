/*
 * Builds each debug-tools activity with Robolectric and reads its TextViews by id through the text
 * helper. The values are compared with the runtime's own package info, Build fields and the extra
 * passed to the scan result page.
 */
package com.brivitro.framework.zmas.debug.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.widget.TextView;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.start.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The debug tools' pages show the app's and the device's facts, and a scan's text. */
@RunWith(RobolectricTestRunner.class)
public class DebugToolsTest {

    @Test
    public void theAppDeviceAndScanPagesShowTheirFactsAndBackCloses() throws Exception {
        // Only Boot's setup is needed here; the package name is read through RuntimeEnvironment.
        Boot.application();
        String packageName = RuntimeEnvironment.getApplication().getPackageName();

        Activity app = Robolectric.buildActivity(AppInfoActivity.class).setup().get();
        assertEquals(packageName, text(app, R.id.tvPackageName));
        // tvMaxSdk is checked against targetSdkVersion, as a decimal string.
        assertEquals(String.valueOf(RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion), text(app, R.id.tvMaxSdk));
        app.findViewById(R.id.ivBack).performClick();
        assertTrue(app.isFinishing());

        Activity device = Robolectric.buildActivity(DeviceInfoActivity.class).setup().get();
        assertEquals(Build.MODEL, text(device, R.id.tvModel));
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), text(device, R.id.tvSdkCode));

        // The scanned text reaches the page in the "SCAN_RESULT_KEY" extra, the same key the debug
        // menu's scan flow fills.
        Intent scanned = new Intent(RuntimeEnvironment.getApplication(), ScanResultActivity.class).putExtra("SCAN_RESULT_KEY", "ZT7788");
        Activity result = Robolectric.buildActivity(ScanResultActivity.class, scanned).setup().get();
        assertEquals("ZT7788", text(result, R.id.tvResult));
    }

    private static String text(Activity page, int id) {
        // Every field read here is a TextView; its CharSequence is returned as a plain String for
        // equality checks.
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
