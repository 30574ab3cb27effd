package com.brivitro.families.ztofamilies;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** A list's quick adapter, held for the RecyclerView adapter that shows it. */
public class BaseAdapterWrapper {

    final BaseQuickAdapter adapter;

    public BaseAdapterWrapper(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }
}
