package com.brivitro.families.ztofamilies;

/**
 * Hears the number of records that a tab's list found, to show it on the tab. Lists report through
 * one of the two methods; a host overrides the one its lists call.
 */
public interface TabCountListener {

    default void updateTabCount(int count, int type) {
    }

    default void onTabCountChanged(int count, int index) {
    }

    default void updateCount(int count, int type) {
    }
}
