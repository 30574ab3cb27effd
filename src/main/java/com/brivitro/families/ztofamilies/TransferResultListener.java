package com.brivitro.families.ztofamilies;

/**
 * The two steps of moving parcels to another shelf, as StepSecondViewModel answers them: the first
 * step's list (the parcels put on the target shelf, the outcome of its confirmation, a refusal's
 * code) and the second step's (the parcels with their new take codes, the ones that failed to move,
 * a refusal's message). Each step overrides what it shows. The smallest form that the view model
 * needs.
 */
public interface TransferResultListener<T> {

    default void onWaybillsAdded(T waybills) {
    }

    /** The confirmation went through; the list holds the parcels that did not move. */
    default void showResultDialog(T failed) {
    }

    default void onError(String errorCode) {
    }

    default void showWaybills(T waybills) {
    }

    /** The move went through; the list holds the parcels that did not move. */
    default void showTransferResult(T failed) {
    }

    /** The step's list was cleared: the step before empties its own when it hears the result. */
    default void onClearRequested() {
    }

    default void onErrorMessage(String message) {
    }
}
