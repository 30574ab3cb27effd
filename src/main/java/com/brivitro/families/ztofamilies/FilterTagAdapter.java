package com.brivitro.families.ztofamilies;

import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/** The tag adapter of the filter popups: one tag view for each item of its list. */
public abstract class FilterTagAdapter<T> extends TagAdapter<T> {

    public FilterTagAdapter(List<T> datas) {
        super(datas);
    }

    public FilterTagAdapter(T[] datas) {
        super(datas);
    }

    /** The positions ticked, under the name that the filter popups set them by. */
    public void setSelectedIds(java.util.Set<Integer> positions) {
        setSelectedList(positions);
    }
}
