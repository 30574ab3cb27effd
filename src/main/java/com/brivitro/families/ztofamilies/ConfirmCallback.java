package com.brivitro.families.ztofamilies;

/**
 * Answer of a confirm dialog: its confirm and cancel buttons. A caller overrides the ones it needs.
 */
public interface ConfirmCallback {

    default void onConfirm() {
        refreshGraphCode();
    }

    /** What a confirm does where the caller names it so (the store transfer's allowance prompt). */
    default void refreshGraphCode() {
    }

    default void onCancel() {
    }
}
