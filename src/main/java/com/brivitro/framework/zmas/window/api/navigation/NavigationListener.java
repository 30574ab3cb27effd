package com.brivitro.framework.zmas.window.api.navigation;

import com.brivitro.framework.zmas.window.api.navigation.action.ActionStyle;
import com.brivitro.framework.zmas.window.api.navigation.action.NavigationActionOnClickListener;
import com.brivitro.framework.zmas.window.api.navigation.action.NavigationActionsOnClickListener;

/**
 * The navigation bar of a container (a web or React Native page), as the window API drives it.
 */
public interface NavigationListener {

    void addLeftButton(ActionStyle style, NavigationActionOnClickListener listener);

    void addRightButton(ActionStyle style, NavigationActionOnClickListener listener);

    void setLeftButton(ActionStyle style, NavigationActionOnClickListener listener);

    void setRightButton(ActionStyle style, NavigationActionOnClickListener listener);

    void setLeftButtons(ActionStyle[] styles, NavigationActionsOnClickListener listener);

    void setRightButtons(ActionStyle[] styles, NavigationActionsOnClickListener listener);

    void setBackgroundColor(int color);

    void setTitle(String title);

    void setTitleColor(int color);

    void onHidden(boolean hidden);

    void onClose();

    /**
     * The bar's height in pixels.
     */
    int getHeight();

    /**
     * The height of a tab bar under the page; a container without one keeps 0.
     */
    default int getTabBarHeight() {
        return 0;
    }

    /**
     * Turns the back swipe off or on; a container without one ignores it.
     */
    default void setDisablePanGR(boolean disable) {
    }

    default void setSingleName(String singleName) {
    }
}
