/*
 * Runs the second login step, where the user enters an SMS code for the mobile number and
 * two-factor code passed in as arguments. initData injects the arguments and mTwoFactorViewModel,
 * then initView binds the layout. submit sends the mobile number, the typed code and the
 * two-factor code to the view model, and the TwoFactorView callbacks below handle the outcomes. On
 * success the token is cached under "token_info", RESULT_OK goes back to the previous fragment and
 * this page pops. verifyWithCode receives either a code typed into a dialog or null from the
 * voice-code link.
 */
package com.brivitro.families.ztofamilies.business.account.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.CacheHelper;
import com.brivitro.families.ztofamilies.CodeCountDownTimer;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.TwoFactorView;
import com.brivitro.families.ztofamilies.TwoFactorViewModel;
import com.brivitro.families.ztofamilies.UrlConstants;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.webview.ZtoWebActivity;
import com.brivitro.families.ztofamilies.databinding.AccountFragTwoFactorBinding;
import com.brivitro.sso.entity.TokenInfoResult;

public class LoginByTwoFactorFragment extends ZtoBaseFragment implements TwoFactorView<Object>, OnViewClickListener<Object> {

  @Autowired
  public String mMobile;
  @Autowired
  public String mTwoFactorCode;

  public TwoFactorViewModel mTwoFactorViewModel;

  public AccountFragTwoFactorBinding binding;

  public CountDownTimer countDownTimer;
  public DialogManager dialogManager;

  public final void submit() {
    Editable text = binding.codeEt.getText();
    // An empty field stops here with a toast and never shows the loading state.
    if (StringUtils.isEmpty(text)) {
      showToast("请输入短信验证码！");
      return;
    }
    // Loading also disables the verification button until setLoading(false) is called.
    setLoading(true);
    mTwoFactorViewModel.login(mMobile, text.toString(), mTwoFactorCode);
  }

  public final void verifyWithCode(String code) {
    mTwoFactorViewModel.verifyCode(mMobile, mTwoFactorCode, code);
  }

  @Override
  public void onLoginSuccess(TokenInfoResult tokenInfoResult) {
    // The token is cached before the result is set and the page pops, so the receiver can read it
    // from CacheHelper.
    CacheHelper.getInstance().put("token_info", tokenInfoResult);
    setFragmentResult(Activity.RESULT_OK, null);
    pop();
  }

  @Override
  public void onPageInvalid() {
    showToast("当前页面无效，请返回重试");
    pop();
  }

  @Override
  public void showVerifyDialog() {
    dialogManager.showInputDialog(this::verifyWithCode);
  }

  public final void initView() {
    setStatusBarColor(R.color.color_fffafc);
    dispatchEventSimple(StatusBarStyle.light, -1, -1, -1);
    dialogManager = new DialogManager(getParentFragmentManager());
    binding = DataBindingUtil.bind(rootView);
    binding.setAccount(new DialogBinder<>(this));
    binding.tvPhone.setText(mMobile);
    binding.codeEt.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Keeps the button disabled while the field is empty, but setLoading(false) enables it
        // whatever the text.
        binding.verification.setEnabled(!TextUtils.isEmpty(s));
      }
    });
  }

  @Override
  public int getLayoutId() {
    return R.layout.account_frag_two_factor;
  }

  @Override
  public void setLoading(boolean isLoading) {
    binding.pbPhone.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    binding.verification.setEnabled(!isLoading);
  }

  @Override
  public void startCountDown() {
    // Runs for 60 000 ms with 1 000 ms ticks on tvEnterCode; the instance is kept so onDestroyView
    // can cancel it.
    countDownTimer = new CodeCountDownTimer(binding.tvEnterCode, 60 * 1000L, 1000L).start();
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // Arguments are injected first, so mMobile is set before initView shows it in tvPhone.
    ServiceLocator.getInstance().inject(this);

    ComponentBuilder.Builder componentBuilder = ComponentBuilder.builder();
    componentBuilder.appComponent(((App) activity.getApplication()).getAppComponent());
    componentBuilder.fragmentModule(new FragmentModule(this));
    componentBuilder.build().inject(this);

    initView();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The timer is null if startCountDown never ran; cancelling stops the ticks once the view is
    // gone.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
  }

  @Override
  public void onViewClick(View view) {
    if (R.id.tvVoiceCode == view.getId()) {
      // The voice-code link verifies with a null code, while the dialog path passes the typed
      // code.
      verifyWithCode(null);
    } else if (R.id.btnLogin == view.getId()) {
      submit();
    } else if (R.id.tvForget2Factor == view.getId()) {
      ZtoWebActivity.startWithBackFinish(activity, UrlConstants.getUrl(null), true);
    }
  }

  @Override
  public void onItemClick(View v, Object entity) {

  }

  @Override
  public void showToast(String msg) {
    ToastUtils.show(msg);
  }
}
