package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.wb.tidy.TidyShelfResultBean;

import java.util.List;

/** The list of shelves still to tidy, as its view model answers it. */
public interface TidyShelfView {

    void onListLoaded(List<TidyShelfResultBean> data);

    void onRequestError(String code, String msg);

    /** The shelf at this row was confirmed tidy. */
    void onItemRemoved(int position);
}
