package com.brivitro.framework.zmas.window.api.navigation.action;

/**
 * Told which of a group of navigation bar buttons was clicked: its index in the group, and its
 * style.
 */
public interface NavigationActionsOnClickListener {

    void onClick(int index, ActionStyle actionStyle);
}
