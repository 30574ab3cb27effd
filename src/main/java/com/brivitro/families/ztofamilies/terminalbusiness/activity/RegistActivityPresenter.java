/*
 * Handles password login for the registration guide view. loginWithPwd runs the password use case,
 * and its token result goes to queryUserInfo. That method saves the token and user id through Sso,
 * then queries the user by staff code. Valid user info leads to an analytics sign-in, a stored
 * rack-mode preference, a saved user and navigation to the home page. Invalid data or any error
 * response shows a message and hides the progress indicator. dispose releases all four use cases.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.activity;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.brivitro.families.ztofamilies.BasePresenter;
import com.brivitro.families.ztofamilies.BaseView;
import com.brivitro.families.ztofamilies.LoginWithCodeUseCase;
import com.brivitro.families.ztofamilies.LoginWithPwdUseCase;
import com.brivitro.families.ztofamilies.SpUtils;
import com.brivitro.families.ztofamilies.QueryUserInfoUseCase;
import com.brivitro.families.ztofamilies.ResponseCallback;
import com.brivitro.families.ztofamilies.SendCodeUseCase;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.sso.Sso;
import com.brivitro.marketdomin.entity.request.LoginWithPwdRequ;
import com.brivitro.marketdomin.entity.request.QueryUseInfoRequest;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.sso.entity.TokenInfoResult;

import io.reactivex.annotations.NonNull;

/**
 * <pre>
 * Description: 注册界面presenter
 * </pre>
 */
public class RegistActivityPresenter extends BasePresenter implements RegistGuideContract.Presenter{

    private final LoginWithPwdUseCase mLoginWithPwdUseCase;
    private final SendCodeUseCase mSendCodeUseCase;
    private final LoginWithCodeUseCase mLoginWithCodeUseCase;
    private final QueryUserInfoUseCase mQueryUseInfoUseCase;

    /**
     * The same object as the BaseView passed to the constructor, cast to the contract view.
     * Construction fails with a ClassCastException if it does not implement it.
     */
    private final RegistGuideContract.View viewImpl;

    private Sso mSso;
    private Context mContext;

    public RegistActivityPresenter(
            BaseView baseView,
            LoginWithPwdUseCase mLoginWithPwdUseCase,
            SendCodeUseCase mSendCodeUseCase,
            LoginWithCodeUseCase mLoginWithCodeUseCase,
            QueryUserInfoUseCase mQueryUseInfoUseCase,
            Sso mSso,
            Context mContext) {
        super(baseView);
        this.viewImpl = (RegistGuideContract.View)baseView;
        this.mLoginWithPwdUseCase = mLoginWithPwdUseCase;
        this.mSendCodeUseCase = mSendCodeUseCase;
        this.mLoginWithCodeUseCase = mLoginWithCodeUseCase;
        this.mQueryUseInfoUseCase = mQueryUseInfoUseCase;
        this.mSso = mSso;
        this.mContext = mContext;
    }


    /**
     * Releases every use case this presenter holds, not only the ones used by login.
     */
    @Override
    public void dispose() {
        mLoginWithPwdUseCase.dispose();
        mSendCodeUseCase.dispose();
        mLoginWithCodeUseCase.dispose();
        mQueryUseInfoUseCase.dispose();
    }

    @Override
    public void loginWithPwd(String account, String password) {
        LoginWithPwdRequ loginInfo = new LoginWithPwdRequ(account, password);
        mLoginWithPwdUseCase.execute(loginInfo);

        // On success the flow continues to queryUserInfo. On error only the message and progress
        // change, and nothing is stored.
        mLoginWithPwdUseCase.setCallback(new ResponseCallback<TokenInfoResult>() {
            @Override
            public void onNext(TokenInfoResult value) {
                queryUserInfo(value);
            }

            @Override
            public void onErrorResponse(String errorMsg, String errorCode) {
                viewImpl.showMsg(errorMsg);
                viewImpl.showProgress(false);
            }
        });
    }

    @Override
    public void loginWithCode(String phoneNumber, String code) {
    }

    @Override
    public void sendVerificationCode(String phoneNumber) {
    }


    /**
     * Saves the token and user id before the user-info request, so both are already stored even
     * when that request later fails or returns invalid data.
     */
    private void queryUserInfo(TokenInfoResult valueTemp) {
        mSso.saveTokenInfo(valueTemp);
        mSso.saveUserId(valueTemp.getUserId());

        QueryUseInfoRequest queryUseInfoRequ = new QueryUseInfoRequest();
        queryUseInfoRequ.setStaffCode(valueTemp.getStaffCode());
        mQueryUseInfoUseCase.execute(queryUseInfoRequ);
        mQueryUseInfoUseCase.setCallback(new ResponseCallback<CurrentUserInfo>() {
            @Override
            public void onNext(@NonNull final CurrentUserInfo value) {

                // The success message is shown before the validity check, so it also appears when
                // the data turns out to be invalid.
                viewImpl.showMsg("登录成功");

                if (!value.isInvalid()) {

                    MobclickAgent.onProfileSignIn(value.getMobile());

                    // Replaces any earlier stored rack-mode value with the lading switch of the
                    // user who just logged in.
                    SpUtils.remove("STORAGE_RACK_MODE");
                    SpUtils.put("STORAGE_RACK_MODE", value.getLadingSwitch());
                    // The user is saved before the home page is shown, so the home screen can read
                    // the saved user.
                    UserManager.getInstance().saveUser(value);
                    viewImpl.showHomepageView();

                } else {
                    viewImpl.showMsg("数据无效，请联系客服");
                    viewImpl.showProgress(false);
                }
            }

            @Override
            public void onErrorResponse(String errorMsg, String errorCode) {
                viewImpl.showMsg(errorMsg);
                viewImpl.showProgress(false);
            }
        });
    }

}
