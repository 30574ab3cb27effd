package com.brivitro.families.ztofamilies;

import java.util.List;

/**
 * An overdue band's list of parcels that OverViewModel fills: a page of them, a page that could
 * not be had (the backend's message and code, "404" none), and the list to load again after a
 * batch was done.
 */
public interface TimeoutListView<T> {

    void onDataLoaded(List<T> data);

    void onSearch(String message, String code);

    void refreshList();
}
