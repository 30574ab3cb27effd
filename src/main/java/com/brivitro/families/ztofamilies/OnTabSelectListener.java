package com.brivitro.families.ztofamilies;

/** Told when a tab bar's tab is selected, or selected again: the tab layout's listener. */
public interface OnTabSelectListener extends com.flyco.tablayout.listener.OnTabSelectListener {
}
