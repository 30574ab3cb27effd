package com.brivitro.framework.zmas.window.api.statusbar;

/** The status bar's styles that a page asks for: dark or light. */
public enum ZMASStatusBarStyle {
    DARK("dark"),
    LIGHT("light");

    private final String value;

    ZMASStatusBarStyle(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
