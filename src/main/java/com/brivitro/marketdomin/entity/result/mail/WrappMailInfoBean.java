package com.brivitro.marketdomin.entity.result.mail;

import java.util.List;

/**
 * One page of mail orders.
 */
public class WrappMailInfoBean {

    private List<MailInfoResultBean> items;

    /** How many orders the query finds in all, over every page. */
    private int recordCount;

    public List<MailInfoResultBean> getItems() {
        return items;
    }

    public int getRecordCount() {
        return recordCount;
    }
}
