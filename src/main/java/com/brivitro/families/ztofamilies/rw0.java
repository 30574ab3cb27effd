package com.brivitro.families.ztofamilies;

import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;
import java.util.Set;

/**
 * The tag adapter of the stamp tag dialog, under the names that it calls: its subclass makes each
 * tag's view, d selects the tags at those positions, kusipää shows the data again.
 */
public abstract class rw0<T> extends TagAdapter<T> {

    public rw0(List<T> datas) {
        super(datas);
    }

    public abstract View படை(FlowLayout parent, int position, T t);

    @Override
    public View getView(FlowLayout parent, int position, T t) {
        return படை(parent, position, t);
    }

    public void d(Set<Integer> selected) {
        setSelectedList(selected);
    }

    public void kusipää() {
        notifyDataChanged();
    }
}
