package com.brivitro.families.ztofamilies;

import java.util.List;

/** A list of pickup reminders as its view model answers it: a page of rows, or a refusal. */
public interface RemindListView<T> {

    void onDataLoaded(List<T> data);

    void updateList(String msg, String errorCode);
}
