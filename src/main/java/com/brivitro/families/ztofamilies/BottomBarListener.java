package com.brivitro.families.ztofamilies;

/**
 * A bottom selection bar and the list page that it works on. Each side overrides the calls that it
 * takes: the count and the select-all state changed, the selection cleared, the bar shown.
 */
public interface BottomBarListener {

    default void onBottomDataChanged(String count, boolean checked) {
    }

    default void uncheckAll() {
    }

    default void clearSelection() {
    }

    default void onBottomShown() {
    }
}
