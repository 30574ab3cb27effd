package com.vinpin.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the vinpin library's row holder: looks up a row's views and sets their texts. */
public class ViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    /** The row's view of that id; null when the row has none and it is not required. */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId, boolean required) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view == null && required) {
                throw new IllegalStateException("No view " + viewId + " in the row");
            }
            views.put(viewId, view);
        }
        return (T) view;
    }

    /** Sets the text of the row's text view of that id. */
    public ViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId, true);
        view.setText(text);
        return this;
    }
}
