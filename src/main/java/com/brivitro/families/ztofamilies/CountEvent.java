package com.brivitro.families.ztofamilies;

/** The waybill pictures of one upload type changed: the tab counts are read again. */
public class CountEvent {

    public final int uploadType;

    public CountEvent(int uploadType) {
        this.uploadType = uploadType;
    }
}
