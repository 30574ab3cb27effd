package com.brivitro.families.ztofamilies;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder of the device's media (a MediaStore bucket), or the picker's folder of all of them.
 */
public class MediaFolder {

    public String name;

    public final List<MediaItem> items = new ArrayList<>();

    public MediaFolder(String name) {
        this.name = name;
    }
}
