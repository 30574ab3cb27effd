package com.brivitro.families.ztofamilies.terminalbusiness.activity;

import android.content.Intent;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.libscanner.zbar.ZBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The light scan page: the first code that its camera scanner reads goes back to its opener, with the
 * opener's own extras, as "code,0" under result 20086; then the page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanLiteActivityTest {

    @Test
    public void theCodeReadGoesBackToTheOpenerAndThePageCloses() {
        Intent opened = new Intent().putExtra("param", "opener's");
        ScanLiteActivity page = Robolectric.buildActivity(ScanLiteActivity.class, opened).setup().get();
        ZBarView scanner = page.findViewById(R.id.scanner_view);
        assertTrue(scanner.onCodeRead("6901234567892"));

        ShadowActivity shadow = shadowOf(page);
        assertTrue(page.isFinishing());
        assertEquals(20086, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals("6901234567892,0", result.getStringExtra("barcode"));
        assertEquals("getBarCode", result.getStringExtra("callBack"));
        assertEquals("opener's", result.getStringExtra("param"));
    }
}
