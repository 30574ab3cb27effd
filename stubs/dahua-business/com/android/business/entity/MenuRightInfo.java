/*
 * Stand-in for the video platform SDK's MenuRightInfo: the menus that the user may open.
 */
package com.android.business.entity;

import java.util.ArrayList;
import java.util.List;

public class MenuRightInfo {

    private List<String> menuRights = new ArrayList<>();

    public List<String> getMenuRights() {
        return menuRights;
    }

    public void setMenuRights(List<String> menuRights) {
        this.menuRights = menuRights;
    }
}
