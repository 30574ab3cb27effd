package com.vinpin.adapter;

import android.content.Context;

import java.util.List;

/** Stand-in for the vinpin library's adapter of one row layout (see MultiItemTypeAdapter). */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    private final int layoutId;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        this.layoutId = layoutId;
    }

    @Override
    protected int layoutId() {
        return layoutId;
    }
}
