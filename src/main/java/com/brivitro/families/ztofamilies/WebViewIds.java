package com.brivitro.families.ztofamilies;

/** The view ids that the web container's views look up by name. */
public final class WebViewIds {
    public static final int img_app_icon = R.id.img_app_icon;
    public static final int tv_loading_name = R.id.tv_loading_name;

    private WebViewIds() {
    }
}
