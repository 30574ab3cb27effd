package com.brivitro.framework.zmas.window.api.response;

/** The action tapped on the action sheet: its title and index. */
public class ZMASActionSheetResult {
    public String title;
    public int buttonIndex;
}
