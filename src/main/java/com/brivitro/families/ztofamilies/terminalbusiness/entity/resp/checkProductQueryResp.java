package com.brivitro.families.ztofamilies.terminalbusiness.entity.resp;

/**
 * A stock check's lookup of a barcode: the library's product when the shop does not sell it yet;
 * for one it sells, its count in the check so far (its stock before a first count) and whether it
 * has been counted.
 */
public class checkProductQueryResp {

    private String barcode;
    private String name;
    private String spec;
    private String unit;
    private double suggestPrice;
    private int firstStockQty;
    private boolean hasCheck;

    public boolean isHasCheck() {
        return hasCheck;
    }
}
