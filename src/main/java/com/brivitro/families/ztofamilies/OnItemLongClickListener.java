package com.brivitro.families.ztofamilies;

import android.view.View;

/** Hears a long press on a list's row: the row's view and its position; true when it took the press. */
public interface OnItemLongClickListener {
    boolean onItemLongClick(View view, int position);
}
