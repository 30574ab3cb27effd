/*
 * Drives the three picker calls of the module that AppReactPackage registers under
 * ZRNPdaDatePicker's name, ZRNDatePicker, against Robolectric dialogs, answers each dialog as a
 * user would, and checks the map each call hands to its callback. All three callbacks append to
 * one shared list, so answers are read by position: 0 for the day, 1 for the moment, 2 for the
 * span. The calls must therefore run in this order, each finished before the next starts.
 */
package com.brivitro.families.ztofamilies.business.zrn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Looper;
import android.widget.NumberPicker;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.res.widget.dialog.TimePickerDialog;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The app's date picker module (ZRNDatePicker): the day, the moment or the span picked goes back to the page. */
@RunWith(RobolectricTestRunner.class)
public class ZRNDatePickerTest {

    @Test
    public void dayMomentAndSpanPickedGoBackToThePage() throws Exception {
        Boot.pointAt(BackendServer.start(0).baseUrl());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ReactApplicationContext page = new ReactApplicationContext(Boot.application());
        // Resuming the context with the activity gives the module a current activity to show its
        // dialogs on.
        page.onHostResume(activity);
        // Stays null if no module has that name, and the first picker call then fails with a
        // NullPointerException.
        ZRNDatePicker picker = null;
        for (NativeModule module : new AppReactPackage().createNativeModules(page)) {
            if (module.getName().equals("ZRNDatePicker")) {
                picker = (ZRNDatePicker) module;
            }
        }
        List<ReadableMap> answers = new ArrayList<>();

        WritableNativeMap day = new WritableNativeMap();
        day.putString("time", "2026-03-08");
        // The day goes in as yyyy-MM-dd text under the key time, and the dialog opens preselected
        // on it, which the day-of-month check confirms.
        picker.selectDate(day, args -> answers.add((ReadableMap) args[0]));
        DatePickerDialog dayDialog = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        assertEquals(8, dayDialog.getDatePicker().getDayOfMonth());
        dayDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Running the main looper's pending work lets the click's result reach the callback before
        // the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2026-03-08", answers.get(0).getString("date"));

        Calendar moment = Calendar.getInstance();
        // Clearing zeroes every field, so after the set below the seconds and milliseconds are 0
        // and the expected millisecond value is exact. Without it, the current time's seconds
        // would leak in and the final comparison would fail.
        moment.clear();
        moment.set(2026, Calendar.MARCH, 8, 9, 30);
        WritableNativeMap time = new WritableNativeMap();
        // The moment goes in as epoch milliseconds written as decimal text, not as a date string.
        time.putString("time", String.valueOf(moment.getTimeInMillis()));
        picker.selectDateTime(time, args -> answers.add((ReadableMap) args[0]));
        // Idling first runs pending main-thread work, so the fragment tagged all is in place
        // before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog timeDialog = (TimePickerDialog) activity.getFragmentManager().findFragmentByTag("all");
        NumberPicker hour = timeDialog.getDialog().findViewById(R.id.picker_hour);
        assertEquals(9, hour.getValue());
        hour.setValue(10);
        timeDialog.getDialog().findViewById(R.id.tv_confirm).performClick();
        // Only the hour changed, so the expected answer is 8 March 2026 10:30 in the default time
        // zone, again as millisecond text.
        moment.set(Calendar.HOUR_OF_DAY, 10);
        assertEquals(String.valueOf(moment.getTimeInMillis()), answers.get(1).getString("time"));

        // A span: its first day, then its last, no earlier than the first.
        picker.selectDateRange(new WritableNativeMap(), args -> answers.add((ReadableMap) args[0]));
        // The call was given an empty map, so the first dialog is moved to the span's first day by
        // hand before it is confirmed.
        DatePickerDialog first = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        first.updateDate(2026, Calendar.MARCH, 8);
        first.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the first day opens a second date dialog, now the latest one, for the last
        // day.
        DatePickerDialog last = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        last.updateDate(2026, Calendar.MARCH, 10);
        last.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The span arrives as a two-element array under dateRange, first day then last, each as
        // yyyy-MM-dd.
        assertEquals("2026-03-08 2026-03-10", answers.get(2).getArray("dateRange").getString(0) + " "
                + answers.get(2).getArray("dateRange").getString(1));
    }
}
