package com.brivitro.families.ztofamilies;

import androidx.fragment.app.Fragment;

/**
 * Lets the operator pick, for each company of a batch, the settlement salesman: the batch
 * inbound's salesman page (WbInboundSelectSalesmanFragment), which reads the partners that the
 * batch left in the cache under "sales_man_list".
 */
public class SalesmanPicker {

    public String getDialogTag() {
        return "WbInboundSelectSalesmanFragment";
    }

    public void show(Fragment host, String tag) {
        new Navigator().navigate();
    }
}
