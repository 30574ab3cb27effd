package com.brivitro.families.ztofamilies;

/** The themes that the RN containers' routes give their activities. */
public final class StyleIds {

    /** The pop container's: the page over the screen below it, the window see-through. */
    public static final int ZRN_AppTheme_Default = R.style.ZRN_AppTheme_Default;

    private StyleIds() {
    }
}
