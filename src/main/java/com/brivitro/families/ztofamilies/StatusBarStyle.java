package com.brivitro.families.ztofamilies;

/** The look of a screen's status bar and title bar. */
public enum StatusBarStyle {
    light, dark, gray, blue, transparent, color_3951C4, color_F4F5F6
}
