package com.brivitro.families.ztofamilies;

/**
 * Answer of a confirm dialog: its confirm and cancel buttons. A caller overrides the ones it needs.
 */
public interface ConfirmCallback {

    default void onConfirm() {
    }

    default void onCancel() {
    }
}
