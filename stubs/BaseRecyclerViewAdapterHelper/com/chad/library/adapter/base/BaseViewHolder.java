// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry here serves
// in that version: a list item's holder, whose child views can report clicks to the adapter.
package com.chad.library.adapter.base;

import android.view.View;
import android.widget.Checkable;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    BaseQuickAdapter<?, ?> adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    public View getConvertView() {
        return itemView;
    }

    /**
     * A view that is not Checkable throws ClassCastException here, unlike
     * BaseRecyclerViewAdapterHelper 2.x, which checks the view with instanceof Checkable and
     * leaves it alone when it is not.
     */
    public BaseViewHolder setChecked(int viewId, boolean checked) {
        ((Checkable) getView(viewId)).setChecked(checked);
        return this;
    }

    public BaseViewHolder setOnCheckedChangeListener(int viewId, CompoundButton.OnCheckedChangeListener listener) {
        ((CompoundButton) getView(viewId)).setOnCheckedChangeListener(listener);
        return this;
    }

    /** A click on the child view goes to the adapter's item-child click listener. */
    public BaseViewHolder addOnClickListener(int... viewIds) {
        for (int viewId : viewIds) {
            View child = itemView.findViewById(viewId);
            if (child != null) {
                child.setOnClickListener(v -> {
                    if (adapter != null) {
                        adapter.onItemChildClick(v, getAdapterPosition());
                    }
                });
            }
        }
        return this;
    }

    /** Shows the view, or hides it and its room. */
    public BaseViewHolder setGone(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** Shows the view, or hides it keeping its room. */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        ((android.widget.TextView) itemView.findViewById(viewId)).setText(text);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int textColor) {
        ((android.widget.TextView) itemView.findViewById(viewId)).setTextColor(textColor);
        return this;
    }

    public BaseViewHolder setEnabled(int viewId, boolean enabled) {
        itemView.findViewById(viewId).setEnabled(enabled);
        return this;
    }

    public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        itemView.findViewById(viewId).setOnClickListener(listener);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        itemView.findViewById(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseViewHolder setText(int viewId, int textRes) {
        ((android.widget.TextView) itemView.findViewById(viewId)).setText(textRes);
        return this;
    }

    public BaseViewHolder setBackgroundColor(int viewId, int color) {
        itemView.findViewById(viewId).setBackgroundColor(color);
        return this;
    }

    @SuppressWarnings("unchecked")
    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        ((android.widget.ImageView) itemView.findViewById(viewId)).setImageResource(imageResId);
        return this;
    }

    public <T extends View> T getView(int viewId) {
        return (T) itemView.findViewById(viewId);
    }
}
