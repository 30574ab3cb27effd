/*
 * Query for one type of a depot's SMS template. The four constants combine inbound or urge
 * messages with full or virtual phone numbers.
 */
package com.brivitro.marketdomin.entity.request.setting;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class SmsTemplateQueryRequ extends BaseRequestEntity {

    public final static int SMS_TEMPLATE_INBOUND_FULL_PHONE_NUMBER = 1;

    public final static int SMS_TEMPLATE_URGED_FULL_PHONE_NUMBER  = 2;

    public final static int SMS_TEMPLATE_INBOUND_VIRTUAL_PHONE_NUMBER  = 3;

    public final static int SMS_TEMPLATE_URGED_VIRTUAL_PHONE_NUMBER  = 4;

    private String depotCode;

    /**
     * The constants cover the values 1 to 4; an unset type reads 0, which matches none of them.
     */
    private int templateType;

    public String getDepotCode() {
        return depotCode;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }
}
