package com.brivitro.families.ztofamilies;

import android.widget.CompoundButton;

/**
 * A data-bound layout's checked-change listener: hands each change to its binding with the id of
 * the view that it listens to.
 */
public class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {

    /** The binding's side: receives the change with the listener's source id. */
    public interface CheckedChangeCallback {
        void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton button, boolean checked);
    }

    private final CheckedChangeCallback callback;
    private final int sourceId;

    public CheckedChangeDispatcher(CheckedChangeCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        callback._internalCallbackOnCheckedChanged(sourceId, button, checked);
    }
}
