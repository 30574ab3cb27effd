package com.brivitro.framework.webapp.bridge.bean.callhandler;

/** The page's reply to a code that the H5 scan page sent it: whether to go on scanning. */
public class DesignScanCodeBean {
    public boolean continueScan;

    public boolean continueScan() {
        return continueScan;
    }
}
