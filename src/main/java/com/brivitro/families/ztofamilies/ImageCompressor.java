/*
 * Each public compress method runs on the caller's thread and ends in one of two private paths:
 * compressFile, which decodes a file at a reduced sample size, scales it into the bounds and
 * re-encodes it at falling quality, or saveFrame, which encodes a raw NV21 frame. The listener
 * forms wrap each attempt in start, then success or failure, then finish events. The list form
 * stops at the first failure and reports only the error. Output goes to a "compress" folder under
 * the context's cache directory, made on demand.
 */
package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shrinks photos before upload: at most 1280 px on the long side, JPEG quality 80, written into
 * the app's cache. Camera preview frames (NV21) are written as JPEG the same way.
 */
public final class ImageCompressor {

    public static final ImageCompressor INSTANCE = new ImageCompressor();
    /**
     * Both names point to the same object; every method is static, so the instance holds no state.
     */
    public static final ImageCompressor instance = INSTANCE;

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    /** Hears the result of compressing several files. */
    public interface Callback {
        void onSuccess(List<File> files);

        default void onError(Throwable e) {
        }
    }

    private ImageCompressor() {
    }

    public static void compress(Context context, File file, CompressListener listener) {
        // A RuntimeException thrown by a listener's success callback inside the try is caught as
        // well, and is also reported through failed.
        started(listener);
        try {
            succeeded(listener, compressFile(context, file));
        } catch (IOException | RuntimeException e) {
            failed(listener, e);
        }
        // The catch does not rethrow, so the finish events follow both success and failure.
        finished(listener);
    }

    public static void compress(Context context, List<String> paths, Callback callback) {
        List<File> files = new ArrayList<>();
        try {
            // Paths are compressed in order, so onSuccess gets the files in the same order as the
            // paths.
            for (String path : paths) {
                files.add(compressFile(context, new File(path)));
            }
        } catch (IOException | RuntimeException e) {
            callback.onError(e);
            return;
        }
        // This runs only when every path succeeded. An empty path list gives onSuccess an empty
        // list.
        callback.onSuccess(files);
    }

    /** A camera preview frame (NV21) saved as a JPEG named after the bill code. */
    public static void compress(Context context, byte[] nv21, int width, int height, String billCode,
                                boolean keepOriginal, CompressListener listener) {
        started(listener);
        try {
            succeeded(listener, saveFrame(context, nv21, width, height, billCode));
        } catch (IOException | RuntimeException e) {
            failed(listener, e);
        }
        finished(listener);
    }

    public static void compress(Context context, String billCode, byte[] nv21, int width, int height,
                                CompressListener listener) {
        // The same as the frame form above with the arguments reordered and keepOriginal set to
        // false.
        compress(context, nv21, width, height, billCode, false, listener);
    }

    private static File compressFile(Context context, File source) throws IOException {
        // With the limit at Long.MAX_VALUE, the quality loop encodes once at 80. With coverBoth
        // false, the sample reduction stops as soon as either side would fall below 1280.
        return compressFile(source, MAX_SIDE, MAX_SIDE, false, Bitmap.CompressFormat.JPEG, QUALITY, Long.MAX_VALUE,
                outputDir(context));
    }

    /**
     * Writes the picture into dir as compress_<time>_<name>, scaled down into maxWidth x maxHeight
     * (when both are set), at the highest quality, from the given one (at most 100) down in steps of
     * 10, that keeps it within limit bytes. It is decoded at the smallest power-of-two reduction that
     * still reaches the bounds on one side, or on both when coverBoth is set.
     */
    static File compressFile(File source, int maxWidth, int maxHeight, boolean coverBoth,
                             Bitmap.CompressFormat format, int quality, long limit, File dir) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        // The bounds-only decode fills just outWidth and outHeight. A value of zero or less means
        // the file could not be read as an image.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + source);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Example with 4000x3000 and bounds of 1280: the halved size 2000x1500 still reaches the
        // bounds, so the sample becomes 2. At 1000x750 it no longer reaches them, so the decode
        // yields about 2000x1500.
        while (reaches(bounds.outWidth / (options.inSampleSize * 2), bounds.outHeight / (options.inSampleSize * 2),
                maxWidth, maxHeight, coverBoth)) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }
        // The smaller factor keeps the aspect ratio and only ever shrinks. Continuing the example,
        // min(0.64, 0.853) turns 2000x1500 into 1280x960.
        if (maxWidth > 0 && maxHeight > 0 && (bitmap.getWidth() > maxWidth || bitmap.getHeight() > maxHeight)) {
            float scale = Math.min(maxWidth / (float) bitmap.getWidth(), maxHeight / (float) bitmap.getHeight());
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        quality = Math.min(100, quality);
        // At least one encode always happens. Starting from 80, the tries are 80, 70, down to 10;
        // after 10 the loop ends, and that last output is kept even if it is still over the limit.
        do {
            out.reset();
            bitmap.compress(format, quality, out);
            quality -= 10;
        } while (out.size() > limit && quality > 0);
        // If the folder cannot be made, opening the target file below throws an IOException.
        dir.mkdirs();
        File target = new File(dir, "compress_" + System.currentTimeMillis() + "_" + source.getName());
        try (FileOutputStream file = new FileOutputStream(target)) {
            out.writeTo(file);
        }
        return target;
    }

    /** Whether a picture of this size still reaches the bounds: on both sides, or on either. */
    private static boolean reaches(int width, int height, int maxWidth, int maxHeight, boolean both) {
        boolean wide = width >= maxWidth;
        boolean tall = height >= maxHeight;
        // If either bound is zero or less, this is false, so the sample size stays at 1, and the
        // scaling step above is skipped as well.
        return maxWidth > 0 && maxHeight > 0 && (both ? wide && tall : wide || tall);
    }

    private static File saveFrame(Context context, byte[] nv21, int width, int height, String billCode) throws IOException {
        YuvImage image = new YuvImage(nv21, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // The whole frame is encoded at the fixed quality, with no scaling and no size limit.
        image.compressToJpeg(new Rect(0, 0, width, height), QUALITY, jpeg);
        File target = new File(outputDir(context), billCode + "_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(target)) {
            jpeg.writeTo(out);
        }
        return target;
    }

    private static File outputDir(Context context) {
        File dir = new File(context.getCacheDir(), "compress");
        dir.mkdirs();
        return dir;
    }

    /**
     * Both start forms fire on every attempt. On success, four callbacks get the same file; on
     * failure, two callbacks get the error.
     */
    private static void started(CompressListener listener) {
        listener.onStart();
        listener.onCompressStart();
    }

    private static void succeeded(CompressListener listener, File file) {
        listener.onSuccess(file);
        listener.onCompressed(file);
        listener.onCompressSuccess(file);
        listener.onFileSaved(file);
    }

    private static void failed(CompressListener listener, Throwable e) {
        listener.onError(e);
        listener.onCompressFailed(e);
    }

    private static void finished(CompressListener listener) {
        listener.onFinish();
        listener.onFinished();
    }
}
