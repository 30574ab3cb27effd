/*
 * Shows the status of a courier application for the employee number empNo. onInit runs injection,
 * then binds the layout with a click model and a fixed status code of 1. onActivityCreated then
 * asks the ApplyStatusViewModel to load the status, and onDataSuccess binds any non-null
 * MailCourierBean. Taps on the detail item and several status views open a detail page with flag
 * 1, and the footer opens it with flag 0; each URL carries empNo.
 */
package com.brivitro.families.ztofamilies.business.mail.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.business.mail.widget.MailCourierInfoItem;
import com.brivitro.families.ztofamilies.databinding.MailFragAddCourierApplyStatusBinding;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.ApplyStatusViewModel;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.MailDetailLauncher;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.DataCallback;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.marketdomin.entity.result.mail.MailCourierBean;

public class MailAddCourierStatusFragment extends ZtoBaseFragment implements DataCallback<MailCourierBean>, OnViewClickListener {

    public ApplyStatusViewModel mVm;
    public MailFragAddCourierApplyStatusBinding binding;

    @Autowired
    public String empNo;

    @Override
    public void onDataSuccess(MailCourierBean data) {
        // A null result keeps the courier that was bound before.
        if (data == null) return;
        binding.setCourier(data);
    }

    @Override
    public void onFailure(String errMsg, String errCode) {
        ToastUtils.show(errMsg);
    }

    public final void initData() {

    }

    public final void initView() {
        dispatchEventSimple(StatusBarStyle.light, R.string.mail_apply_status_title, -1, -1);
        binding = DataBindingUtil.bind(rootView);
        // The fragment, wrapped in a DialogBinder, becomes the layout's model; the fragment itself
        // implements OnViewClickListener, whose onViewClick handles the ids below.
        binding.setModel(new DialogBinder<>(this));
        binding.setStatusCode(1);
        ((MailCourierInfoItem) binding.getRoot().findViewById(R.id.itemDetail)).setEdtClickListener(new MailCourierInfoItem.EditClickListener() {
            @Override
            public void onClick() {
                openDetailPage(1);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.mail_frag_add_courier_apply_status;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {

        // Injection must come before loadApplyStatus and onDestroy, both of which call mVm, which
        // this class never assigns.
        ServiceLocator.getInstance().inject(this);
        ComponentBuilder.builder()
                .appComponent(((App) activity.getApplication()).getAppComponent())
                .fragmentModule(new FragmentModule(MailAddCourierStatusFragment.this))
                .build()
                .inject(MailAddCourierStatusFragment.this);

        initData();
        initView();
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.status_arrow:
            case R.id.status_logo:
            // This numeric id is routed the same way as the named ids around it.
            case 2131298494:
            case R.id.viewDivider:
                openDetailPage(1);
                break;
            case R.id.status_footer:
                openDetailPage(0);
                break;
        }
    }

    @Override
    public void onViewClick(View view, Object data) {
    }

    public final void openDetailPage(int flag) {
        MailDetailLauncher launcher = new MailDetailLauncher();
        // The caller's flag (1 for the detail item and status views, 0 for the footer) goes to
        // buildUrl together with empNo, and the page is launched from this fragment.
        launcher.launch(MailAddCourierStatusFragment.this, launcher.buildUrl(flag, empNo));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadApplyStatus();
    }

    public final void loadApplyStatus() {
        mVm.loadStatus(empNo);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mVm.clear();
    }
}
