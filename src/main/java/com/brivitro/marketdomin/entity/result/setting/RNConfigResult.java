/*
 * Carries one status flag together with a RNModuleResult of per-module boolean switches, both
 * stored as given with no checks.
 */
package com.brivitro.marketdomin.entity.result.setting;

/**
 * Description:rn配置实体
 */
public class RNConfigResult {
    /**
     * Stays null until setGrayModuleStatusMap is called.
     */
    private RNModuleResult grayModuleStatusMap;
    private boolean        status;

    public RNModuleResult getGrayModuleStatusMap() {
        return grayModuleStatusMap;
    }

    public boolean isStatus() {
        return status;
    }

    public void setGrayModuleStatusMap(RNModuleResult grayModuleStatusMap) {
        this.grayModuleStatusMap = grayModuleStatusMap;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
