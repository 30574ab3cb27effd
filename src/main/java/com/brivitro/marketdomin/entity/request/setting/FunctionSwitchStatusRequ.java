/*
 * Settings request that reads the function switch states for a single branch, identified only by
 * its depot code.
 */
package com.brivitro.marketdomin.entity.request.setting;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

/**
 *
 * 设置-获取功能开关状态-请求实体
 */
public class FunctionSwitchStatusRequ extends BaseRequestEntity {

    public String depotCode;//营业部代码

    public String getDepotCode() {
        return depotCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }
}
