package com.brivitro.families.ztofamilies;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/** Turns the Base64 images that the backend sends (graphic codes) into bitmaps, and back. */
public final class ImageCodeDecoder {

    private static final ImageCodeDecoder INSTANCE = new ImageCodeDecoder();

    private ImageCodeDecoder() {
    }

    public static ImageCodeDecoder getInstance() {
        return INSTANCE;
    }

    /** Decodes a Base64 image, with or without a "data:image/...;base64," prefix; null if it is none. */
    public Bitmap decode(String imageCode) {
        if (imageCode == null || imageCode.isEmpty()) {
            return null;
        }
        String data = imageCode.substring(imageCode.indexOf(',') + 1);
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The bitmap as a Base64 JPEG. */
    public String encodeBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
