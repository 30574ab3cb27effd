/*
 * Defines the two sides of the registration-guide screen. View extends ListLoadView with list,
 * toast, progress, navigation and message callbacks, and RegistGuideActivity implements it.
 * Presenter declares password login, verification-code login, sending a verification code, and
 * dispose.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import com.brivitro.families.ztofamilies.ListLoadView;

import java.util.List;

/**
 * 注册向导
 */
public interface RegistGuideContract {

    /**
     * Several members here repeat list-loading callbacks next to the screen's own showMsg and
     * showHomepageView.
     */
    interface View extends ListLoadView {

        void initTintBar(int bgColorId);

        void showEmptyView();

        void showLoadMoreData(List data);

        void showRefreshData(List data);

        void loadFail();

        void refreshFail();

        void setNoMore(boolean noMore);

        void toast(String mesg);

        void toast(int msgId);

        /**
         * Two overloads take the dialog text either as a string or as a resource id. The shown
         * implementation returns null from both.
         */
        ProgressDialog progress(Context context, String desc);

        ProgressDialog progress(Context context, int msgId);

        void toActivity(Context context, Intent intent);

        void toActivity(Context context, Class<? extends Activity> targetActivity);

        void showProgress(boolean status);

        void showMsg(String msg);

        /**
         * 展示首页
         **/
        void showHomepageView();
    }


    /**
     * Each call takes the phone number as typed. Results are expected to come back through the
     * View methods rather than as return values.
     */
    interface Presenter {
        /**
         * 取消回调操作
         */
        void dispose();

        /**
         * 密码登录
         *
         * @param phone    电话号码
         * @param password 登录密码
         */
        void loginWithPwd(String phone, String password);


        /**
         * 取得验证码
         *
         * @param phone   电话号码
         */
        void sendVerificationCode(String phone);

        /**
         * 验证码登录
         *
         * @param phone   电话号码
         * @param captcha 验证码
         */
        void loginWithCode(String phone, String captcha);
    }

}
