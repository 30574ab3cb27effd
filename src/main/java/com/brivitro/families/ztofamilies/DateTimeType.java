/*
 * Each value names a set of picker fields, and the four checks say which wheels show; only
 * HOURS_MINS lacks a month, and only ALL has year, day and time together.
 */
package com.brivitro.families.ztofamilies;

/** Which parts of a date and time a picker asks for. */
public enum DateTimeType {
    ALL, YEAR_MONTH_DAY, YEAR_MONTH, MONTH_DAY_HOUR_MIN, HOURS_MINS;

    public boolean hasYear() {
        return this == ALL || this == YEAR_MONTH_DAY || this == YEAR_MONTH;
    }

    public boolean hasMonth() {
        return this != HOURS_MINS;
    }

    public boolean hasDay() {
        return this == ALL || this == YEAR_MONTH_DAY || this == MONTH_DAY_HOUR_MIN;
    }

    public boolean hasTime() {
        return this == ALL || this == MONTH_DAY_HOUR_MIN || this == HOURS_MINS;
    }
}
