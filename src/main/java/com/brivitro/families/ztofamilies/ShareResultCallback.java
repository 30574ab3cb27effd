package com.brivitro.families.ztofamilies;

/**
 * The outcome of a share: the channel's code on success, the message on failure.
 */
public interface ShareResultCallback {

    void onSuccess(int code);

    void error(String message);
}
