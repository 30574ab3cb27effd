package com.brivitro.families.ztofamilies;

import android.view.View;

/**
 * A data-bound screen's clicks ({@link ViewClickListener}), with a value that goes with a click
 * and a checked-state change.
 */
public interface OnViewClickListener<T> extends ViewClickListener<T> {

    default void onViewClick(View view, T value) {
    }

    /** A click on an option of a list item, with the item. */
    default void onOptionClick(View view, T value) {
    }

    /** A click inside a list item, with the item. */
    default void onInnerClick(View view, T value) {
    }

    default void onCheckedChanged(T value) {
    }

    /** A click on a list item, with the item bound to it. */
    default void onItemClick(View view, T item) {
    }

    /** The page's device user guide. */
    default void showIotGuide() {
    }

    /** A view of the layout bound to its item. */
    default void onItemBound(View view, T item) {
    }

    /** A click with the action bound to the view. */
    default void onClickAction(View view, T action) {
    }

    /** A click on a list's empty view. */
    default void onEmptyClick(View view, T item) {
    }
}
