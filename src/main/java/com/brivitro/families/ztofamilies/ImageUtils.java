package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.brivitro.qrcodecore.PicBean;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Where compressed pictures go, whether a picture needs compressing, and the camera frame
 * compressor.
 */
public final class ImageUtils {

    public static final ImageUtils instance = new ImageUtils();

    private static final int FRAME_QUALITY = 90;

    private final Compressor compressor = new Compressor();

    private ImageUtils() {
    }

    public Compressor getCompressor() {
        return compressor;
    }

    /**
     * The app's folder for compressed pictures, made if it is missing.
     */
    public static File getCacheDirectory(Context context) {
        File dir = new File(context.getCacheDir(), "compress");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static String compressDir(Context context) {
        return getCacheDirectory(context).getAbsolutePath();
    }

    /**
     * Whether the file at path is larger than maxSizeKb kilobytes.
     */
    public static boolean needsCompress(int maxSizeKb, String path) {
        return path != null && new File(path).length() > maxSizeKb * 1024L;
    }

    /**
     * Turns a camera preview frame (NV21) into a bitmap, cut to the frame's clip area when it has
     * one.
     */
    public static class Compressor {

        public Bitmap compress(PicBean frame) {
            int width = frame.getPreViewWidth();
            int height = frame.getPreViewHeight();
            Rect area = frame.getClipRect() != null ? frame.getClipRect() : new Rect(0, 0, width, height);
            YuvImage image = new YuvImage(frame.getData(), ImageFormat.NV21, width, height, null);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            image.compressToJpeg(area, FRAME_QUALITY, out);
            byte[] jpeg = out.toByteArray();
            return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        }
    }
}
