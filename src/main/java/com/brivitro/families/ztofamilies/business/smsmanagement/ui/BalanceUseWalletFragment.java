/*
 * Drives a two-step wallet payment for an SMS or call recharge. On creation it asks the view model
 * for a picture code and shows the decoded image. The user types that code and taps the title text
 * to have an SMS code sent to the admin phone, which starts a 60-second countdown. The user then
 * enters the SMS code and confirms, and the view model submits the recharge for num units. Success
 * posts a refresh event and closes the page, while a recharge error fetches a new picture code.
 */
package com.brivitro.families.ztofamilies.business.smsmanagement.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.CodeCountDownTimer;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.ImageCodeDecoder;
import com.brivitro.families.ztofamilies.PhoneValidator;
import com.brivitro.families.ztofamilies.RecordsRefreshEvent;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.RxViewUtil;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.WalletPayView;
import com.brivitro.families.ztofamilies.WalletPayViewModel;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.databinding.SmsManagerFragWalletPayBinding;
import com.brivitro.marketdomin.entity.request.NoArguRequ;
import com.brivitro.marketdomin.entity.result.GraphCodeBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class BalanceUseWalletFragment extends ZtoBaseFragment implements WalletPayView {
    @Autowired(name = "money")
    public double money;
    @Autowired(name = "adminPhone")
    public String adminPhone;
    @Autowired(name = "num")
    public int num;// 充值数量
    @Autowired(name = "recharge_type")
    public int type;//1 短信充值   2 电话充值

    public CodeCountDownTimer countDownTimer;
    /**
     * Keeps the latest picture code so that its secret key can be sent with the SMS-code request.
     */
    public GraphCodeBean graphCode;
    public WalletPayViewModel mVm;
    public SmsManagerFragWalletPayBinding binding;


    @Override
    public int getLayoutId() {
        return R.layout.sms_manager_frag_wallet_pay;
    }

    public void initTitleBar() {
        // Any type other than 1, not only 2, gets the call recharge title.
        int titleRes = (type == 1) ? R.string.sms_management_balance_sms_reCharge_title : R.string.sms_management_balance_call_reCharge_title;
        dispatchEventSimple(StatusBarStyle.light, titleRes, -1, -1);
        StatusBarUtils.setStatusBarColor(requireActivity(), ResourceUtils.getColor(R.color.basic_white));
        StatusBarUtils.setLightMode(requireActivity());
    }

    @Override
    public void onRechargeSuccess(NoArguRequ response) {
        // Subscribers to RecordsRefreshEvent are told of the success before this page finishes.
        EventBusHelper.getInstance().post(new RecordsRefreshEvent());
        finishPage();
    }


    @Override
    public void onRequestError(String message, String code) {
        showToast(message);
    }

    @Override
    public void onSubmitError(String message, String code) {
        showToast(message);
    }

    @Override
    public void showGraphCode(GraphCodeBean graphCode) {
        this.graphCode = graphCode;
        // The bitmap goes straight into avatarImage, so initView must already have bound binding
        // when this callback arrives.
        Bitmap bitmap = ImageCodeDecoder.getInstance().decode(this.graphCode.getImageCode());
        binding.avatarImage.setImageBitmap(bitmap);
    }

    @Override
    public void onRechargeError(String message, String code) {
        showToast(message);
        // A new picture code replaces graphCode, so the next SMS-code request carries the new
        // secret key.
        requestSmsCode();
    }

    @Override
    public void onSmsCodeSent(NoArguRequ response) {
        // The timer is built once and reused. Each successful send restarts it, counting 60
        // seconds in 1-second steps on titleText.
        if (countDownTimer == null) {
            countDownTimer = new CodeCountDownTimer(binding.titleText, 60 * 1000, 1000);
            // the graph code is refreshed once the countdown ends
            countDownTimer.setOnFinish(this::requestSmsCode);
        }
        countDownTimer.start();
        showToast(getResources().getString(R.string.account_identify_code_request_success));
    }

    public final void initView() {
        initTitleBar();
        binding = DataBindingUtil.bind(rootView);
        binding.extraLabel1.setText(adminPhone);
        binding.extraLabel2.setText(String.format("%.2f", money));
        // throttleFirst passes the first tap and drops further taps for one second, so a double
        // tap sends only one SMS-code request.
        RxViewUtil.clicks(binding.titleText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        submitRecharge();
                    }
                });
        binding.avatarImage.setOnClickListener(this::onRequestCodeClick);
        binding.confirmButton.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The first inject fills the @Autowired fields from the arguments, and the built component
        // then injects this fragment. Both happen before initView reads adminPhone, money and
        // type.
        ServiceLocator.getInstance().inject(this);
        ComponentBuilder.Builder builder = ComponentBuilder.builder();
        builder.appComponent(((App) activity.getApplication()).getAppComponent());
        FragmentModule fragmentModule = new FragmentModule(this);
        builder.fragmentModule(fragmentModule);
        builder.build().inject(this);
        initView();
    }

    @Override
    public void onDestroy() {
        // The timer is null if no SMS code was ever sent, so it is cancelled only when it exists.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
        mVm.release();
    }

    /**
     * Asks the view model for a new picture code, whose image arrives through showGraphCode; the
     * SMS code itself is sent by submitRecharge.
     */
    public final void requestSmsCode() {
        mVm.requestGraphCode();
    }

    /**
     * The checks run in order: the admin phone must pass PhoneValidator, then the typed picture
     * code must not be blank. If no picture code has arrived yet, an empty secret key is sent.
     */
    public final void submitRecharge() {
        String graphCode = binding.accountInput.getText().toString();
        if (!PhoneValidator.isValid(adminPhone)) {
            showToast(getString(R.string.phone_validation_failure_tip));
            return;
        }
        if (StringUtils.isBlank(graphCode)) {
            showToast(getString(R.string.account_please_input_verification_graph));
            return;
        }
        mVm.sendSmsCode(adminPhone, graphCode, this.graphCode == null ? "" : this.graphCode.getSecretKey());
    }

    @Override
    public void afterCreate(@Nullable Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // The first picture code is requested as soon as the fragment is created, so the image can
        // load before the user starts typing.
        requestSmsCode();
    }

    public final void showToast(String message) {
        ToastUtils.show(message);
    }


    private void onRequestCodeClick(View v) {
        requestSmsCode();
    }

    private void onConfirmClick(View v) {
        submitWithSmsCode();
    }

    public final void submitWithSmsCode() {
        // The SMS code is read from amountInput and must be non-empty. It is sent together with
        // num and the fixed type 1 or 2 to the matching view-model call.
        String smsCode = binding.amountInput.getText().toString();
        if (StringUtils.isEmpty(smsCode)) {
            showToast("请输入短信验证码");
            return;
        }

        if (type == 1) {
            System.out.println("-------通知充值-----");
            mVm.submitSmsRecharge(num, 1, smsCode);
        } else {
            mVm.submitCallRecharge(num, 2, smsCode);
        }
    }
}
