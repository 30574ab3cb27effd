package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.LoginWithVerifySnCodeResult;

/** What the login and phone screens' view model tells its screen. */
public interface PhoneModifyContract extends ViewStateListener {

    void showToast(String message);

    void onLoginSuccess();

    /** The server asks for a captcha before the request (type 1 password, 2 send code, 3 code login). */
    void onCaptchaRequired(int type);

    void onTwoFactorRequired(String snToken);

    void onSnCodeVerified(LoginWithVerifySnCodeResult result, String type, int loginType);

    void onVerifyError(int retryCount, String msg);

    void onSerialNumber(String value, String codeType);

    void startCountDown();
}
