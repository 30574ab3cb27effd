package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;

import java.util.List;

/** The tidy page as its view model answers it. */
public interface BaseInfoListener {

    /** The express companies. */
    void onBaseInfoLoaded(List<BaseInfoConfigEntity> baseInfoConfig);

    /** The counts that changed (null for the others): untidied shelves, untidied parcels, checked. */
    void updateCounts(Integer unTidy, Integer tids, Integer outbounds);

    /** The checked parcels. */
    void onItemsLoaded(List<TidyItem> items);

    /** A scanned parcel checked, or null when the backend refused it. */
    void onItemAdded(TidyItem item);

    /** The day's stock-taking was reset. */
    void onOperateSuccess();
}
