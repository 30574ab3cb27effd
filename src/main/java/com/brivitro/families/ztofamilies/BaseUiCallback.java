package com.brivitro.families.ztofamilies;

import android.view.View;

/**
 * The title bar's clicks: its menu, back and right-hand buttons. A screen handles the back and
 * right-hand clicks in handleBackClick and handleRightClick, and the menu in onToolBarMenuClick.
 */
public interface BaseUiCallback {
    void onClickMenu(View v);

    void onBackClick();

    void onRightClick();

    /** The title bar's right-hand text or icon, with its view. */
    default void onRightClick(View view) {
    }

    /** The title bar's back: the page goes back (the screen's goBack). */
    default void handleBackClick() {
        goBack();
    }

    /** Goes back a page; the screens' bases (BaseFragment, BaseActivity) hold it. */
    default void goBack() {
    }

    /** The page's own onRightClick(): the page is done and leaves, as back does. */
    default void handleRightClick() {
        goBack();
    }

    default void onToolBarMenuClick(View v) {
    }
}
