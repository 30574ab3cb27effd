/*
 * Request holder for a single light bar code, given at construction and replaceable later through
 * the setter.
 */
package com.brivitro.marketdomin.entity.request.inbound;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class CheckLightBarRequest extends BaseRequestEntity {
    /*
    {
    "lightBarCode": "10"
    }
    */
    private String lightBarCode;

    /**
     * This is the only declared constructor, so Java supplies no no-argument one. Every instance
     * starts with the code passed here, which may be null.
     */
    public CheckLightBarRequest(String lightBarCode) {
        this.lightBarCode = lightBarCode;
    }

    public String getLightBarCode() {
        return lightBarCode;
    }

    public void setLightBarCode(String lightBarCode) {
        this.lightBarCode = lightBarCode;
    }
}
