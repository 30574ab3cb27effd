/*
 * Exposes native date pickers to React Native: a single date, a date range and a combined date and
 * time. Each entry point opens a dialog on the current activity and, when a choice comes back,
 * sends it through the callback as a map. The show and selectDateRange methods open the same range
 * picker and build the same two-element array, but store it under different keys ("valueRange" and
 * "dateRange"). No state is kept between calls, so they may come in any order.
 */
package com.brivitro.families.ztofamilies.business.zrn;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.DateRangePicker;
import com.brivitro.families.ztofamilies.DateTimeType;
import com.brivitro.families.ztofamilies.DatePickerDialog;
import com.brivitro.families.ztofamilies.CallbackUtil;
import com.brivitro.families.ztofamilies.DateUtils;
import com.brivitro.families.ztofamilies.ReadableMapUtils;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.res.widget.dialog.TimePickerDialog;
import com.brivitro.framework.zrn.modules.LegoRNJavaModule;

/**
 * 时间选择器
 */
public class ZRNDatePicker extends LegoRNJavaModule {

    /**
     * The context is handed straight to the base module, which this class reaches through
     * getCurrentActivity and getContext.
     */
    public ZRNDatePicker(@Nullable ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * 选择时间区间
     */
    private void showChooseDateDialog(final Callback callback) {
        // When the start is empty, two empty strings are still pushed, so the script side always
        // gets a two-element array under "valueRange".
        new DateRangePicker(getCurrentActivity(), (start1, end) -> {
            if (StringUtils.isEmpty(start1)) {
                WritableArray writableArray = Arguments.createArray();
                writableArray.pushString("");
                writableArray.pushString("");
                WritableMap writableMap = Arguments.createMap();
                writableMap.putArray("valueRange", writableArray);
                CallbackUtil.invoke(callback, writableMap);
            } else {
                // Start and end go through different DateUtils helpers; keep this in step with
                // selectDateRange.
                String start = DateUtils.format(start1, true);
                // A missing end is replaced by the formatted start, so picking one day gives a
                // range whose start and end are the same string.
                if (StringUtils.isEmpty(end)) {
                    end = start;
                } else {
                    end = DateUtils.formatDate(end, true);
                }
                WritableArray writableArray = Arguments.createArray();
                writableArray.pushString(start);
                writableArray.pushString(end);
                WritableMap writableMap = Arguments.createMap();
                writableMap.putArray("valueRange", writableArray);
                CallbackUtil.invoke(callback, writableMap);
            }
        }, true).show();
    }

    @Override
    @NonNull
    public String getName() {
        // React Native looks the module up under this exact string, so renaming it breaks every
        // script-side call.
        return "ZRNDatePicker";
    }

    @ReactMethod
    public void selectDate(ReadableMap param, Callback callback) {
        // A missing isLimitStart falls back to false and a missing time to an empty string. Both
        // are passed unchanged to DatePickerDialog.
        boolean isLimitStart = ReadableMapUtils.getBoolean(param, "isLimitStart", false);
        String time = ReadableMapUtils.getStringOrDefault(param, "time", "");
        new DatePickerDialog(getCurrentActivity(), (date) -> {
            // Both branches write the "date" key, so the script always gets it; an empty pick
            // becomes the empty string.
            if (TextUtils.isEmpty(date)) {
                WritableMap json = Arguments.createMap();
                json.putString("date", "");
                CallbackUtil.invoke(callback, json);
            } else {
                WritableMap json = Arguments.createMap();
                json.putString("date", date);
                CallbackUtil.invoke(callback, json);
            }
        }, isLimitStart, time).show();
    }

    @ReactMethod
    public void selectDateRange(ReadableMap param, Callback callback) {
        // This does the same work as showChooseDateDialog, except the result goes under
        // "dateRange". The param map is never read.
        new DateRangePicker(getCurrentActivity(), (start1, end) -> {
            if (StringUtils.isEmpty(start1)) {
                WritableArray writableArray = Arguments.createArray();
                writableArray.pushString("");
                writableArray.pushString("");
                WritableMap writableMap = Arguments.createMap();
                writableMap.putArray("dateRange", writableArray);
                CallbackUtil.invoke(callback, writableMap);
            } else {
                String start = DateUtils.format(start1, true);
                if (StringUtils.isEmpty(end)) {
                    end = start;
                } else {
                    end = DateUtils.formatDate(end, true);
                }
                WritableArray writableArray = Arguments.createArray();
                writableArray.pushString(start);
                writableArray.pushString(end);
                WritableMap writableMap = Arguments.createMap();
                writableMap.putArray("dateRange", writableArray);
                CallbackUtil.invoke(callback, writableMap);
            }
        }, true).show();
    }

    @ReactMethod
    public void selectDateTime(ReadableMap param, final Callback callback) {
        // The time comes in as a string of epoch milliseconds. An empty string or "0" falls back
        // to the current time, so "" opens the picker at now. A non-numeric string makes
        // Long.parseLong throw NumberFormatException before any dialog is built.
        String timeMillis = ReadableMapUtils.getString(param, "time");
        long date = !TextUtils.isEmpty(timeMillis) ? Long.parseLong(timeMillis) : 0;
        if (date == 0) {
            date = System.currentTimeMillis();
        }
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder();
        builder.setFormatter(DateTimeType.ALL);
        builder.setLoop(false);
        builder.setTitle("选择时间");
        builder.setYearText("年");
        builder.setMonthText("月");
        builder.setDay("日");
        builder.setHourText("时");
        builder.setMinuteText("分");
        // The accent colour is read from the component library's color_app resource through the
        // module context.
        builder.setAccentColor(ContextCompat.getColor(getContext(), R.color.color_app));
        // The chosen time is turned into a string before it is sent, which matches how "time"
        // arrives as a string in param.
        builder.setListener((dialog, time) -> {
            WritableMap writableMap = Arguments.createMap();
            writableMap.putString("time", String.valueOf(time));
            CallbackUtil.invoke(callback, writableMap);
        });
        builder.setTimeMillis(date);
        builder.setItemTextSize(14);
        // The dialog is shown with the activity's framework fragment manager under the tag "all".
        builder.build().show(getCurrentActivity().getFragmentManager(), "all");
    }

    @ReactMethod
    public void show(ReadableMap param, Callback callback) {
        // The range dialog is opened and param is ignored, so the callback gets its result under
        // "valueRange" rather than "dateRange".
        showChooseDateDialog(callback);
    }
}
