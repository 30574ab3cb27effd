/*
 * Result of submitting a cashier order: the returned order number and its numeric status code.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.entity.resp;

public class CashierSubmitResp {

    private String soNo;
    private int status;

    public String getSoNo() {
        return soNo;
    }

    public int getStatus() {
        return status;
    }

    public void setSoNo(String soNo) {
        this.soNo = soNo;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
