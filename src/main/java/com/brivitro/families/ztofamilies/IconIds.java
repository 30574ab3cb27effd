/*
 * Holds int constants for the web title bar's drawables: five icons (back, delete, more, home,
 * close), each in a light and a dark form. Each constant equals the R.drawable id of the same
 * name.
 */
package com.brivitro.families.ztofamilies;

/** The web container title bar icons, light (theme 0) and dark. */
public final class IconIds {
    public static final int icon_web_title_back_light = R.drawable.icon_web_title_back_light;
    public static final int icon_web_title_back_dark = R.drawable.icon_web_title_back_dark;
    public static final int icon_web_title_delete_light = R.drawable.icon_web_title_delete_light;
    public static final int icon_web_title_delete_dark = R.drawable.icon_web_title_delete_dark;
    public static final int icon_web_title_more_light = R.drawable.icon_web_title_more_light;
    public static final int icon_web_title_more_dark = R.drawable.icon_web_title_more_dark;
    public static final int icon_web_title_home_light = R.drawable.icon_web_title_home_light;
    public static final int icon_web_title_home_dark = R.drawable.icon_web_title_home_dark;
    public static final int icon_web_title_close_light = R.drawable.icon_web_title_close_light;
    public static final int icon_web_title_close_dark = R.drawable.icon_web_title_close_dark;

    /**
     * The private constructor keeps the class from being instantiated; it only holds these ids.
     */
    private IconIds() {
    }
}
