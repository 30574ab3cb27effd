package com.brivitro.families.ztofamilies.terminalbusiness.entity.req;

import java.util.List;

/** An order put aside (hung up) with its items, to be taken up again by its number. */
public class PendingOrderReq {

    private List items;
    private int totalAmount;
    private String soNo;
    private int status;

    public void setItems(List items) {
        this.items = items;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setSoNo(String soNo) {
        this.soNo = soNo;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
