package com.brivitro.print.transmit.bean;

import java.io.Serializable;

/**
 * One label of a print job, with what it was printed for: extra holds the label's own data and
 * extra2 the business order (such as an order id). The smallest form that print results need;
 * the print library owns the class.
 */
public class Sheet implements Serializable {

    private final Object extra;
    private final Object extra2;

    public Sheet(Object extra, Object extra2) {
        this.extra = extra;
        this.extra2 = extra2;
    }

    public Object getExtra() {
        return extra;
    }

    public Object getExtra2() {
        return extra2;
    }
}
