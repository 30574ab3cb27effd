package com.brivitro.families.ztofamilies;

/** Hears the code that the store transfer's code dialog (TransferStoreSmsVerDialog) was given. */
public interface MessageCallback {

    void onCodeInput(String code);
}
