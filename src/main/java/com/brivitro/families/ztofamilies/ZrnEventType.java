package com.brivitro.families.ztofamilies;

/** What a React Native page changed in the native screen that hosts it. */
public enum ZrnEventType {
    /** A bottom tab's dot: params "index" (Integer) and "dotMsg" (String). */
    MAIN_BOTTOM_DOT
}
