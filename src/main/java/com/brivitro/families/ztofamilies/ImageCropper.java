package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Cuts the newest picture of a folder (the image picker's output) to the advert picture's
 * proportions, 710 by 220, and hands the bitmap on; a folder with no picture hands nothing.
 */
public class ImageCropper {

    static final float RATIO = 710f / 220f;

    /** Hears the cut picture. */
    public interface CropListener {
        void onCropped(Bitmap bitmap);
    }

    private final File dir;
    private final CropListener listener;

    public ImageCropper(Context context, File dir, CropListener listener) {
        this.dir = dir;
        this.listener = listener;
    }

    public void start() {
        File[] files = dir.listFiles();
        File newest = null;
        if (files != null) {
            for (File f : files) {
                if (f.isFile() && (newest == null || f.lastModified() > newest.lastModified())) {
                    newest = f;
                }
            }
        }
        Bitmap bitmap = newest == null ? null : BitmapFactory.decodeFile(newest.getAbsolutePath());
        if (bitmap != null) {
            listener.onCropped(cutToRatio(bitmap, RATIO));
        }
    }

    /** The middle part of the bitmap with these proportions (width over height). */
    static Bitmap cutToRatio(Bitmap bitmap, float ratio) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width / (float) height > ratio) {
            int w = Math.round(height * ratio);
            return Bitmap.createBitmap(bitmap, (width - w) / 2, 0, w, height);
        }
        int h = Math.max(1, Math.round(width / ratio));
        return Bitmap.createBitmap(bitmap, 0, (height - h) / 2, width, h);
    }
}
