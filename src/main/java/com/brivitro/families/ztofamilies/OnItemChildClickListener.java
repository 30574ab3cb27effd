package com.brivitro.families.ztofamilies;

import android.view.View;

/** A page that hears the clicks on a child view of one of its list's items, with the item. */
public interface OnItemChildClickListener<T> {

    default void onItemChildClick(View view, T item) {
    }
}
