package com.brivitro.families.ztofamilies;

import android.view.View;

/** A click on a view inside a list item, with the item bound to it. */
public interface OnItemChildClickListener {

    default void onItemChildClick(View view, Object item) {
    }
}
