package com.brivitro.families.ztofamilies;

/** What a picked media file is, and what a picker offers. */
public enum MediaType {
    PHOTO,
    VIDEO,
    ALL
}
