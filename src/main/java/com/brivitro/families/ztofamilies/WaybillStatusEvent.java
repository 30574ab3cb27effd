package com.brivitro.families.ztofamilies;

import java.util.ArrayList;
import java.util.List;

/** Posted when waybills changed state (signed, registered as a problem...), so lists reload. */
public class WaybillStatusEvent {

    private final List<String> billCodes;

    public WaybillStatusEvent(List<String> billCodes) {
        this.billCodes = billCodes == null ? new ArrayList<>() : billCodes;
    }

    public List<String> getBillCodes() {
        return billCodes;
    }
}
