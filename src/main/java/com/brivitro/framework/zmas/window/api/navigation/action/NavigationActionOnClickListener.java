package com.brivitro.framework.zmas.window.api.navigation.action;

/** Called when a button that a page put on the navigation bar is tapped. */
public interface NavigationActionOnClickListener {

    void onClick();
}
