package com.brivitro.families.ztofamilies.terminalbusiness.entity.req;

/** An order named by its number. */
public class SoNoReq {

    private String soNo;

    public SoNoReq(String soNo) {
        this.soNo = soNo;
    }
}
