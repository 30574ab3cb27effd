package com.brivitro.families.ztofamilies;

/** The forgot-password screen as its presenter sees it. */
public interface ForgotPwdView extends BaseView {

    void showError(String errorMsg);

    void reLogin();

    void navigateAfterReset();

    /** Asks the user for a code; type 2 then sends the SMS again, type 1 submits the reset. */
    void verifyByType(int type);

    void onCodeSent(Boolean res);

    void onResponseError(String response, String requestUrl);
}
