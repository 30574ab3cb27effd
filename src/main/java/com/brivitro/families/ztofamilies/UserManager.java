package com.brivitro.families.ztofamilies;

import android.text.TextUtils;

import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.sso.Sso;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.OkHttpClient;

import java.util.ArrayList;
import java.util.List;

/** The logged-in user, kept in the settings so that the next start finds it. */
public final class UserManager {

    private static final String KEY_USER = "current_user";
    private static final String KEY_MOBILE = "login_mobile";
    private static final UserManager INSTANCE = new UserManager();
    public final List<Object> listeners = new ArrayList<>();
    private volatile boolean refreshing;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public CurrentUserInfo getUser() {
        String json = SpHelper.get(KEY_USER);
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, CurrentUserInfo.class);
    }

    public CurrentUserInfo getUserInfo() {
        return getCurrentUser();
    }

    public CurrentUserInfo getCurrentUserInfo() {
        return getUser();
    }

    public CurrentUserInfo getLoginInfo() {
        return getCurrentUser();
    }

    public CurrentUserInfo getCurrentUser() {
        return getUser();
    }

    /** The signed-in operator's code, or null. */
    public String getUserCode() {
        CurrentUserInfo user = getUser();
        return user == null ? null : user.getStaffCode();
    }

    /** The signed-in user as kept (JSON), or null. */
    public String getUserJson() {
        return SpHelper.get(KEY_USER);
    }

    public void saveUser(CurrentUserInfo user) {
        SpHelper.put(KEY_USER, new Gson().toJson(user));
    }

    public void saveCurrentUser(CurrentUserInfo user) {
        saveUser(user);
    }

    public boolean isLogin() {
        return getUser() != null;
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    public void saveMobile(String mobile) {
        SpHelper.put(KEY_MOBILE, mobile);
    }

    /** Registers a screen to hear of the user's changes. */
    public void register(Object listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Ends the session: the user and the token of its login are forgotten. */
    public void logout() {
        SpHelper.remove(KEY_USER);
        new Sso().clearTokenInfo();
    }

    /** Loads the signed-in user again from the backend and keeps it, for the screens that read it next. */
    public void refreshUser() {
        refreshing = true;
        new SsoRequests(new OkHttpClient()).post(MinePresenter.gatewayUrl(), "user/current", new JsonObject(), MinePresenter.token(), new SsoRequests.Answer() {
            @Override
            public void ok(JsonElement result) {
                saveUser(new Gson().fromJson(result, CurrentUserInfo.class));
                refreshing = false;
            }

            @Override
            public void refused(String code, String message) {
                Logger.e("UserManager", "user not refreshed: " + message);
                refreshing = false;
            }
        });
    }

    /** A refresh of the user (refreshUser) is under way. */
    public boolean isRefreshing() {
        return refreshing;
    }

    /** Signs the user out and opens the login screen. */
    public void logout(android.content.Context context) {
        logout(context, true);
    }

    /** Signs the user out, and opens the login screen when asked. */
    public void logout(android.content.Context context, boolean toLogin) {
        logout();
        if (toLogin) {
            new AccountHelper().navigateToLogin(null);
        }
    }
}
