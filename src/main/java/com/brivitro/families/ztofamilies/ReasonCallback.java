package com.brivitro.families.ztofamilies;

/**
 * Hears the reason written in the custom reason dialog when it is confirmed: an add dialog's
 * answer (InterceptAddCallback) of one value, the reason.
 */
public interface ReasonCallback extends InterceptAddCallback {

    void onConfirm(String reason);

    @Override
    default void onAdded(String[] values) {
        onConfirm(values[0]);
    }
}
