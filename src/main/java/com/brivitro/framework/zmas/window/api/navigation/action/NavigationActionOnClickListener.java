package com.brivitro.framework.zmas.window.api.navigation.action;

/**
 * Told that a navigation bar button was clicked.
 */
public interface NavigationActionOnClickListener {

    void onClick();
}
