package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.BaseListResult;

/** A list page that loads a page of rows at a time: the page, or why it could not load. */
public interface BaseListCallback<T> {

    void onListLoaded(BaseListResult<T> data);

    void onRequestFailed(String message, String code);
}
