package com.brivitro.families.ztofamilies;

/** Hears which button closed a confirm dialog; a dialog with no cancel button never calls onCancel. */
public interface DialogCallback extends Runnable {

    void onConfirm();

    /** As a plain action, the callback confirms. */
    @Override
    default void run() {
        onConfirm();
    }

    default void onCancel() {
    }
}
