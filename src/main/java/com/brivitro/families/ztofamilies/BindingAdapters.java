package com.brivitro.families.ztofamilies;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The app's binding adapters for image views: a bound text on a drawee view is the address of the
 * image that it shows.
 */
public class BindingAdapters {

    /** Shows the image at the address, or none for a missing one. */
    public static void setText(SimpleDraweeView view, String address) {
        ImageLoader.load(view, address);
    }
}
