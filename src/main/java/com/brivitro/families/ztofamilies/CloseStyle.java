package com.brivitro.families.ztofamilies;

/**
 * The picker's close control: an icon, or a word.
 */
public enum CloseStyle {
    ICON,
    TEXT
}
