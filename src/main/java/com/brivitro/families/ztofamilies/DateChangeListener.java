package com.brivitro.families.ztofamilies;

/** Hears the date that a record list has loaded, so that its host can refresh what hangs on it. */
public interface DateChangeListener {

    void onDateChanged(String selectDate);
}
