package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.LoginWithVerifySnCodeResult;

/** What the login and phone screens' view model tells its screen. */
public interface PhoneModifyContract extends ViewStateListener {

    default void showToast(String message) {
    }

    default void onLoginSuccess() {
    }

    /** The server asks for a captcha before the request (type 1 password, 2 send code, 3 code login). */
    default void onCaptchaRequired(int type) {
    }

    default void onTwoFactorRequired(String snToken) {
    }

    default void onSnCodeVerified(LoginWithVerifySnCodeResult result, String type, int loginType) {
    }

    default void onVerifyError(int retryCount, String msg) {
    }

    default void onSerialNumber(String value, String codeType) {
    }

    default void startCountDown() {
    }

    /** Step 1 or 2 of a phone change is waiting for the server. */
    default void setLoading(boolean loading) {
    }

    /** The phone screens show their waiting as setLoading does. */
    @Override
    default void showLoading(boolean isShow) {
        setLoading(isShow);
    }

    default void onIdle() {
    }

    default void onMessage(String msg) {
    }

    /** Whether the account may reach a person at customer service instead. */
    default void onToggleServiceLink(Boolean available) {
    }

    /** A phone change's step done: type 1 opens the next step with its ticket, type 2 ends the session. */
    default void onRequestFailed(int type, String message) {
    }

    /** The server asks for a captcha before the code is sent. */
    default void onVerifyCodeRequest(int type) {
    }

    default void onLoginResult(LoginWithVerifySnCodeResult data, String phone, int type) {
    }
}
