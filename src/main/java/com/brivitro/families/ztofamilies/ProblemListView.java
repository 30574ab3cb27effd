package com.brivitro.families.ztofamilies;

import java.util.List;

/** A problem type page's list, which hears the items loaded (as setData or as onDataLoaded). */
public interface ProblemListView<T> {

    default void setData(List<T> data) {
    }

    default void onDataLoaded(List<T> data) {
        setData(data);
    }
}
