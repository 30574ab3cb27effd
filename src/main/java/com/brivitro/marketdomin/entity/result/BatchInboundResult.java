package com.brivitro.marketdomin.entity.result;

import com.brivitro.marketdomin.entity.request.BatchInboundEntity;

import java.util.List;

public class BatchInboundResult {
    private List<BatchInboundEntity> orders;
    /**
     * Held separately from orders. No code here keeps it equal to orders.size().
     */
    private int prepareCount;
    private String statusCode;
    private String msg;

    /**
     * Leaves statusCode and msg null. Use the four-argument constructor when a status must be
     * carried.
     */
    public BatchInboundResult(List<BatchInboundEntity> orders, int prepareCount) {
        this.orders = orders;
        this.prepareCount = prepareCount;
    }

    public String getMsg() {
        return msg;
    }

    public List<BatchInboundEntity> getOrders() {
        return orders;
    }

    public int getPrepareCount() {
        return prepareCount;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrders(List<BatchInboundEntity> orders) {
        this.orders = orders;
    }

    public void setPrepareCount(int prepareCount) {
        this.prepareCount = prepareCount;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public BatchInboundResult(List<BatchInboundEntity> orders, int prepareCount, String statusCode, String msg) {
        this.orders = orders;
        this.prepareCount = prepareCount;
        this.statusCode = statusCode;
        this.msg = msg;
    }
}
