package com.brivitro.families.ztofamilies;


import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.marketdata.dao.table.DomainUrlBean;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.LoginWithVerifySnCodeResult;
import com.brivitro.sso.LocalStorage;
import com.brivitro.sso.Sso;
import com.brivitro.sso.entity.TokenInfoResult;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


import okhttp3.OkHttpClient;

/**
 * The login screens' logic: signs in at the current server line's SSO service (password, SMS code
 * or a token from the two-factor check), then fetches the user from its gateway, stores both and
 * tells the screen. A refusal shows the server's message.
 */
public class LoginViewModel {

    /** The server's codes that ask for a captcha, and for a second factor. */
    private static final String CAPTCHA_REQUIRED = "CAPTCHA_REQUIRED";
    private static final String TWO_FACTOR_REQUIRED = "TWO_FACTOR_REQUIRED";

    private final PhoneModifyContract view;
    private final SsoRequests requests;
    private final Gson gson = new Gson();

    public LoginViewModel(PhoneModifyContract view, OkHttpClient client) {
        this.view = view;
        this.requests = new SsoRequests(client);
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

    /** A code for a scene ("reset": a phone change), with the captcha's answer when one was asked. */
    public void sendVerifyCode(String phone, String verifyId, String scene) {
        JsonObject body = new JsonObject();
        body.addProperty("mobile", phone);
        body.addProperty("verifyId", verifyId);
        body.addProperty("scene", scene);
        requests.post(ssoUrl(), "sso/code/send", body, null, new SsoRequests.Answer() {
            @Override
            public void ok(JsonElement result) {
                view.startCountDown();
            }

            @Override
            public void refused(String code, String message) {
                if (CAPTCHA_REQUIRED.equals(code)) {
                    view.onCaptchaRequired(2);
                } else {
                    view.showToast(message);
                }
            }
        });
    }

    /** Fetches the logged-in user again with the stored token. */
    public void loadAccount() {
        TokenInfoResult token = new Sso().getTokenInfo();
        if (token != null) {
            fetchUser(token);
        }
    }

    /**
     * A phone change: step 1 checks the code sent to the account's phone (newPhone) and gets the
     * ticket for step 2 (modifyPhoneCode), which moves the account from phone to newPhone with the
     * code sent to newPhone.
     */
    public void modifyPhone(String phone, String newPhone, String code, int type, String modifyPhoneCode) {
        JsonObject body = new JsonObject();
        body.addProperty("mobile", phone);
        body.addProperty("newMobile", newPhone);
        body.addProperty("code", code);
        body.addProperty("modifyPhoneCode", modifyPhoneCode);
        requests.post(ssoUrl(), "account/modifyPhone", body, null, new SsoRequests.Answer() {
            @Override
            public void ok(JsonElement result) {
                view.setLoading(false);
                if (type == 2) {
                    UserManager.getInstance().saveMobile(newPhone);
                    view.showToast("手机号已修改");
                }
                view.onRequestFailed(type, result.isJsonPrimitive() ? result.getAsString() : "");
            }

            @Override
            public void refused(String code, String message) {
                view.setLoading(false);
                view.showToast(message);
            }
        });
    }

    public void sendVerifyCodeWithCaptcha(String phone, String verifyId) {
        sendVerifyCode(phone, verifyId, null);
    }

    /** Checks the PDA's serial number first; loginType says which login follows (1 password, 2 code). */
    public void loginWithSnCode(String phone, String snCode, int loginType) {
        JsonObject body = new JsonObject();
        body.addProperty("mobile", phone);
        body.addProperty("sn", snCode);
        requests.post(ssoUrl(), "sso/sn/verify", body, null, new SsoRequests.Answer() {
            @Override
            public void ok(JsonElement result) {
                view.onSnCodeVerified(gson.fromJson(result, LoginWithVerifySnCodeResult.class), snCode, loginType);
            }

            @Override
            public void refused(String code, String message) {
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
        requests.release();
    }

    private void signIn(String path, JsonObject body, int captchaType) {
        requests.post(ssoUrl(), path, body, null, new SsoRequests.Answer() {
            @Override
            public void ok(JsonElement result) {
                loginWithToken(gson.fromJson(result, TokenInfoResult.class));
            }

            @Override
            public void refused(String code, String message) {
                refused(code, message, null);
            }

            @Override
            public void refused(String code, String message, JsonElement result) {
                view.showLoading(false);
                if (CAPTCHA_REQUIRED.equals(code)) {
                    view.onCaptchaRequired(captchaType);
                } else if (TWO_FACTOR_REQUIRED.equals(code) && result != null && result.isJsonPrimitive()) {
                    view.onTwoFactorRequired(result.getAsString());
                } else {
                    view.showToast(message);
                }
            }
        });
    }

    private void fetchUser(TokenInfoResult token) {
        DomainUrlBean domain = DomainRepository.getInstance().getDomainUrl();
        requests.post(domain == null ? null : domain.getGatewayUrl(), "user/current", new JsonObject(), token.getAccessToken(), new SsoRequests.Answer() {
            @Override
            public void ok(JsonElement result) {
                CurrentUserInfo user = gson.fromJson(result, CurrentUserInfo.class);
                // the transfer pages' rack mode is the profile's lading switch, as the terminal's log-in keeps it
                SpUtils.put("STORAGE_RACK_MODE", user.getLadingSwitch());
                UserManager.getInstance().saveUser(user);
                UserManager.getInstance().saveMobile(user.getMobile());
                view.showLoading(false);
                view.onLoginSuccess();
            }

            @Override
            public void refused(String code, String message) {
                view.showLoading(false);
                view.showToast(message);
            }
        });
    }

    static void saveToken(TokenInfoResult token) {
        new Sso().saveTokenInfo(token);
    }

    static String ssoUrl() {
        DomainUrlBean domain = DomainRepository.getInstance().getDomainUrl();
        return domain == null ? null : domain.getSsoUrl();
    }

}
