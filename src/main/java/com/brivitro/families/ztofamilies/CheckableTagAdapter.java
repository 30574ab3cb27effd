package com.brivitro.families.ztofamilies;

import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;
import java.util.Set;

/** A tag adapter whose tag views its user makes, with the positions to show checked. */
public abstract class CheckableTagAdapter<T> extends TagAdapter<T> {

    public CheckableTagAdapter(List<T> tags) {
        super(tags);
    }

    public abstract View createTagView(FlowLayout parent, int position, T tag);

    @Override
    public View getView(FlowLayout parent, int position, T tag) {
        return createTagView(parent, position, tag);
    }

    public void setCheckedPositions(Set<Integer> positions) {
        setSelectedList(positions);
    }
}
