package com.brivitro.families.ztofamilies;

/**
 * A screen that shows a web page set up by WebViewConfigurer: it takes back presses first (to walk
 * the page history) and gets the page title and the end of each page load.
 */
public interface BackPressHandler {

    /** Returns true when the press was consumed. */
    boolean onBackPressed();

    void setTitle(String title);

    default void onPageFinished(String url) {
    }

    /** The page asks the screen to load it again. */
    default void onRefresh() {
    }
}
