package com.brivitro.families.ztofamilies;

import android.view.View;

/**
 * The phone screen that moves parcels to another shelf (TransferStorageFragment), as
 * StepFirstViewModel answers it: the parcels that a scanned waybill or shelf found, those that got
 * their take codes on the target shelf, the ones that did not move once the move was confirmed, and
 * a refusal's message and code. The screen's own clicks have defaults.
 */
public interface TransferResultCallback<T> {

    void onScanWaybills(T waybills);

    void onAddResult(T waybills);

    /** The move was confirmed; the list holds the parcels that did not move. */
    void onSubmitResult(T failed);

    void onRequestFailed(String code);

    void showToast(String message);

    void showMessageDialog(String title, String message);

    default void onScanReset() {
    }

    default void onSwitchChange(View view, Boolean checked) {
    }

    default void showHelpDialog() {
    }
}
