/*
 * Shows the cloud-call status as a radio group and saves a new status when the user presses one of
 * its buttons. onLazyInitView asks the view model to load, onStatusLoaded stores the bean and
 * checks the matching button, and a user press maps the button to a number, writes it into that
 * same bean and saves it. Status values 0 to 3 map one to one to cloudClose, cloudOpenSept,
 * cloudOpenCenter and cloudOpenAll.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.CloudCallSetting;
import com.brivitro.families.ztofamilies.CloudCallView;
import com.brivitro.families.ztofamilies.CloudCallViewModel;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.DialogHelper;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.FragmentRouter;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.marketdomin.entity.request.setting.CloudCallStatusBean;

/**
 * 云呼设置页
 */

public class CloudCallSettingFragment extends ZtoBaseFragment implements CloudCallView<Boolean> {

    public static final String TAG = CloudCallSettingFragment.class.getSimpleName();

    public CloudCallViewModel mViewModel;

    public CloudCallSetting binding;
    /**
     * Last loaded status; null until onStatusLoaded runs, and updateStatus refuses to save while
     * it is null.
     */
    public CloudCallStatusBean status;

    @Override public int getLayoutId() {
        return R.layout.settings_frag_cloud_call;
    }

    /**
     * Injection fills mViewModel before initView and the lazy load use it.
     */
    @Override public void initData(Bundle savedInstanceState) {
        ComponentBuilder.builder()
                .appComponent(((App) activity.getApplication()).getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
        initView();

    }

    @Override public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        loadStatus();
    }

    public final void loadStatus() {
        mViewModel.load();

    }


    /**
     * Only presses by the user reach updateStatus; the check made from code in onStatusLoaded is
     * not a press, so loading never saves the status back.
     */
    private void onStatusChecked(View group, View v, boolean isChecked, int checkedId) {
        //状态修改
        if (v.isPressed()) {
            updateStatus(checkedId);
        }
    }

    /**
     * Example: pressing cloudOpenCenter sets status 2 and saves the whole bean; an id outside the
     * four buttons keeps the current value but still saves.
     */
    public final void updateStatus(int checkedId) {
        if (status == null) {
            ToastUtils.showToast("查询状态失败！请稍后再试");
            return;
        }
        int newStat = status.getStatus();
        if (R.id.cloudOpenSept == checkedId) {
            newStat = 1;
        } else if (R.id.cloudOpenCenter == checkedId) {
            newStat = 2;
        } else if (R.id.cloudOpenAll == checkedId) {
            newStat = 3;
        } else if (R.id.cloudClose == checkedId) {
            newStat = 0;
        }
        status.setStatus(newStat);
        saveStatus(status);

    }



    /**
     * The result is stored even when its status is unknown; for a value such as 5, no button is
     * checked and a failure toast is shown.
     */
    @Override public void onStatusLoaded(CloudCallStatusBean result) {
        this.status = result;

        int checkedId = -1;

        if (result.getStatus() == 0) {
            checkedId = R.id.cloudClose;
        } else if (1 == result.getStatus()) {
            checkedId = R.id.cloudOpenSept;
        } else if (2 == result.getStatus()) {
            checkedId = R.id.cloudOpenCenter;
        } else if (3 == result.getStatus()) {
            checkedId = R.id.cloudOpenAll;

        }

        if (checkedId == -1) {
            ToastUtils.showToast("查询状态失败！请稍后再试");

            return;
        }

        binding.radioGroup.check(checkedId);
    }

    public final void saveStatus(CloudCallStatusBean status) {
        mViewModel.save(status);
    }

    @Override public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Stops the view model's work once the view is gone.
        mViewModel.unsubscribe();
    }




    /**
     * Sets the title bar with its right action and colours the status bar, then binds the layout;
     * the radio listener can only be attached after binding.
     */
    public final void initView() {
        dispatchEvent(StatusBarStyle.light, R.string.settings_function_switch_yun_hu_sat_title,
                R.string.settings_function_switch_go_2_cloud_call_recharge, -1, false);

        StatusBarUtils.setColor(this.requireActivity(), ResourceUtils.getColor(R.color.status_bar_color_normal_light));
        StatusBarUtils.setTranslucent(this.requireActivity());
        binding = DataBindingUtil.bind(rootView);
        binding.radioGroup.setOnCheckedChangeListener(this::onStatusChecked);
    }

    @Override public void onRightClick(View v) {
        super.onRightClick(v);
        // The recharge page opens only when canProceed returns true.
        if (DialogHelper.Companion.getInstance().canProceed(this.getChildFragmentManager())) {
            FragmentRouter router = new FragmentRouter();
            router.navigate(this, router.buildRoute(2));
        }
    }

}
