/*
 * Request entity whose only own field is the express company code, read and written through a
 * plain getter and setter.
 */
package com.brivitro.marketdomin.entity.request.outbound;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class OnlyCompanyCodeRequ extends BaseRequestEntity {
    private String expressCompanyCode;

    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }

    public void setExpressCompanyCode(String expressCompanyCode) {
        this.expressCompanyCode = expressCompanyCode;
    }
}
