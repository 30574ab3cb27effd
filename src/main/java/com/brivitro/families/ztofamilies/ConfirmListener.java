package com.brivitro.families.ztofamilies;

/**
 * Listener of a dialog's confirm button, and optionally of its cancel button.
 */
public interface ConfirmListener {

    void onConfirm();

    default void onCancel() {
    }
}
