/*
 * One row of a feedback conversation list: content and date text plus an item type. Through
 * MultiItemEntity, getItemType lets a multi-type adapter tell FEEDBACK rows from REPLY rows.
 */
package com.brivitro.marketdomin.entity.result;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BaseFeedBackResult implements MultiItemEntity {
    public static final int FEEDBACK = 1;
    public static final int REPLY = 2;

    /**
     * Defaults to 0, which matches neither FEEDBACK nor REPLY, until setItemType is called.
     */
    private int itemType;
    private String date;
    private String content;

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
