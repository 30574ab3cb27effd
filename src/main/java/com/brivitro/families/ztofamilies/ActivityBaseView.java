package com.brivitro.families.ztofamilies;

/**
 * Receives the outcome of a payment: the pay result string on success, the message on failure.
 */
public interface ActivityBaseView {

    void onSuccess(String result);

    void onFailure(String message);
}
