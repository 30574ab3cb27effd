/*
 * Runs a login screen that takes a phone number plus either a password or a six-character SMS
 * code. It checks the agreement box and the input, then hands the request to mLoginViewModel.
 * initData(Bundle) injects dependencies, builds the tabs and LoginBean, binds the layout, and
 * attaches the watchers and click handlers. On PDA devices, a scanned serial number shown in
 * errorText sends login through loginWithSnCode first, and onSnCodeVerified stores the returned
 * tokens before the real login. Captcha, two-factor and success callbacks carry the flow on, and
 * onDestroyView releases the timer, view model, dialogs, scanner and cached token info.
 */
package com.brivitro.families.ztofamilies.business.account.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.AccountHelper;
import com.brivitro.families.ztofamilies.CacheHelper;
import com.brivitro.families.ztofamilies.CodeCountDownTimer;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.DeviceUtil;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.KeyboardUtils;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.LoginViewModel;
import com.brivitro.families.ztofamilies.Login;
import com.brivitro.families.ztofamilies.OnTabSelectListener;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.PhoneModifyContract;
import com.brivitro.families.ztofamilies.PhoneValidator;
import com.brivitro.families.ztofamilies.QuickSavePicHelper;
import com.brivitro.families.ztofamilies.RxViewUtil;
import com.brivitro.families.ztofamilies.ScanManager;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.SpHelper;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.TabEntity;
import com.brivitro.families.ztofamilies.TabItem;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.UrlConstants;
import com.brivitro.families.ztofamilies.ViewStateListener;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.account.mvvm.model.bean.LoginBean;
import com.brivitro.families.ztofamilies.business.login.view.ForgotPwdActivity;
import com.brivitro.families.ztofamilies.business.login.view.RegistActivity;
import com.brivitro.families.ztofamilies.business.main.view.MainActivity;
import com.brivitro.families.ztofamilies.business.setting.ui.SwitchDomainFragment;
import com.brivitro.families.ztofamilies.business.webview.ZtoWebActivity;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.framework.zmas.ZMASPackage;
import com.brivitro.marketdomin.entity.result.LoginWithVerifySnCodeResult;
import com.brivitro.sso.entity.TokenInfoResult;
import com.brivitro.sso.utils.SsoTokenUtil;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class LoginFragment extends ZtoBaseFragment implements PhoneModifyContract, OnViewClickListener<Boolean>, ViewStateListener {

    public static final String TAG = LoginFragment.class.getSimpleName();

    /**
     * Filled from the "loginName" argument by LoginFragment$$ARouter$$Autowired. initData()
     * prefills the account with it, or with "" when it is empty.
     */
    @Autowired
    public String loginName;

    public LoginViewModel mLoginViewModel;

    public Login binding;

    public ArrayList<TabEntity> tabs;
    /**
     * true selects password login and false selects SMS-code login in attemptLogin,
     * updateSubmitButton and the mode switches. Tab 0 sets it to true.
     */
    public boolean isVerifyCodeLogin = true;
    public LoginBean loginBean;
    /**
     * Read from QuickSavePicHelper in initData(). Login and registration are gated on agreeChecked
     * instead.
     */
    public boolean agreed = false;
    /**
     * Changes only when the user presses agreementCheck. Each new view therefore starts unchecked,
     * and attemptLogin and registration show the agree-first dialog until the box is ticked.
     */
    public boolean agreeChecked = false;
    public DialogManager dialogHelper;
    /**
     * Kept so onDestroyView can cancel a running send-code countdown.
     */
    public CountDownTimer countDownTimer;

    /**
     * Shared by the phone, password and code inputs, so any edit re-evaluates the submit button.
     */
    public TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty account also resets the password to "". Clearing the phone number therefore
            // drops the typed password from loginBean.
            if(StringUtils.isEmpty(loginBean.getAccount())){
                loginBean.setAccount("");
                loginBean.setPassword("");
            }

            updateSubmitButton();
        }
    };

    @Override
    public void onVerifyError(int retryCount, String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.account_frag_login;
    }

    /**
     * Records the box only when the user presses it. Programmatic setChecked calls, such as the
     * one in initData(Bundle), leave agreeChecked unchanged.
     */
    private void onAgreeChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.isPressed()) {
            agreeChecked = isChecked;
        }
    }

    private void onSubmitClicked(Object o) throws Exception {
        submitLogin();
    }

    // type：1 密码登录，2 发送验证码，3 验证码登录
    private void onCaptchaVerified(int type, String verifyId) {
        // The type given to onCaptchaRequired comes back here with the captcha's verifyId and
        // picks which request is retried. Any other type does nothing.
        Logger.d(TAG, "showDxCaptchaDialog: verifyId -> " + verifyId);
        switch (type) {
            case 1:
                mLoginViewModel.loginWithPassword(loginBean.getAccount(), loginBean.getPassword(), verifyId);
                break;
            case 2:
                mLoginViewModel.sendVerifyCodeWithCaptcha(loginBean.getAccount(), verifyId);
                break;
            case 3:
                mLoginViewModel.loginWithVerifyCode(loginBean.getAccount(), loginBean.getVerifyCode(), verifyId);
                break;
            default:
                break;
        }
    }

    /**
     * Runs when the two-factor dialog is confirmed. The snToken goes into the SMS request started
     * by requestSmsCode.
     */
    private void onTwoFactorConfirmed(String snToken) {
        requestSmsCode(snToken);
    }

    @SuppressLint("CheckResult")
    public final void submitLogin() {
        attemptLogin();
    }

    /**
     * Starts the SMS page for a result with request code 1. onFragmentResult matches that code to
     * finish login with the cached token info.
     */
    public final void requestSmsCode(String snToken) {
        startForResult(new AccountHelper().buildSmsRequest(loginBean.getAccount(), snToken), 1);
    }


    /**
     * On PDA devices this fragment is registered with ScanManager so scans can reach
     * onSerialNumber. On other devices the serial-number label stays hidden.
     */
    public final void initSnScanner() {
        if (App.isPdaDevice()) {
            ScanManager.getInstance().register(this);
            ScanManager.getInstance().start();
        } else {
            binding.errorText.setVisibility(View.GONE);
        }
    }

    /**
     * Test builds get a label marked as a test version.
     */
    public final void showVersion() {
        if (UrlConstants.isTestVersion()) {
            binding.noticeText.setText("版本号：V4.38.2（测试）");

        } else {
            binding.noticeText.setText("版本号：V4.38.2");

        }
    }

    /**
     * Checks run in order: agreement, phone format, then the field for the current mode. The first
     * failure shows a dialog or toast and returns without sending a request. Example: code mode
     * with code "12345" passes the phone check but fails the length test, so verify_code_invalid
     * is shown. On a PDA with a scanned serial, loginWithSnCode gets loginType 1 for password or 2
     * for code. onSnCodeVerified later uses that value to choose the follow-up login.
     */
    public final void attemptLogin() {
        if (!agreeChecked) {
            String title = ResourceUtils.getString(R.string.basic_hint_title);
            String message = ResourceUtils.getString(R.string.account_login_agree_first);
            DialogConfig dializ = DialogConfigManager.getInstance().createDialog(title, message, -1, R.string.basic_confirm);
            dialogHelper.showDialog(dializ, () -> {});
            return;
        }
        if (!PhoneValidator.isValidPhone(loginBean.getAccount())) {
            showToast(getString(R.string.phone_invalid));
            return;
        }
        // The scanned serial number, read from the label that onSerialNumber fills. Empty means no
        // SN login is attempted.
        String snCode = binding.errorText.getText().toString().trim();
        if (isVerifyCodeLogin) {
            if (PhoneValidator.isValidPassword(loginBean.getPassword())) {
                showLoading(true);
                ZMASPackage.refresh();
                if (App.isPdaDevice() && !TextUtils.isEmpty(snCode)) {      //PDA输入密码登陆
                    mLoginViewModel.loginWithSnCode(loginBean.getAccount(), snCode, 1);
                } else {
                    // 清空之前缓存的sn token和refreshToken
                    SpHelper.put("sp_sn_token", "");
                    SpHelper.put("sp_sn_refresh_token", "");
                    mLoginViewModel.loginWithPassword(loginBean.getAccount(), loginBean.getPassword(), null);
                }
            } else {
                showToast(getString(R.string.password_invalid));
            }
        } else {
            // The code must be exactly six characters. A shorter or longer code shows
            // verify_code_invalid.
            if (loginBean.getVerifyCode().length() == 6) {
                showLoading(true);
                ZMASPackage.refresh();
                if (App.isPdaDevice() && !TextUtils.isEmpty(snCode)) {          //PDA验证码登陆
                    mLoginViewModel.loginWithSnCode(loginBean.getAccount(), snCode, 2);
                } else {
                    // 清空之前缓存的sn token和refreshToken
                    SpHelper.put("sp_sn_token", "");
                    SpHelper.put("sp_sn_refresh_token", "");
                    mLoginViewModel.loginWithVerifyCode(loginBean.getAccount(), loginBean.getVerifyCode(), null);

                }
            } else {
                showToast(getString(R.string.verify_code_invalid));
            }
        }
    }

    /**
     * Must run before the layout is bound, because initData(Bundle) hands loginBean and tabs to
     * the binding right after. Each entry in R.array.loginTypes becomes one tab, in array order.
     */
    public final void initData() {
        tabs = new ArrayList<>();
        for (String tab : ResourceUtils.getStringArray(R.array.loginTypes)) {
            tabs.add(new TabItem(tab));
        }
        loginBean = new LoginBean(StringUtils.isEmpty(loginName) ? "" : loginName);
        agreed = QuickSavePicHelper.from(activity).isAgreed();
        System.out.println("-------agree--111--" + agreed);
    }

    @Override
    public void showLoading(boolean isShow) {
        binding.progressBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * An empty value hides the serial-number label. Otherwise the label shows the value, and
     * attemptLogin uses it for SN login.
     */
    @Override
    public void onSerialNumber(String value, String codeType) {
        if (TextUtils.isEmpty(value)) {
            binding.errorText.setVisibility(View.GONE);
            return;
        }
        binding.errorText.setVisibility(View.VISIBLE);
        Logger.i(TAG, "Pda serial number : " + value);
        binding.errorText.setText(value);
    }

    /**
     * Handles the password eye toggle: true shows the password as plain text, false masks it
     * again.
     */
    @Override
    public void onViewClick(View view, Boolean isVisibility) {
        switch (view.getId()) {
            case R.id.cb_login_eye:
                binding.passwordInput.setTransformationMethod(isVisibility ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(Boolean isVerifyCode) {
    }

    /**
     * Counts down 60 000 ms in 1 000 ms steps on registerButton, which is 60 ticks. The timer is
     * kept so onDestroyView can cancel it.
     */
    @Override
    public void startCountDown() {
        countDownTimer = new CodeCountDownTimer(binding.registerButton, 60 * 1000, 1000);
        countDownTimer.start();
    }

    /**
     * Order matters here. Injection comes first, initData() must create loginBean and tabs before
     * they reach the binding, and listeners are attached only after the binding exists.
     */
    @SuppressLint("CheckResult")
    @Override
    public void initData(final Bundle savedInstanceState) {
        ServiceLocator.getInstance().inject(this);

        ComponentBuilder.builder()
                .appComponent(((App) activity.getApplication()).getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);

        initData();
        binding = DataBindingUtil.bind(rootView);
        dialogHelper = new DialogManager(getParentFragmentManager());
        binding.setPresenter(new DialogBinder<>(this));
        binding.setLoginBean(loginBean);
        binding.setRememberPassword(isVerifyCodeLogin);
        binding.setLoginEnabled(DeviceUtil.isPad());
        // Applied now, so that the binding's click handlers are set before the ones below.
        binding.executePendingBindings();
        binding.phoneInput.addTextChangedListener(inputWatcher);
        binding.passwordInput.addTextChangedListener(inputWatcher);
        binding.codeInput.addTextChangedListener(inputWatcher);
        binding.tabLayout.setTabData(tabs);
        // Starts disabled. updateSubmitButton enables it once the account and the current mode's
        // field are filled.
        binding.loginButton.setEnabled(false);

        // Tints the send-code button grey while the phone number is invalid, and in the send-code
        // colour once it validates.
        binding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!PhoneValidator.isValidPhone(loginBean.getAccount())){
                    binding.registerButton.setTextColor(getResources().getColor(R.color.color_grey));
                }else{
                    binding.registerButton.setTextColor(getResources().getColor(R.color.color_send_code));
                }
            }
        });

        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 0 selects password mode and any other tab selects code mode. The button
                // state is then recomputed for the new mode's field.
                isVerifyCodeLogin = position == 0;
                binding.setRememberPassword(isVerifyCodeLogin);
                updateSubmitButton();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        binding.tabLayout.setCurrentTab(0);
        binding.agreementCheck.setChecked(agreeChecked);
        binding.agreementCheck.setOnCheckedChangeListener((buttonView, isChecked) -> onAgreeChanged(buttonView, isChecked));
        rootView.findViewById(R.id.activitySmsItem4ExtraLabel).setOnClickListener(this::onViewClick);
        rootView.findViewById(R.id.tv_privacy_policy).setOnClickListener(this::onViewClick);
        // Clicks within one second after an accepted click are dropped. For example, two taps 300
        // ms apart submit only once.
        RxViewUtil.clicks(binding.loginButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(obj -> onSubmitClicked(obj));
        showVersion();
        initSnScanner();
    }

    /**
     * Clearing the task removes the login screen from the back stack, so Back from MainActivity
     * does not return here.
     */
    @Override
    public void onLoginSuccess() {
        KeyboardUtils.hideKeyboard(requireActivity());
        Intent intent = new Intent(getLifecycleActivity(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * The captcha dialog's verifyId is passed with this type to onCaptchaVerified, which retries
     * the matching request.
     */
    @Override
    public void onCaptchaRequired(int type) {
        dialogHelper.showCaptchaDialog(verifyId -> onCaptchaVerified(type, verifyId));
    }

    /**
     * Enabled when the account is non-empty and so is the password in password mode, or the code
     * in code mode. Example: in password mode with the account filled and the password empty, the
     * result is false. The button is then disabled and dividerRight becomes invisible but stays
     * laid out.
     */
    public final void updateSubmitButton() {
        boolean enabled = (isVerifyCodeLogin && !StringUtils.isEmpty(loginBean.getAccount())
                && !StringUtils.isEmpty(loginBean.getPassword())) || (!isVerifyCodeLogin
                && !StringUtils.isEmpty(loginBean.getAccount()) && !StringUtils.isEmpty(loginBean.getVerifyCode()));

        if (!enabled) {
            binding.dividerRight.setVisibility(View.INVISIBLE);
            binding.loginButton.setEnabled(false);
        } else {
            binding.loginButton.setEnabled(true);
            binding.dividerRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only RESULT_OK with request code 1, which comes from requestSmsCode, continues login. It
     * uses the TokenInfoResult cached under "token_info".
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                showLoading(true);
                TokenInfoResult result = ((TokenInfoResult) CacheHelper.getInstance().get("token_info"));
                mLoginViewModel.loginWithToken(result);

            }
        }
    }

    /**
     * Receives clicks keyed by view id, including the agreement and privacy links wired in
     * initData(Bundle).
     */
    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send_code:
                // The phone number must validate before a code is sent, as in attemptLogin.
                if (!PhoneValidator.isValidPhone(loginBean.getAccount())) {
                    showToast(ResourceUtils.getString(R.string.phone_invalid));
                    return;
                }
                mLoginViewModel.sendVerifyCode(loginBean.getAccount());
                break;
            case R.id.activitySmsItem4ExtraLabel:
                // Both policy pages open with the union id appended to the URL by SsoTokenUtil.
                ZtoWebActivity.startWithUrl(activity, SsoTokenUtil.getInstance(App.getAppContext()).appendUnionId(UrlConstants.USER_AGREEMENT_URL));
                break;
            case R.id.tv_privacy_policy:
                ZtoWebActivity.startWithUrl(activity, SsoTokenUtil.getInstance(App.getAppContext()).appendUnionId(UrlConstants.PRIVACY_POLICY_URL));
                break;
            // These mirror the tab listener: password mode sets isVerifyCodeLogin to true, code
            // mode sets it to false, and then the button is re-evaluated.
            case R.id.tv_mode_password:
                isVerifyCodeLogin = true;
                binding.setRememberPassword(true);
                updateSubmitButton();
                break;
            case R.id.tv_mode_code:
                isVerifyCodeLogin = false;
                binding.setRememberPassword(false);
                updateSubmitButton();
                break;
            case R.id.loginButton:     //切换环境
                new FragmentNavigator().navigateTo(SwitchDomainFragment.TAG);
                break;
            case R.id.tv_register:        //注册
                // Registration needs the same agreement as login and shows the same dialog when it
                // is missing.
                if (!agreeChecked) {
                    String title = ResourceUtils.getString(R.string.basic_hint_title);
                    String message = ResourceUtils.getString(R.string.account_login_agree_first);
                    DialogConfig dialog = DialogConfigManager.getInstance().createDialog(title, message, -1, R.string.basic_confirm);
                    dialogHelper.showDialog(dialog, () -> {});
                    return;
                }
                startActivity(new Intent(getLifecycleActivity(), RegistActivity.class));
                break;
            case R.id.logoVersionTv:       //忘记密码
                // In password mode the reset page gets the account and, on pad devices, the
                // scanned serial number, otherwise "". In code mode the FAQ page opens instead.
                if (isVerifyCodeLogin) {
                    String snCode = binding.errorText.getText().toString().trim();
                    if (!DeviceUtil.isPad() || TextUtils.isEmpty(snCode)) {
                        snCode = "";
                    }
                    ForgotPwdActivity.start(getContext(), loginBean.getAccount(), snCode);
                } else {
                    ZtoWebActivity.startWithBackFinish(activity, UrlConstants.getFaqUrl(null), true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stores the SN token, the refresh token and the type under PDA_SERIAL_NUM, then completes the
     * login named by loginType. Value 1 logs in with the password and 2 with the code, matching
     * what attemptLogin passed. Any other value does nothing.
     */
    @Override
    public void onSnCodeVerified(LoginWithVerifySnCodeResult result, String type, int loginType) {
        SpHelper.put("sp_sn_token", result.getToken());
        SpHelper.put("sp_sn_refresh_token", result.getRefreshToken());
        SpHelper.put("PDA_SERIAL_NUM", type);
        if (loginType == 1) {
            mLoginViewModel.loginWithPassword(loginBean.getAccount(), loginBean.getPassword(), null);
        } else if (loginType == 2) {
            mLoginViewModel.loginWithVerifyCode(loginBean.getAccount(), loginBean.getVerifyCode(), null);
        }
    }

    /**
     * Confirming the dialog requests an SMS code using snToken.
     */
    @Override
    public void onTwoFactorRequired(String snToken) {
        String title = ResourceUtils.getString(R.string.basic_hint_title);
        String message = ResourceUtils.getString(R.string.account_login_two_factor_auth_tips);
        DialogConfig dialog = DialogConfigManager.getInstance().createDialog(title, message, -1, R.string.basic_confirm);
        dialogHelper.showDialog(dialog, () -> onTwoFactorConfirmed(snToken));
    }

    /**
     * Enter submits directly through attemptLogin, bypassing the one-second throttle and the
     * button's enabled state. Other keys go to the base class.
     */
    @Override
    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        if (DeviceUtil.isEnterKey(event)) {
            attemptLogin();
            return true;
        }

        return super.onKeyEvent(keyCode, event);
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(message, getContext());
    }

    /**
     * Undoes setup. It cancels a countdown only if one was started, releases the view model and
     * dismisses dialogs. It unregisters the scanner only on PDA devices, where initSnScanner
     * registered it, and drops the cached token info so a later result cannot reuse it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        mLoginViewModel.release();

        if (dialogHelper != null) {
            dialogHelper.dismiss();
        }

        if (App.isPdaDevice()) {
            ScanManager.getInstance().unregister(this);
        }

        CacheHelper.getInstance().put("token_info", null);
    }
}
