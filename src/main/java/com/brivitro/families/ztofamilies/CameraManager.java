package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;

/**
 * The camera behind the camera scan page: opens it on the page's surface, previews, and hands one
 * preview frame at a time to the decoding.
 */
@SuppressWarnings("deprecation")
public final class CameraManager {

    private final int scanType;
    public Camera camera;
    private boolean previewing;

    public CameraManager(Context context, int scanType) {
        this.scanType = scanType;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    /** Opens the device's camera onto this surface. */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("No camera");
            }
        }
        camera.setPreviewDisplay(holder);
    }

    public synchronized void close() {
        if (camera != null) {
            camera.release();
            camera = null;
            previewing = false;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
            previewing = false;
        }
    }

    /** The next preview frame goes to this handler as the message: the frame's bytes, its width and height. */
    public synchronized void requestPreviewFrame(final Handler handler, final int message) {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera frameCamera) {
                    Camera.Size size = frameCamera.getParameters().getPreviewSize();
                    handler.obtainMessage(message, size.width, size.height, data).sendToTarget();
                }
            });
        }
    }

    /**
     * Where the finder's frame is in a view of this size, lowered by offset: a square for QR codes
     * (scan type 1), a band half as high as it is wide for bar codes, three quarters of the width.
     */
    public Rect getFramingRect(int width, int height, int offset) {
        if (width <= 0 || height <= 0) {
            return null;
        }
        int frameWidth = width * 3 / 4;
        int frameHeight = Math.min(scanType == 1 ? frameWidth : frameWidth / 2, height * 3 / 4);
        int left = (width - frameWidth) / 2;
        int top = (height - frameHeight) / 2 + offset;
        return new Rect(left, top, left + frameWidth, top + frameHeight);
    }

    /** The frame's brightness, which the decoder reads the codes from (the Y plane of the camera's YUV). */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
    }
}
