package com.brivitro.families.ztofamilies;

import android.view.View;

/**
 * Told which item of a list was clicked.
 */
public interface ItemClickListener<T> {

    void onItemClick(View view, T item);
}
