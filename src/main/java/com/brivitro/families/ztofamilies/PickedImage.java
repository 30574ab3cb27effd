package com.brivitro.families.ztofamilies;

/** A picture that the image picker gave: the path of its (cropped) JPEG file. */
public class PickedImage {

    private final String path;

    public PickedImage(String path) {
        this.path = path;
    }

    /** The picture as an image item, null with none. */
    public ImageItem getImageItem() {
        return path == null ? null : new ImageItem(path);
    }
}
