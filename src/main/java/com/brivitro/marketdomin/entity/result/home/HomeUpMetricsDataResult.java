/*
 * Describes one metric tile with a code, a display name, a value held as text and an optional
 * route. The six string constants name metric codes that metricsCode can be matched against.
 */
package com.brivitro.marketdomin.entity.result.home;

public class HomeUpMetricsDataResult {
    public static final String METRICS_CODE_TIMEOUT_PIECE = "TIME_OUT_PIECE";
    public static final String METRICS_CODE_TODAY_INBOUND = "DAY_INBOUND";
    public static final String METRICS_CODE_TODAY_OUTBOUND = "DAY_OUTBOUND";
    public static final String METRICS_CODE_UN_UPLOAD_PIC = "TAB_UN_UPLOAD";
    public static final String METRICS_CODE_WAIT_STOCK = "WAIT_STOCK";
    public static final String METRICS_CODE_WORK_ORDER_COUNT = "WORK_ORDER_COUNT";
    private String metricsCode;
    private String metricsName;
    private String metricsValue;
    private String rnRoute;

    /**
     * Arguments come in the order code, value, name, which is not the field order, so swapping the
     * last two stores the value as the name. rnRoute is not taken here and stays null until
     * setRnRoute is called.
     */
    public HomeUpMetricsDataResult(String metricsCode, String metricsValue, String metricsName) {
        this.metricsCode = metricsCode;
        this.metricsValue = metricsValue;
        this.metricsName = metricsName;
    }

    public String getMetricsCode() {
        return this.metricsCode;
    }

    public String getMetricsName() {
        return this.metricsName;
    }

    public String getMetricsValue() {
        return this.metricsValue;
    }

    public String getRnRoute() {
        return this.rnRoute;
    }

    public void setMetricsCode(String metricsCode) {
        this.metricsCode = metricsCode;
    }

    public void setMetricsName(String metricsName) {
        this.metricsName = metricsName;
    }

    public void setMetricsValue(String metricsValue) {
        this.metricsValue = metricsValue;
    }

    public void setRnRoute(String rnRoute) {
        this.rnRoute = rnRoute;
    }
}
