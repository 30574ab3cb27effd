package com.brivitro.families.ztofamilies;

/**
 * Receives the outcome of an Alipay authorization.
 */
public interface AlipayAuthCallback {

    void onAuthSuccess(AlipayAuthResult result);

    void onAuthFailure(String message);
}
