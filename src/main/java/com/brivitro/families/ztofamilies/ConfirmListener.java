package com.brivitro.families.ztofamilies;

/**
 * Listener of a dialog's confirm button.
 */
public interface ConfirmListener {

    void onConfirm();
}
