package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

/**
 * A picture load through Glide for a context, as ImageLoader.with hands it out: its options
 * (apply), then load(address).into(view). A video's address shows the frame that the options name.
 */
public class ImageRequestBuilder extends RequestBuilder<Drawable> {

    public ImageRequestBuilder(Context context) {
        super(Glide.get(context), Glide.with(context), Drawable.class, context);
    }

    public ImageRequestBuilder loadUrl(String url) {
        return (ImageRequestBuilder) load(url);
    }

    public ImageRequestBuilder loadData(byte[] data) {
        return (ImageRequestBuilder) load(data);
    }

    public ImageRequestBuilder loadUri(Uri uri) {
        return (ImageRequestBuilder) load(uri);
    }

    public ImageRequestBuilder loadResource(int resId) {
        return (ImageRequestBuilder) load(resId);
    }

    public ImageRequestBuilder applyOptions(RequestOptions options) {
        return (ImageRequestBuilder) apply(options);
    }
}
