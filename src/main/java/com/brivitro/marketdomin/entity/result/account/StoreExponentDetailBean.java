/*
 * Holds the xAxis and yAxis string arrays; nothing checks that their lengths match, and getters
 * return the stored arrays themselves.
 */
package com.brivitro.marketdomin.entity.result.account;

public class StoreExponentDetailBean {

    private String[] xAxis;
    private String[] yAxis;

    public String[] getXAxis() {
        return xAxis;
    }

    public String[] getYAxis() {
        return yAxis;
    }

    public void setXAxis(String[] xAxis) {
        this.xAxis = xAxis;
    }

    public void setYAxis(String[] yAxis) {
        this.yAxis = yAxis;
    }
}
