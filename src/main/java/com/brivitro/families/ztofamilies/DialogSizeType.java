package com.brivitro.families.ztofamilies;

/** How a dialog's width or height is set: to its content, to the screen, or a share of it. */
public enum DialogSizeType {
    WRAP_CONTENT,
    MATCH_PARENT,
    PRRCENTAGE
}
