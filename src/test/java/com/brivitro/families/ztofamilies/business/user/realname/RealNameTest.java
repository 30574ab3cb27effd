/*
 * Checks in Robolectric that the real-name screen, started with an rnBundle page address, answers
 * an openOCR call posted on the IDCard OCR notification by starting ISCardScanActivity for a
 * result with request code 100.
 */
package com.brivitro.families.ztofamilies.business.user.realname;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brivitro.families.ztofamilies.business.user.realname.view.RealNameActivity;
import com.brivitro.framework.zmas.window.api.notify.ZMASNotifyManager;
import com.brivitro.start.Boot;
import com.pelrofen.idcardscan.sdk.ISCardScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.Map;

/** ID card real name: the RN page asks for the card scanner, and the screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    @Test
    public void theRnPagesOpenOcrCallOpensTheCardScannerForItsResult() throws Exception {
        Boot.application();
        Intent intent = new Intent().putExtra("rnBundle",
                "https://rn.app.example/realname/index.html?platform=android&moduleName=IdCardRealName");
        // setup() creates, starts and resumes the screen before the call is posted, so it is
        // already listening when the notification arrives.
        RealNameActivity screen = Robolectric.buildActivity(RealNameActivity.class, intent).setup().get();

        Map<String, Object> call = new HashMap<>();
        call.put("funcName", "openOCR");
        ZMASNotifyManager.getInstance().post("NATIVE_ZNotify_IDCard_OCR_EVENT", call);
        // Boot.idle lets the posted notification reach the screen before the started activity is
        // read.
        Boot.idle();

        ShadowActivity.IntentForResult scan = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ISCardScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(100, scan.requestCode);
    }
}
