package com.brivitro.families.ztofamilies.terminalbusiness.entity.resp;

/** A stock check's lookup of a barcode: the library's product when the shop does not sell it yet. */
public class checkProductQueryResp {

    private String barcode;
    private String name;
    private String spec;
    private String unit;
    private double suggestPrice;
}
