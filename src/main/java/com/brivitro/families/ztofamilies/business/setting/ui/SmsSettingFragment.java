/*
 * Settings screen for message notifications, with switches for main SMS sending, manual sending,
 * OCR, LOCAL, direct fill and quick fill, plus two entries that open the template screens. Main,
 * manual, OCR and LOCAL states are loaded and saved through the injected SmsSettingViewModel, and
 * the overridden setters such as setMainSwitchChecked and updateSwitchStatuses apply loaded states
 * to the switches. Direct fill and quick fill are kept locally through SVUtils, under keys that
 * end with the account id. Turning manual sending, direct fill or quick fill on first shows a
 * confirm dialog, and cancelling it turns the switch back off.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;

import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.componentlib.widget.SettingActionTab;
import com.brivitro.families.ztofamilies.SmsSetting;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.business.inbound.dialog.BasicDialog;
import com.brivitro.families.ztofamilies.CommonView;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.SmsSettingViewModel;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.DeviceUtil;
import com.brivitro.marketdomin.entity.result.OcrLocalResult;
import com.brivitro.sso.utils.SVUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 消息通知设置
 */

public class SmsSettingFragment extends ZtoBaseFragment implements OnViewClickListener<Object>, CommonView, SettingActionTab.SwitchChangeListener {

    public static final String TAG = SmsSettingFragment.class.getSimpleName();
    public FragmentNavigator navigator = new FragmentNavigator();
    /**
     * Injected in initData. It is null until that runs.
     */
    public SmsSettingViewModel mSmsSettingViewModel;
    /**
     * Bound in initView from rootView. Every switch handler and setter reads it.
     */
    public SmsSetting binding;


    /**
     * Only a change made by a user press reaches the view model. Checks set in code, such as by
     * setMainSwitchChecked after loading, leave isPressed false, so they are not saved back.
     */
    private void applySmsSwitch(CompoundButton button, SettingActionTab tab, boolean isChecked) {
        if (button.isPressed()) {
            mSmsSettingViewModel.updateSmsSwitch(isChecked);
        }
    }

    /**
     * Turning manual sending on is deferred. The switch already shows on, but
     * updateManualSend(true) runs only when the dialog is confirmed, and cancelling flips the
     * switch back via onManualCancelled. Turning it off saves at once.
     */
    private void handleManualSendSwitch(String manualSendTip, CompoundButton button, SettingActionTab tab, boolean isChecked) {
        if (button.isPressed()) {
            if (isChecked) {
                BasicDialog basicDialog = new BasicDialog(requireContext());
                basicDialog.setTitleText("温馨提示");
                basicDialog.setContentText(manualSendTip);
                basicDialog.setCancelText("取消");
                basicDialog.setConfirmText("确定开启");
                // The dialog can't be dismissed by tapping outside, so the user must pick confirm
                // or cancel. Otherwise the switch could stay on with nothing saved.
                basicDialog.setCancelableOutside(false);
                basicDialog.setConfirmListener(type -> onManualConfirmed(type));
                basicDialog.setCancelListener(type -> onManualCancelled(type));
                basicDialog.initDialog();
                basicDialog.showDialog();
            } else {
                mSmsSettingViewModel.updateManualSend(false);
            }
        }
    }

    /**
     * There is no isPressed check here, so any change to this switch arrives here. The on state is
     * stored under sp_inbound_direct_fill_in plus the account id only after confirming; the off
     * state is stored immediately.
     */
    private void handleDirectFillSwitch(String directFillTip, CompoundButton button, SettingActionTab tab, boolean isChecked) {
        if (isChecked) {
            BasicDialog basicDialog = new BasicDialog(requireContext());
            basicDialog.setTitleText("温馨提示");
            basicDialog.setContentText(directFillTip);
            basicDialog.setCancelText("取消");
            basicDialog.setConfirmText("开启");
            basicDialog.setCancelableOutside(false);
            basicDialog.setConfirmListener(type -> SVUtils.put("sp_inbound_direct_fill_in" + DeviceUtil.getAccountId(), true));
            basicDialog.setCancelListener(type -> onDirectFillCancelled(type));
            basicDialog.initDialog();
            basicDialog.showDialog();
        } else {
            SVUtils.put("sp_inbound_direct_fill_in" + DeviceUtil.getAccountId(), false);
        }
    }

    /**
     * Same flow as handleDirectFillSwitch, but stored under the QuickDirectFill key. Both settings
     * are therefore per account and independent of each other.
     */
    private void handleQuickFillSwitch(String quickFillTip, CompoundButton button, SettingActionTab tab, boolean isChecked) {
        if (isChecked) {
            BasicDialog basicDialog = new BasicDialog(requireContext());
            basicDialog.setTitleText("温馨提示");
            basicDialog.setContentText(quickFillTip);
            basicDialog.setCancelText("取消");
            basicDialog.setConfirmText("开启");
            basicDialog.setCancelableOutside(false);
            basicDialog.setConfirmListener(type -> SVUtils.put("QuickDirectFill" + DeviceUtil.getAccountId(), true));
            basicDialog.setCancelListener(type -> onQuickFillCancelled(type));
            basicDialog.initDialog();
            basicDialog.showDialog();
        } else {
            SVUtils.put("QuickDirectFill" + DeviceUtil.getAccountId(), false);
        }
    }

    private void onManualConfirmed(int type) {
        mSmsSettingViewModel.updateManualSend(true);
    }

    /**
     * Cancel handlers only reset the widget. Nothing was saved when the switch went on, so there
     * is nothing else to undo.
     */
    private void onManualCancelled(int type) {
        binding.manualSendSwitch.setSwitchChecked(false);
    }

    private void onDirectFillCancelled(int type) {
        binding.directFillSwitch.setSwitchChecked(false);
    }

    private void onQuickFillCancelled(int type) {
        binding.quickFillSwitch.setSwitchChecked(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.settings_frag_sms_send;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Injection must finish before initView wires the switches and before onLazyInitView uses
        // mSmsSettingViewModel.
        final ComponentBuilder.Builder builder = ComponentBuilder.builder();
        builder.appComponent(((App) activity.getApplication()).getAppComponent()).
                fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
        initView();
    }

    @Override
    public void updateSwitchStatuses(List<OcrLocalResult> ocrLocalResults) {
        // Entries are keyed by type code. A duplicated code keeps its last status, and a missing
        // code or null status leaves the switch off. For example, a list holding only OCR=true
        // checks ocrSwitch and unchecks localSwitch.
        Map<String, Boolean> map = new HashMap<>();
        for (OcrLocalResult ocrLocalResult : ocrLocalResults) {
            map.put(ocrLocalResult.getTypeCode(), ocrLocalResult.getSwitchStatus());
        }
        binding.ocrSwitch.setSwitchChecked(Boolean.TRUE.equals(map.get("OCR")));
        binding.localSwitch.setSwitchChecked(Boolean.TRUE.equals(map.get("LOCAL")));
        // Clicking is enabled once the loaded state has been applied.
        binding.ocrSwitch.setSwitchClickable(true);
        binding.localSwitch.setSwitchClickable(true);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Fetches the stored main, manual and OCR/LOCAL states. These calls need the view model
        // injected in initData.
        mSmsSettingViewModel.loadSmsSwitch();
        mSmsSettingViewModel.loadManualSendSwitch();
        mSmsSettingViewModel.loadOcrLocalSwitches();
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            // The navigator keys are the same strings that SmsTemplateFragment compares its
            // templateType against.
            case R.id.rlSetSmsTemplate:
                SupportFragment smsTemplateFragment = navigator.getFragment("SMS_TEMPLATE");
                navigator.startFragment(this, smsTemplateFragment);
                break;
            case R.id.rlSetUrgedTemplate:
                SupportFragment urgedTemplateFragment = navigator.getFragment("URGED_TEMPLATE");
                navigator.startFragment(this, urgedTemplateFragment);
                break;
            default:
                break;
        }
    }

    @Override
    public void setMainSwitchChecked(boolean isChecked) {
        binding.smsSwitch.setSwitchChecked(isChecked);
        binding.smsSwitch.setSwitchClickable(true);
    }

    @Override
    public void setManualSwitchChecked(boolean isChecked) {
        binding.manualSendSwitch.setSwitchChecked(isChecked);
        binding.manualSendSwitch.setSwitchClickable(true);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void setSwitchStatus(String typeCode, boolean isChecked) {
        switch (typeCode) {
            case "OCR":
                binding.ocrSwitch.setSwitchChecked(isChecked);
                binding.ocrSwitch.setSwitchClickable(true);
                break;
            case "LOCAL":
                binding.localSwitch.setSwitchChecked(isChecked);
                binding.localSwitch.setSwitchClickable(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, SettingActionTab settingActionTab, boolean isChecked) {
        String typeCode = null;
        if (button.isPressed()) {
            if (binding.ocrSwitch.getId() == settingActionTab.getId()) {
                typeCode = "OCR";
            } else if (binding.localSwitch.getId() == settingActionTab.getId()) {
                typeCode = "LOCAL";
            }
            mSmsSettingViewModel.updateSwitch(typeCode, isChecked);
        }
    }

    public final void initView() {
        dispatchEvent(StatusBarStyle.light, R.string.settings_msg_send_setting, -1,
                -1, false);
        StatusBarUtils.setStatusBarColor(requireActivity(),
                ResourceUtils.getColor(R.color.status_bar_light));
        StatusBarUtils.setLightStatusBar(requireActivity());
        // Binds the already inflated rootView. All later lines depend on binding being set here.
        binding = (SmsSetting) DataBindingUtil.bind(rootView);
        binding.setViewModel(new DialogBinder<>(SmsSettingFragment.this));
        binding.smsSwitch.setSwitchChangeListener((button, tab, isChecked) -> applySmsSwitch(button, tab, isChecked));
        binding.manualSendSwitch.setSwitchChangeListener((button, tab, isChecked) -> {
            // 手动发送开关弹窗提醒
            String manualSendTip = "开关开启后，<font color=\"#f60000\">不会再“入库成功后发通知”</font>，需要到“运营管理一未通知”中，手动发送通知。";
            handleManualSendSwitch(manualSendTip, button, tab, isChecked);
        });
        binding.ocrSwitch.setSwitchChangeListener(this);
        binding.localSwitch.setSwitchChangeListener(this);
        // The supplement text is wrapped in a colored font tag and inserted into the description
        // format string. It is then rendered as HTML in legacy mode so the tag takes effect.
        String tipContent = ResourceUtils.getString(R.string.settings_sms_setting_sms_manually_description,
                "<font color=\"#FF9014\">" + ResourceUtils.getString(R.string.settings_sms_setting_sms_manually_description_supplement) + "</font>");
        binding.manualDescription.setText(HtmlCompat.fromHtml(tipContent, HtmlCompat.FROM_HTML_MODE_LEGACY));
        // The saved value is applied before the listener is attached, so restoring it does not
        // open the confirm dialog.
        boolean isDirectFillIn = SVUtils.getBoolean("sp_inbound_direct_fill_in" + DeviceUtil.getAccountId());
        binding.directFillSwitch.setSwitchChecked(isDirectFillIn);
        binding.directFillSwitch.setSwitchChangeListener((widget, tab, isChecked) -> {
            // 直接填入开关弹窗提醒
            String directFillTip = "开关开启后，客户管理匹配到一条数据时，将会自动填入，如果客户数据维护的不完善。入库手机号可能会<font color=\"#f60000\">带入错误，造成用户投诉</font>，是否仍要开启。";
            handleDirectFillSwitch(directFillTip, widget, tab, isChecked);
        });

        boolean isQuickDirectFillIn = SVUtils.getBoolean("QuickDirectFill" + DeviceUtil.getAccountId());
        binding.quickFillSwitch.setSwitchChecked(isQuickDirectFillIn);

        binding.quickFillSwitch.setSwitchChangeListener((widget, tab, isChecked) -> {
            // 快捷填入开关弹窗提醒
            String quickFillTip = "开关开启后，客户管理匹配到一条数据时，将会自动填入，如果客户数据维护的不完善。入库手机号可能会<font color=\"#f60000\">带入错误，造成用户投诉</font>，是否仍要开启。";

            handleQuickFillSwitch(quickFillTip, widget, tab, isChecked);
        });
        // Limited accounts don't see the extra section, and its four views are hidden together.
        if (DeviceUtil.isLimitedAccount()) {
            binding.extraLayout.setVisibility(View.GONE);
            binding.extraTitle.setVisibility(View.GONE);
            binding.extraDivider.setVisibility(View.GONE);
            binding.extraTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the view model together with the view, since its load results update this
        // view's binding.
        mSmsSettingViewModel.dispose();
    }

    @Override
    public void onItemClick(View view, Object o) {

    }

}
