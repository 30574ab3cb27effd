/*
 * Callback interface shared by the wallet binding and withdrawal pages. Every method has an empty
 * default body, so a page overrides only the answers it handles, and any other callback does
 * nothing. Most failure callbacks take the message first and a code second.
 */
package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.GraphCodeBean;
import com.brivitro.marketdomin.entity.result.NewApproveStatusResult;
import com.brivitro.marketdomin.entity.result.wallet.WalletChangeBindResult;
import com.brivitro.marketdomin.entity.result.wallet.WalletWithdrawInfoResult;

/**
 * The pages that bind the station's Alipay account and withdraw to it: what the backend answered
 * to their calls. Each page takes the answers to the calls that it makes.
 */
public interface WalletBindingView {

    default void onSmsSent(Boolean sent) {
    }

    /**
     * Boxed Integer, so a page may receive null here.
     */
    default void onCountLoaded(Integer count) {
    }

    default void onBindFailed(String msg, String code) {
    }

    default void onBindResult(Boolean success) {
    }

    default void onRealNameChecked(Boolean success) {
    }

    default void onChangeBindResult(WalletChangeBindResult bindResult) {
    }

    /**
     * Overloaded with the next method on boolean versus Boolean: a caller passing a primitive
     * reaches this one and a boxed value reaches the next, so a page must override the one its
     * caller uses.
     */
    default void onUnbindResult(boolean success) {
    }

    /**
     * Being boxed, the value may be null, and unboxing it without a check throws.
     */
    default void onUnbindResult(Boolean success) {
    }

    default void onVerifyResult(boolean success) {
    }

    default void onWithdrawInfoLoaded(WalletWithdrawInfoResult withdrawInfo) {
    }

    /**
     * The code comes first and the message second, the reverse of onBindFailed; both are Strings,
     * so swapped arguments compile unnoticed.
     */
    default void onAuthFailed(String code, String errorMessage) {
    }

    default void onApproveStatus(NewApproveStatusResult statusResult) {
    }

    default void showAuthError(String msg, String code) {
    }

    default void showWithdrawInfoResult(WalletWithdrawInfoResult withdrawInfo) {
    }

    default void showGraphCode(GraphCodeBean graphCode) {
    }

    default void showAdminPhone(String phone) {
    }

    default void showNetError(String msg, String code) {
    }

    default void showFailMessage(String msg, String code) {
    }

    default void showErrorMessage(String msg, String code) {
    }

    default void showThreeFieldError(String msg, String code, String field) {
    }

    /** The backend signed an Alipay authorization of this type (kuaijie, id_verify): the page runs it. */
    default void onAlipayAuthStart(String authInfo, String authType) {
    }

    default void onWithdrawInfo(WalletWithdrawInfoResult withdrawInfo) {
    }

    default void onLoadFailed(String msg, String type) {
    }

    default void onSubmitFailed(String msg, String type) {
    }

    default void onTipError(String msg, String code) {
    }

    default void onGraphCodeLoaded(GraphCodeBean graphCode) {
    }

    /**
     * Also takes the code first, then the URL, while onAlipayAuthStart takes the signed info
     * first.
     */
    default void onAlipayAuthRequired(String code, String authUrl) {
    }

    default void onBindStatusChanged(Integer status) {
    }

    default void onWithdrawApplyStatus(boolean applied) {
    }

    default void onErrorNotified(String msg, String code) {
    }

    default void onSmsCodeSent(Boolean sent) {
    }

    /**
     * Carries a bizCode as well as the code; only this method and showThreeFieldError take three
     * strings.
     */
    default void onFailure(String message, String code, String bizCode) {
    }

    default void onBindAccountSuccess(String msg) {
    }

    default void onUnbindFailed(String msg, String code) {
    }

    default void onBindAccountFailed(String msg, String code) {
    }

    default void onBindInfoLoaded(WalletWithdrawInfoResult withdrawInfo) {
    }

    default void onPasswordChecked(Boolean checked) {
    }

    /**
     * A primitive boolean, so unlike the boxed callbacks it never delivers null.
     */
    default void onWithdrawEnabled(boolean enabled) {
    }
}
