/*
 * Request body pairing cart items with a total payment amount; both are set and read as given,
 * with no check that the total matches the items.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.entity.req;

import com.brivitro.families.ztofamilies.terminalbusiness.entity.resp.ProductGetResp;

import java.util.List;

public class CashierPreReq {


    private List<ProductGetResp> items;
    /**
     * 支付总金额
     */
    private int totalAmount;



    public List<ProductGetResp> getItems() {
        return items;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setItems(List<ProductGetResp> items) {
        this.items = items;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }
}
