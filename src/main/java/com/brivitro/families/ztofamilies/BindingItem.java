package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.CompoundButton;

/**
 * What a data-bound layout calls when its views are clicked or its check boxes change: it hands
 * each to the screen that it was made for.
 */
public class BindingItem<T> {

    public final ViewClickListener<T> listener;

    public BindingItem(ViewClickListener<T> listener) {
        this.listener = listener;
    }

    public void onClick(View view) {
        listener.onViewClick(view);
    }

    /** Hands the box and whether it is now checked to the screen. */
    @SuppressWarnings("unchecked")
    public void onCheckboxToggled(CompoundButton button, boolean checked) {
        listener.onDataBound(button, (T) Boolean.valueOf(checked));
    }

    /** A box of the layout changed: a screen with clicks that carry a value gets it as the box's click. */
    @SuppressWarnings("unchecked")
    public void onCheckboxChanged(CompoundButton button, boolean checked) {
        if (listener instanceof OnViewClickListener) {
            ((OnViewClickListener<T>) listener).onViewClick(button, (T) Boolean.valueOf(checked));
        } else {
            onCheckboxToggled(button, checked);
        }
    }
}
