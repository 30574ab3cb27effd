package com.brivitro.marketdomin.entity.request;

import com.brivitro.families.ztofamilies.JsonUtils;

import java.util.List;

public class ResendSmsRequ extends BaseRequestEntity {

    public static final int SMS_TYPE_RESEND = 3;
    /**
     * There is no getter; the list is read only by toString.
     */
    private List<SmsEntity> mResendSmsEntities;

    public void setResendSmsEntities(List<SmsEntity> resendSmsEntities) {
        mResendSmsEntities = resendSmsEntities;
    }

    /**
     * Only mResendSmsEntities is passed to JsonUtils.toJson, so this string reflects the list alone.
     */
    @Override
    public String toString() {
        return JsonUtils.toJson(mResendSmsEntities);
    }
}
