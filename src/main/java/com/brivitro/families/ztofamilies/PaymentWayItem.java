package com.brivitro.families.ztofamilies;

/** A way the senders of another express company's mail pay, as the mail account page offers it: its name and its value (from 1). */
public class PaymentWayItem {

    private final String name;
    private final int value;

    public PaymentWayItem(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }
}
