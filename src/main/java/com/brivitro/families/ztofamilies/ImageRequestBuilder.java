package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * A picture load through Glide for a context, as ImageLoader.with hands it out: its options
 * (apply), then load(address).into(view). A video's address shows the frame that the options name.
 */
public class ImageRequestBuilder extends RequestBuilder<Drawable> {

    public ImageRequestBuilder(Context context) {
        super(Glide.get(context), Glide.with(context), Drawable.class, context);
    }
}
