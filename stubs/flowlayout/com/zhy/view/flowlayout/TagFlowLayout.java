package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

// Stand-in for hyman's flowlayout-lib TagFlowLayout (not served by any registry here): a flow
// layout of the adapter's tag views; a tap tells the click listener and toggles the tag's selected
// state (at most maxSelectCount tags; -1 for no limit, 1 moves a single choice) and tells the select listener;
// the adapter's selected list, whenever it is set, is the selection.
public class TagFlowLayout extends FlowLayout {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter adapter;
    private int maxSelectCount = -1;
    private final Set<Integer> selectedView = new LinkedHashSet<>();
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        selectedView.clear();
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        removeAllViews();
        // The adapter's selection is the layout's: one set empty (a filter's reset) clears it.
        selectedView.clear();
        selectedView.addAll(adapter.getPreCheckedList());
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tagView = adapter.getView(this, i, adapter.getItem(i));
            tagView.setDuplicateParentStateEnabled(false);
            tagView.setSelected(selectedView.contains(i));
            tagView.setClickable(true);
            tagView.setOnClickListener(v -> doSelect(tagView, position));
            addView(tagView);
        }
    }

    private void doSelect(View tagView, int position) {
        if (selectedView.contains(position)) {
            selectedView.remove(position);
            tagView.setSelected(false);
        } else if (maxSelectCount == 1 && selectedView.size() == 1) {
            Integer previous = selectedView.iterator().next();
            getChildAt(previous).setSelected(false);
            selectedView.clear();
            selectedView.add(position);
            tagView.setSelected(true);
        } else if (maxSelectCount < 0 || selectedView.size() < maxSelectCount) {
            selectedView.add(position);
            tagView.setSelected(true);
        } else {
            if (onTagClickListener != null) onTagClickListener.onTagClick(tagView, position, this);
            return;
        }
        if (onSelectListener != null) onSelectListener.onSelected(new HashSet<>(selectedView));
        if (onTagClickListener != null) onTagClickListener.onTagClick(tagView, position, this);
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selectedView);
    }

    public void setMaxSelectCount(int count) {
        if (selectedView.size() > count) selectedView.clear();
        maxSelectCount = count;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }
}
