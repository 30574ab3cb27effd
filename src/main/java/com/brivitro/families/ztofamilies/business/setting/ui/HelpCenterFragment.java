/*
 * Renders the help center menu and routes each tapped entry to a tutorial, FAQ, contact, online
 * support or feedback page. initData injects dependencies, then initView styles the status bar and
 * binds the layout with a DialogBinder built around this fragment. On lazy load the view model
 * fetches about-us data, which arrives in setAboutUsResult and is stored for the contact page. The
 * contact entry passes whatever aboutUs holds at tap time, which stays null until that result has
 * arrived.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.ContactUsView;
import com.brivitro.families.ztofamilies.ContactUsViewModel;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.HelpCenter;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.feedback.view.FeedBackActivity;
import com.brivitro.families.ztofamilies.business.help.view.HelpActivity;
import com.brivitro.families.ztofamilies.business.webview.ZtoWebActivity;
import com.brivitro.marketdomin.entity.result.setting.AboutUsResult;
import com.brivitro.marketdomin.entity.result.setting.ServiceMobileBean;

public class HelpCenterFragment extends ZtoBaseFragment implements OnViewClickListener, ContactUsView {
    public ContactUsViewModel mViewModel;
    public HelpCenter binding;

    /**
     * Filled only by setAboutUsResult and handed to the contact fragment; null before the load
     * result comes back.
     */
    public AboutUsResult aboutUs;

    @Override
    public void onLazyLoad(@Nullable Bundle savedInstanceState) {
        super.onLazyLoad(savedInstanceState);
        mViewModel.loadAboutUs();
    }

    @Override
    public int getLayoutId() {
        return R.layout.settings_frag_help_center;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ComponentBuilder.builder()
                .appComponent(((App) activity.getApplication()).getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
        // Runs after injection so mViewModel is available before any view work and before
        // onLazyLoad uses it.
        initView();
    }

    public final void initView() {
        dispatchEventSimple(StatusBarStyle.light, R.string.settings_help_center, -1, -1);
        StatusBarUtils.setColor(requireActivity(), ResourceUtils.getColor(R.color.status_bar_light));
        StatusBarUtils.setLightMode(requireActivity());
        binding = DataBindingUtil.bind(rootView);
        binding.setViewModel(new DialogBinder<>(this));
    }

    @Override
    public void onViewClick(View view) {
        // Each case matches a view id in the layout; clicks on any other id do nothing.
        switch (view.getId()) {
            case R.id.secondSpinner:
                new FragmentNavigator().navigate(VideoTutorialFragment.TAG);
                break;
            case R.id.help_tab_faq:
                HelpActivity.start(getContext());
                break;
            case R.id.help_tab_contact:
                FragmentNavigator navigator = new FragmentNavigator();
                // Builds the contact fragment from the current aboutUs and pushes it on top of
                // this one.
                navigator.startFragment(this, navigator.createContactFragment(aboutUs));
                break;
            case R.id.help_tab_online:
                ZtoWebActivity.startWithUrl(getContext(), "https://support.example?configId=YOUR_CONFIG_ID");
                break;
            case R.id.help_tab_feedback:
                FeedBackActivity.navigateToFeedback(getContext());
                break;
        }
    }

    @Override
    public void showToast(String sign, String msg) {
        ToastUtils.show(sign);
    }

    /**
     * Item clicks are not handled on this screen.
     */
    @Override
    public void onItemClick(View view, Object element) {
    }

    @Override
    public void setAboutUsResult(AboutUsResult entity) {
        // A non-empty group number becomes one extra contact entry of type 1 appended to the
        // mobile list, for example two listed numbers plus a group number give three entries.
        if (!StringUtils.isEmpty(entity.getDingNumber())) {
            ServiceMobileBean bean = new ServiceMobileBean();
            bean.setName("钉钉群号（需安装钉钉）");
            bean.setValue(entity.getDingNumber());
            bean.setContactType(1);
            // When the mobile list is null the extra entry is dropped, yet the result is still
            // stored below.
            if (entity.getMobileInfo() != null) {
                entity.getMobileInfo().add(bean);
            }
        }
        this.aboutUs = entity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Base teardown runs first, then the view model is cleared.
        mViewModel.clear();
    }
}
