package com.brivitro.families.ztofamilies;

import java.util.List;

/** A list page that a view model answers: the whole list loaded, the row just changed, a message. */
public interface ListViewCallback<T> {

    void onDataLoaded(List<T> beans);

    void refreshCurrentItem();

    void showToast(String msg);
}
