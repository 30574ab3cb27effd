package com.brivitro.marketdomin.entity.result;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One help question, a row under its HelpCenterResult group; its id opens the question's page.
 */
public class HelpCenterEntity implements MultiItemEntity {

    public static final int TYPE_ITEM = 1;

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getItemType() {
        return TYPE_ITEM;
    }
}
