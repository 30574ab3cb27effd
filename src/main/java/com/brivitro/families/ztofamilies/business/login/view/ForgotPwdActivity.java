/*
 * Screen for recovering or resetting a password: the user enters a mobile number, an SMS code and
 * a new password, the presenter sends codes and submits the reset, and it reports back through the
 * ForgotPwdView callbacks. initView chooses the mode from the "form_reset_pwd" extra or an
 * injected resetPassword of "true". Reset mode locks the mobile field, swaps the titles and shows
 * the change-phone entry. Code requests go through a throttled click stream, and onCodeSent starts
 * the button countdown. After a reset, navigateAfterReset either returns RESULT_OK or opens the
 * main screen, and onDestroy stops the timer and releases the presenter.
 */
package com.brivitro.families.ztofamilies.business.login.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.brivitro.families.ztofamilies.ActivityFragmentFactory;
import com.brivitro.families.ztofamilies.CodeCountDownTimer;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.ForgotPwdPresenter;
import com.brivitro.families.ztofamilies.ForgotPwdView;
import com.brivitro.families.ztofamilies.PhoneValidator;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.RxViewUtil;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.base.FBaseActivity;
import com.brivitro.families.ztofamilies.business.main.view.MainActivity;
import com.brivitro.framework.zrn.R;
import com.brivitro.router.annotation.Router;
import com.brivitro.sso.Sso;

import java.util.concurrent.TimeUnit;

@Router(path = "kdcs://zrn/main/resetPassword")
public class ForgotPwdActivity extends FBaseActivity implements ForgotPwdView {
    @BindView(R.id.toolbar) public Toolbar mToolbar;
    @BindView(R.id.et_mobile) public EditText etMobile;
    @BindView(R.id.et_verifyCode) public EditText etVerifyCode;
    @BindView(R.id.et_new_pwd) public EditText etNewPwd;
    @BindView(R.id.btn_send_code) public Button btnSendCode;
    @BindView(R.id.btn_commit_login) public TextView btnCommitLogin;
    @BindView(R.id.pb_bar) public ProgressBar mBar;
    @BindView(R.id.cb_login_eye) public CheckBox mCBLoginEye;

    public ForgotPwdPresenter mPresenter;

    /**
     * Created on the first successful send and reused for later sends.
     */
    public CodeCountDownTimer codeTimer;

    @Autowired
    public String resetPassword;

    /**
     * Chooses between reset and forgot behaviour for the title, the mobile field, the change-phone
     * entry and the navigation after success.
     */
    public boolean resetMode = false;
    public String mobile;
    public Sso mSso;
    public DialogManager dialogHelper;
    public String newPassword;
    /**
     * Comes from the "extra_sn_Code" extra and is passed along with reset requests.
     */
    public String snCode;


    /**
     * Does not set "form_reset_pwd", so a screen opened this way starts in forgot mode unless
     * resetPassword is "true".
     */
    public static void start(Context context,String mobile, String snCode){
        Intent intent = new Intent(context, ForgotPwdActivity.class);
        intent.putExtra("extra_mobile", mobile);
        intent.putExtra("extra_sn_Code", snCode);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId(){
        return R.layout.activity_forgot_pwd;
    }

    /**
     * Checked shows the new password as plain text, and unchecked masks it.
     */
    private void togglePasswordVisible(CompoundButton buttonView, boolean isChecked) {
        TransformationMethod axe =
                isChecked ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance();
        etNewPwd.setTransformationMethod(axe);
    }

    // type 2 sends the code again, type 1 submits the new password
    private void submitForType(int type, String smsCode) {
        // Both branches use the mobile field saved by the last code request or submit, not the
        // current text of the input. Any type other than 1 or 2 does nothing.
        if (2 == type) {
            mPresenter.sendCode(mobile,smsCode);
        } else if (1 == type) {
            mPresenter.resetPassword(mobile, newPassword, smsCode, snCode);
        }
    }

    /**
     * The mobile field is saved before validation, so it changes even when the number is rejected.
     * No code is passed here, unlike the type-2 path, which forwards the dialog input.
     */
    private void requestCode(Object o) throws Exception {
        mobile = etMobile.getText().toString();
        if (!PhoneValidator.isValidPhone(mobile)) {
            showToast(getString(R.string.phone_invalid));
            return;
        }
        mPresenter.sendCode(mobile,null);
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
        // Hiding the progress bar means any error ends the loading state that a submit started.
        mBar.setVisibility(View.GONE);
    }

    public final void registerListener() {
        UserManager.getInstance().register(this);
    }

    @Override
    public void reLogin() {
        registerListener();
    }

    @Override
    public void navigateAfterReset() {
        // In reset mode the caller gets RESULT_OK. Otherwise MainActivity opens with CLEAR_TOP,
        // which removes activities above an existing instance. The screen finishes in both cases.
        if (resetMode) {
            setResult(Activity.RESULT_OK);
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            launchIntent(this, intent);
        }
        finish();
    }

    @Override
    public void verifyByType(final int type) {
        // The code typed into the dialog goes to submitForType together with the type the
        // presenter asked for.
        dialogHelper.showInputDialog(smsCode -> {
            ForgotPwdActivity.this.submitForType(type, smsCode);
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView(Bundle savedInstanceState) {
        // Injection runs before the extras are read because the resetPassword field checked below
        // is filled by it.
        buildComponent().inject(this);
        ServiceLocator.getInstance().inject(this);
        resetMode = getIntent().getBooleanExtra("form_reset_pwd", false);
        String extraMobile = getIntent().getStringExtra("extra_mobile");
        snCode = getIntent().getStringExtra("extra_sn_Code");
        // Only the text "true" takes this branch. The mobile then comes from the logged-in
        // account, or is empty when no user is logged in, and replaces any "extra_mobile".
        if(!TextUtils.isEmpty(resetPassword) && resetPassword.equals("true")){
            resetMode = true;
            if(UserManager.getInstance().getCurrentUser() == null){
                extraMobile = "";
            }else{
                extraMobile = UserManager.getInstance().getCurrentUser().getAccount();
            }
        }
        setupToolbar(mToolbar, R.color.colorWhite, ResourceUtils.getStringRes(resetMode ? R.string.reset_password_title
                : R.string.forgot_password_title),R.color.toolbar_title_text);
        StatusBarUtils.setStatusBarColor(this, ResourceUtils.getColor(R.color.status_bar_light));
        StatusBarUtils.setLightMode(this);
        dialogHelper = new DialogManager(getSupportFragmentManager());
        // A blank mobile leaves the input untouched.
        if (!StringUtils.isBlank(extraMobile)) {
            etMobile.setText(extraMobile);
        }
        // In reset mode the mobile number cannot be edited.
        etMobile.setEnabled(!resetMode);
        btnCommitLogin.setText(ResourceUtils.getStringRes(resetMode ? R.string.reset_password_submit : R.string.forgot_password_submit));
        // throttleFirst ignores further clicks for one second after a handled click, so a quick
        // double tap sends one request.
        RxViewUtil.clicks(btnSendCode)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::requestCode);
        // The change-phone entry appears only in reset mode.
        if(resetMode){
            findViewById(R.id.change_phone).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.change_phone).setVisibility(View.GONE);
        }
        mCBLoginEye.setOnCheckedChangeListener(this::togglePasswordVisible);
    }

    @Override
    public void onCodeSent(Boolean res) {
        if (res) {
            if (codeTimer == null) {
                // A 60-second countdown with one-second ticks is tied to the send button, and each
                // successful send restarts it.
                codeTimer = new CodeCountDownTimer(btnSendCode, 60000L, 1000L);
            }
            codeTimer.start();
            showToast(R.string.verify_code_sent);
        } else {
            showToast(R.string.verify_code_send_failed);
        }
    }

    @Override
    public void onResponseError(String response, String requestUrl) {
        // Only the text before the first comma is shown, so "Code expired,1002" shows "Code
        // expired".
        showError(response.split(",")[0]);
    }

    @OnClick({R.id.btn_submit_reset,R.id.change_phone})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_submit_reset:
                // The inputs are checked in order: phone, six-character code, then password. The
                // first failure shows a toast and returns before the progress bar appears.
                mobile = etMobile.getText().toString();
                newPassword = etNewPwd.getText().toString();
                String smsCode = etVerifyCode.getText().toString();
                if (!PhoneValidator.isValidPhone(mobile)) {
                    showToast(getString(R.string.phone_invalid));
                    return;
                }
                if (smsCode.length() != 6) {
                    showToast(getString(R.string.verify_code_invalid));
                    return;
                }
                if (!PhoneValidator.isValidPassword(newPassword)) {
                    showToast(getString(R.string.password_invalid));
                    return;
                }
                // The bar stays visible until showError hides it or the screen finishes.
                mBar.setVisibility(View.VISIBLE);
                mPresenter.submitReset(mobile, smsCode, newPassword, resetMode, snCode);
                break ;
            case R.id.change_phone:
                new ActivityFragmentFactory().openFragment(ModifyPhoneFragment.TAG,"");
                break ;
        }
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled so it stops updating the send button. The presenter is released
        // after the base teardown.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
        mPresenter.release();
    }
}
