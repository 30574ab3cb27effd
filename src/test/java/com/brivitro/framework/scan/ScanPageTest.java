/*
 * Starts ScanActivity under Robolectric and brings up the ScanFragment's preview surface by
 * invoking its holder callbacks by hand, which makes the fragment open the camera. In the first
 * test, the shadow camera's preview callback gets a built frame showing a Code 128 bar code, and
 * the page must finish with the decoded text as its result. In the second, a shadow makes
 * Camera.open throw, and the page must show an alert dialog with its failure message instead.
 * frameShowing is public and static, so other tests can build frames too.
 */
package com.brivitro.framework.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.start.Boot;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;

import java.util.Arrays;

/** The camera scan page: a bar code in the camera's preview is decoded and handed back as the page's result. */
@RunWith(RobolectricTestRunner.class)
public class ScanPageTest {

    /**
     * The camera's preview size and the frame's size; the two must match, because the decoder
     * reads the frame by the preview size.
     */
    public static final int WIDTH = 480;
    public static final int HEIGHT = 320;

    /** A preview frame (YUV 4:2:0) that shows this code as a Code 128 bar code on white. */
    public static byte[] frameShowing(String code) throws Exception {
        // The code is drawn 400 pixels wide (WIDTH - 80) and 160 tall (HEIGHT / 2).
        BitMatrix bars = new Code128Writer().encode(code, BarcodeFormat.CODE_128, WIDTH - 80, HEIGHT / 2);
        // A 4:2:0 frame holds WIDTH × HEIGHT luma bytes plus half as many chroma bytes: 480 × 320
        // × 3 / 2 = 230,400.
        byte[] frame = new byte[WIDTH * HEIGHT * 3 / 2];
        // 128 is neutral chroma, so the chroma part left at this value adds no colour; the luma
        // plane is overwritten below.
        Arrays.fill(frame, (byte) 128);
        // Centres the bars: a 400-wide matrix gives left = (480 - 400) / 2 = 40, and a 160-tall
        // one gives top = 80.
        int left = (WIDTH - bars.getWidth()) / 2;
        int top = (HEIGHT - bars.getHeight()) / 2;
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                boolean dark = x >= left && x < left + bars.getWidth() && y >= top && y < top + bars.getHeight()
                        && bars.get(x - left, y - top);
                // Only the first WIDTH × HEIGHT bytes are written: 0 for a bar and 255 for white.
                frame[y * WIDTH + x] = (byte) (dark ? 0 : 255);
            }
        }
        return frame;
    }

    @Test
    public void aBarCodeInThePreviewIsThePagesResult() throws Exception {
        ScanActivity page = Robolectric.buildActivity(ScanActivity.class).setup().get();
        ScanFragment scan = (ScanFragment) page.getSupportFragmentManager().findFragmentById(R.id.fl_scan);
        SurfaceView preview = scan.rootView.findViewById(R.id.preview_view);
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        // The camera that the fragment's camera manager opened when the surface was created.
        Camera camera = scan.cameraManager.camera;
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(WIDTH, HEIGHT);
        // The preview size is set after the camera opens, to match the frame passed in below.
        camera.setParameters(parameters);

        shadowOf(camera).invokePreviewCallback(frameShowing("ZT7531594862"));
        // The wait polls until the page finishes after the frame is handed over.
        Boot.waitFor(page::isFinishing);
        assertTrue(page.isFinishing());
        // 4098 is the result code the page is expected to set alongside the decoded text.
        assertEquals(4098, shadowOf(page).getResultCode());
        assertEquals("ZT7531594862", shadowOf(page).getResultIntent().getStringExtra(ScanFragment.SCAN_RESULT));
    }

    /** A camera that another app holds: opening it fails, as on a device. */
    @Implements(Camera.class)
    public static class ShadowBusyCamera extends ShadowCamera {
        @Implementation
        protected static Camera open() {
            // Every open attempt throws, so a retry fails the same way.
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    @Test
    @Config(shadows = ShadowBusyCamera.class)
    public void aCameraThatWillNotOpenIsToldToTheUser() {
        ScanActivity page = Robolectric.buildActivity(ScanActivity.class).setup().get();
        ScanFragment scan = (ScanFragment) page.getSupportFragmentManager().findFragmentById(R.id.fl_scan);
        SurfaceView preview = scan.rootView.findViewById(R.id.preview_view);
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        // The latest alert dialog shown in this test, here the one raised after the camera failed
        // to open.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertEquals("操作失败，请检查相机权限后重试", shadowOf(dialog).getMessage().toString());
    }
}
