package com.brivitro.families.ztofamilies;

/**
 * A web screen's share: what its page asks to share or sets up for the share button (the H5
 * container's WebActivity); each screen takes the calls it needs.
 */
public interface ShareListener {
    default void showShare(String url, String title, String desc, String icon) {
    }

    default void setShareTypes(String[] types) {
    }

    default void setShareContent(String url, String title, String desc, String icon) {
    }
}
