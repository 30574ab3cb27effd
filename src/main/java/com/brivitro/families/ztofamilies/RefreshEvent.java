package com.brivitro.families.ztofamilies;

/** Tells the outbound screen that parcels were taken out elsewhere (success) and to start afresh. */
public class RefreshEvent {
    public boolean success;

    public RefreshEvent(boolean success) {
        this.success = success;
    }
}
