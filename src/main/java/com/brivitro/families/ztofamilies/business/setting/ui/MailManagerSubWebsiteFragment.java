/*
 * Shows the outlet record loaded by MailWebsiteViewModel and lets the user phone it. onInitialize
 * injects the view model and binds the layout, then onViewCreated asks for the data. A successful
 * result goes to showWebsite, which puts the bean into the binding. An error goes to onLoadError,
 * which hides the detail and contact sections and shows a placeholder name. A tap reads the number
 * shown on screen and passes it to callWebsitePhone, which asks for CALL_PHONE before dialing.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import com.brivitro.families.ztofamilies.R;
import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.MailWebsiteView;
import com.brivitro.families.ztofamilies.MailWebsiteViewModel;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.PermissionRequester;
import com.brivitro.families.ztofamilies.PhoneValidator;
import com.brivitro.families.ztofamilies.ScreenUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.databinding.SettingsFragMailManagerSubWebsiteBinding;
import com.brivitro.marketdomin.entity.result.mail.MailWebsiteBean;

import io.reactivex.functions.Consumer;

/**
 * 使用在设置里，查看所在网点
 */
public class MailManagerSubWebsiteFragment extends ZtoBaseFragment implements MailWebsiteView<MailWebsiteBean>, OnViewClickListener {
    public SettingsFragMailManagerSubWebsiteBinding binding;
    public MailWebsiteViewModel mViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.settings_frag_mail_manager_sub_website;
    }

    @Override
    public void onClickAction(View view, Object action) {
    }

    @Override
    public void onInitialize(Bundle bundle) {
        Logger.log("MailManagerSubWebsiteFr", "mail--websit---init");
        // Injection fills mViewModel, which loadWebsiteData needs once onViewCreated runs.
        ComponentBuilder.builder().setAppComponent(((App) mActivity.getApplication()).getAppComponent()).setFragmentModule(new FragmentModule(this)).build().inject(this);
        initData();
        initView();
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        loadWebsiteData();
    }

    public final void loadWebsiteData() {
        mViewModel.load();
    }

    public final void initData() {
    }

    public final void initView() {
        binding = DataBindingUtil.bind(rootView);
        // The handler wraps this fragment, and onViewClick here answers clicks regardless of which
        // view was tapped.
        binding.setHandler(new DialogBinder<>(this));
    }

    @Override
    public void onViewClick(View v) {
        Logger.log("MailManagerSubWebsiteFr", "onViewClick::::::::call ");
        // The number is read from the displayed text and trimmed, so it is whatever the binding
        // last rendered rather than a field of the bean.
        String phoneNum = binding.mobileText.getText().toString().trim();
        callWebsitePhone(phoneNum);
    }

    /**
     * 这里会有2种情况，没有权限时候
     */
    public void callWebsitePhone(String phone) {
        // The request emits one granted flag. Granted with a valid number dials; granted with an
        // invalid number shows the number error; denied shows the permission hint.
        new PermissionRequester(mActivity)
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean isGranted) throws Exception {
                        if (isGranted) {
                            // The number is checked only after permission is granted, so a denied
                            // request never validates it.
                            if (PhoneValidator.isValid(phone)) {
                                ScreenUtils.call(mActivity, phone);
                            } else {
                                ToastUtils.showRes(R.string.pic_preview_number_error);
                            }
                        } else {
                            ToastUtils.showRes(R.string.pic_preview_call_permission);
                        }
                    }
                });
    }

    @Override
    public void showWebsite(MailWebsiteBean mailWebsiteBean) {
        // A null bean is ignored and the previous display stays as it is.
        if (mailWebsiteBean != null) {
            binding.setWebsite(mailWebsiteBean);
        }
    }

    @Override
    public void onLoadError(String message, String code) {
        ToastUtils.show(message);
        // Both ids come from componentlib's R while the layout id comes from the app's R; the two
        // sections are hidden so only the name line remains.
        rootView.findViewById(com.brivitro.componentlib.R.id.layout_detail).setVisibility(View.GONE);
        rootView.findViewById(com.brivitro.componentlib.R.id.layout_contact).setVisibility(View.GONE);
        // The name line shows a fixed message saying no matching outlet information is available.
        binding.nameText.setText("暂无对应网点信息");
    }
}
