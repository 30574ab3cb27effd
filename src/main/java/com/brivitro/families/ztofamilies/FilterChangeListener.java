package com.brivitro.families.ztofamilies;

/** Hears how many rows of a list are checked, after each change. */
public interface FilterChangeListener {

    void onCheckedCountChanged(int count);
}
