package com.brivitro.families.ztofamilies;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** Loads pictures into image views, through Glide: {@code ImageLoader.with(context).load(url).into(view)}. */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    /** Loads for a fragment: the loads stop with the fragment. */
    public static RequestManager with(Fragment fragment) {
        return Glide.with(fragment);
    }
}
