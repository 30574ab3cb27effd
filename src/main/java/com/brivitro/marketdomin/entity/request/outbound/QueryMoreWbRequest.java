/*
 * Request entity for a bill-code query that also carries an express company code, a device type
 * and a query type.
 */
package com.brivitro.marketdomin.entity.request.outbound;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class QueryMoreWbRequest extends BaseRequestEntity {

    /**
     * Device type value 0. QUERY_TYPE_ALL has the same value, but the two belong to different
     * fields.
     */
    public static final int DEVICE_TYPE_OTHER = 0;
    /**
     * 查询所有类型的单子
     */
    public static final int QUERY_TYPE_ALL = 0;
    private String billCode;
    /**
     * deviceType and queryType are boxed Integers, so they stay null until set rather than
     * defaulting to 0.
     */
    private Integer deviceType;
    private String expressCompanyCode;
    private Integer queryType;

    public String getBillCode() {
        return billCode;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }

    public Integer getQueryType() {
        return queryType;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public void setExpressCompanyCode(String expressCompanyCode) {
        this.expressCompanyCode = expressCompanyCode;
    }

    public void setQueryType(Integer queryType) {
        this.queryType = queryType;
    }
}
