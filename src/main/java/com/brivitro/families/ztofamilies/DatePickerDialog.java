package com.brivitro.families.ztofamilies;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Lets the user pick one day ("yyyy-MM-dd"), starting at the given day (today where none or none
 * readable); limited to today and later when asked. Leaving it gives an empty day.
 */
public class DatePickerDialog {

    /** Hears the chosen day, "" when none was chosen. */
    public interface OnDateListener {
        void onDate(String date);
    }

    private final Context context;
    private final OnDateListener listener;
    private final boolean limitStart;
    private final String time;

    public DatePickerDialog(Context context, OnDateListener listener, boolean limitStart, String time) {
        this.context = context;
        this.listener = listener;
        this.limitStart = limitStart;
        this.time = time;
    }

    public void show() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar start = Calendar.getInstance();
        try {
            if (time != null && !time.isEmpty()) {
                start.setTime(format.parse(time));
            }
        } catch (ParseException e) {
            // an unreadable day starts at today
        }
        android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(context, (view, year, month, day) -> {
            Calendar chosen = Calendar.getInstance();
            chosen.set(year, month, day);
            listener.onDate(format.format(chosen.getTime()));
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        if (limitStart) {
            dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        }
        dialog.setOnCancelListener(d -> listener.onDate(""));
        dialog.show();
    }
}
