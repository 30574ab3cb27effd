package com.brivitro.families.ztofamilies;

import java.util.List;

/** A screen that lists bills a page at a time and picks the day they are listed for. */
public interface BillResultView<T> {

    /** A page of bills; an empty one when no more follow. */
    void onBillsLoaded(List<T> bills);

    /** A refused request, with the backend's message and code ("404": none found). */
    void onRequestError(String msg, String code);

    /** The days that bills can be listed for, newest first. */
    void showDatePicker(List<String> dateArrs, boolean versionSupport);
}
