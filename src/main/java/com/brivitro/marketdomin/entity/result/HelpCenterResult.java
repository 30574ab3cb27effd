/*
 * Models a help-center group row for an expandable list adapter, holding a module name and its
 * list of HelpCenterEntity titles. As a MultiItemEntity it always reports item type TYPE_GROUP. It
 * always reports level 0, so each instance sits at the top of the expandable tree.
 */
package com.brivitro.marketdomin.entity.result;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HelpCenterResult extends AbstractExpandableItem<HelpCenterEntity> implements MultiItemEntity {

    public static final int TYPE_GROUP = 0;
    /**
     * moduleName : 问题分类
     * titles : [{"content":""},{"content":""},{"content":""},{"content":""},{"content":""},{"content":""},{"content":""},{"content":""},{"content":""}]
     */

    private String moduleName;
    /**
     * setTitles only assigns this field; it adds nothing to the sub-items kept by the expandable
     * base class.
     */
    private List<HelpCenterEntity> titles;

    public String getModuleName() {
        return moduleName;
    }

    public List<HelpCenterEntity> getTitles() {
        return titles;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setTitles(List<HelpCenterEntity> titles) {
        this.titles = titles;
    }

    @Override
    public int getItemType() {
        return TYPE_GROUP;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
