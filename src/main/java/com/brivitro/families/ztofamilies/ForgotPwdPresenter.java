/*
 * Builds the request bodies for the two account calls of the forgot-password flow and sends both
 * through one enqueue, which sorts each reply into success, server refusal or network error. Every
 * call in flight is kept in a list so that release can cancel them when the screen goes. A server
 * refusal goes straight to the view's onResponseError; only the other two outcomes reach the
 * Answer that each request passes in.
 */
package com.brivitro.families.ztofamilies;

import com.lannelia.base.HttpResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Sends the reset code to a phone and resets the account's password with it, at the sign-on
 * service of the current server line; answers go back to the screen on the main thread.
 */
public class ForgotPwdPresenter {

    /**
     * Both paths are resolved against the sign-on base URL given at construction, and each body
     * map is the whole request body.
     */
    public interface AccountApi {
        @POST("account/sendSmsCode")
        Call<HttpResult<Object>> sendSmsCode(@Body Map<String, String> body);

        @POST("account/resetPassword")
        Call<HttpResult<Object>> resetPassword(@Body Map<String, String> body);
    }

    public final ForgotPwdView view;
    public final AccountApi api;
    /**
     * Calls that were sent and not yet answered: enqueue adds each one and its callback removes
     * it, so release cancels only those still open.
     */
    public final List<Call<?>> calls = new ArrayList<>();

    public ForgotPwdPresenter(ForgotPwdView view) {
        this.view = view;
        // The base URL is read once here, so a presenter keeps the server line it was made on.
        this.api = new ApiBuilder(LoginViewModel.ssoUrl()).create(AccountApi.class);
    }

    /** verifyCode is the code that the user typed when asked for one, else null. */
    public void sendCode(String mobile, String verifyCode) {
        Map<String, String> body = new HashMap<>();
        body.put("mobile", mobile);
        body.put("scene", "resetPassword");
        // Left out when null, as on a first send.
        if (verifyCode != null) {
            body.put("verifyCode", verifyCode);
        }
        enqueue(api.sendSmsCode(body), new Answer() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                view.onCodeSent(true);
            }

            @Override
            public void onNetworkError() {
                view.onCodeSent(false);
            }
        });
    }

    public void submitReset(String mobile, String smsCode, String newPassword, boolean resetMode, String snCode) {
        // The arguments are reordered for resetPassword: submitReset(m, "1234", "pw", ...) sends
        // smsCode 1234 and newPassword pw.
        resetPassword(mobile, newPassword, smsCode, snCode);
    }

    public void resetPassword(String mobile, String newPassword, String smsCode, String snCode) {
        Map<String, String> body = new HashMap<>();
        body.put("mobile", mobile);
        body.put("smsCode", smsCode);
        body.put("newPassword", newPassword);
        if (snCode != null) {
            body.put("snCode", snCode);
        }
        enqueue(api.resetPassword(body), new Answer() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                view.navigateAfterReset();
            }

            @Override
            public void onNetworkError() {
                view.showError("网络异常，请稍后重试");
            }
        });
    }

    public void release() {
        for (Call<?> call : calls) {
            call.cancel();
        }
        calls.clear();
    }

    public abstract static class Answer {
        public abstract void onSuccess(HttpResult<Object> result);

        public abstract void onNetworkError();
    }

    /** A refused request shows the server's message; a lost one is a network error. */
    public void enqueue(Call<HttpResult<Object>> call, Answer answer) {
        calls.add(call);
        call.enqueue(new Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> c, Response<HttpResult<Object>> response) {
                calls.remove(c);
                HttpResult<Object> result = response.body();
                // Retrofit gives a null body for a non-2xx status or an empty reply; both count as
                // a network error.
                if (result == null) {
                    answer.onNetworkError();
                } else if (result.status) {
                    answer.onSuccess(result);
                } else {
                    view.onResponseError(result.message, c.request().url().toString());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> c, Throwable t) {
                calls.remove(c);
                // A call cancelled by release also ends here, and is kept silent so that a closed
                // screen gets no error.
                if (!c.isCanceled()) {
                    answer.onNetworkError();
                }
            }
        });
    }
}
