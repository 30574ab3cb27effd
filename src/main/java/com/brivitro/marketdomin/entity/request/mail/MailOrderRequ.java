/*
 * Wraps a list of MailReq objects so they travel as one request, and gives that list as its JSON
 * text form.
 */
package com.brivitro.marketdomin.entity.request.mail;

import com.brivitro.families.ztofamilies.JsonUtils;
import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

import java.util.List;

public class MailOrderRequ extends BaseRequestEntity {

    private List<MailReq> data;

    /**
     * Keeps the caller's list itself, so later changes to that list show in getData and toString.
     */
    public MailOrderRequ(List<MailReq> data) {
        this.data = data;
    }

    public List<MailReq> getData() {
        return data;
    }

    public void setData(List<MailReq> data) {
        this.data = data;
    }

    /**
     * The text form is built from data alone, through JsonUtils.toJson.
     */
    @Override
    public String toString() {
        return JsonUtils.toJson(data);
    }
}
