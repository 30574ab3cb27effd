// Stand-in for the options picker builder of the in-house fork of Android-PickerView (package
// com.lannelia.pickerview, whose listeners the first commit holds); neither the fork nor
// Android-PickerView is served by a registry here. It collects the picker's settings and builds an
// OptionsPickerView.
package com.lannelia.pickerview.builder;

import android.content.Context;

import com.lannelia.pickerview.listener.CustomListener;
import com.lannelia.pickerview.listener.OnOptionsSelectListener;
import com.lannelia.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

    public final Context context;
    public final OnOptionsSelectListener selectListener;
    public int layoutRes;
    public CustomListener customListener;
    public boolean dialog;
    public boolean outSideCancelable = true;
    public String titleText;
    public int dividerColor;
    public int cancelColor;
    public int textColorCenter = 0xFF000000;
    public int submitColor;
    public int subCalSize;
    public int contentTextSize;
    public int titleSize;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.selectListener = listener;
    }

    /** The picker's own layout (its buttons), which customListener wires once inflated. */
    public OptionsPickerBuilder setLayoutRes(int res, CustomListener listener) {
        this.layoutRes = res;
        this.customListener = listener;
        return this;
    }

    public OptionsPickerBuilder isDialog(boolean isDialog) {
        this.dialog = isDialog;
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        this.outSideCancelable = cancelable;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        this.titleText = text;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        this.dividerColor = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        this.cancelColor = color;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        this.textColorCenter = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        this.submitColor = color;
        return this;
    }

    public OptionsPickerBuilder setSubCalSize(int size) {
        this.subCalSize = size;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int size) {
        this.contentTextSize = size;
        return this;
    }

    public OptionsPickerBuilder setTitleSize(int size) {
        this.titleSize = size;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(this);
    }
}
