/*
 * Holds an icon switch flag together with a router path and a router type string.
 */
package com.brivitro.marketdomin.entity.result;

public class IconSwitchResult {
    /**
     * A primitive boolean, so it reads false when never set, while the two router strings default
     * to null.
     */
    private boolean iconSwitch;
    private String routerPath;
    private String routerType;


    public String getRouterPath() {
        return routerPath;
    }

    public String getRouterType() {
        return routerType;
    }

    public boolean isIconSwitch() {
        return iconSwitch;
    }

    public void setIconSwitch(boolean iconSwitch) {
        this.iconSwitch = iconSwitch;
    }

    public void setRouterPath(String routerPath) {
        this.routerPath = routerPath;
    }

    public void setRouterType(String routerType) {
        this.routerType = routerType;
    }

}
