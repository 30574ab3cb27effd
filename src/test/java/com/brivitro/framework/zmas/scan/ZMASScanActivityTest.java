/*
 * Calls failureOf twice: once with no picture picked and once with a file that is not an image.
 * Each run leaves a failure code in the scan page's result intent, which the test reads. failureOf
 * also switches the torch on the way, then stands in for the album by calling PictureSelector's
 * stored result callback directly.
 */
package com.brivitro.framework.zmas.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.brivitro.families.ztofamilies.PictureSelector;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.start.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.Collections;

/**
 * The scan page opened for a result: the torch switches, and an album pick with no picture, or a
 * picture in which no code is read, ends the page with its failure code.
 */
@RunWith(RobolectricTestRunner.class)
public class ZMASScanActivityTest {

    @Test
    public void anAlbumPickWithNoPictureOrNoCodeFails() throws Exception {
        Application app = Boot.application();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // An album pick that returns no picture ends the page with failure code 2.
        assertEquals(2, failureOf(app, null));
        File blank = new File(app.getCacheDir(), "blank.png");
        // The file holds plain text bytes, not an image, so no code is read and the failure code
        // is 1.
        java.nio.file.Files.write(blank.toPath(), "no code".getBytes());
        assertEquals(1, failureOf(app, blank.getPath()));
    }

    private static int failureOf(Application app, String picked) {
        ZMASScanActivity page = Robolectric.buildActivity(ZMASScanActivity.class, new Intent(app, ZMASScanActivity.class)).setup().get();
        page.findViewById(R.id.llFlashlight).performClick();
        // After one tap the label offers to turn the torch off.
        assertEquals("轻触关闭", ((TextView) page.findViewById(R.id.tvFlashlight)).getText().toString());
        page.findViewById(R.id.ivPhoto).performClick();
        PictureSelector.getInstance().getConfig().getResultCallback()
                .onResult(picked == null ? Collections.emptyList() : Collections.singletonList(picked), false);
        // Advancing the main looper 300 ms runs the delayed work that finishes the page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(page.isFinishing());
        Intent result = shadowOf(page).getResultIntent();
        // The default is true, so a missing SCAN_CANCEL extra fails this check; a failed read is
        // not reported as a cancel.
        assertFalse(result.getBooleanExtra("SCAN_CANCEL", true));
        // -1 comes back if no failure code was set.
        return result.getIntExtra("SCAN_FAIL", -1);
    }
}
