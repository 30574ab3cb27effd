/*
 * Request for the electronic waybill list of a single branch, identified only by its depot code.
 */
package com.brivitro.marketdomin.entity.request.account;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

/**
 * 指定营业部号，获取电子面单列表-请求实体
 */
public class EleSurfaceListRequ extends BaseRequestEntity {

    public String depotCode;//营业部编码

    public String getDepotCode() {
        return depotCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }
}
