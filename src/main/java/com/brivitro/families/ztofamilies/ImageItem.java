package com.brivitro.families.ztofamilies;

/**
 * A picture picked from the device, by its file path.
 */
public class ImageItem {

    private final String path;

    public ImageItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
