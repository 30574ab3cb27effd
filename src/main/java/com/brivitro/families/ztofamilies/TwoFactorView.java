package com.brivitro.families.ztofamilies;

import com.brivitro.sso.entity.TokenInfoResult;

/** What the two-factor check's view model tells its screen. */
public interface TwoFactorView<T> {

    void onLoginSuccess(TokenInfoResult tokenInfoResult);

    /** The check cannot go on (its token is gone): the screen closes. */
    void onPageInvalid();

    /** The server wants a code typed in before it sends the SMS code. */
    void showVerifyDialog();

    void setLoading(boolean isLoading);

    void startCountDown();

    void showToast(String msg);
}
