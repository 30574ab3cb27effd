/*
 * Drives a withdrawal screen that handles three withdrawal types, chosen by the withdrawType
 * argument: SUBSIDY, SUPBALANCE and SHOP_APPORTION_BALANCE. Each type has its own field
 * visibility, amount rules and request type code. The fragment is the view for
 * WalletBindingViewModel: it asks the view model to load withdraw info, graph codes and SMS codes
 * and to submit, and the view model answers through the WalletBindingView callbacks implemented
 * here. A withdrawal needs loaded withdraw info (which supplies adminMobile and cardId), a graph
 * code whose secret key is kept in graphCode, an SMS code requested with the typed graph code, and
 * an amount within mBalance. Binding or changing the payout account opens pages through
 * LegoReactRouter or WalletFragmentRouter, and a BindingSuccessEvent received over EventBus
 * reloads the withdraw info.
 */
package com.brivitro.families.ztofamilies.business.wallet.ui;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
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
import com.brivitro.families.ztofamilies.PhoneValidator;
import com.brivitro.families.ztofamilies.RxViewUtil;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ScreenUtils;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.WalletBindingView;
import com.brivitro.families.ztofamilies.WalletBindingViewModel;
import com.brivitro.families.ztofamilies.WalletFragmentRouter;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.databinding.WalletFragBalanceWithdrawBinding;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.framework.zrn.LegoReactRouter;
import com.brivitro.marketdomin.entity.request.wallet.WalletBalanceWithDrawReq;
import com.brivitro.marketdomin.entity.result.GraphCodeBean;
import com.brivitro.marketdomin.entity.result.NewApproveStatusResult;
import com.brivitro.marketdomin.entity.result.wallet.WalletChangeBindResult;
import com.brivitro.marketdomin.entity.result.wallet.WalletWithdrawInfoResult;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 余额提现
 */
public class BalanceWithDrawFragment extends ZtoBaseFragment implements WalletBindingView {

    /**
     * Filled from the "balanceCode" argument by the generated injector, and sent as the account
     * code with both info loading and the withdrawal request.
     */
    @Autowired
    public String mBalanceAccountCode;

    /**
     * Filled from the "withdrawType" argument. It selects the layout in initView, the type code in
     * loadWithdrawInfo and submitWithdraw, and what onResume reloads. Several methods call equals
     * on it directly, so it must be set before the view is created.
     */
    @Autowired
    public String mWithdrawType;

    /**
     * Upper limit for any submitted or checked amount. For SHOP_APPORTION_BALANCE, initView caps
     * it at 50000 before it is displayed.
     */
    @Autowired
    public double mBalance = 0;

    /**
     * 提现费率（百分比）
     */
    public double feeRate = 0.6;

    /**
     * Created in initView from rootView, and every callback that updates views reads it, so
     * initView must have run before those callbacks arrive.
     */
    public WalletFragBalanceWithdrawBinding binding;

    /**
     * adjustScrollForKeyboard scrolls only while this is true; the focus listener on binding.accountInput
     * keeps it current.
     */
    public boolean inputFocused = false;

    //管理员手机号，用于发送短信验证码
    public String adminMobile;
    //图形验证码
    public GraphCodeBean graphCode;

    /**
     * Alias for binding.textLabel9, set in initView. It shows the available balance formatted from
     * mBalance.
     */
    public AppCompatTextView balanceTextView;

    /**
     * Supplied in initData by the component built there, before initView wires any view to it.
     */
    @Inject
    public WalletBindingViewModel mViewModel;

    /**
     * Created at the end of initView. Both confirmation dialogs and the subsidy tip dialog go
     * through it.
     */
    public DialogManager dialogHelper;
    //已退伙时为true
    public boolean feeExempt = false;
    /**
     * Created on the first successful SMS send and reused for later sends; cancelled in onDestroy.
     */
    public CodeCountDownTimer countDownTimer;
    /**
     * Updated by onBindStatusChanged. A value of 1 makes openBindPage ask for confirmation before
     * reopening the bind page.
     */
    public Integer bindStatus = 0;
    /**
     * Set from withdraw info only when an account is bound. submitWithdraw sends 0 while it is
     * null.
     */
    public Long cardId;



    /**
     * Runs on every global layout pass. The keyboard counts as open when the gap between the root
     * height and the bottom of the visible frame exceeds a quarter of the screen height while the
     * SMS input has focus. For example, a 2000 px screen with r.bottom at 1200 gives a gap of 800,
     * which is more than 500. In every other case the content scrolls back to the top.
     */
    private void adjustScrollForKeyboard(View rootView, View inputCart) {

        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        int screenHeight = rootView.getRootView().getHeight();

        // r.bottom is the position above soft keypad or device button.
        // if keypad is shown, the r.bottom is smaller than that before.
        int keypadHeight = screenHeight - r.bottom;


        if (keypadHeight > ScreenUtils.getScreenHeight(getContext()) / 4 && inputFocused) {
            // keyboard is opened
            int[] location = new int[2];
            inputCart.getLocationInWindow(location);
            // The content scrolls only when this offset is zero or more; a negative offset leaves
            // the current scroll position as it is.
            int offset = inputCart.getHeight() - r.bottom;
            if (offset >= 0) {
                rootView.scrollTo(0, offset);
            }

        } else {
            // keyboard is closed
            rootView.scrollTo(0, 0);
        }
    }

    private void setInputFocused(View v, boolean hasFocus) {
        inputFocused = hasFocus;
    }

    /**
     * Wired only for SUBSIDY. While the label still shows the plain binding text set by
     * bindWithdrawInfo for an unbound account, the bind page opens directly with sceneType=2. Any
     * other label text starts an exchange binding through the view model.
     */
    private void onBindClick(View v) {
        if (ResourceUtils.getString(R.string.wallet_binding).equals(binding.textLabel10.getText())) {
            LegoReactRouter.getInstance().open("https://rn.app.example/settlement/index.html?platform=android&navTitle=绑定账号&moduleName=SettlementAccountBindPage&hideNav=true&sceneType=2");
        } else {
            mViewModel.startExchangeBinding();
        }
    }

    /**
     * For SUPBALANCE, setting this text fires the text watcher, so checkAmount recomputes the fee
     * for the full balance.
     */
    private void onFillMaxClick(View v) {
        binding.nameInput.setText(String.valueOf(mBalance));
    }

    private void onChangeBindClick(View v) {
        openBindPage();
    }

    /**
     * Signature matches the Rx subscriber in initView, where the click stream is throttled before
     * it reaches here; onSubmitClick follows the same pattern.
     */
    private void onVerifyClick(Object o) throws Exception {
        sendVerifyCode();
    }

    private void onRefreshGraphClick(View v) {
        refreshGraphCode();
    }

    private void onSubmitClick(Object o) throws Exception {
        submitWithdraw();
    }

    @Override
    public void onChangeBindResult(WalletChangeBindResult bindResult) {
        showChangeBindDialog(bindResult);
    }

    /**
     * On success with a non-null result, the returned auth code goes to openBindingUrl; a null
     * result is dropped without feedback. On failure the message is shown as a toast.
     */
    public final void requestAlipayAuth(final String code) {
        AlipayAuthHelper.auth(code, activity, new AlipayAuthCallback() {
            @Override
            public void onAuthSuccess(AlipayAuthResult authResult) {
                if (authResult == null) return;
                forwardOpenBinding(authResult.getAuthCode());
            }

            @Override
            public void onAuthFailure(String msg) {
                forwardShowToast(msg);
            }
        });
    }

    /**
     * When the label shows the exchange-binding text, the bind page opens with reApplyFlag. If
     * bindStatus is 1, a confirmation dialog is shown instead, and its confirm opens the same
     * reapply page. With any other label text the page opens without the flag.
     */
    public final void openBindPage() {
        String reApplyFlag = "";
        if (binding.textLabel10.getText().toString().equals(ResourceUtils.getString(R.string.wallet_exchange_binding))) {
            reApplyFlag = "&reApplyFlag='Y'";
            if (bindStatus == 1) {
                showChangeAlipayDialog();
                return;
            }
        }
        LegoReactRouter.getInstance().open("https://rn.app.example/settlement/index.html?" +
                "platform=android&navTitle=绑定账号&moduleName=SettlementAccountBindPage&hideNav=true" + reApplyFlag);
    }

    /**
     * The listener stays registered and calls adjustScrollForKeyboard on every layout change of
     * rootView.
     */
    public final void bindKeyboardListener(final View rootView, final View inputCart) {
        rootView.getViewTreeObserver()
                .addOnGlobalLayoutListener(() -> adjustScrollForKeyboard(rootView, inputCart));
    }

    /**
     * Reads binding, so it must run after initView.
     */
    public final void setupListeners() {
        bindKeyboardListener(binding.contentLayout, binding.scrollView);
        binding.accountInput.setOnFocusChangeListener((v, hasFocus) -> setInputFocused(v, hasFocus));
    }

    @Override
    public int getLayoutId() {
        return R.layout.wallet_frag_balance_withdraw;
    }

    public void setupToolbar() {
        dispatchEventSimple(StatusBarStyle.light, R.string.wallet_withdraw, -1, -1);
        setStatusBarColor(R.color.basic_white);
    }

    @Override
    public void onWithdrawInfo(WalletWithdrawInfoResult withdrawInfo){
        bindWithdrawInfo(withdrawInfo);
    }

    @Override
    public void onLoadFailed(String msg, String type){
        showToast(msg);
    }
    @Override
    public void onSubmitFailed(String msg, String type){
        showToast(msg);
    }

    /**
     * The graph code is requested for every type. Withdraw info is loaded here for all types
     * except SUBSIDY, which loads it in onResume instead. SUPBALANCE also loads its balance info.
     */
    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        refreshGraphCode();
        if(!mWithdrawType.equals("SUBSIDY")){//补贴提现不在此处加载提现信息
            loadWithdrawInfo();
        }
        if("SUPBALANCE".equals(mWithdrawType)){
            mViewModel.loadSupBalanceInfo();
        }
    }


    @Override
    public void onTipError(String msg, String code) {
        showToast(msg);
    }

    /**
     * The whole result is kept so that sendVerifyCode and submitWithdraw can read its secret key.
     * The decoded image is shown in bankIcon, and tapping bankIcon requests a new code.
     */
    @Override
    public void onGraphCodeLoaded(GraphCodeBean result) {
        graphCode = result;
        ImageCodeDecoder codeDecoder = ImageCodeDecoder.getInstance();
        Bitmap bitmap = codeDecoder.decode(graphCode.getImageCode());
        //图形验证码
        binding.bankIcon.setImageBitmap(bitmap);
    }

    @Override
    public void onAlipayAuthRequired(String code, String authUrl) {
        requestAlipayAuth(code);
    }

    @Override
    public void onBindStatusChanged(Integer status) {
        bindStatus = status;
    }


    public final void openRoute(String path, Bundle bundle) {
        start(new WalletFragmentRouter().route(path, bundle));
    }

    /**
     * Only a true status navigates. The apply-status page receives the same withdrawal type and
     * account code.
     */
    @Override
    public void onWithdrawApplyStatus(boolean apply) {
        if (apply) {
            Bundle bundle = new Bundle();
            bundle.putString("withdrawType", mWithdrawType);
            bundle.putString("balanceCode", mBalanceAccountCode);
            openRoute("/wallet/withdraw_apply_status/fragment", bundle);
        }
    }

    @Override
    public void onErrorNotified(String msg, String code) {
        showToast(msg);
    }

    public final void requestSmsCode() {
        mViewModel.fetchSmsCode();
    }

    /**
     * Checks run in order and stop at the first failure: amount not above mBalance, amount above
     * zero unless feeExempt, SMS code not empty, graph secret key present. Text that does not
     * parse leaves amount at 0, which is rejected unless feeExempt is set.
     */
    public final void submitWithdraw() {
        double amount = 0;
        String amountStr = binding.nameInput.getText().toString().trim();
        try {
            amount = Double.parseDouble(amountStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (amount > mBalance) {
            showToast("输入金额大于可用余额,请重新输入");
            return;
        } else {
            if (!feeExempt && amount <= 0) {
                showToast("输入金额无效,请重新输入");
                return;
            }
        }

        String verifyCode = binding.accountInput.getText().toString();
        if (TextUtils.isEmpty(verifyCode)) {
            showToast("请输入短信验证码");
            return;
        }
        if (graphCode == null || StringUtils.isEmpty(graphCode.getSecretKey())) {
            showToast("图形验证码获取失败，稍后重试");
            return;
        }


        WalletBalanceWithDrawReq req = new WalletBalanceWithDrawReq();
        req.setAmount(amount);
        req.setVerificationCode(verifyCode);
        req.setBalanceAccountCode(mBalanceAccountCode);
        req.setSecretKey(graphCode.getSecretKey());
        // SHOP_APPORTION_BALANCE gives 1 and SUBSIDY gives 0. Any other type, SUPBALANCE included,
        // sends null here, while loadWithdrawInfo maps SUPBALANCE to 3.
        Integer type = null;
        if(mWithdrawType.equals("SHOP_APPORTION_BALANCE")){
            type = 1;
        }else if(mWithdrawType.equals("SUBSIDY")){
            type = 0;
        }
        req.setType(type);
        req.setCardId(cardId == null ? 0 : cardId);
        mViewModel.submitWithdraw(req);

    }


    /**
     * Maps the type to the code the info request takes: 1 for shop apportion, 0 for subsidy, 3 for
     * sup balance, and null otherwise. The result arrives in onWithdrawInfo.
     */
    public final void loadWithdrawInfo(){
        Integer type = null;
        switch (mWithdrawType) {
            case "SHOP_APPORTION_BALANCE":
                type = 1;
                break;
            case "SUBSIDY":
                type = 0;
                break;
            case "SUPBALANCE":
                type = 3;
                break;
            default:
                break;
        }
        mViewModel.loadWithdrawInfo(mBalanceAccountCode,type);
    }

    public final void refreshGraphCode() {
        mViewModel.refreshGraphCode();
    }

    /**
     * Binds the layout and configures it per type. SUBSIDY locks the amount to the full balance
     * and hides the balance and fee rows. SUPBALANCE keeps the amount editable and recomputes the
     * fee on each edit. SHOP_APPORTION_BALANCE locks the amount to the balance, capped at 50000,
     * and hides the fee rows. Any other type gets only the shared button handlers below.
     */
    @SuppressLint("CheckResult")
    public final void initView() {
        setupToolbar();
        binding = DataBindingUtil.bind(rootView);
        balanceTextView = binding.textLabel9;
        if ("SUBSIDY".equals(mWithdrawType)) {
            binding.nameInput.setEnabled(false);
            binding.nameInput.setFocusable(false);
            binding.nameInput.setText(String.valueOf(mBalance));
            balanceTextView.setVisibility(View.GONE);

            binding.textLabel9.setVisibility(View.GONE);
            binding.textLabel3.setVisibility(View.GONE);
            binding.separator3.setVisibility(View.GONE);
            binding.textLabel6.setVisibility(View.GONE);
            binding.textLabel7.setVisibility(View.GONE);
            binding.textLabel8.setVisibility(View.GONE);
            binding.separator4.setVisibility(View.GONE);
            binding.textLabel4.setVisibility(View.GONE);
            binding.textLabel5.setVisibility(View.GONE);
            binding.separator5.setVisibility(View.GONE);
            binding.textLabel11.setVisibility(View.GONE);
            binding.textLabel10.setVisibility(View.VISIBLE);
            binding.textLabel10.setOnClickListener(v -> onBindClick(v));

        } else if ("SUPBALANCE".equals(mWithdrawType)) {
            balanceTextView.setText(getResources().getString(R.string.wallet_available_withdraw_balance,
                    mBalance));
            // With feeRate 0.6 the fee label shows the rate as 0.6 followed by a percent sign.
            String fee = "(提现金额*" + feeRate + "%)";
            binding.textLabel8.setText(fee);
            binding.textLabel10.setVisibility(View.VISIBLE);
            binding.textLabel10.setOnClickListener(v -> onChangeBindClick(v));
            binding.nameInput.addTextChangedListener(new TextWatcher() {
               @Override
               public void beforeTextChanged(CharSequence s, int start, int count, int after) {
               }

               @Override
               public void onTextChanged(CharSequence s, int start, int before, int count) {
               }

               @Override
               public void afterTextChanged(Editable s) {
                   try {
                       // Text that is not a number, including an empty field, throws here. It is
                       // caught, so the fee labels keep their previous values.
                       double amount = Double.valueOf(s.toString());
                       forwardCheckAmount(amount, true);
                   } catch (NumberFormatException e) {
                       e.printStackTrace();
                   }
               }
            }
            );
            binding.textLabel3.setOnClickListener(v -> onFillMaxClick(v));
        } else if ("SHOP_APPORTION_BALANCE".equals(mWithdrawType)) {
            // For example, a balance of 62000 becomes 50000. That capped value fills the locked
            // amount field and is the limit submitWithdraw checks.
            if (mBalance > 50000) {
                mBalance = 50000;
            }
            binding.nameInput.setEnabled(false);
            binding.nameInput.setFocusable(false);
            binding.nameInput.setText(String.valueOf(mBalance));
            balanceTextView.setText(getResources().getString(R.string.wallet_available_withdraw_balance,
                    mBalance));
            binding.textLabel6.setVisibility(View.GONE);
            binding.textLabel7.setVisibility(View.GONE);
            binding.textLabel8.setVisibility(View.GONE);
            binding.separator4.setVisibility(View.GONE);
            binding.textLabel5.setText(String.format("%.2f", mBalance) + "元");
            binding.textLabel3.setVisibility(View.GONE);
            binding.textLabel10.setVisibility(View.VISIBLE);
            binding.textLabel10.setOnClickListener(v -> onChangeBindClick(v));
            binding.textLabel11.setText(ResourceUtils.getString(R.string.wallet_withdraw_no_handling_fee_des));
        }


        // A burst of taps sends at most one SMS request per second; the submit button below
        // accepts at most one tap per three seconds.
        RxViewUtil.clicks(binding.withdrawButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((v) -> onVerifyClick(v));
        binding.bankIcon.setOnClickListener(v -> onRefreshGraphClick(v));

        RxViewUtil.clicks(binding.confirmButton)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe((v) -> onSubmitClick(v));
        dialogHelper = new DialogManager(getChildFragmentManager());
    }

    /**
     * Only a quit status of 30 on a SUPBALANCE withdrawal changes anything. feeExempt is set
     * before the text, so the text watcher's checkAmount already treats the full balance as
     * exempt. For example, a balance of 8 gets the 0.0% label and shows a fee of 0.00 with 8.00
     * paid out.
     */
    @Override
    public void onApproveStatus(NewApproveStatusResult newApproveStatusResult) {
        if (newApproveStatusResult.quitStatus == 30 && "SUPBALANCE".equals(mWithdrawType)) {//已退伙
            feeExempt = true;
            binding.nameInput.setText(String.valueOf(mBalance));
            binding.nameInput.setEnabled(false);//还禁止编辑
            String fee = "";
            if (mBalance >= 10) {
                fee = "(提现金额*" + feeRate + "%)";
            } else {
                fee = "(提现金额*0.0%)";
            }
            binding.textLabel8.setText(fee);

            //足额提现，最大值按钮，隐藏
            binding.textLabel3.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * The graph code typed by the user is read from amountInput. adminMobile is set only by
     * bindWithdrawInfo, so until withdraw info has loaded the phone check fails and no code is
     * requested. A missing graph code sends an empty secret key.
     */
    public final void sendVerifyCode() {
        String code = binding.amountInput.getText().toString();
        if (!PhoneValidator.isValid(adminMobile)) {
            showToast(this.getString(R.string.account_input_legal_phone));
            return;
        }

        if (StringUtils.isBlank(code)) {
            showToast(getString(R.string.account_please_input_verification_graph));
            return;
        }

        mViewModel.verifyCode(adminMobile, code, (graphCode != null) ? graphCode.getSecretKey() : "", mWithdrawType);
    }

    /**
     * On success the timer counts down 60 seconds in 1-second ticks on withdrawButton and fetches
     * a new graph code when it ends.
     */
    @Override
    public void onSmsCodeSent(Boolean smsSent) {
        if (smsSent) {
            if (countDownTimer == null) {
                countDownTimer = new CodeCountDownTimer(binding.withdrawButton, 60 * 1000, 1000);
                countDownTimer.setOnFinish(() -> refreshGraphCode());
            }
            countDownTimer.start();
            showToast(getResources().getString(R.string.account_verification_code_sent));
        } else {
            showToast(getResources().getString(R.string.account_sent_verification_code_failed));
            //发送失败，更新图形验证码
            refreshGraphCode();
        }


    }

    /**
     * Confirm opens the bind page with reApplyFlag; cancel does nothing.
     */
    public final void showChangeAlipayDialog() {
        DialogConfig dialogConfig = DialogConfigManager.getInstance()
                .createDialog(ResourceUtils.getString(R.string.basic_tip),
                        ResourceUtils.getString(R.string.wallet_sure_change_alipay),
                        R.string.basic_cancel, R.string.basic_continue_change_bind);
        dialogHelper.show(dialogConfig, new DialogCallback() {
            @Override
            public void onConfirm() {
                LegoReactRouter.getInstance().open("https://rn.app.example/settlement/index.html?" +
                        "platform=android&navTitle=绑定账号&moduleName=SettlementAccountBindPage&hideNav=true&reApplyFlag='Y'");
            }

            @Override
            public void onCancel() {

            }
        });
    }


    /**
     * Shows the tips from the result. Confirm opens the account binding page with the real name
     * and ID number from the result appended as query values; cancel does nothing.
     */
    public final void showChangeBindDialog(WalletChangeBindResult bindResult) {
        DialogConfig dialogConfig = DialogConfigManager.getInstance()
                .createDialog(ResourceUtils.getString(R.string.basic_tip),
                        bindResult.getTips(),
                        R.string.basic_cancel, R.string.basic_determine);
        dialogHelper.show(dialogConfig, new DialogCallback() {
            @Override
            public void onConfirm() {
                LegoReactRouter.getInstance().open("https://rn.app.example/wallet/index.html?" +
                        "platform=android&moduleName=BindAlipayPage&type=1&hideNav=true&certName="
                        + bindResult.getRealName() + "&certNo=" + bindResult.getIdCard());
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Only a SUBSIDY failure with code 541 shows the tip dialog; every other failure is shown as a
     * toast.
     */
    @Override
    public void onFailure(String message, String code, String bizCode) {
        if (!TextUtils.isEmpty(bizCode) && bizCode.equals("SUBSIDY") && code.equals("541")) {
            showTipDialog(message);
        } else {
            showToast(message);
        }
    }

    public final void showToast(String msg) {
        ToastUtils.show(msg);
    }

    public final void showTipDialog(String msg) {
        DialogConfig dialogConfig = DialogConfigManager.getInstance()
                .createTip("补贴提现提示", msg, R.string.basic_got_it, -1);
        dialogHelper.showNotice(dialogConfig, () -> {

        });
    }


    /**
     * Package-private forwarders like this one let the anonymous callbacks in this class reach the
     * final methods.
     */
    void forwardCheckAmount(double amount, boolean isCheckAmount) {
        checkAmount(amount, isCheckAmount);
    }

    void forwardOpenBinding(String authCode) {
        openBindingUrl(authCode);
    }

    /**
     * Starts the bind fragment with the auth code and adminMobile; the remaining arguments are
     * fixed.
     */
    public final void openBindingUrl(String authCode) {
        WalletFragmentRouter router = new WalletFragmentRouter();
        router.start(this, router.create(authCode, adminMobile, "", "", 2, null));
    }

    void forwardShowToast(String msg) {
        showToast(msg);
    }

    /**
     * Order matters: injection supplies mViewModel before initView and setupListeners wire views
     * to it. The EventBus registration here is matched by the unregister call in onDestroy.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ServiceLocator.getInstance().inject(this);
        ComponentBuilder.Builder builder = ComponentBuilder.builder();
        builder.appComponent(((App) activity.getApplication()).getAppComponent());
        builder.fragmentModule(new FragmentModule(this));
        builder.build().inject(this);
        EventBusHelper.getInstance().register(this);
        initView();
        setupListeners();
    }

    /**
     * A null result changes nothing. With a bound account, cardId is stored and the avatar and
     * name are shown, using the account when the nickname is empty. The label becomes the exchange
     * text, for SUPBALANCE only when changing is enabled. An unbound account shows the hint and
     * the plain binding label, which onBindClick and openBindPage compare against.
     */
    public final void bindWithdrawInfo(WalletWithdrawInfoResult withdrawInfo) {
        if (withdrawInfo == null){
            return;
        }

        if(withdrawInfo.isBindAlipay()){
            cardId = withdrawInfo.getCardId();
            //支付宝头像
            ImageLoader.load(binding.cardIcon, withdrawInfo.getAlipayAvatar());
            String alipayName = withdrawInfo.getAlipayNickName();
            if (TextUtils.isEmpty(alipayName)) {
                alipayName = withdrawInfo.getAccount();
            }
            //支付宝名字
            binding.textLabel2.setText(alipayName);
            binding.cardIcon.setVisibility(View.VISIBLE);
            binding.textLabel2.setVisibility(View.VISIBLE);
            binding.hintText.setVisibility(View.GONE);
            binding.textLabel10.setVisibility(View.VISIBLE);
            if ("SUPBALANCE".equals(mWithdrawType)) {
                if (withdrawInfo.isEnableChanged()) {
                    binding.textLabel10.setText(R.string.wallet_exchange_binding);
                    binding.textLabel10.setVisibility(View.VISIBLE);
                 }
            } else if ("SUBSIDY".equals(mWithdrawType)) {
                binding.textLabel10.setText(R.string.wallet_exchange_binding);
                binding.textLabel10.setVisibility(View.VISIBLE);
             } else if ("SHOP_APPORTION_BALANCE".equals(mWithdrawType)) {
                //直接显示更换账号
                binding.textLabel10.setText(R.string.wallet_exchange_binding);
                binding.textLabel10.setVisibility(View.VISIBLE);
            }


         } else {
            binding.cardIcon.setVisibility(View.GONE);
            binding.textLabel2.setVisibility(View.GONE);
            binding.hintText.setVisibility(View.VISIBLE);
            binding.textLabel10.setText(R.string.wallet_binding);
         }
        // The balance text and adminMobile are refreshed whether or not an account is bound. Once
        // adminMobile is set, sendVerifyCode can pass its phone check.
        balanceTextView.setText(getResources().getString(R.string.wallet_available_withdraw_balance, mBalance));
        adminMobile = withdrawInfo.getAdminMobile();
        binding.textLabel1.setText(adminMobile);
    }

    /**
     * Cancelling the countdown stops it from updating withdrawButton after the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (mViewModel != null) {
            mViewModel.release();
        }
    }

    /**
     * Runs on each resume. SHOP_APPORTION_BALANCE refreshes the balance and SUBSIDY reloads
     * withdraw info, since onViewCreated skips SUBSIDY.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(mWithdrawType.equals("SHOP_APPORTION_BALANCE")){
            mViewModel.refreshBalance();
        } else if(mWithdrawType.equals("SUBSIDY")){
            loadWithdrawInfo();
        }
    }

    /**
     * Called only from the SUPBALANCE text watcher, always with isCheckAmount true. An amount
     * above the balance, or zero or below when not exempt, shows a toast and leaves the labels
     * unchanged. Otherwise the fee is amount × feeRate / 100: 100 at 0.6 gives a fee of 0.60 and
     * 99.40 paid out. An exempt amount under 10 shows a fee of 0.00 and the full amount paid out.
     */
    public final void checkAmount(double amount, boolean isCheckAmount) {
        if (amount > mBalance) {
            showToast("输入金额大于可用余额,请重新输入");
            return;
        }

        if (amount <= 0 && !feeExempt) {
            showToast("输入金额无效,请重新输入");
            return;
        } else {
            if (isCheckAmount) {
                if (feeExempt && amount < 10) {
                    //直接获取全额
                    binding.textLabel7.setText(String.format("%.2f", 0.0f) + "元");
                    binding.textLabel5.setText(String.format("%.2f", amount) + "元");

                } else {
                    double fee = amount * feeRate * 0.01;
                    binding.textLabel7.setText(String.format("%.2f", fee) + "元");
                    binding.textLabel5.setText(String.format("%.2f", amount - fee) + "元");
                }

            } else {
                binding.textLabel5.setText(String.format("%.2f", amount) + "元");
            }
        }
    }


    /**
     * Delivered on the main thread. Any non-null binding event reloads the withdraw info so the
     * newly bound account is displayed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAplipayInfo(BindingSuccessEvent bindingSuccessEvent) {

        if (bindingSuccessEvent == null) {
            return;
        }
        loadWithdrawInfo();
    }

    @Override
    public void onBindAccountSuccess(String msg) {}

    @Override
    public void onUnbindResult(Boolean success) {}

    @Override
    public void onUnbindFailed(String msg, String code) {}

    @Override
    public void onBindAccountFailed(String msg, String code) {}

    @Override
    public void onBindInfoLoaded(WalletWithdrawInfoResult withdrawInfo) {}

    @Override
    public void onPasswordChecked(Boolean checked) {}

    @Override
    public void onWithdrawEnabled(boolean enabled) {}
}
