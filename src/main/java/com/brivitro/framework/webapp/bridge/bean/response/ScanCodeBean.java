package com.brivitro.framework.webapp.bridge.bean.response;

/** A code that the scan page read, as the page receives it. */
public class ScanCodeBean {
    public String result;

    public ScanCodeBean(String result) {
        this.result = result;
    }
}
