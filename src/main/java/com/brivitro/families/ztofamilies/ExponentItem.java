package com.brivitro.families.ztofamilies;

/**
 * One row of the store exponent page: its title, its trend (1 rising, 2 falling, 3 level), whether
 * it is open, the period its chart shows (1 the last 7 days, 2 the last 30, 3 the last half year)
 * and the chart's days and values once loaded. Row n asks for the detail of type n + 1.
 */
public class ExponentItem {

    private final String title;
    private final int trend;
    private boolean expanded;
    private int period = 1;
    private String[] xAxis;
    private String[] yAxis;

    public ExponentItem(String title, int trend) {
        this.title = title;
        this.trend = trend;
    }

    public String getTitle() {
        return title;
    }

    public int getTrend() {
        return trend;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    /** The period to load the detail for. */
    public int getDate() {
        return period;
    }

    /** The detail type of the row at this position. */
    public int getRequestType(int position) {
        return position + 1;
    }

    public int getPeriodFor(int position) {
        return getRequestType(position);
    }

    /** The chart's days, null until the detail is loaded. */
    public String[] getDetail() {
        return xAxis;
    }

    public void setXAxis(String[] xAxis) {
        this.xAxis = xAxis;
    }

    public void setYAxis(String[] yAxis) {
        this.yAxis = yAxis;
    }

    public String[] getXLabels() {
        return xAxis;
    }

    public String[] getValues() {
        return yAxis;
    }
}
