package com.brivitro.marketdomin.entity.request.mail;

import com.brivitro.families.ztofamilies.v84;
import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

import java.util.List;

public class MailOrderRequ extends BaseRequestEntity {

    private List<MailReq> data;

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up in this
     * request.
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
     * The text form is built from data alone, through v84.狗子你变了.
     */
    @Override
    public String toString() {
        return v84.狗子你变了(data);
    }
}
