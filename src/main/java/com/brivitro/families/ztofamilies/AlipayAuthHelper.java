package com.brivitro.families.ztofamilies;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK's sign-in and payment: that SDK and its service are not part of this
 * build, so every authorization and payment answers as failed (nothing is authorized, nothing is
 * paid).
 */
public final class AlipayAuthHelper {

    public static final String UNAVAILABLE = "支付宝不可用";

    /** What a payment answers: null (unpaid) unless a test's own call sets a pay result. */
    private static String payResult;

    public static void setPayResult(String result) {
        payResult = result;
    }

    private AlipayAuthHelper() {
    }

    public static void auth(String authInfo, Activity activity, AlipayAuthCallback callback) {
        callback.onAuthFailure(UNAVAILABLE);
    }

    public static void authorize(String authInfo, Activity activity, AlipayAuthCallback callback) {
        auth(authInfo, activity, callback);
    }

    public static void pay(String orderInfo, Activity activity, ActivityBaseView view) {
        if (payResult != null) {
            view.onSuccess(payResult);
            return;
        }
        view.onFailure(UNAVAILABLE);
    }

    public static void authorize(String orderInfo, Activity activity, ActivityBaseView view) {
        pay(orderInfo, activity, view);
    }

    /** Nothing is held between calls, so there is nothing to let go. */
    public static void release() {
    }

    public static void dispose() {
    }
}
