package com.brivitro.families.ztofamilies;

/**
 * Receives the outcome of a payment: the pay result string on success, the message on failure.
 */
public interface ActivityBaseView {

    default void onSuccess(String result) {
        onPaySuccess(result);
    }

    /** A payment's success, under the name that the deposit recharge hears it by. */
    default void onPaySuccess(String result) {
    }

    /** By default a failure is told in a toast. */
    default void onFailure(String message) {
        showToast(message);
    }

    default void showToast(String message) {
    }
}
