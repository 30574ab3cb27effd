package com.brivitro.families.ztofamilies;

/** What stopping the waybill picture upload service gives back: nothing, the service stops itself. */
public final class StopResult {

    private StopResult() {
    }
}
