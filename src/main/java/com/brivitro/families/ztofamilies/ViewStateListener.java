package com.brivitro.families.ztofamilies;

/** A screen that shows a loading state while it waits. */
public interface ViewStateListener {
    default void showLoading(boolean isShow) {
    }
}
