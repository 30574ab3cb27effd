/*
 * Shows the detail of one withdrawal record. initData runs the injection and then initView, which
 * binds the layout and reads tradeId from the arguments. onLazyInit calls requestDetail, which
 * picks a view-model loader by mWithdrawType. Results come back through the WithDrawDetailView
 * callbacks: onError shows a toast, and onDetailLoaded fills the status header, the step list and
 * the detail rows. mViewModel is shared by requestDetail and onDestroy, so the injection must set
 * it before either of them runs.
 */
package com.brivitro.families.ztofamilies.business.wallet.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.AppComponent;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.WithDrawDetailView;
import com.brivitro.families.ztofamilies.WithDrawDetailViewModel;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.databinding.WalletFragWithdrawDetailBinding;
import com.brivitro.families.ztofamilies.res.widget.ZtoVerticalStepView;
import com.brivitro.marketdomin.entity.result.wallet.WalletWithdrawRecordDetailResult;

import java.util.ArrayList;
import java.util.List;

public class WithDrawDetailFragment extends ZtoBaseFragment implements WithDrawDetailView {

    /**
     * Chooses the loader in requestDetail; id is the record key passed to every loader.
     */
    @Autowired
    public String mWithdrawType;
    @Autowired
    public String id;

    public WithDrawDetailViewModel mViewModel;
    public WalletFragWithdrawDetailBinding binding;
    /**
     * Read in initView from the "tradeId" argument, defaulting to 0 when it is absent; only the
     * two loadDetail branches use it.
     */
    public Long tradeId;

    @Override
    public void onLazyInit(@Nullable Bundle savedInstanceState) {
        super.onLazyInit(savedInstanceState);
        requestDetail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.wallet_frag_withdraw_detail;
    }

    /**
     * binding must be set here before any bind method dereferences it.
     */
    public final void initView() {
        initToolbar();
        binding = DataBindingUtil.bind(rootView);
        // 获取申请记录id
       tradeId= getArguments().getLong("tradeId",0l);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Injection comes first, so fields it sets are ready before listeners and views are set
        // up.
        AppComponent.builder().appModule(((App) mActivity.getApplication()).getAppModule())
                .fragmentModule(new FragmentModule(this)).build().inject(this);
        ServiceLocator.getInstance().inject(this);
        initListeners();
        initView();
    }

    public final void initListeners() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mViewModel.clear();
    }

    @Override
    public void onError(String msg, String code) {
        // Only the message is shown; code is ignored.
        ToastUtils.show(msg);
    }

    @Override
    public void onDetailLoaded(WalletWithdrawRecordDetailResult data) {
        // A null result is dropped, and the views keep their layout defaults.
        if (data == null) return;
        bindResult(data);
    }

    public void initToolbar() {
        showFragment(StatusBarStyle.light, R.string.wallet_withdraw_detail_title, -1, -1);
        setStatusBarColor(R.color.colorPrimary);
    }

    public final void requestDetail() {
        // The literal is the receiver of equals, so a null type does not throw. "SUPBALANCE" sends
        // only id; "SUBSIDY" and "SHOP_APPORTION_BALANCE" send id, tradeId and 0 or 1; any other
        // value sends no request.
        if ("SUPBALANCE".equals(mWithdrawType)) {
            mViewModel.loadBalanceDetail(id);
        } else if ("SUBSIDY".equals(mWithdrawType)) {
            mViewModel.loadDetail(id, tradeId, 0);
        } else if ("SHOP_APPORTION_BALANCE".equals(mWithdrawType)) {
            mViewModel.loadDetail(id, tradeId, 1);
        }
    }

    /**
     * Fills the header status, then the step list, then the detail rows.
     */
    public final void bindResult(WalletWithdrawRecordDetailResult data) {
        bindStatus(data);
        setupSteps(data);
        bindDetailInfo(data);
    }

    public final void bindDetailInfo(WalletWithdrawRecordDetailResult result) {
        if (result == null) return;
        // Each amount goes through the wallet_rmb_symbol_mony format string.
        binding.fifthItem.setValue(getString(R.string.wallet_rmb_symbol_mony, result.getTotalTradeFund()));
        binding.seventhItem.setValue(getString(R.string.wallet_rmb_symbol_mony, result.getTradeServiceFee()));
        binding.secondItem.setValue(getString(R.string.wallet_rmb_symbol_mony, result.getRealTradeFund()));
        binding.firstItem.setValue(result.getGmtCreatedString());
        // With no completion date the third row is hidden rather than shown empty.
        if (TextUtils.isEmpty(result.getCompletionDateString())) {
            binding.thirdItem.setVisibility(View.GONE);
        } else {
            binding.thirdItem.setValue(result.getCompletionDateString());
        }

        binding.fourthItem.setValue(result.getWithdrawAccountDesc());
        binding.sixthItem.setValue(result.getTradeNo());
    }

    public final void bindStatus(WalletWithdrawRecordDetailResult result) {
        if (result == null) return;
        // -1 is the sentinel for "no matching icon". Status 1 gets the success icon, -1 the error
        // icon and 0 the waiting icon. Any other status, for example 2, leaves statusIcon at -1,
        // so the image is not changed.
        int statusIcon = -1;
        switch (result.getStatus()) {
            case 1:
                statusIcon = R.mipmap.basic_ic_submit_ok;
                break;
            case -1:
                statusIcon = R.mipmap.basic_ic_erro;
                break;
            case 0:
                statusIcon = R.mipmap.basic_ic_waiting;
                break;
        }
        if (statusIcon != -1)
            binding.icon.setImageResource(statusIcon);

        Logger.debug("tag", "--------status---" + result.getStatusString());
        binding.tips.setText(result.getStatusString());
        binding.title.setText(getResources().getString(R.string.wallet_withdraw_2_alipay_account_hint, result.getWithdrawAccountDesc()));
        // The header amount is the plain number, unlike the formatted rows.
        binding.tvAmount.setText(String.valueOf(result.getTotalTradeFund()));
    }

    public final void setupSteps(WalletWithdrawRecordDetailResult result) {


        if (result == null) return;
        ZtoVerticalStepView stepView = binding.stepView;
        // All four steps are built up front, but only some are shown. Start and submit both carry
        // the creation time, while success and fail carry the completion time.
        ZtoVerticalStepView.StepItem start = new ZtoVerticalStepView.StepItem(R.mipmap.basic_ic_step_success, "发起提现", result.getGmtCreatedString(), "");
        ZtoVerticalStepView.StepItem submit = new ZtoVerticalStepView.StepItem(R.mipmap.basic_ic_step_success, "青禾对接支付宝处理", result.getGmtCreatedString(), "");
        ZtoVerticalStepView.StepItem success = new ZtoVerticalStepView.StepItem(R.mipmap.basic_ic_step_success, "提现到账", result.getCompletionDateString(), "");
        ZtoVerticalStepView.StepItem fail = new ZtoVerticalStepView.StepItem(R.mipmap.basic_ic_step_failure, "提现失败", result.getCompletionDateString(), result.getStatusMessage());


        List<ZtoVerticalStepView.StepItem> steps = new ArrayList<>();
        steps.add(start);

        // Status 1 gives start, submit, success; -1 gives start, submit and a fail step that shows
        // the status message; 0 gives start, submit; any other status shows only start.
        switch (result.getStatus()) {
            case 1:
                steps.add(submit);
                steps.add(success);
                break;
            case -1:
                steps.add(submit);
                steps.add(fail);
                break;
            case 0:
                steps.add(submit);
                break;
        }

        stepView.setSteps(steps);
    }
}
