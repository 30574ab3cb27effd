/*
 * Finds five NumberPicker wheels in a view and sets each one's range, start value and visibility
 * from the PickerConfig, then its unit labels, looping and text size. The year and month wheels
 * share one listener that calls updateDays, so the day wheel's upper end follows the month shown.
 * Hidden wheels still hold a value, and the getters read each wheel's current value.
 */
package com.brivitro.families.ztofamilies;

import android.util.TypedValue;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * The year, month, day, hour and minute wheels of a picker's view: those that its type asks for
 * show, starting at its moment; the day wheel follows the month's length.
 */
public class DateTimeWheels {

    public final NumberPicker year;
    public final NumberPicker month;
    public final NumberPicker day;
    public final NumberPicker hour;
    public final NumberPicker minute;

    public DateTimeWheels(View root, PickerConfig config) {
        // Only the year's range comes from the config; the other four are fixed, and the day
        // wheel's 31 is narrowed by updateDays at the end of the constructor.
        year = wheel(root, R.id.picker_year, config.minYear, config.maxYear, config.time.year, config.dateTimeType.hasYear());
        month = wheel(root, R.id.picker_month, 1, 12, config.time.month, config.dateTimeType.hasMonth());
        day = wheel(root, R.id.picker_day, 1, 31, config.time.day, config.dateTimeType.hasDay());
        hour = wheel(root, R.id.picker_hour, 0, 23, config.time.hour, config.dateTimeType.hasTime());
        minute = wheel(root, R.id.picker_minute, 0, 59, config.time.minute, config.dateTimeType.hasTime());
        String[] units = {config.yearText, config.monthText, config.dayText, config.hourText, config.minuteText};
        NumberPicker[] wheels = {year, month, day, hour, minute};
        // Units and wheels are matched by position, so both arrays must keep the same order.
        for (int i = 0; i < wheels.length; i++) {
            String unit = units[i];
            wheels[i].setWrapSelectorWheel(config.loop);
            if (unit != null && !unit.isEmpty()) {
                // shown values, not a Formatter: a wheel leaves its first value unformatted
                String[] shown = new String[wheels[i].getMaxValue() - wheels[i].getMinValue() + 1];
                for (int k = 0; k < shown.length; k++) {
                    // One label per value from min to max, as setDisplayedValues needs; with unit
                    // "m", value 5 shows as "5m".
                    shown[k] = (wheels[i].getMinValue() + k) + unit;
                }
                wheels[i].setDisplayedValues(shown);
            }
            if (config.itemTextSize > 0) {
                wheels[i].setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, config.itemTextSize,
                        root.getResources().getDisplayMetrics()));
            }
        }
        NumberPicker.OnValueChangeListener monthLength = (picker, oldValue, newValue) -> updateDays();
        year.setOnValueChangedListener(monthLength);
        month.setOnValueChangedListener(monthLength);
        updateDays();
    }

    public static NumberPicker wheel(View root, int id, int min, int max, int value, boolean shown) {
        NumberPicker picker = root.findViewById(id);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // A start value outside the range is clamped to its nearer end, e.g. 0 on the 1 to 12
        // month wheel starts at 1.
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setVisibility(shown ? View.VISIBLE : View.GONE);
        return picker;
    }

    public void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // Cleared and set to the 1st so no leftover field pushes the date into another month;
        // month minus 1 because Calendar counts from 0. For year 2024, month 2 the maximum is 29,
        // so the day wheel ends at 29.
        calendar.clear();
        calendar.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return year.getValue();
    }

    public int getMonth() {
        return month.getValue();
    }

    public int getDay() {
        return day.getValue();
    }

    public int getHour() {
        return hour.getValue();
    }

    public int getMinute() {
        return minute.getValue();
    }
}
