/*
 * Request body holding one string flag, hasAddStock, which the constructor sets and the getter and
 * setter read and replace.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.entity.req;

public class ModifyShopInfoReq {

    private String hasAddStock;

    public ModifyShopInfoReq(String hasAddStock ,String entrepreneurMobile, String entrepreneurName) {

        this.hasAddStock = hasAddStock;
    }

    public String getHasAddStock() {
        return hasAddStock;
    }

    public void setHasAddStock(String hasAddStock) {
        this.hasAddStock = hasAddStock;
    }
}
