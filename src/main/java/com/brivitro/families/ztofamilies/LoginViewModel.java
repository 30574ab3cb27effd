package com.brivitro.families.ztofamilies;

import android.os.Handler;
import android.os.Looper;

import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.marketdata.dao.table.DomainUrlBean;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.LoginWithVerifySnCodeResult;
import com.brivitro.sso.LocalStorage;
import com.brivitro.sso.entity.TokenInfoResult;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The login screens' logic: signs in at the current server line's SSO service (password, SMS code
 * or a token from the two-factor check), then fetches the user from its gateway, stores both and
 * tells the screen. A refusal shows the server's message.
 */
public class LoginViewModel {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /** The server's codes that ask for a captcha, and for a second factor. */
    private static final String CAPTCHA_REQUIRED = "CAPTCHA_REQUIRED";
    private static final String TWO_FACTOR_REQUIRED = "TWO_FACTOR_REQUIRED";

    private final PhoneModifyContract view;
    private final OkHttpClient client;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    private boolean released;

    public LoginViewModel(PhoneModifyContract view, OkHttpClient client) {
        this.view = view;
        this.client = client;
    }

    public void loginWithPassword(String phone, String password, String verifyId) {
        JsonObject body = new JsonObject();
        body.addProperty("mobile", phone);
        body.addProperty("password", password);
        body.addProperty("verifyId", verifyId);
        signIn("sso/login/password", body, 1);
    }

    public void loginWithVerifyCode(String phone, String code, String verifyId) {
        JsonObject body = new JsonObject();
        body.addProperty("mobile", phone);
        body.addProperty("code", code);
        body.addProperty("verifyId", verifyId);
        signIn("sso/login/code", body, 3);
    }

    public void sendVerifyCode(String phone) {
        sendVerifyCodeWithCaptcha(phone, null);
    }

    public void sendVerifyCodeWithCaptcha(String phone, String verifyId) {
        JsonObject body = new JsonObject();
        body.addProperty("mobile", phone);
        body.addProperty("verifyId", verifyId);
        post(ssoUrl(), "sso/code/send", body, null, new Answer() {
            @Override
            void ok(JsonElement result) {
                view.startCountDown();
            }

            @Override
            void refused(String code, String message) {
                if (CAPTCHA_REQUIRED.equals(code)) {
                    view.onCaptchaRequired(2);
                } else {
                    view.showToast(message);
                }
            }
        });
    }

    /** Checks the PDA's serial number first; loginType says which login follows (1 password, 2 code). */
    public void loginWithSnCode(String phone, String snCode, int loginType) {
        JsonObject body = new JsonObject();
        body.addProperty("mobile", phone);
        body.addProperty("sn", snCode);
        post(ssoUrl(), "sso/sn/verify", body, null, new Answer() {
            @Override
            void ok(JsonElement result) {
                view.onSnCodeVerified(gson.fromJson(result, LoginWithVerifySnCodeResult.class), snCode, loginType);
            }

            @Override
            void refused(String code, String message) {
                view.showLoading(false);
                view.onVerifyError(0, message);
            }
        });
    }

    /** Finishes a login with the token that the two-factor check gave. */
    public void loginWithToken(TokenInfoResult token) {
        if (token == null) {
            view.showLoading(false);
            return;
        }
        saveToken(token);
        fetchUser(token);
    }

    public void release() {
        released = true;
    }

    private void signIn(String path, JsonObject body, int captchaType) {
        post(ssoUrl(), path, body, null, new Answer() {
            @Override
            void ok(JsonElement result) {
                loginWithToken(gson.fromJson(result, TokenInfoResult.class));
            }

            @Override
            void refused(String code, String message) {
                view.showLoading(false);
                if (CAPTCHA_REQUIRED.equals(code)) {
                    view.onCaptchaRequired(captchaType);
                } else if (TWO_FACTOR_REQUIRED.equals(code)) {
                    view.onTwoFactorRequired(message);
                } else {
                    view.showToast(message);
                }
            }
        });
    }

    private void fetchUser(TokenInfoResult token) {
        DomainUrlBean domain = DomainRepository.getInstance().getDomainUrl();
        post(domain == null ? null : domain.getGatewayUrl(), "user/current", new JsonObject(), token.getAccessToken(), new Answer() {
            @Override
            void ok(JsonElement result) {
                CurrentUserInfo user = gson.fromJson(result, CurrentUserInfo.class);
                UserManager.getInstance().saveUser(user);
                UserManager.getInstance().saveMobile(user.getMobile());
                view.showLoading(false);
                view.onLoginSuccess();
            }

            @Override
            void refused(String code, String message) {
                view.showLoading(false);
                view.showToast(message);
            }
        });
    }

    private void saveToken(TokenInfoResult token) {
        new LocalStorage(App.getAppContext()).setString("sso_token_info", gson.toJson(token));
        SpHelper2.put("token", token.getAccessToken());
    }

    private static String ssoUrl() {
        DomainUrlBean domain = DomainRepository.getInstance().getDomainUrl();
        return domain == null ? null : domain.getSsoUrl();
    }

    /** The server's answer, on the main thread. */
    private abstract static class Answer {
        abstract void ok(JsonElement result);

        abstract void refused(String code, String message);
    }

    private void post(String baseUrl, String path, JsonObject body, String token, Answer answer) {
        if (baseUrl == null) {
            answer.refused("", "未设置服务器线路");
            return;
        }
        Request.Builder request = new Request.Builder()
                .url(baseUrl + path)
                .post(RequestBody.create(JSON, body.toString()));
        if (token != null) {
            request.header("token", token);
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(() -> answer.refused("", "网络错误"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                JsonObject envelope;
                try {
                    envelope = JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    deliver(() -> answer.refused("", "网络错误"));
                    return;
                }
                boolean status = envelope.has("status") && envelope.get("status").getAsBoolean();
                String code = string(envelope, "statusCode");
                String message = string(envelope, "message");
                deliver(() -> {
                    if (status) {
                        answer.ok(envelope.get("result"));
                    } else {
                        answer.refused(code, message);
                    }
                });
            }
        });
    }

    private static String string(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }

    private void deliver(Runnable task) {
        main.post(() -> {
            if (!released) {
                task.run();
            }
        });
    }
}
