package com.brivitro.families.ztofamilies;

/**
 * A change to the waiting batch rows made elsewhere: the partner (salesman or site) chosen to
 * settle one company's rows with, as the batch inbound's salesman page hands its rows back.
 */
public interface ItemChange {

    /** The company whose rows change. */
    String getCompanyCode();

    /** The chosen partner's code (do_not_choose: settled offline), name and express company. */
    String getExpressCode();

    String getExpressName();

    String getExpressCompanyCode();
}
