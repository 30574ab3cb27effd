package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.text.TextUtils;

import com.lannelia.pickerview.builder.TimePickerBuilder;
import com.lannelia.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A date picker at the bottom of the screen (the time too when the format holds hours), between
 * the earliest and latest dates given and first on the one selected (timestamps in milliseconds,
 * 0 for none); tells whether it was cancelled, or the date picked in the format.
 */
public final class DatePickerHelper {

    private static final String DEFAULT_FORMAT = "yyyy-MM-dd";

    private DatePickerHelper() {
    }

    public interface OnDatePickListener {
        void onPick(boolean isCancel, String select);
    }

    public static void showDatePicker(Context context, String format, long minTimestamp, long maxTimestamp,
                                      long selectTimestamp, OnDatePickListener listener) {
        String pattern = TextUtils.isEmpty(format) ? DEFAULT_FORMAT : format;
        boolean withTime = pattern.contains("H") || pattern.contains("h");
        TimePickerView picker = new TimePickerBuilder(context, (date, v) ->
                listener.onPick(false, new SimpleDateFormat(pattern, Locale.getDefault()).format(date)))
                .addOnCancelClickListener(v -> listener.onPick(true, null))
                .setType(new boolean[]{true, true, true, withTime, withTime, false})
                .build();
        if (minTimestamp > 0) {
            picker.datePicker.setMinDate(minTimestamp);
        }
        if (maxTimestamp > 0) {
            picker.datePicker.setMaxDate(maxTimestamp);
        }
        if (selectTimestamp > 0) {
            Calendar selected = Calendar.getInstance();
            selected.setTimeInMillis(selectTimestamp);
            picker.datePicker.updateDate(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH),
                    selected.get(Calendar.DAY_OF_MONTH));
            picker.timePicker.setHour(selected.get(Calendar.HOUR_OF_DAY));
            picker.timePicker.setMinute(selected.get(Calendar.MINUTE));
        }
        picker.show();
    }
}
