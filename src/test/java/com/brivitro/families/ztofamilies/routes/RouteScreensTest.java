package com.brivitro.families.ztofamilies.routes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.brivitro.families.ztofamilies.PhotoEvent;
import com.brivitro.families.ztofamilies.business.common.ui.SinglePhotoViewActivity;
import com.brivitro.families.ztofamilies.business.zrn.ZRNScanActivity;
import com.brivitro.framework.zmas.window.api.notify.ZMASNotifyManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The screens that the app's route registry names from parts 08, 09 and 13 open and do their jobs. */
@RunWith(RobolectricTestRunner.class)
public class RouteScreensTest {

    @Test
    public void scanScreenReportsACodeOnceUntilThePageEnablesResultsAgain() {
        Intent intent = new Intent().putExtra("uniqueID", "page-1");
        ZRNScanActivity screen = Robolectric.buildActivity(ZRNScanActivity.class, intent).setup().get();
        List<Map<String, Object>> events = new ArrayList<>();
        ZMASNotifyManager.getInstance().add(this, "RN_SCAN_POST_EVENT", events::add);
        Bitmap frame = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);

        screen.handleResult(Collections.singletonList("78000001"), frame);
        screen.handleResult(Collections.singletonList("78000002"), frame);
        Map<String, Object> command = new HashMap<>();
        command.put("uniqueID", "page-1");
        command.put("funcName", "enableScanResult");
        command.put("enableScanResult", true);
        ZMASNotifyManager.getInstance().post("NATIVE_ZNotify_SCAN_EVENT", command);
        shadowOf(Looper.getMainLooper()).idle();
        screen.handleResult(Collections.singletonList("78000002"), frame);
        shadowOf(Looper.getMainLooper()).idle();
        ZMASNotifyManager.getInstance().remove(this, "RN_SCAN_POST_EVENT");

        assertEquals(3, events.size());
        assertEquals("78000001", events.get(0).get("barCode"));
        assertEquals("page-1", events.get(0).get("uniqueID"));
        assertEquals(true, events.get(0).get("isDifference"));
        assertEquals(false, events.get(1).get("isDifference"));
        assertEquals("78000002", events.get(2).get("barCode"));
    }

    private final List<PhotoEvent> photos = new ArrayList<>();

    @Subscribe
    public void onPhoto(PhotoEvent event) {
        photos.add(event);
    }

    @Test
    public void photoPreviewRetakesThePictureForItsBill() throws Exception {
        Intent intent = new Intent().putExtra("url", "file:///none.jpg").putExtra("retake", true)
                .putExtra("billCode", "78000003");
        SinglePhotoViewActivity screen = Robolectric.buildActivity(SinglePhotoViewActivity.class, intent).setup().get();
        View retake = screen.findViewById(2131299585);
        assertEquals(View.VISIBLE, retake.getVisibility());

        retake.performClick();
        try (FileOutputStream shot = new FileOutputStream(screen.photoFile)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, shot);
        }
        EventBus.getDefault().register(this);
        screen.onActivityResult(4096, Activity.RESULT_OK, null);
        EventBus.getDefault().unregister(this);

        assertEquals(1, photos.size());
        assertEquals("78000003", photos.get(0).getBillCode());
        assertTrue(new File(photos.get(0).getPath()).length() > 0);
        assertTrue(screen.isFinishing());
    }
}
