package com.brivitro.families.ztofamilies;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

/** Glide's load options for a transformation of the loaded picture. */
public final class sj {

    private sj() {
    }

    public static RequestOptions h0(Transformation<Bitmap> transformation) {
        return RequestOptions.bitmapTransform(transformation);
    }
}
