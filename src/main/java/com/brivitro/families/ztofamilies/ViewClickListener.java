package com.brivitro.families.ztofamilies;

import android.view.View;

/**
 * Receives the clicks that a data-bound layout hands to its {@link ClickHandler}, and optionally
 * the item bound to a view.
 */
public interface ViewClickListener<T> {

    void onViewClick(View view);

    /** A click on a bound item, with the item. */
    default void onClickEvent(View view, T model) {
        onExtraClick(view, model);
    }

    /** A click with the value bound to the view, under the name that the dialogs override. */
    default void onExtraClick(View view, T extra) {
    }

    default void onDataBound(View view, T object) {
    }
}
