package com.brivitro.families.ztofamilies;

/** The size, in pixels, that a picture is decoded to before it is shown. */
public class ImageSize {

    public final int width;
    public final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
