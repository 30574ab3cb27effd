package com.brivitro.families.ztofamilies;

/**
 * Buttons of the dialog that asks to keep a single cooperating salesman.
 */
public interface SalemanKeepOneCallback {

    void onConfirm();

    void onCancel();

    default void onNeutralClick() {
    }
}
