package com.brivitro.families.ztofamilies;

import android.view.View;

/**
 * Receives the clicks that a data-bound layout hands to its {@link ClickHandler}, and optionally
 * the item bound to a view.
 */
public interface ViewClickListener2<T> {

    void onViewClick(View view);

    /** A click on a bound item, with the item. */
    default void onClickEvent(View view, T model) {
    }

    default void onDataBound(View view, T object) {
    }
}
