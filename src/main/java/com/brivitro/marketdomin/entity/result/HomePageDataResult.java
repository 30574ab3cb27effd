/*
 * Holds one home-page metric as a code, a display name and a value, all strings. The static
 * constants give the metric codes that a caller can compare getMetricsCode against.
 */
package com.brivitro.marketdomin.entity.result;

public class HomePageDataResult {
    /**
     * metricsCode : DAY_INBOUND
     * metricsName : 今日入库
     * metricsValue : 200
     */

    private String metricsCode;
    private String metricsName;
    private String metricsValue;

    /**
     * These first five codes are non-final static fields, so any code can reassign them; the last
     * two are final constants.
     */
    public static String DAY_INBOUND="DAY_INBOUND";
    public static String DAY_OUTBOUND="DAY_OUTBOUND";
    public static String TIME_OUT_PIECE="TIME_OUT_PIECE";
    /**
     * The constant's name and its value differ: SMS_BALANCE holds "NOTICE_BALANCE", so a metric
     * whose code is NOTICE_BALANCE matches this constant.
     */
    public static String SMS_BALANCE="NOTICE_BALANCE";
    public static String WORK_ORDER_COUNT="WORK_ORDER_COUNT";
    public static final String ACTIVITY_SUBSCRIPT="ACTIVITY_SUBSCRIPT";
    public static final String NOTIFY_TO_DO_SUBSCRIPT="NOTIFY_TO_DO_SUBSCRIPT";



    public String getMetricsCode() {
        return metricsCode;
    }

    public String getMetricsName() {
        return metricsName;
    }

    public String getMetricsValue() {
        return metricsValue;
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


}
