package com.brivitro.framework.zmas.window.api.request;

/** ZMActionSheet.show's parameters: the sheet's title and its actions' titles. */
public class ZMASActionSheetBean {
    public String title;
    public String[] actions;
}
