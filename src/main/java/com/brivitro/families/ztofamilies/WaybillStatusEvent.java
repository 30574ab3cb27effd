package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.ProblemInfoRequ;

import java.util.ArrayList;
import java.util.List;

/** Posted when waybills changed state (signed, registered as a problem...), so lists reload. */
public class WaybillStatusEvent {

    private final List<String> billCodes;

    public WaybillStatusEvent(List<String> billCodes) {
        this.billCodes = billCodes == null ? new ArrayList<>() : billCodes;
    }

    /** The event for the waybills of these problem reports. */
    public static WaybillStatusEvent create(List<ProblemInfoRequ> problems) {
        List<String> billCodes = new ArrayList<>();
        if (problems != null) {
            for (ProblemInfoRequ problem : problems) {
                billCodes.add(problem.getBillCode());
            }
        }
        return new WaybillStatusEvent(billCodes);
    }

    public List<String> getBillCodes() {
        return billCodes;
    }
}
