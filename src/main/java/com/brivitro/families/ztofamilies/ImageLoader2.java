package com.brivitro.families.ztofamilies;

import com.facebook.drawee.view.SimpleDraweeView;

/** Shows an image from its address in a drawee view. */
public class ImageLoader2 {

    public static void loadImage(SimpleDraweeView view, String url) {
        load(view, url);
    }

    public static void load(SimpleDraweeView view, String url) {
        view.setImageURI(url);
    }
}
