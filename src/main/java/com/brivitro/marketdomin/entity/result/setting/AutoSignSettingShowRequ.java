/*
 * Request entity that adds a single grayKey string to the fields inherited from BaseRequestEntity.
 */
package com.brivitro.marketdomin.entity.result.setting;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class AutoSignSettingShowRequ extends BaseRequestEntity {

    private String grayKey;

    public String getGrayKey() {
        return grayKey;
    }

    public void setGrayKey(String grayKey) {
        this.grayKey = grayKey;
    }
}
