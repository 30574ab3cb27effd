package com.brivitro.families.ztofamilies;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

/** Tells whether a page drew nothing: a picture of the view with every sampled pixel white. */
public final class WhiteScreenUtil {
    private static final int SAMPLES = 16;

    private WhiteScreenUtil() {
    }

    /** The view as drawn now; null before it has a size. */
    public static Bitmap capture(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static boolean isWhite(Bitmap bitmap) {
        for (int i = 0; i < SAMPLES; i++) {
            for (int j = 0; j < SAMPLES; j++) {
                int pixel = bitmap.getPixel(bitmap.getWidth() * i / SAMPLES, bitmap.getHeight() * j / SAMPLES);
                if (Color.alpha(pixel) != 0 && pixel != Color.WHITE) {
                    return false;
                }
            }
        }
        return true;
    }
}
