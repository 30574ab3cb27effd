package com.brivitro.families.ztofamilies;

/** The layouts of the H5 container (framework/webapp) that its binding registry maps. */
public final class WebLayoutIds {
    public static final int activity_main_h5 = R.layout.activity_main_h5;
    public static final int activity_phone_call = R.layout.activity_phone_call;
    public static final int activity_web = R.layout.activity_web;
    public static final int activity_web_scan = R.layout.activity_web_scan;
    public static final int fragment_web = R.layout.fragment_web;

    private WebLayoutIds() {
    }
}
