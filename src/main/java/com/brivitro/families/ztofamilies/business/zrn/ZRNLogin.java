/*
 * Gives React Native access to login-related native actions. It shows a captcha dialog whose
 * verifyId goes back to JS, stores and clears the current user, clears all React hosts, and leaves
 * for the login page. Dialog and host work is posted to the main thread, while user storage runs
 * on the calling thread.
 */
package com.brivitro.families.ztofamilies.business.zrn;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.brivitro.families.ztofamilies.business.account.ui.LoginFragment;
import com.brivitro.families.ztofamilies.JsonUtils;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.AccountHelper;
import com.brivitro.families.ztofamilies.CallbackUtil;
import com.brivitro.framework.zrn.ZRN;
import com.brivitro.framework.zrn.modules.LegoRNJavaModule;
import com.brivitro.framework.zrn.utils.ReadableMapUtil;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ZRNLogin extends LegoRNJavaModule {

    public ZRNLogin(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    private static final String TAG = "ZRNLogin";
    /**
     * Made lazily in showDxCaptcha and tied to one fragment manager.
     */
    public DialogManager mDialogManager;


    @NonNull
    @Override
    public String getName() {
        return TAG;
    }

    private void showDxCaptcha(Callback complete) {
        FragmentManager fragmentManager = ((AppCompatActivity)getCurrentActivity()).getSupportFragmentManager();
        if (mDialogManager == null || mDialogManager.fragmentManager != fragmentManager) {
            // The current activity must be an AppCompatActivity. The manager is made again when the
            // page in front is another one, so the dialog shows on it.
            mDialogManager = new DialogManager(fragmentManager);
        }
        // JS gets only the verifyId string the dialog hands to this lambda.
        mDialogManager.showDxCaptchaDialog((s) -> {
            Logger.d(TAG, "showDxCaptchaDialog: verifyId -> " + s);
            WritableMap map = Arguments.createMap();
            map.putString("verifyId", s);
            CallbackUtil.invoke(complete, map);
        });
    }


    @ReactMethod
    public void clearAppData() {
        // Runs on the calling thread, unlike clearHost and showCaptchaDialog, which post to the
        // main thread.
        UserManager.getInstance().logout(getContext(), false);
    }

    @ReactMethod
    public void clearHost() {
        // Clearing hosts is posted to the main thread rather than run on the thread that calls
        // this method.
        AndroidSchedulers.mainThread().scheduleDirect(()-> ZRN.INSTANCE.getReactHostManager().clearAllReactHost());

    }


    @ReactMethod
    public void goLogin() {
        CurrentUserInfo currentUserInfo = UserManager.getInstance().getCurrentUser();
        // Opens the login page with the current user's mobile, or an empty one when nobody is
        // logged in.
        String mobile = currentUserInfo != null ? currentUserInfo.getMobile(): "";
        AccountHelper accountHelper = new AccountHelper();
        // The mobile is stored under the key LoginFragment.TAG.
        accountHelper.saveValue(LoginFragment.TAG, mobile);
        if (getCurrentActivity() != null) {
            // Nothing is sent back to JS.
            getCurrentActivity().finish();
        }

    }

    @ReactMethod
    public void saveUserInfo(ReadableMap readableMap) {
        // Expects user to be a JSON string of a CurrentUserInfo; an empty value changes nothing.
        String userInfo = ReadableMapUtil.getString(readableMap, "user");
        if (TextUtils.isEmpty(userInfo)) {
            return;
        }
        CurrentUserInfo currentUserInfo = JsonUtils.fromJson(userInfo, CurrentUserInfo.class);
        // The parsed object replaces the stored current user.
        UserManager.getInstance().saveCurrentUser(currentUserInfo);

    }

    @ReactMethod
    public void showCaptchaDialog(final Callback complete) {
        // Posted to the main thread, since the dialog is shown through the activity's fragment
        // manager.
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            showDxCaptcha(complete);
        });
    }

}
