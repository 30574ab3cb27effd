package com.brivitro.marketdomin.entity.request;

import com.brivitro.families.ztofamilies.JsonUtils;

import java.util.List;

public class SendSmsRequ extends BaseRequestEntity {

    private List<SmsEntity> mSmsEntities;

    public void setSmsEntities(List<SmsEntity> smsEntities) {
        mSmsEntities = smsEntities;
    }

    /**
     * Returns JsonUtils.toJson applied to the entity list alone; no other state takes part.
     */
    @Override
    public String toString() {
        return JsonUtils.toJson(mSmsEntities);
    }
}
