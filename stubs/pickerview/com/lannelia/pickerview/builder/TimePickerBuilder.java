// Stand-in for the time picker builder of the in-house fork of Android-PickerView (see
// OptionsPickerBuilder), which no registry serves. It collects the picker's settings and builds a
// TimePickerView.
package com.lannelia.pickerview.builder;

import android.content.Context;
import android.view.View;

import com.lannelia.pickerview.listener.OnTimeSelectListener;
import com.lannelia.pickerview.view.TimePickerView;

public class TimePickerBuilder {

    public final Context context;
    public final OnTimeSelectListener selectListener;
    public View.OnClickListener cancelListener;
    /** Which of year, month, day, hour, minute, second the picker shows. */
    public boolean[] type = {true, true, true, false, false, false};

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.selectListener = listener;
    }

    public TimePickerBuilder addOnCancelClickListener(View.OnClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
