package com.brivitro.families.ztofamilies;

/** Told when a tab bar's tab is selected, or selected again. */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
