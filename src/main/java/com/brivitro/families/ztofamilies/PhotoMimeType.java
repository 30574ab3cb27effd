package com.brivitro.families.ztofamilies;

import java.util.EnumSet;
import java.util.Set;

/** The picture kinds that a pick through PhotoPicker may offer. */
public enum PhotoMimeType {
    JPEG, PNG, GIF, BMP, WEBP;

    public static Set<PhotoMimeType> of(PhotoMimeType type, PhotoMimeType... rest) {
        return EnumSet.of(type, rest);
    }
}
