package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.CompoundButton;

/** The presenter of a data-bound layout: its views' clicks and checked changes. */
public interface BindingItem {
    void onClick(View view);

    default void onCheckboxChanged(CompoundButton button, boolean checked) {
    }
}
