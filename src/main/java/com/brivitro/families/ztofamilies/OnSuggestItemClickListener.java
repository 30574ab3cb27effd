package com.brivitro.families.ztofamilies;

import android.view.View;

import com.brivitro.families.ztofamilies.business.waybillProcess.adapter.SuggestPopAdapter;

/** Hears a tap on the name link of a recipient suggestion's row: its adapter, view and position. */
public interface OnSuggestItemClickListener {
    void onItemClick(SuggestPopAdapter adapter, View view, int position);
}
