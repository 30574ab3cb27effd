// Stand-in for the options picker of the in-house fork of Android-PickerView (see
// OptionsPickerBuilder): a panel at the bottom of the activity, with the builder's layout above a
// row of wheels (Android's NumberPicker), one for each list. With setPicker the second and third
// wheels follow the choice on the first and second; setNPicker gives independent wheels.
// returnData hands the wheels' positions to the select listener.
package com.lannelia.pickerview.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.lannelia.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {

    public final OptionsPickerBuilder builder;
    public final FrameLayout outside;
    public final LinearLayout wheels;
    public final List<NumberPicker> pickers = new ArrayList<>();
    public List<? extends List<? extends T>> linked2;
    public List<? extends List<? extends List<? extends T>>> linked3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        outside = new FrameLayout(builder.context);
        outside.setBackgroundColor(0x60000000);
        outside.setOnClickListener(v -> {
            if (builder.outSideCancelable) {
                dismiss();
            }
        });
        LinearLayout panel = new LinearLayout(builder.context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(0xFFFFFFFF);
        panel.setClickable(true);
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(builder.context).inflate(builder.layoutRes, panel, false);
            panel.addView(custom);
            if (builder.customListener != null) {
                builder.customListener.customLayout(custom);
            }
        }
        wheels = new LinearLayout(builder.context);
        panel.addView(wheels);
        outside.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** Linked wheels: options2.get(i) under options1's item i, options3.get(i).get(j) under both. */
    public void setPicker(List<T> options1, List<? extends List<? extends T>> options2,
            List<? extends List<? extends List<? extends T>>> options3) {
        linked2 = options2;
        linked3 = options3;
        wheel(options1);
        wheel(options2 == null ? null : Collections.emptyList());
        wheel(options3 == null ? null : Collections.emptyList());
        follow(0);
    }

    /** Independent wheels, one for each list. */
    public void setNPicker(List<?>... options) {
        for (List<?> list : options) {
            wheel(list);
        }
    }

    private void wheel(List<?> items) {
        if (items == null) {
            return;
        }
        NumberPicker picker = new NumberPicker(builder.context);
        picker.setTextColor(builder.textColorCenter);
        fill(picker, items);
        int index = pickers.size();
        picker.setOnValueChangedListener((p, old, now) -> follow(index));
        pickers.add(picker);
        wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    private static void fill(NumberPicker picker, List<?> items) {
        String[] names = new String[Math.max(1, items.size())];
        names[0] = "";
        for (int i = 0; i < items.size(); i++) {
            names[i] = String.valueOf(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(0);
    }

    /** After wheel `changed` turned, the linked wheels after it show the items under the choice. */
    private void follow(int changed) {
        if (changed == 0 && linked2 != null && pickers.size() > 1) {
            int first = pickers.get(0).getValue();
            fill(pickers.get(1), first < linked2.size() ? linked2.get(first) : Collections.emptyList());
        }
        if (changed <= 1 && linked3 != null && pickers.size() > 2) {
            int first = pickers.get(0).getValue();
            int second = pickers.get(1).getValue();
            List<? extends List<? extends T>> under = first < linked3.size() ? linked3.get(first) : null;
            fill(pickers.get(2), under != null && second < under.size() ? under.get(second) : Collections.emptyList());
        }
    }

    /** Turns each wheel to its position (a position that the wheel lacks leaves it). */
    public void setSelectOptions(int... positions) {
        for (int i = 0; i < positions.length && i < pickers.size(); i++) {
            NumberPicker picker = pickers.get(i);
            if (positions[i] >= picker.getMinValue() && positions[i] <= picker.getMaxValue()) {
                picker.setValue(positions[i]);
                follow(i);
            }
        }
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

    /** Hands the wheels' positions (0 for a wheel that is not there) to the select listener. */
    public void returnData() {
        int[] at = new int[4];
        for (int i = 0; i < pickers.size() && i < 4; i++) {
            at[i] = pickers.get(i).getValue();
        }
        builder.selectListener.onOptionsSelect(at[0], at[1], at[2], at[3], wheels);
    }
}
