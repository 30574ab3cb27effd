/*
 * Shows one on/off setting screen whose subject is chosen by the string function_type, one of four
 * keys for express-company recognition, saving pictures, quick-save pictures and quick light.
 * injectComponents wires dependencies, then initData picks the title and hint for the key and
 * initView binds the layout and attaches the switch listener. On lazy load, initFunction reads the
 * current state, through the view model for three keys and straight from preferences for the light
 * key. setSwitchChecked, the SwitchStateView callback, shows a state on the switch, and user taps
 * flow through onSwitchChanged to applySwitch, which passes the new state to that key's view-model
 * save method.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.componentlib.widget.SettingActionTab;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.FuncationSwitchSetting;
import com.brivitro.families.ztofamilies.FunctionSwitchViewModel;
import com.brivitro.families.ztofamilies.QuickSavePicHelper;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.SpHelper;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import com.brivitro.families.ztofamilies.SwitchStateView;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.EventTracker;
import com.brivitro.families.ztofamilies.app.App;

public class FunctionSwitchSettingFragment extends ZtoBaseFragment implements SwitchStateView<Boolean> {
    /**
     * Key that selects the switch; null or an unmatched value leaves title, hint, loading and
     * saving all untouched.
     */
    @Autowired
    public String function_type;
    /**
     * Stays -1 when no key matches and is then passed to dispatchEventSimple as is.
     */
    public int titleResId = -1;
    public String titleText = null;
    public String hintText = null;

    /**
     * Not assigned in this class; it must be non-null before initFunction or any save runs, and it
     * is released in onDestroyView.
     */
    public FunctionSwitchViewModel mViewModel;
    public SettingActionTab settingTab;
    public TextView descText;
    public FuncationSwitchSetting binding;

    @Override
    public int getLayoutId() {
        return R.layout.settings_frag_function_switch;
    }

    @Override
    public void onLazyLoad(@Nullable Bundle savedInstanceState) {
        super.onLazyLoad(savedInstanceState);
        initFunction();
    }

    /**
     * 进入页面，获取开关状态
     */
    public final void initFunction() {
        // A null or unknown key loads nothing, so the switch keeps whatever state the layout gave
        // it.
        if (function_type != null) {
            if (function_type.equals("function_type_discern_ec")) {
                startDiscernEc();
            } else if (function_type.equals("function_type_save_pic")) {
                startSavePic();
            } else if (function_type.equals("function_type_quick_save_pic")) {
                startQuickSavePic();
            } else if (function_type.equals("function_type_quick_light")) {
                loadQuickLight();
            }
        }
    }

    /**
     * 读取闪光灯开关的状态
     */
    public final void loadQuickLight() {
        // setSwitchChecked then writes this same value back under sp_key_light, so loading leaves
        // the stored value unchanged.
        setSwitchChecked(SpHelper.getBoolean("sp_key_light"));
    }

    public final void startQuickSavePic() {
        mViewModel.loadQuickSavePic();
    }

    public final void startSavePic() {
        mViewModel.loadSavePic();
    }

    public final void startDiscernEc() {
        mViewModel.loadDiscernEc();
    }

    /**
     * 保存开关的状态
     */
    public final void setDiscernEc(boolean isDiscernEc) {
        mViewModel.saveDiscernEc(isDiscernEc);
    }

    /**
     * 保存开关的状态
     */
    public final void setSavePic(boolean isSavePic) {
        mViewModel.saveSavePic(isSavePic);
    }

    /**
     * 保存开关的状态
     */
    public final void setQuickSavePic(boolean isQuickSavePic) {
        mViewModel.saveQuickSavePic(isQuickSavePic);
    }

    /**
     * 保存开关的状态
     */
    public final void setQuickLight(boolean isQuickLight) {
        mViewModel.saveQuickLight(isQuickLight);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message, getContext());
    }

    /**
     * 设置开关的状态,更新到界面
     *
     * @param status 开关的状态
     */
    @Override
    public void setSwitchChecked(Boolean status) {
        // Needs settingTab, which initView assigns, so this works only after the layout is bound.
        settingTab.setSwitchChecked(status);
        // Two keys mirror the state elsewhere: quick-save toggles the QuickSavePicHelper instance
        // and quick light stores it in preferences; the other two keys only update the switch.
        if (function_type.equals("function_type_quick_save_pic")) {
            QuickSavePicHelper.getInstance(getContext()).setEnabled(status);
        }else if (function_type.equals("function_type_quick_light")){
            SpHelper.putBoolean("sp_key_light",status);
        }

    }



    @Override
    public void injectComponents(Bundle savedInstanceState) {
        // Builds the component graph from the host activity's app component and injects this
        // fragment, then runs the ServiceLocator injection before initData and initView.
        ComponentBuilder.builder()
                .appComponent(((App) hostActivity.getApplication()).getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
        ServiceLocator.getInstance().inject(this);
        // initData must precede initView, because initView reads titleResId, titleText and
        // hintText that initData sets.
        initData();
        initView();
    }

    // 设置标题和提示语句的内容
    public final void initData() {
        // For "function_type_save_pic", titleResId and titleText both come from the same setting
        // string, while the hint comes from its description string.
        if (function_type != null) {
            if (function_type.equals("function_type_discern_ec")) {
                titleResId = R.string.settings_discern_ec_setting;
                titleText = getResources().getString(R.string.settings_function_switch_discern_ec_title);
                hintText = getResources().getString(R.string.settings_function_switch_discern_ec_hint);
            } else if (function_type.equals("function_type_save_pic")) {
                titleResId = R.string.settings_inbound_save_wb_pic_setting;
                titleText = getResources().getString(R.string.settings_inbound_save_wb_pic_setting);
                hintText = getResources().getString(R.string.settings_inbound_save_wb_pic_des);
            } else if (function_type.equals("function_type_quick_save_pic")) {
                titleResId = R.string.settings_quick_inbound_save_wb_pic_setting;
                titleText = getResources().getString(R.string.settings_quick_inbound_save_wb_pic_setting);
                hintText = getResources().getString(R.string.settings_quick_inbound_save_wb_pic_des);
            }else if (function_type.equals("function_type_quick_light")) {
                titleResId = R.string.settings_quick_inbound_light_mode;
                titleText = getResources().getString(R.string.settings_quick_inbound_light_mode);
                hintText = getResources().getString(R.string.settings_quick_light_des);
            }
        }
    }

    // 初始化布局
    public final void initView() {
        // Puts the chosen title resource in the bar; with no matched key this is -1.
        dispatchEventSimple(StatusBarStyle.light, titleResId, -1, -1);
        StatusBarUtils.setColor(requireActivity(), ResourceUtils.getColor(R.color.status_bar_light));
        StatusBarUtils.setLightMode(requireActivity());
        // rootView must already be inflated; settingTab and descText are taken from this binding.
        binding = DataBindingUtil.bind(rootView);
        settingTab = binding.switchTab;
        settingTab.setTxtTitle(titleText);
        descText = binding.txtHint;
        descText.setText(hintText);
        //设置开关状态的按钮事件处理
        settingTab.setSwitchChangeListener(this::onSwitchChanged);
    }



    // 当切换状态时，保存状态，仅当点击时才有效
    private void onSwitchChanged(CompoundButton buttonView, SettingActionTab settingTab, boolean isChecked) {
        // isPressed is true only for a user touch, so states pushed through setSwitchChecked do
        // not trigger a save and cannot loop back into the view model.
        if (buttonView.isPressed()) {
            applySwitch(isChecked);
        }
    }

    // 切换状态时，保存状态
    public final void applySwitch(boolean isChecked) {
        // Each key maps to its own view-model save; only the recognition key also records a
        // tracking event.
        if (function_type != null) {
            if (function_type.equals("function_type_discern_ec")) {
                setDiscernEc(isChecked);
                EventTracker.getInstance().trackEvent("discern_express_company");
            } else if (function_type.equals("function_type_save_pic")) {
                setSavePic(isChecked);
            } else if (function_type.equals("function_type_quick_save_pic")) {
                setQuickSavePic(isChecked);
            }else if (function_type.equals("function_type_quick_light")) {
                setQuickLight(isChecked);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Base teardown runs first, then the view model releases its resources along with the
        // view.
        mViewModel.release();
    }
}
