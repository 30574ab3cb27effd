package com.brivitro.framework.zmas.window.api.request;

/** ZMLoading.show's parameters: its text (none: the default one) and whether a tap closes it. */
public class ZMASLoadingBean {
    public String title;
    public boolean disableBackground;
}
