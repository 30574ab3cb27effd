package com.evrovel.hardware.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/** Reads the picture that the scanner saved with a code. */
public class BitmapUtil {

    /** The picture at this path, as getBitmapFromFile reads it. */
    public static Bitmap getBitmapFromPath(String path, int width, int height) {
        return path == null ? null : getBitmapFromFile(new File(path), width, height);
    }

    /** The picture in this file, scaled down by halves while it is larger than width by height; null when there is none. */
    public static Bitmap getBitmapFromFile(File file, int width, int height) {
        if (file == null || !file.exists()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }
}
