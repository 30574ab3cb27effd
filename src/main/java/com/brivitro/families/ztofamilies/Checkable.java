package com.brivitro.families.ztofamilies;

import android.view.View;

/** A checkable view that tells its listeners when it is checked or unchecked. */
public interface Checkable extends android.widget.Checkable {

    interface CheckableChangeListener {
        void onCheckableChanged(View view, boolean isChecked);
    }

    void addOnCheckableChangeListener(CheckableChangeListener listener);

    void removeOnCheckableChangeListener(CheckableChangeListener listener);
}
