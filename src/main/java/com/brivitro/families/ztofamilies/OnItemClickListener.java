package com.brivitro.families.ztofamilies;

import android.view.View;

/** Hears a tap on a list's row: the row's view and its position. */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
