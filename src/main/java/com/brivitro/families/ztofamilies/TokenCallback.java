package com.brivitro.families.ztofamilies;

/** Hears the outcome of a token asked for again. */
public interface TokenCallback {

    void onGetTokenSuccess(String token);

    void onGetTokenFailure(String message);
}
