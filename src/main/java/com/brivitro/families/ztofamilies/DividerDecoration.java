package com.brivitro.families.ztofamilies;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/** A thin line between a list's rows (the system's divider), across the given orientation. */
public class DividerDecoration extends DividerItemDecoration {

    public DividerDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
