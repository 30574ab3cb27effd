package com.brivitro.framework.webapp.bridge.bean.callhandler;

/** The page's word to the continuous scan page: 0 start sending codes, 1 stop, 2 close. */
public class ScanCodeEvent {
    public int type;

    public ScanCodeEvent(int type) {
        this.type = type;
    }
}
