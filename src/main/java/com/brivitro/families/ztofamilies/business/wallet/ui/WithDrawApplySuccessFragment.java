/*
 * Success screen shown after a withdrawal request. During setup it injects mWithdrawType and
 * mBalanceAccountCode, then binds the layout and wires two buttons. Confirm pops this fragment.
 * Cancel forwards both values to the withdrawal list route.
 */
package com.brivitro.families.ztofamilies.business.wallet.ui;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.ActivityRouter;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.databinding.WalletFragWithdrawApplySuccessBinding;

/**
 * 申请提现成功页面
 */
public class WithDrawApplySuccessFragment extends ZtoBaseFragment {

    @Autowired
    public String mWithdrawType;//提现账户类型


    @Autowired
    public String mBalanceAccountCode;// 余额账号编码
    public WalletFragWithdrawApplySuccessBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.wallet_frag_withdraw_apply_success;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Injection runs before initView, so the fields hold the argument values by the time
        // either button can be clicked.
        ServiceLocator.getInstance().inject(this);
        initData();
        initView();
    }

    public void initToolbar() {
        dispatchEventSimple(StatusBarStyle.light, -1, -1, -1);
        setStatusBarColor(R.color.basic_color_white);
    }

    public final void initData() {
    }

    public final void initView() {
        initToolbar();
        // Binds the already inflated rootView rather than inflating again. The binding's buttons
        // come from the layout returned by getLayoutId.
        binding = DataBindingUtil.bind(rootView);
        binding.confirmButton.setOnClickListener(view -> onBackClick(view));
        binding.cancelButton.setOnClickListener(view -> onWithdrawListClick(view));

    }

    private void onWithdrawListClick(View view) {
        Bundle bundle = new Bundle();
        // These keys match the ones the injector reads, so both values travel unchanged to the
        // next page.
        bundle.putString("withdrawType", mWithdrawType);
        bundle.putString("balanceCode", mBalanceAccountCode);
        navigateTo("/wallet/withdraw_list/fragment",bundle);
    }
    public final void navigateTo(String path, Bundle build) {
        // Builds a route from the path and bundle and starts it.
        start(new ActivityRouter().build(path, build));
    }

    private void onBackClick(View view) {
        pop();
    }


}
