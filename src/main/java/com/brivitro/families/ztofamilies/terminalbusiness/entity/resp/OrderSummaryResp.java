/*
 * Summary counters for orders: an order amount, a return-order amount, and unsettled order counts,
 * both overall and for two separate channels.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.entity.resp;

public class OrderSummaryResp {

    /**
     * Amounts are whole ints with no currency or scale handling here.
     */
    private int orderAmount;
    private int returnOrderAmount;
    private int unsettledOrderCount;
    /**
     * The channel counts are stored independently, and nothing here checks that they add up to
     * unsettledOrderCount.
     */
    private int unsettledOrderCountOffline;
    private int unsettledOrderCountWX;

    public int getOrderAmount() {
        return orderAmount;
    }

    public int getReturnOrderAmount() {
        return returnOrderAmount;
    }

    public int getUnsettledOrderCount() {
        return unsettledOrderCount;
    }

    public int getUnsettledOrderCountOffline() {
        return unsettledOrderCountOffline;
    }

    public int getUnsettledOrderCountWX() {
        return unsettledOrderCountWX;
    }

    public void setOrderAmount(int orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setReturnOrderAmount(int returnOrderAmount) {
        this.returnOrderAmount = returnOrderAmount;
    }

    public void setUnsettledOrderCount(int unsettledOrderCount) {
        this.unsettledOrderCount = unsettledOrderCount;
    }

    public void setUnsettledOrderCountOffline(int unsettledOrderCountOffline) {
        this.unsettledOrderCountOffline = unsettledOrderCountOffline;
    }

    public void setUnsettledOrderCountWX(int unsettledOrderCountWX) {
        this.unsettledOrderCountWX = unsettledOrderCountWX;
    }
}
