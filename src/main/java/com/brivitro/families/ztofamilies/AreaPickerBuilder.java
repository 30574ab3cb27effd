package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sets up an area picker: texts, colours and sizes, where the wheels start, and what cancelling
 * and touching outside do.
 */
public class AreaPickerBuilder {

    Context context;

    final OnOptionsSelectListener listener;

    String cancelText = "取消";

    String submitText = "确定";

    String titleText = "";

    int titleSize = 18;

    int contentSize = 18;

    int submitColor = Color.BLACK;

    int cancelColor = Color.BLACK;

    int backgroundColor = Color.WHITE;

    boolean cyclic;

    boolean cancelable = true;

    boolean outsideDismissible = true;

    int[] selectedPosition = {0, 0, 0};

    View.OnClickListener cancelClickListener;

    public AreaPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public AreaPickerBuilder setCancelText(String text) {
        cancelText = text;
        return this;
    }

    public AreaPickerBuilder setSubmitText(String text) {
        submitText = text;
        return this;
    }

    public AreaPickerBuilder setTitleText(String text) {
        titleText = text;
        return this;
    }

    public AreaPickerBuilder setTitleSize(int sp) {
        titleSize = sp;
        return this;
    }

    public AreaPickerBuilder setContentSize(int sp) {
        contentSize = sp;
        return this;
    }

    public AreaPickerBuilder setTextSize(int sp) {
        return setContentSize(sp);
    }

    public AreaPickerBuilder setSubmitColor(int color) {
        submitColor = color;
        return this;
    }

    public AreaPickerBuilder setCancelColor(int color) {
        cancelColor = color;
        return this;
    }

    public AreaPickerBuilder setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    /**
     * Whether each wheel runs round from its last item to its first.
     */
    public AreaPickerBuilder setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    /**
     * The picker always shows the cities of the chosen province and the districts of the chosen
     * city, so there is nothing to unlink.
     */
    public AreaPickerBuilder setLinkage(boolean linkage) {
        return this;
    }

    /**
     * The wheels carry no unit labels either way.
     */
    public AreaPickerBuilder setShowLabel(boolean showLabel) {
        return this;
    }

    /**
     * Whether the back key closes the picker.
     */
    public AreaPickerBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * Whether a touch outside the picker closes it.
     */
    public AreaPickerBuilder setOutsideDismissible(boolean dismissible) {
        outsideDismissible = dismissible;
        return this;
    }

    public AreaPickerBuilder setOutsideCancelable(boolean cancelable) {
        return setOutsideDismissible(cancelable);
    }

    public AreaPickerBuilder setCanceledOnTouchOutside(boolean cancel) {
        return setOutsideDismissible(cancel);
    }

    /**
     * The picker is shown as a dialog over the screen that holds this view.
     */
    public AreaPickerBuilder setDecorView(ViewGroup decorView) {
        if (decorView != null) {
            context = decorView.getContext();
        }
        return this;
    }

    public AreaPickerBuilder setShowDialog(boolean showDialog) {
        return this;
    }

    /**
     * Where the province, city and district wheels start; a missing or negative position is 0.
     */
    public AreaPickerBuilder setSelectedPosition(int... positions) {
        for (int i = 0; i < selectedPosition.length; i++) {
            selectedPosition[i] = i < positions.length ? Math.max(positions[i], 0) : 0;
        }
        return this;
    }

    public AreaPickerBuilder setCancelClickListener(View.OnClickListener listener) {
        cancelClickListener = listener;
        return this;
    }

    public <T> AreaPickerView<T> build() {
        return new AreaPickerView<>(this);
    }
}
