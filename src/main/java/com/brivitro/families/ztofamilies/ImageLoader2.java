package com.brivitro.families.ztofamilies;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/** Shows an image from its address in a drawee view. */
public class ImageLoader2 {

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
                .setImageRequest(ImageRequestBuilder.newBuilderWithSource(uri)
                        .setResizeOptions(new ResizeOptions(size.width, size.height))
                        .build())
                .build());
    }
}
