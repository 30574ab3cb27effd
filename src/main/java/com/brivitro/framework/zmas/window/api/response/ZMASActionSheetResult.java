package com.brivitro.framework.zmas.window.api.response;

/** The action tapped on the action sheet, its title and index, or its cancel. */
public class ZMASActionSheetResult {
    public boolean isCancel;
    public String title;
    public int buttonIndex;
}
