/*
 * Shows a dialog with three NumberPicker wheels for province, city and district, filled from the
 * nested lists given to setData. show builds the dialog once, on the first call, and on every call
 * fills the wheels from the builder's start positions. Turning the province wheel refills cities
 * and districts from position 0, and turning the city wheel refills districts. Submit closes the
 * dialog and passes the three wheel values to the builder's listener.
 */
package com.brivitro.families.ztofamilies;

import android.app.Dialog;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/**
 * A dialog with three linked wheels: provinces, the cities of the chosen province, the districts
 * of the chosen city. Submitting tells the listener the three positions.
 */
public class AreaPickerView<T> {

    private final AreaPickerBuilder builder;

    /**
     * Index 0 is provinces, 1 cities, 2 districts; the entries stay null until createDialog runs
     * in the first show.
     */
    private final NumberPicker[] wheels = new NumberPicker[3];

    private List<T> provinces = Collections.emptyList();

    /**
     * cities.get(p) holds the cities of province p, and districts.get(p).get(c) the districts of
     * city c in that province.
     */
    private List<List<T>> cities = Collections.emptyList();

    private List<List<List<T>>> districts = Collections.emptyList();

    private Dialog dialog;

    AreaPickerView(AreaPickerBuilder builder) {
        this.builder = builder;
    }

    public void setData(List<T> provinces, List<List<T>> cities, List<List<List<T>>> districts) {
        // A null list becomes empty, so the size checks in the fill methods never meet null.
        this.provinces = provinces != null ? provinces : Collections.<T>emptyList();
        this.cities = cities != null ? cities : Collections.<List<T>>emptyList();
        this.districts = districts != null ? districts : Collections.<List<List<T>>>emptyList();
    }

    public void setPicker(List<T> provinces, List<List<T>> cities, List<List<List<T>>> districts) {
        setData(provinces, cities, districts);
    }

    public void show() {
        // The dialog and wheels are made only once, so changes to the builder's texts, colours or
        // flags after the first show do not reach them.
        if (dialog == null) {
            dialog = createDialog();
        }
        // The start positions are applied on every show, so a choice from an earlier show is
        // replaced by them.
        fill(0, provinces, builder.selectedPosition[0]);
        // fillCities reads the province from wheel 0, so that wheel must be filled first.
        fillCities(builder.selectedPosition[1], builder.selectedPosition[2]);
        dialog.show();
    }

    private Dialog createDialog() {
        Dialog d = new Dialog(builder.context);
        d.setCancelable(builder.cancelable);
        d.setCanceledOnTouchOutside(builder.outsideDismissible);

        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(builder.backgroundColor);

        LinearLayout bar = new LinearLayout(builder.context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = button(builder.cancelText, builder.cancelColor);
        TextView title = new TextView(builder.context);
        title.setText(builder.titleText);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleSize);
        Button submit = button(builder.submitText, builder.submitColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout row = new LinearLayout(builder.context);
        for (int i = 0; i < wheels.length; i++) {
            NumberPicker wheel = new NumberPicker(builder.context);
            // Blocking descendant focus keeps the wheel's inner text field from taking focus and
            // opening the keyboard.
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // NumberPicker.setTextSize exists only from API 29 (Q) and takes pixels, so the sp
            // size is converted first; older releases keep the default size.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentSize,
                        builder.context.getResources().getDisplayMetrics()));
            }
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // Choosing a new province moves the city and district wheels back to their first items.
        wheels[0].setOnValueChangedListener((picker, oldVal, newVal) -> fillCities(0, 0));
        wheels[1].setOnValueChangedListener((picker, oldVal, newVal) -> fillDistricts(0));
        root.addView(row);

        // The dialog is dismissed before the optional cancel listener is called.
        cancel.setOnClickListener(v -> {
            d.dismiss();
            if (builder.cancelClickListener != null) {
                builder.cancelClickListener.onClick(v);
            }
        });
        submit.setOnClickListener(v -> {
            d.dismiss();
            // Each value is a position in its list; a wheel over an empty list holds one blank
            // entry, so it reports 0.
            builder.listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), v);
        });
        d.setContentView(root);
        return d;
    }

    private Button button(String text, int color) {
        Button button = new Button(builder.context);
        button.setText(text);
        button.setTextColor(color);
        button.setBackgroundColor(builder.backgroundColor);
        return button;
    }

    private void fillCities(int city, int district) {
        int province = wheels[0].getValue();
        // A province with no entry in cities shows a single blank city.
        fill(1, province < cities.size() ? cities.get(province) : Collections.<T>emptyList(), city);
        // Districts are filled after the city wheel, because fillDistricts reads the city wheel's
        // current value.
        fillDistricts(district);
    }

    private void fillDistricts(int district) {
        int province = wheels[0].getValue();
        int city = wheels[1].getValue();
        List<T> items = Collections.emptyList();
        // Both indexes are checked, so a missing province or city gives a blank district wheel
        // instead of an exception.
        if (province < districts.size() && city < districts.get(province).size()) {
            items = districts.get(province).get(city);
        }
        fill(2, items, district);
    }

    private void fill(int index, List<T> items, int selected) {
        NumberPicker wheel = wheels[index];
        // The array always has at least one entry: with no items, the wheel shows a single blank
        // entry; with 3 items, it has 3 names and a maximum value of 2.
        String[] names = new String[Math.max(items.size(), 1)];
        names[0] = "";
        for (int i = 0; i < items.size(); i++) {
            names[i] = String.valueOf(items.get(i));
        }
        // The old displayed values are cleared before the range changes, because NumberPicker can
        // index past an array shorter than a new, larger range.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setWrapSelectorWheel(builder.cyclic);
        // A start position past the end is clamped to the last item: selected 5 over 3 items gives
        // 2.
        wheel.setValue(Math.min(selected, names.length - 1));
    }
}
