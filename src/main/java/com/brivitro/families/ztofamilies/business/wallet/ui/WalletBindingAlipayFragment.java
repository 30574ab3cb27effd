/*
 * Runs the screen that binds an Alipay account to the wallet, in four bind modes taken from the
 * routed type argument. For modes other than 2, initData asks the view model for account info and
 * a "kuaijie" auth; mode 2 instead exchanges the passed authCode for a token once the lazy view is
 * ready. The view model answers through the WalletBindingView callbacks, which start the Alipay
 * SDK and store withdrawToken, withdrawInfo, alipayToken and realNameVerified. The confirm click
 * checks that stored state for each mode before it verifies or binds. A successful result posts
 * BindingSuccessEvent.
 */
package com.brivitro.families.ztofamilies.business.wallet.ui;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.AlipayAuthCallback;
import com.brivitro.families.ztofamilies.AlipayAuthHelper;
import com.brivitro.families.ztofamilies.AlipayAuthResult;
import com.brivitro.families.ztofamilies.BindingSuccessEvent;
import com.brivitro.families.ztofamilies.CodeCountDownTimer;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.DialogCallback;
import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.ImageCodeDecoder;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.PhoneValidator;
import com.brivitro.families.ztofamilies.RxViewUtil;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.WalletBindingView;
import com.brivitro.families.ztofamilies.WalletBindingViewModel;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.databinding.WalletFragBindAlipayBinding;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.marketdomin.entity.result.GraphCodeBean;
import com.brivitro.marketdomin.entity.result.NewApproveStatusResult;
import com.brivitro.marketdomin.entity.result.wallet.WalletChangeBindResult;
import com.brivitro.marketdomin.entity.result.wallet.WalletWithdrawInfoResult;

import java.util.concurrent.TimeUnit;

public class WalletBindingAlipayFragment extends ZtoBaseFragment implements WalletBindingView {

    @Autowired
    public String authCode;
    @Autowired
    public String adminPhone;
    @Autowired
    public String certName;
    @Autowired
    public String certNo;
    /**
     * The default of 2 does not survive injection: the injector writes getInt("type"), which is 0
     * when the argument is missing, and initType turns that 0 into bind mode 2.
     */
    @Autowired
    public int type = 2;
    @Autowired
    public String processId;

    public WalletFragBindAlipayBinding binding;
    // 绑定模式（1~4），由 type 决定
    public int bindMode = 2;
    public DialogManager dialogManager;
    /**
     * Created lazily on the first successful SMS send and reused after that; onDestroy cancels it
     * and sets it back to null.
     */
    public CodeCountDownTimer codeTimer;
    public WalletBindingViewModel mViewModel;
    /**
     * Set only by showWithdrawInfo from the loaded withdraw info. The confirm click in modes 1, 3
     * and 4 refuses to continue while it is empty.
     */
    public String withdrawToken;
    public WalletWithdrawInfoResult withdrawInfo;
    /**
     * Last captcha shown to the user. Its secret key is sent with the SMS request, so it must
     * match the image displayed in d.
     */
    public GraphCodeBean graphCode;
    /**
     * Holds the auth code from an authorization whose type is not "kuaijie". Mode 3 confirm
     * requires it, and modes 1 and 4 bind it as soon as it arrives.
     */
    public String alipayToken;
    /**
     * 是否已经实名验证
     */
    public boolean realNameVerified = false;

    @Override
    public int getLayoutId() {
        return com.brivitro.families.ztofamilies.R.layout.wallet_frag_bind_alipay;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle bundle) {
        // A captcha is loaded up front because requestSmsCode refuses to send without one. Mode 2
        // has no auth step of its own, so it exchanges the authCode it was routed with right away.
        super.onLazyInitView(bundle);
        // 初始化图形验证码
        fetchGraphCode();

        if (bindMode == 2) {
            requestAlipayAuth(authCode);
        }
    }

    public void initToolbar() {
        dispatchEventSimple(StatusBarStyle.light, R.string.wallet_binding_alipay_title, -1, -1);
        setStatusBarColor(com.brivitro.families.ztofamilies.R.color.basic_white);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 依赖注入
        ComponentBuilder.Builder builder = ComponentBuilder.builder();
        // Both injections run before the three init steps below, the last of which calls
        // mViewModel.
        builder.setAppComponent(((App) _mActivity.getApplication()).getAppComponent())
                .setFragmentModule(new FragmentModule(this))
                .build().inject(this);
        ServiceLocator.getInstance().inject(this);

        // The order matters: initType sets bindMode, which both later steps read, and initView
        // creates binding, which initData writes to.
        initType();
        initView();
        initData();
    }

    public final void initType() {
        Logger.d("WalletBindingAlipayFrag", "initType: " + type);
        Logger.d("WalletBindingAlipayFrag", "certName: " + certName);
        Logger.d("WalletBindingAlipayFrag", "certNo: " + certNo);
        Logger.d("WalletBindingAlipayFrag", "processId: " + processId);
        // Types 1 to 4 keep their value and anything else falls back to 2. For example, a missing
        // type (read as 0) or a 7 both give mode 2.
        if (type == 2) {
            bindMode = 2;
        } else if (type == 3) {
            bindMode = 3;
        } else if (type == 1) {
            bindMode = 1;
        } else if (type == 4) {
            bindMode = 4;
        } else {
            bindMode = 2;
        }
    }

    @SuppressLint("CheckResult")
    public final void initView() {
        initToolbar();

        dialogManager = new DialogManager(getChildFragmentManager());
        // The binding is attached to the already inflated rootView. A null or empty adminPhone
        // shows as an empty field in n.
        binding = DataBindingUtil.bind(rootView);
        binding.n.setText(TextUtils.isEmpty(adminPhone) ? "" : adminPhone);

        // throttleFirst keeps only the first click in each one-second window, so a quick double
        // tap on q sends one SMS request.
        RxViewUtil.clicks(binding.q)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onSendSmsClick);
        binding.d.setOnClickListener(this::onGraphCodeClick);
        binding.c.setOnClickListener(this::onConfirmClick);
        // 更换支付宝
        binding.l.setOnClickListener(this::onChangeAlipayClick);
    }

    public final void initData() {
        // Mode 2 only sets its text here. Every other mode sets its text and then starts loading
        // account info and the auth.
        if (bindMode == 2) {
            binding.p.setText(ResourceUtils.getString(R.string.wallet_binding_alipay_des));
        } else {
            if (bindMode == 1 || bindMode == 4) {
                binding.p.setText(ResourceUtils.getString(R.string.wallet_binding_apply_alipay_des));
            } else if (bindMode == 3) {
                binding.p.setText(ResourceUtils.getString(R.string.wallet_binding_apply_alipay_margin_des));
            }
            // 判断请求必要信息
            if ((bindMode == 1 || bindMode == 4)
                    && ( TextUtils.isEmpty(certNo) || TextUtils.isEmpty(certName))) {
                ToastUtils.show("获取身份证信息失败！请退出当前页面");
                return;
            }
            // 获取当前支付宝授权信息
            mViewModel.loadAccountInfo();
            // Starts a "kuaijie" auth. The view model's answer comes back through
            // onAlipayAuthStart, which opens the Alipay SDK.
            mViewModel.requestAuth(certName, certNo, "kuaijie", getAccountType());
        }
    }

    @Override
    public void onSmsSent(Boolean result) {
        if (result) {
            // 初始化短信验证码倒计时器
            if (codeTimer == null) {
                // 60 * 1000 = 60000 ms in total, ticking every 1000 ms on q. When it finishes, a
                // new captcha is fetched so the next send carries a fresh one.
                codeTimer = new CodeCountDownTimer(binding.q, (long) 60 * 1000, 1000);
                codeTimer.setOnFinish(() -> fetchGraphCode());
            }
            // 开始倒计时
            codeTimer.start();
            showToast(getResources().getString(com.brivitro.families.ztofamilies.R.string.wallet_send_sms_code_success));
        } else {
            // A failed send also replaces the captcha before the user tries again.
            showToast(getResources().getString(com.brivitro.families.ztofamilies.R.string.wallet_send_sms_code_fail));

            // 获取新的图片验证码
            fetchGraphCode();
        }
    }

    @Override
    public void onCountLoaded(Integer count) {

    }

    @Override
    public void onBindFailed(String msg, String code) {
        showToast(msg);

        // Mode 2 only shows the message. The other modes switch back to the state that shows m and
        // the "binding" text on l.
        if (bindMode != 2) {
            setBindingViewState(false);
        }
    }

    @Override
    public void onBindResult(Boolean success) {
        // A false result only shows a toast and leaves the screen open.
        if (success) {
            // 绑定成功发送Event
            EventBusHelper.getInstance().post(new BindingSuccessEvent());
            // 绑定成功会退出绑定界面
            onRightClick();
        } else {
            ToastUtils.show("支付宝绑定失败！");
        }
    }

    @Override
    public void onRealNameChecked(Boolean success) {
        // On failure, the account views are shown with the exchange text and the user is offered
        // to re-authorize. On success, the flag is set that modes 1 and 4 need before confirm.
        if (!success) {
            setBindingViewState(true);
            showChangeAlipayDialog();
        } else {
            realNameVerified = true;
        }
    }

    @Override
    public void onChangeBindResult(WalletChangeBindResult bindResult) {

    }

    @Override
    public void onUnbindResult(boolean success) {
        // A false result is ignored here, with no message.
        if (success) {
            // 绑定成功发送Event
            EventBusHelper.getInstance().post(new BindingSuccessEvent());
            // 绑定成功会退出绑定界面
            onRightClick();
        }
    }

    @Override
    public void onVerifyResult(boolean success) {

    }

    @Override
    public void onWithdrawInfoLoaded(WalletWithdrawInfoResult withdrawInfoResult) {

    }

    @Override
    public void onAuthFailed(String code, String errorMessage) {

    }

    @Override
    public void onApproveStatus(NewApproveStatusResult statusResult) {

    }

    @Override
    public void showAuthError(String msg, String code) {
        showToast(msg);
    }

    @Override
    public void showWithdrawInfoResult(WalletWithdrawInfoResult withdrawInfo) {
        showWithdrawInfo(withdrawInfo);
    }

    @Override
    public void showGraphCode(GraphCodeBean graphCode) {
        this.graphCode = graphCode;
        // graphCode is stored before decoding, so a later SMS request uses the secret key that
        // belongs to this image.
        Bitmap bitmap = ImageCodeDecoder.getInstance().decode(this.graphCode.getImageCode());
        binding.d.setImageBitmap(bitmap);
    }

    @Override
    public void showAdminPhone(String phone) {
        // Storing the phone as well as showing it means requestSmsCode validates and sends this
        // number.
        adminPhone = phone;
        binding.n.setText(phone);
    }

    @Override
    public void showNetError(String msg, String code) {
        showToast(msg);
    }

    @Override
    public void showFailMessage(String msg, String code) {
        showToast(msg);
    }

    @Override
    public void showErrorMessage(String msg, String code) {
        showToast(msg);
    }

    @Override
    public void showThreeFieldError(String msg, String code, String field) {
        showToast(msg);
    }

    @Override
    public void onAlipayAuthStart(String authInfo, String authType) {
        authorizeAlipay(authInfo, authType);
    }

    /**
     * 支付宝授权
     */
    public final void authorizeAlipay(String authInfo, final String authType) {
        // If the SDK returns a null result, non-2 modes fall back to the bind state. A "kuaijie"
        // result stores authCode, exchanges it for a token, and in non-2 modes starts the
        // "id_verify" auth. A result of any other type is stored as alipayToken; modes 1 and 4
        // bind it at once, while mode 3 keeps it for confirm.
        AlipayAuthHelper.authorize(authInfo, _mActivity, new AlipayAuthCallback() {
            @Override
            public void onAuthSuccess(AlipayAuthResult author) {
                if (author != null) {
                    if ("kuaijie".equals(authType)) {
                        authCode = author.getAuthCode();
                        requestAlipayAuth(authCode);
                        if (bindMode != 2) {
                            mViewModel.requestAuth(certName, certNo, "id_verify", getAccountType());
                        }
                    } else {
                        alipayToken = author.getAuthCode();
                        if (bindMode == 1 || bindMode == 4) {
                            mViewModel.bindAlipayToken(certName, certNo, alipayToken);
                        }
                    }
                } else {
                    if (bindMode != 2) {
                        setBindingViewState(false);
                    }
                }
            }

            @Override
            public void onAuthFailure(String msg) {
                showToast(msg);
                if (bindMode != 2) {
                    setBindingViewState(false);
                }
            }
        });
    }

    /**
     * 获取账户类型
     */
    public final int getAccountType() {
        // Mode 3 gives 1, and modes 1, 2 and 4 give 0. The value is passed as the last argument of
        // every requestAuth call.
        return bindMode == 3 ? 1 : 0;
    }

    /**
     * 提示更换支付宝的对话框
     */
    public final void showChangeAlipayDialog() {
        DialogConfig config = DialogConfigManager
                .getInstance()
                .createDialog(ResourceUtils.getString(R.string.basic_tip),
                        ResourceUtils.getString(R.string.wallet_hint_to_change_alipay),
                        R.string.basic_cancel, R.string.basic_to_binding);
        // Confirm restarts the "kuaijie" auth so the user can pick another account. Cancel calls
        // onRightClick.
        dialogManager.show(config, new DialogCallback() {
            @Override
            public void onConfirm() {
                mViewModel.requestAuth(certName, certNo, "kuaijie", getAccountType());
            }

            @Override
            public void onCancel() {
                onRightClick();
            }
        });
    }

    /**
     * 请求支付宝授权
     */
    public final void requestAlipayAuth(String authCode) {
        mViewModel.fetchAuthToken(authCode);
    }

    /**
     * 获取图形验证码
     */
    public final void fetchGraphCode() {
        mViewModel.loadGraphCode();
    }

    private void onSendSmsClick(Object aVoid) throws Exception {
        requestSmsCode();
    }

    private void onGraphCodeClick(View view) {
        fetchGraphCode();
    }

    /**
     * 发送短信验证码
     */
    public final void requestSmsCode() {
        // The typed captcha comes from f. The phone is checked before the captcha, and the secret
        // key is sent as "" while no captcha has been loaded yet.
        String graphCode = binding.f.getText().toString();
        if (!PhoneValidator.isValid(adminPhone)) {
            showToast(getString(com.brivitro.families.ztofamilies.R.string.phone_tip));
            return;
        }
        if (StringUtils.isEmpty(graphCode)) {
            showToast(getString(R.string.account_please_input_verification_graph));
            return;
        }
        mViewModel.sendSmsCode(adminPhone, graphCode, this.graphCode == null ? "" : this.graphCode.getSecretKey(), "");
    }

    private void onConfirmClick(View view) {
        // Mode 2 checks the SMS code against withdrawToken, and mode 1 verifies the real name.
        // Modes 3 and 4 call bindAlipay with 2 and 1 respectively as the sixth argument. initType
        // keeps bindMode within 1 to 4, so one of these branches always runs.
        if (bindMode == 2) {
            submitSmsCode();
        } else if (bindMode == 1) {
            // 检查数据是否获取
            if (TextUtils.isEmpty(certName) || TextUtils.isEmpty(certNo)) {
                ToastUtils.show("获取身份证信息失败！请退出当前页面");
                return;
            }
            // realNameVerified becomes true only through onRealNameChecked, so confirm is blocked
            // until that check has succeeded.
            if (TextUtils.isEmpty(withdrawToken) || !realNameVerified) {
                ToastUtils.show("实名验证失败！请重新绑定后重试");
                return;
            }
            String smsCode = binding.e.getText().toString().trim();
            if (TextUtils.isEmpty(smsCode)) {
                showToast("请输入短信验证码");
                return;
            }
            mViewModel.verifyRealName(withdrawToken, smsCode, certNo);

        } else if (bindMode == 3) {
            // 检查数据是否获取
            if (TextUtils.isEmpty(withdrawToken) || withdrawInfo == null) {
                ToastUtils.show("获取数据失败！请重新绑定后重试");
                return;
            }
            if (TextUtils.isEmpty(alipayToken)) {
                ToastUtils.show("授权失败！请重新绑定重试");
                return;
            }
            String smsCode = binding.e.getText().toString().trim();
            if (TextUtils.isEmpty(smsCode)) {
                showToast("请输入短信验证码");
                return;
            }
            // 调用后台绑定接口
            mViewModel.bindAlipay(alipayToken, withdrawToken, smsCode, withdrawInfo.getAlipayUserId(),
                    withdrawInfo.getAlipayNickName(), 2, certNo, certName, processId);
        } else if (bindMode == 4) {
            // 检查数据是否获取
            if (TextUtils.isEmpty(certName) || TextUtils.isEmpty(certNo)) {
                ToastUtils.show("获取身份证信息失败！请退出当前页面");
                return;
            }
            if (TextUtils.isEmpty(withdrawToken) || !realNameVerified) {
                ToastUtils.show("实名验证失败！请重新绑定后重试");
                return;
            }
            String smsCode = binding.e.getText().toString().trim();
            if (TextUtils.isEmpty(smsCode)) {
                showToast("请输入短信验证码");
                return;
            }
            // 调用后台绑定接口
            mViewModel.bindAlipay(alipayToken, withdrawToken, smsCode, withdrawInfo.getAlipayUserId(),
                    withdrawInfo.getAlipayNickName(), 1, certNo, certName, processId);
        }
    }

    /**
     * 提交短信验证码
     */
    public final void submitSmsCode() {
        String smsCode = binding.e.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode)) {
            showToast("请输入短信验证码");
            return;
        }
        // withdrawToken is whatever showWithdrawInfo last stored.
        mViewModel.verifyWithdrawSms(withdrawToken, smsCode);
    }

    private void onChangeAlipayClick(View view) {
        // Re-runs the same "kuaijie" auth as initData, with the account type for the current mode.
        mViewModel.requestAuth(certName, certNo, "kuaijie", getAccountType());
    }

    /**
     * 设置支付宝绑定
     */
    public final void showWithdrawInfo(WalletWithdrawInfoResult withdrawInfo) {
        // A null result leaves the views and the stored token as they were.
        if (withdrawInfo == null) {
            return;
        }
        this.withdrawInfo = withdrawInfo;

        // 显示头像、昵称
        binding.g.setVisibility(View.VISIBLE);
        binding.o.setVisibility(View.VISIBLE);
        binding.m.setVisibility(View.INVISIBLE);
        // 快捷绑定时隐藏更换绑定按钮
        if (bindMode != 2) {
            binding.l.setVisibility(View.VISIBLE);
            binding.l.setText(ResourceUtils.getString(R.string.wallet_exchange_binding));
        } else {
            binding.l.setVisibility(View.INVISIBLE);
        }
        ImageLoader.load(binding.g, withdrawInfo.getAlipayAvatar());
        String nickName = withdrawInfo.getAlipayNickName();
        // An empty nickname falls back to the account, so a result with nickname "" shows its
        // account value instead.
        if (TextUtils.isEmpty(nickName)) {
            nickName = withdrawInfo.getAccount();
        }
        binding.o.setText(nickName);
        // This is the only place withdrawToken is set, and each confirm path depends on it.
        withdrawToken = withdrawInfo.getToken();
    }

    /**
     * 用于变更绑定账号后隐藏登录账号信息，显示绑定按钮
     */
    public final void setBindingViewState(boolean isExchangeBinding) {
        // false hides g and o, shows m, and sets l to the binding text. true shows g and o, hides
        // m, and sets l to the exchange text. l is visible in both states.
        if (!isExchangeBinding) {
            // 显示绑定登录按钮
            binding.g.setVisibility(View.INVISIBLE);
            binding.o.setVisibility(View.INVISIBLE);
            binding.m.setVisibility(View.VISIBLE);
            binding.l.setVisibility(View.VISIBLE);
            binding.l.setText(ResourceUtils.getString(R.string.wallet_binding));
        } else {
            // 显示账号信息
            binding.g.setVisibility(View.VISIBLE);
            binding.o.setVisibility(View.VISIBLE);
            binding.m.setVisibility(View.INVISIBLE);
            binding.l.setVisibility(View.VISIBLE);
            binding.l.setText(ResourceUtils.getString(R.string.wallet_exchange_binding));
        }
    }

    public final void showToast(String text) {
        ToastUtils.show(text);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 释放资源
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }
        if (mViewModel != null) {
            mViewModel.release();
        }
    }
}
