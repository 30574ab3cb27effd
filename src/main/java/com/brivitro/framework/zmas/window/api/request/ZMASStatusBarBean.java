package com.brivitro.framework.zmas.window.api.request;

public class ZMASStatusBarBean {

    /** ZMStatusBar.hidden's parameter. */
    public static class Hidden {
        public boolean hidden;
    }

    /** ZMStatusBar.setStyle's parameter: a ZMASStatusBarStyle value. */
    public static class Style {
        public String style;
    }
}
