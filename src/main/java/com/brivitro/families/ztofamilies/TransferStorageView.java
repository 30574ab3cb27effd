package com.brivitro.families.ztofamilies;

/**
 * The PDA screen that moves parcels to another shelf (PdaTransferStorageFragment), as
 * TransferStorageViewModel answers it: the parcels that a scanned waybill or shelf found, the
 * parcels with the take codes that the target shelf gave them, the ones that did not move once the
 * move was confirmed, and a message to show.
 */
public interface TransferStorageView<T> {

    void onWaybillsLoaded(T waybills);

    void onWaybillsUpdated(T waybills);

    /** The move was confirmed; the list holds the parcels that did not move. */
    void showTransferConfirm(T failed);

    void showAlert(String title, String message);

    void showToast(String message);

    default void onClearRequested() {
    }

    default void openScanner() {
    }

    default void onViewEvent(android.view.View view, Object obj) {
    }
}
