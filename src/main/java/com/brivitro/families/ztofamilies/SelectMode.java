package com.brivitro.families.ztofamilies;

/**
 * How many pictures the picker lets the user choose: one, or several.
 */
public enum SelectMode {
    SINGLE,
    MULTI
}
