/*
 * Holds a boxed Boolean isGray. getGray can return null, and unboxing that null throws, so check
 * it first.
 */
package com.brivitro.marketdomin.entity.result.setting;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class AutoSignSettingShowResp extends BaseRequestEntity {

    private Boolean isGray;

    public Boolean getGray() {
        return isGray;
    }

    public void setGray(Boolean gray) {
        isGray = gray;
    }
}
