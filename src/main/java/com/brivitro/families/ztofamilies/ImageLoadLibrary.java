package com.brivitro.families.ztofamilies;

/** The image library that a picker shows its pictures with. */
public enum ImageLoadLibrary {
    FRESCO
}
