package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Builds the picture that a store shares for its WeChat code and saves pictures to the gallery.
 */
public final class ShareImageHelper {

    /** Result of saving a picture. */
    public interface ImageSaveCallback {
        void onSaveSuccess(String path);

        void onSaveFailed();
    }

    private ShareImageHelper() {
    }

    /** What the view shows now, at its laid-out size. */
    public static Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The background with the code drawn in its middle, half as wide as the background, and the
     * expiry time written under the code when there is one.
     */
    public static Bitmap composeShareBitmap(Bitmap background, Bitmap code, String expiryTime, Context context) {
        Bitmap result = background.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        int width = result.getWidth();
        int height = result.getHeight();
        int size = width / 2;
        int left = (width - size) / 2;
        int top = (height - size) / 2;
        canvas.drawBitmap(code, null, new Rect(left, top, left + size, top + size), null);
        if (!TextUtils.isEmpty(expiryTime)) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
            canvas.drawText(expiryTime, width / 2f, top + size + paint.getTextSize() * 1.5f, paint);
        }
        return result;
    }

    /** Saves the picture as a PNG in the gallery's pictures, its name starting with prefix. */
    public static void saveImage(Context context, ImageSaveCallback callback, Bitmap bitmap, String prefix) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, prefix + "_" + System.currentTimeMillis() + ".png");
        if (!dir.exists() && !dir.mkdirs()) {
            callback.onSaveFailed();
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            callback.onSaveFailed();
            return;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        callback.onSaveSuccess(file.getAbsolutePath());
    }
}
