package com.brivitro.families.ztofamilies;

/** Hears which button closed a confirm dialog; a dialog with no cancel button never calls onCancel. */
public interface DialogCallback {

    void onConfirm();

    default void onCancel() {
    }
}
