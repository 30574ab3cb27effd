package com.brivitro.families.ztofamilies;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Tells a page that drew nothing: a capture of its view that is one colour throughout. Once the
 * page is destroyed it captures nothing.
 */
public class WhiteSpaceUtil {

    private volatile boolean destroyed;

    public void setDestroyed(boolean destroyed) {
        this.destroyed = destroyed;
    }

    /** The view as drawn; null once destroyed or while the view has no size. */
    public Bitmap captureView(View view) {
        if (destroyed || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public boolean isWhiteSpace(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int[] row = new int[width];
        int first = bitmap.getPixel(0, 0);
        for (int y = 0; y < bitmap.getHeight(); y++) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            for (int pixel : row) {
                if (pixel != first) {
                    return false;
                }
            }
        }
        return true;
    }
}
