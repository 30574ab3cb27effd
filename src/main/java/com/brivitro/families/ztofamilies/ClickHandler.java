package com.brivitro.families.ztofamilies;

import android.view.View;

/**
 * The handler variable of the data-bound layouts: their click listeners call {@link #onClick},
 * which passes the view on to the listener that the screen or dialog gave.
 */
public class ClickHandler<T> extends BindingItem<T> {

    public ClickHandler() {
        super(null);
    }

    public ClickHandler(ViewClickListener<T> listener) {
        super(listener);
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onViewClick(view);
        }
    }

    /** A click on a view that shows an item: the screen gets the item with it. */
    @SuppressWarnings("unchecked")
    public void onItemClick(View view, T item) {
        if (listener instanceof OnViewClickListener) {
            ((OnViewClickListener<T>) listener).onItemClick(view, item);
        }
    }
}
