/*
 * Shows the about-us contact details in tabs built from an AboutUsResult. If mResult is already
 * set when initView runs, the tabs are built at once; otherwise the view model loads the data and
 * setAboutUsResult builds them. initData fixes the order: locator injection, title and status bar,
 * ButterKnife binding, component injection, then initView, which needs the injected view model.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.ContactUsView;
import com.brivitro.families.ztofamilies.ContactUsViewModel;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.setting.adapter.SubContactUsPagerAdapter;
import com.brivitro.families.ztofamilies.databinding.FragmentContactUsBinding;
import com.brivitro.marketdomin.entity.result.setting.AboutUsResult;
import com.brivitro.marketdomin.entity.result.setting.ServiceMobileBean;

/**
 * 关于我们
 */

public class ContactUsFragment extends ZtoBaseFragment implements ContactUsView {

  public FragmentContactUsBinding binding;

  /**
   * May come from the aboutUs argument; when it is null, the data is fetched instead.
   */
  @Autowired public AboutUsResult mResult;
  public ContactUsViewModel mViewModel;

  /**
   * Released in onDestroyView.
   */
  public Unbinder unbinder;

  @Override public int getLayoutId() {
    return R.layout.fragment_contact_us;
  }

  public final void initView(){

    binding = DataBindingUtil.bind(rootView);
    if (mResult == null){
      mViewModel.loadAboutUs();
    }else {
      initTabs();
    }
  }

  public final void initTabs() {
    SubContactUsPagerAdapter adapter = new SubContactUsPagerAdapter(getContext(), getChildFragmentManager(), this.mResult);
    binding.viewPager.setAdapter(adapter);
    binding.tabLayout.setupWithViewPager(binding.viewPager);

  }

  /**
   * Errors are shown as a toast; the tabs stay unbuilt.
   */
  @Override public void showToast(String msg, String code) {
    ToastUtils.showToast(msg);
  }

  @Override public void setAboutUsResult(AboutUsResult result) {
    // A non-empty group number becomes an extra contact entry with contactType 1, appended to the
    // result's own mobile list; if that list is null, the entry is dropped.
    if (!StringUtils.isEmpty(result.getDingNumber())) {
      ServiceMobileBean bean = new ServiceMobileBean();
      bean.setName("钉钉群号（需安装钉钉）");
      bean.setValue(result.getDingNumber());
      bean.setContactType(1);
      if (result.getMobileInfo() !=null){

        result.getMobileInfo().add(bean);
      }

    }
    // Stored before initTabs, which builds the pager from mResult.
    this.mResult = result;
    initTabs();
  }

  @Override public void initData(Bundle savedInstanceState) {
    ServiceLocator.getInstance().inject(this);
    dispatchEventSimple(StatusBarStyle.light, R.string.settings_contact_us, -1, -1);

    StatusBarUtils.setColor(this.requireActivity(), ResourceUtils.getColor(R.color.status_bar_color_normal_light));
    StatusBarUtils.setTranslucent(this.requireActivity());
    unbinder = ButterKnife.bind(this, rootView);


    ComponentBuilder.builder()
        .appComponent(((App) activity.getApplication()).getAppComponent())
        .fragmentModule(new FragmentModule(this))
        .build()
        .inject(this);

    initView();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }



}
