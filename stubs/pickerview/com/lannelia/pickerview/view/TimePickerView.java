// Stand-in for the time picker of the in-house fork of Android-PickerView (see TimePickerBuilder):
// a panel at the bottom of the activity with Android's own date and time pickers (the time one
// only when the builder's type shows hours) and two buttons. Confirm hands the date picked to the
// select listener; cancel goes to the cancel listener. Both close the panel.
package com.lannelia.pickerview.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.lannelia.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {

    public final TimePickerBuilder builder;
    public final FrameLayout outside;
    public final DatePicker datePicker;
    public final TimePicker timePicker;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        outside = new FrameLayout(builder.context);
        outside.setBackgroundColor(0x60000000);
        LinearLayout panel = new LinearLayout(builder.context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(0xFFFFFFFF);
        panel.setClickable(true);
        LinearLayout buttons = new LinearLayout(builder.context);
        Button cancel = new Button(builder.context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> {
            dismiss();
            if (builder.cancelListener != null) {
                builder.cancelListener.onClick(v);
            }
        });
        Button confirm = new Button(builder.context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> returnData());
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        panel.addView(buttons);
        datePicker = new DatePicker(builder.context);
        datePicker.setCalendarViewShown(false);
        panel.addView(datePicker);
        timePicker = new TimePicker(builder.context);
        timePicker.setIs24HourView(true);
        if (builder.type.length > 3 && builder.type[3]) {
            panel.addView(timePicker);
        }
        outside.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void show() {
        if (!isShowing()) {
            ViewGroup content = ((Activity) builder.context).findViewById(android.R.id.content);
            content.addView(outside, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public boolean isShowing() {
        return outside.getParent() != null;
    }

    public void dismiss() {
        if (isShowing()) {
            ((ViewGroup) outside.getParent()).removeView(outside);
        }
    }

    /** Hands the date and time picked (seconds at 0) to the select listener, and closes. */
    public void returnData() {
        Calendar picked = Calendar.getInstance();
        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getHour(), timePicker.getMinute(), 0);
        picked.set(Calendar.MILLISECOND, 0);
        dismiss();
        builder.selectListener.onTimeSelect(picked.getTime(), outside);
    }
}
