/*
 * Exercises the app's dialogs inside bare activities built by Robolectric: CommonDialog routing
 * each button to its own listener method and hiding cancel when it has no text, ConfirmCallDialog
 * passing its number to a callback and closing, and TimePickerDialog clamping the day when the
 * month changes and removing itself when recreated without its arguments.
 */
package com.brivitro.families.ztofamilies.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.main.view.widget.ConfirmCallDialog;
import com.brivitro.families.ztofamilies.res.widget.dialog.TimePickerDialog;
import com.brivitro.families.ztofamilies.view.common.dialog.CommonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class DialogsTest {

    /**
     * Each call builds a fresh activity, so every dialog gets its own host.
     */
    public Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void commonDialogHandsEachButtonToItsListener() {
        List<String> answers = new ArrayList<>();
        CommonDialog dialog = new CommonDialog(activity(), "删除这条记录？", "取消", "删除",
                new CommonDialog.ButtonListener() {
                    @Override
                    public void onConfirm(Dialog d) {
                        answers.add("confirm");
                    }

                    @Override
                    public void onCancel(Dialog d) {
                        answers.add("cancel");
                    }
                });
        dialog.show();
        assertEquals("删除这条记录？", ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        // OK is clicked before cancel and the list keeps that order, so each button must reach its
        // own listener method.
        dialog.findViewById(R.id.btn_ok).performClick();
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertEquals(List.of("confirm", "cancel"), answers);
    }

    @Test
    public void commonDialogWithoutCancelTextHidesCancel() {
        // A null cancel text hides the cancel button, and a null listener is accepted because no
        // button is clicked here.
        CommonDialog dialog = new CommonDialog(activity(), "已保存", null, "好的", null);
        dialog.show();
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_cancel).getVisibility());
        assertEquals("好的", ((TextView) dialog.findViewById(R.id.btn_ok)).getText().toString());
    }

    @Test
    public void confirmCallDialogCallsTheNumberShown() {
        List<String> called = new ArrayList<>();
        ConfirmCallDialog dialog = new ConfirmCallDialog(activity(), "13800001111", called::add);
        dialog.show();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_mobile)).getText().toString().contains("13800001111"));
        dialog.findViewById(R.id.tv_call).performClick();
        // the click lets the next one through once the main looper runs (butterknife's debounce)
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("13800001111"), called);
        // The dialog dismisses itself after handing on the number.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void timePickerHandsTheChosenMinuteToItsListener() {
        Calendar start = Calendar.getInstance();
        // clear() zeroes seconds and milliseconds, so the expected time compares equal to the one
        // the picker builds from the same fields.
        start.clear();
        start.set(2026, Calendar.JANUARY, 31, 9, 30);
        List<Long> picked = new ArrayList<>();
        TimePickerDialog dialog = new TimePickerDialog.Builder()
                .setTimeMillis(start.getTimeInMillis())
                .setListener((d, time) -> picked.add(time))
                .build();
        dialog.show(activity().getFragmentManager(), "time");
        ShadowLooper.idleMainLooper();
        // The month picker's value here counts from 1: 2 lands on February in the expected time
        // below.
        dialog.pickers.month.setValue(2);
        // updateDays is called after the month changes so the day list and the chosen day fit the
        // new month.
        dialog.pickers.updateDays();
        dialog.getDialog().findViewById(R.id.tv_confirm).performClick();
        Calendar expected = Calendar.getInstance();
        expected.clear();
        // February has 28 days in 2026, so day 31 becomes the 28th
        expected.set(2026, Calendar.FEBRUARY, 28, 9, 30);
        assertEquals(List.of(expected.getTimeInMillis()), picked);
    }

    @Test
    public void timePickerRecreatedWithoutItsParamsCloses() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // A Builder with nothing set still builds and shows; the recreated activity then restores
        // the dialog without the builder's parameters.
        new TimePickerDialog.Builder().build().show(controller.get().getFragmentManager(), "time");
        ShadowLooper.idleMainLooper();
        controller.recreate();
        ShadowLooper.idleMainLooper();
        // The tag lookup returning null shows the restored dialog fragment took itself out of the
        // manager.
        assertNull(controller.get().getFragmentManager().findFragmentByTag("time"));
    }
}
