package com.brivitro.families.ztofamilies;

/** A list of pending parcels (of type T) that a view model fills a page at a time, and tells of a refusal. */
public interface PendingListCallback<T> extends RefreshListContract {

    void showToast(String text);

    /** The page loads again as it does when refreshed: its list, and what it shows beside it. */
    void onRefresh();
}
