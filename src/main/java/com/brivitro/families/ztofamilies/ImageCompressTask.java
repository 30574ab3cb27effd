package com.brivitro.families.ztofamilies;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lib.imageCompress.CompressBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Compresses the builder's pictures (its path list) on its own threads: a picture within maxSize
 * kilobytes is handed back as it is; a larger one is scaled into maxWidth x maxHeight and written
 * into destinationPath at the highest quality (up to the builder's) that keeps it within maxSize.
 * The listener hears each picture's result or failure.
 */
public class ImageCompressTask {

    private final CompressBuilder builder;

    public ImageCompressTask(CompressBuilder builder) {
        this.builder = builder;
    }

    public void execute() {
        ExecutorService executor = Executors.newFixedThreadPool(Math.max(1, builder.threadCount));
        for (String path : builder.ignoreList) {
            executor.execute(() -> {
                try {
                    builder.compressListener.onCompressSuccess(new CompressResult(path, compress(path)));
                } catch (IOException | RuntimeException e) {
                    builder.compressListener.onCompressFailed(e);
                }
            });
        }
        executor.shutdown();
    }

    private String compress(String path) throws IOException {
        File source = new File(path);
        long limit = builder.maxSize * 1024L;
        if (builder.maxSize <= 0 || source.length() <= limit) {
            return path;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + path);
        }
        options.inSampleSize = 1;
        while (fits(options.outWidth / (options.inSampleSize * 2), options.outHeight / (options.inSampleSize * 2))) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        if (builder.maxWidth > 0 && builder.maxHeight > 0
                && (bitmap.getWidth() > builder.maxWidth || bitmap.getHeight() > builder.maxHeight)) {
            float scale = Math.min(builder.maxWidth / (float) bitmap.getWidth(), builder.maxHeight / (float) bitmap.getHeight());
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = Math.min(100, builder.quality);
        do {
            out.reset();
            bitmap.compress(builder.format, quality, out);
            quality -= 10;
        } while (out.size() > limit && quality > 0);
        File dir = new File(builder.destinationPath);
        dir.mkdirs();
        File target = new File(dir, "compress_" + System.currentTimeMillis() + "_" + source.getName());
        try (FileOutputStream file = new FileOutputStream(target)) {
            out.writeTo(file);
        }
        return target.getAbsolutePath();
    }

    /** Whether a halved picture still covers the bounds, so that it is decoded at that size. */
    private boolean fits(int width, int height) {
        return builder.maxWidth > 0 && builder.maxHeight > 0 && width >= builder.maxWidth && height >= builder.maxHeight;
    }
}
