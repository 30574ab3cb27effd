package com.brivitro.families.ztofamilies;

/**
 * The first step of moving parcels to another shelf, as StepFirstViewModel answers it: the parcels
 * found for a scanned waybill or source shelf, none found, a message or an alert to show.
 */
public interface WaybillResultListener<T> {

    void onWaybillsLoaded(T waybills);

    void onLoadEmpty();

    void showMessage(String message);

    void showAlert(String title, String msg);

    void showToast(String msg);

    /** Scanning pauses while a lookup is under way. */
    void stopScanner();

    /** A typed code is being looked up; the answer comes as one of the calls above. */
    default void showLoading() {
    }
}
