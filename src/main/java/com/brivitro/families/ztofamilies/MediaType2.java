package com.brivitro.families.ztofamilies;

/**
 * What the picture picker lists: photos, videos or both.
 */
public enum MediaType2 {
    PHOTO,
    VIDEO,
    ALL
}
