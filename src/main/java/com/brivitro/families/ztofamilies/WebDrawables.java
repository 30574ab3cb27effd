package com.brivitro.families.ztofamilies;

/** The drawables of the H5 container (framework/webapp) that its screens set from code. */
public final class WebDrawables {
    public static final int icon_web_pop_close = R.drawable.icon_web_pop_close;

    private WebDrawables() {
    }
}
