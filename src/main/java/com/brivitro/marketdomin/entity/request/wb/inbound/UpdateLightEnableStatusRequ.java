/*
 * Carries one fill-light status on top of BaseListRequ.
 */
package com.brivitro.marketdomin.entity.request.wb.inbound;

import com.brivitro.marketdomin.entity.request.BaseListRequ;

public class UpdateLightEnableStatusRequ extends BaseListRequ {
    private int lightStatus; //	int	是	补光灯状态是否开启(是-1，否-2 )

    /**
     * Declaring this constructor removes the implicit no-argument one, so each instance is built
     * with a status.
     */
    public UpdateLightEnableStatusRequ(int lightStatus) {
        this.lightStatus = lightStatus;
    }

    public int getLightStatus() {
        return lightStatus;
    }

    public void setLightStatus(int lightStatus) {
        this.lightStatus = lightStatus;
    }
}
