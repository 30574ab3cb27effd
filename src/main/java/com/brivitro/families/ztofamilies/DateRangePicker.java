package com.brivitro.families.ztofamilies;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;
import java.util.Locale;

/**
 * Lets the user pick a span of days: the first day, then (when asked) the last one, no earlier
 * than the first. Days are "yyyy-MM-dd"; leaving the second choice gives an empty last day.
 */
public class DateRangePicker {

    /** Hears the chosen first and last day. */
    public interface DateRangeListener {
        void onRangeSelected(String startDate, String endDate);
    }

    private final Context context;
    private final DateRangeListener listener;
    private final boolean pickEnd;

    public DateRangePicker(Context context, DateRangeListener listener) {
        this(context, listener, true);
    }

    public DateRangePicker(Context context, DateRangeListener listener, boolean pickEnd) {
        this.context = context;
        this.listener = listener;
        this.pickEnd = pickEnd;
    }

    public void show() {
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(context, (view, year, month, day) -> {
            String start = day(year, month, day);
            if (!pickEnd) {
                listener.onRangeSelected(start, "");
                return;
            }
            Calendar first = Calendar.getInstance();
            first.set(year, month, day, 0, 0, 0);
            DatePickerDialog end = new DatePickerDialog(context,
                    (endView, endYear, endMonth, endDay) -> listener.onRangeSelected(start, day(endYear, endMonth, endDay)),
                    year, month, day);
            end.getDatePicker().setMinDate(first.getTimeInMillis());
            end.setOnCancelListener(dialog -> listener.onRangeSelected(start, ""));
            end.show();
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    private static String day(int year, int month, int day) {
        return String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day);
    }
}
