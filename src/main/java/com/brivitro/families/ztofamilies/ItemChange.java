package com.brivitro.families.ztofamilies;

/** A change to a waiting batch row made elsewhere: the row's bill code and its new take code. */
public class ItemChange {

    public final String billCode;
    public final String takeCode;

    public ItemChange(String billCode, String takeCode) {
        this.billCode = billCode;
        this.takeCode = takeCode;
    }
}
