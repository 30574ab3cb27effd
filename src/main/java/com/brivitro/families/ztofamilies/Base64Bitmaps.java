package com.brivitro.families.ztofamilies;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** A picture that a page hands over as Base64 text ("data:image/...;base64,..."), as a bitmap. */
public final class Base64Bitmaps {

    private Base64Bitmaps() {
    }

    public static Bitmap decode(String base64) {
        byte[] bytes = Base64Utils.decode(base64);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
