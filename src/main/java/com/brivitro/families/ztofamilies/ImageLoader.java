package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

/** Loads pictures into image views, through Glide: {@code ImageLoader.with(context).load(url).into(view)}. */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static ImageRequestBuilder with(Context context) {
        return new ImageRequestBuilder(context);
    }

    public static ImageRequestBuilder withContext(Context context) {
        return with(context);
    }

    public static ImageRequestBuilder withActivity(Activity activity) {
        return with(activity);
    }

    /** Shows the picture at the address in a drawee view. */
    public static void loadImage(SimpleDraweeView view, String url) {
        load(view, url);
    }

    public static void load(SimpleDraweeView view, String url) {
        view.setImageURI(url);
    }

    /** Shows the picture at url (an address or a file path), decoded down to size. */
    public static void load(SimpleDraweeView view, String url, ImageSize size) {
        Uri uri = url.startsWith("/") ? Uri.fromFile(new java.io.File(url)) : Uri.parse(url);
        view.setController(Fresco.newDraweeControllerBuilder()
                .setOldController(view.getController())
                .setImageRequest(com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(uri)
                        .setResizeOptions(new ResizeOptions(size.width, size.height))
                        .build())
                .build());
    }

    /** Loads for a fragment: the loads stop with the fragment. */
    public static RequestManager with(Fragment fragment) {
        return Glide.with(fragment);
    }
}
