/*
 * Lets the user pay toward the security deposit. initFragment injects dependencies and then calls
 * initView, which creates the binding and dialog manager. Only after that does initData request
 * deposit info, because the callbacks use both. onDepositResult prefills the amount still owed.
 * Confirm checks the agreement, shows a loading dialog and asks the view model for a recharge
 * order. onPayOrder passes the order string to AlipayAuthHelper, and onPaySuccess navigates
 * according to isFirstRecharge.
 */
package com.brivitro.families.ztofamilies.business.realname.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.ActivityBaseView;
import com.brivitro.families.ztofamilies.AlipayAuthHelper;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.DepositView;
import com.brivitro.families.ztofamilies.DepositViewModel;
import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.UrlConstants;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.webview.ZtoWebActivity;
import com.brivitro.families.ztofamilies.databinding.FragmentSecurityDepositRechargeBinding;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.marketdomin.entity.result.realname.SecurityDepositRecordResult;
import com.brivitro.marketdomin.entity.result.realname.SecurityDepositResult;
import com.brivitro.sso.utils.SsoTokenUtil;

import java.math.BigDecimal;

import me.yokeyword.fragmentation.SupportFragment;

public class SecurityDepositRechargeFragment extends ZtoBaseFragment implements DepositView, ActivityBaseView {

  public static final String TAG = SecurityDepositRechargeFragment.class.getSimpleName();
  public FragmentSecurityDepositRechargeBinding binding;

  /**
   * Defaults to true. The Autowired injector for this class copies the "isFirstRecharge" argument
   * into it, keeping this value when the key is absent.
   */
  @Autowired
  public boolean isFirstRecharge = true;

  public DepositViewModel mViewModel;

  public DialogManager dialogManager;

  private void onConfirmClick(View view) {
    // In non-first mode the checkbox is pre-checked and hidden, so this check always passes there.
    if (!binding.cbAgreement.isChecked()) {
      ToastUtils.show("请先阅读并同意保证金说明！");
      return;
    }
    submitRecharge();
  }

  private void onDescriptionClick(View view) {
    // Without user info the click does nothing. Otherwise the description page opens with the
    // union id appended to its URL.
    if (UserManager.getInstance().getUserInfo() == null) {
      return;
    }
    String originalUrl = UrlConstants.H5_BASE_URL + "/#/depositDescription";
    String finalUrl = SsoTokenUtil.getInstance(App.getInstance()).appendUnionId(originalUrl);
    ZtoWebActivity.startWithUrl(getContext(), finalUrl);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_security_deposit_recharge;
  }

  @Override
  public void initFragment(Bundle savedInstanceState) {
    ComponentBuilder.Builder builder = ComponentBuilder.builder();
    builder.appComponent(((App) hostActivity.getApplication()).getAppComponent());
    builder.fragmentModule(new FragmentModule(this));
    builder.build().inject(this);
    ServiceLocator.getInstance().inject(this);
    dispatchEventSimple(StatusBarStyle.light, "保证金缴纳", -1, -1);
    initView();
    // Must follow initView, since onDepositResult and onRequestFailed write to binding and
    // dialogManager.
    initData();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (binding != null) {
      binding.unbind();
    }
    if (dialogManager != null) {
      dialogManager.release();
    }
  }

  @Override
  public void onRequestFailed(String message) {
    // Any loading dialog is closed first; an empty message ends here with no tip shown.
    dialogManager.dismissLoading();
    if (TextUtils.isEmpty(message)) {
      return;
    }
    DialogConfig config = DialogConfigManager.getInstance().getTipConfig();
    dialogManager.showTipDialog(config, () -> {

    }, "提示", message, "我知道了", R.mipmap.basic_ic_dialog_warn);
  }

  @Override
  public void onDepositResult(SecurityDepositResult depositResult) {
    // Fallback when either amount fails to parse; setScale(2) turns it into "0.01". Otherwise the
    // amount is total minus balance: 1000 and 250.5 give "749.50", and a balance above the total
    // gives a negative value such as "-50.00".
    BigDecimal result = new BigDecimal(0.01);
    try {
      result = new BigDecimal(depositResult.getTotalAmount()).subtract(new BigDecimal(depositResult.getBalance()));
    } catch (Exception e) {
      e.printStackTrace();
    }
    binding.etAmount.setText(result.setScale(2, BigDecimal.ROUND_HALF_UP).toString());

    // A first recharge shows the depot code and name with the initial-payment label. Later
    // recharges accept the agreement on the user's behalf and hide it along with the depot rows.
    if (isFirstRecharge) {
      binding.tvDepotCode.setText(depositResult.getDepotCode());
      binding.tvDepotName.setText(depositResult.getDepotName());
      binding.tvAmountLabel.setText("初始应缴");
    } else {

      binding.cbAgreement.setChecked(true);
      binding.layoutAgreement.setVisibility(View.GONE);
      binding.tvDepotCode.setVisibility(View.GONE);
      binding.tvDepotName.setVisibility(View.GONE);
      binding.tvAmountLabel.setText("应缴总额");
    }

  }

  @Override
  public void onDepositRecordsLoaded(SecurityDepositRecordResult result) {
    // do nothing
  }

  @Override
  public void onPayOrder(String order) {
    // Closes the loading dialog opened in submitRecharge.
    dialogManager.dismissLoading();
    if (TextUtils.isEmpty(order)) {
      ToastUtils.show("订单信息为空！");
      return;
    }
    // The fragment is passed along so the payment outcome can reach its callbacks.
    AlipayAuthHelper.pay(order, hostActivity, this);
  }

  /**
   * Only emptiness is checked; the field text is sent to createRechargeOrder unchanged.
   */
  public final void submitRecharge() {
    String amount = binding.etAmount.getText().toString();
    if (TextUtils.isEmpty(amount)) {
      ToastUtils.show("金额不能为空！");
      return;
    }
    DialogConfig config = DialogConfigManager.getInstance().getLoadingConfig();
    dialogManager.showLoading(config);
    mViewModel.createRechargeOrder(amount);
  }

  @Override
  public void showToast(String message) {
    ToastUtils.show(message);
  }

  @Override
  public void onPaySuccess(String message) {
    // After a first payment this screen is replaced by the deposit overview; otherwise it pops
    // back to the screen that opened it.
    if (isFirstRecharge) {
      startWithPopFragment(((SupportFragment) ServiceLocator.getInstance().build("/realname/security_deposit/fragment").navigation()));
    } else {
      popFragment();
    }
  }

  public final void initData() {
    mViewModel.loadDepositInfo();
  }

  public final void initView() {
    dialogManager = new DialogManager(getChildFragmentManager());
    // Binds the fragment's root view directly, unlike the deposit overview, which inflates a view
    // stub.
    binding = DataBindingUtil.bind(rootView);
    binding.btnConfirm.setOnClickListener(this::onConfirmClick);
    binding.tvDepositDescription.setOnClickListener(this::onDescriptionClick);
  }
}
