package com.brivitro.marketdomin.entity.result.mail;

import java.util.List;

/**
 * One page of mail orders.
 */
public class WrappMailInfoBean {

    private List<MailInfoResultBean> items;

    public List<MailInfoResultBean> getItems() {
        return items;
    }
}
