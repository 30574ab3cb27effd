package com.brivitro.families.ztofamilies;

/** A picture that the image picker gave: the path of its (cropped) JPEG file. */
public class PickedImage {

    private final String path;

    public PickedImage(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
