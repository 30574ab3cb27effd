package com.brivitro.families.ztofamilies;

import android.widget.ImageView;

/** Loads a picture, from a path or an address, into an image view. */
public interface ImageLoadEngine {
    void load(ImageView iv, String thumb);
}
