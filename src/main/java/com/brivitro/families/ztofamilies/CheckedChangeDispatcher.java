package com.brivitro.families.ztofamilies;

import android.widget.CompoundButton;

/**
 * The checked-change listener that a binding puts on its compound buttons: it hands each change
 * back to the binding with the source id that tells the buttons apart.
 */
public class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {

    public interface CheckedChangeCallback {
        void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton buttonView, boolean isChecked);
    }

    private final CheckedChangeCallback callback;
    private final int sourceId;

    public CheckedChangeDispatcher(CheckedChangeCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        callback._internalCallbackOnCheckedChanged(sourceId, buttonView, isChecked);
    }
}
