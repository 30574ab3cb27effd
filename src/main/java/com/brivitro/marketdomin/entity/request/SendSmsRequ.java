package com.brivitro.marketdomin.entity.request;

import com.brivitro.families.ztofamilies.b65;

import java.util.List;

public class SendSmsRequ extends BaseRequestEntity {

    private List<SmsEntity> mSmsEntities;

    public void setSmsEntities(List<SmsEntity> smsEntities) {
        mSmsEntities = smsEntities;
    }

    /**
     * Returns b65.狗子你变了 applied to the entity list alone; no other state takes part.
     */
    @Override
    public String toString() {
        return b65.狗子你变了(mSmsEntities);
    }
}
