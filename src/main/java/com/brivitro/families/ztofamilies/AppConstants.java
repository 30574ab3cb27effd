package com.brivitro.families.ztofamilies;

/** Names that the app's screens share. */
public final class AppConstants {

    /** Posted on the event bus when the standard shop's certification is to be given again. */
    public static final String REAPPLY_STANDARD_SHOP = "reapply_standard_shop";

    private AppConstants() {
    }
}
