/*
 * Carries one district code string; the field is public, so it can be read or written directly as
 * well as through its getter and setter.
 */
package com.brivitro.marketdomin.entity.request.account;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class GetStreetsRequ extends BaseRequestEntity {
    public String distCode;

    public String getDistCode() {
        return distCode;
    }

    public void setDistCode(String distCode) {
        this.distCode = distCode;
    }
}
