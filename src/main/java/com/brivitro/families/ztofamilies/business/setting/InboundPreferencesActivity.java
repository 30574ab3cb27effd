/*
 * Shows the inbound preferences screen. initView binds the views, injects dependencies, styles the
 * toolbar and status bar, and hides four rows on tablets. Each onResume reloads the SMS template
 * and SMS settings through the two view models and writes the current lading code mode name into
 * its row. The view models answer through the PreferenceView callbacks: onSmsTemplateLoaded
 * renders the default template with known placeholders coloured, and onHandModeChanged relabels
 * the SMS setting row. Row taps all go to onViewClicked, which opens a settings fragment by tag, a
 * page key, or a web page through LegoReactRouter.
 */
package com.brivitro.families.ztofamilies.business.setting;

import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannelia.base.ui.activity.BaseActivity;
import com.lannelia.base.viewmodel.BaseViewModel;
import com.brivitro.families.ztofamilies.BusinessTypeUtils;
import com.brivitro.families.ztofamilies.CommonView;
import com.brivitro.families.ztofamilies.ComponentFactory;
import com.brivitro.families.ztofamilies.DeviceUtil;
import com.brivitro.families.ztofamilies.EventTracker;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.PreferenceView;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.SmsSettingViewModel;
import com.brivitro.families.ztofamilies.SmsTemplateManager;
import com.brivitro.families.ztofamilies.SmsTemplateViewModel;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.ActivityModule;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.setting.smssettings.entity.PlaceHolder;
import com.brivitro.families.ztofamilies.business.setting.ui.CloudCallSettingFragment;
import com.brivitro.families.ztofamilies.business.setting.ui.HomeDeliverySettingFragment;
import com.brivitro.families.ztofamilies.business.setting.ui.LadingCodeModeFragment;
import com.brivitro.families.ztofamilies.business.setting.ui.PrintLadingCodeFragment;
import com.brivitro.families.ztofamilies.business.setting.ui.SmsSettingFragment;
import com.brivitro.families.ztofamilies.databinding.ActivityInboundPreferencesBinding;
import com.brivitro.framework.zrn.LegoReactRouter;
import com.brivitro.framework.zrn.R;
import com.brivitro.marketdomin.entity.result.OcrLocalResult;
import com.brivitro.marketdomin.entity.result.setting.SmsTemplateEntity;
import com.brivitro.marketdomin.entity.result.setting.SmsTemplateResult;
import com.brivitro.router.annotation.Router;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Router(path = "kdcs://zrn/main/preferenceSetting")
public class InboundPreferencesActivity extends BaseActivity<ActivityInboundPreferencesBinding, BaseViewModel> implements PreferenceView, CommonView {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.tv_toolbar_right)
    public TextView toolbarRightText;
    public SmsTemplateViewModel mSmsTemplateViewModel;
    public SmsSettingViewModel mSmsSettingViewModel;

    /**
     * One navigator serves every row click in onViewClicked.
     */
    public FragmentNavigator navigator = new FragmentNavigator();
    /**
     * Holds the mode read from BusinessTypeUtils in the latest onResume.
     */
    public int ladingCodeMode;

    @Override
    public int getViewId() {
        return R.layout.activity_inbound_preferences;
    }

    @Override
    public int getVmVariableId() {
        return 0;
    }

    /**
     * The toolbar arrow goes through onBackPressed, so it behaves like the system back key.
     */
    private void goBack(View view) {
        onBackPressed();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onHandModeChanged(boolean isHandEntry) {
        // The SMS setting row shows the hand-entry text when isHandEntry is true, and the
        // automatic text otherwise.
        mDataBinding.tvSmsSetting.setMsgText(
                getResources().getString(isHandEntry
                        ? com.brivitro.componentlib.R.string.setting_title_msg_hand : com.brivitro.componentlib.R.string.setting_title_msg_auto));
    }

    @Override
    public void onSmsSwitchChanged(String smsType, boolean enabled) {

    }

    @Override
    public void onOcrResultsLoaded(List<OcrLocalResult> results) {
    }

    @Override
    public void onDataRefreshed() {
    }

    @Override
    public void onSmsTemplateLoaded(SmsTemplateResult templateResult) {
        // A null result, or a result without a default template, renders an empty body rather than
        // failing.
        SmsTemplateEntity smsTemplateEntity = null;
        if (templateResult != null) {
            smsTemplateEntity = templateResult.getDefaultTemplate();
        }
        String body = smsTemplateEntity == null ? "" : smsTemplateEntity.getBody();
        renderSmsTemplate(body, "SMS_TEMPLATE");
    }


    @Override
    public void onAutoPrintChanged(boolean enabled) {

    }


    /**
     * Must run after the Toolbar is bound, because it installs it as the support action bar.
     * getSupportActionBar is called only after setSupportActionBar, so it returns that toolbar's
     * action bar. The toolbar_title child is optional and is skipped when absent.
     */
    public void setupToolbar(Toolbar t, int bg, String title, int color) {

        t.setNavigationIcon(ResourceUtils.getDrawable(R.drawable.ic_base_arrow_back_black_24dp));

        t.setBackgroundColor(ContextCompat.getColor(this, bg));

        setSupportActionBar(t);

        t.setNavigationOnClickListener(this::goBack);
        //初始化toolbar标题

        TextView mTvtoolbarTitle = t.findViewById(R.id.toolbar_title);
        if (mTvtoolbarTitle != null) {
            mTvtoolbarTitle.setText(title);
            mTvtoolbarTitle.setTextColor(ContextCompat.getColor(this, color));
        }


        // The built-in title is hidden so only the custom toolbar_title text shows, while the up
        // arrow stays enabled.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Colours each known placeholder in the template body and shows the result as HTML text. Known
     * placeholders are the ones SmsTemplateManager returns for the given usage.
     */
    public void renderSmsTemplate(String body, String usage) {
        List<PlaceHolder> placeHolderList = SmsTemplateManager.getInstance().getPlaceHolders(usage);
        List<PlaceHolder> replaceKeys = new ArrayList<>();
        String bodyResult = body;
        //正则查询对应的占位符
        String regEx = "\\{(.*?)\\}";
        Pattern p = Pattern.compile(regEx);
        // Matching runs over the original body while replacements go into bodyResult, so inserted
        // HTML is never scanned again.
        Matcher m = p.matcher(body);
        while (m.find()) {
            //目前查询到的占位符Key
            String phKey = m.group();
            for (int i = 0; i < placeHolderList.size(); i++) {
                //对比查询到的Key是否在Key集合里面,保存key到新的集合
                PlaceHolder placeHolder = placeHolderList.get(i);
                // Example: body "取件码{code}" with a holder whose key is "{code}" and whose content
                // is "A-01" becomes "取件码<font color="#0B9FE8">A-01</font>". A brace token with no
                // matching holder stays as plain text.
                if (phKey.equals(placeHolder.getHolderKey())) {
                    replaceKeys.add(placeHolder);
                    //替换
                    bodyResult = bodyResult.replace(placeHolder.getHolderKey(), "<font color=\""+ "#0B9FE8"+"\">" +placeHolder.getHolderContent()+"</font>");
                    // Stops at the first holder with this key, so a key listed twice is applied
                    // only once.
                    break;
                }
            }
        }
        // Legacy mode turns the font tags into coloured text spans.
        Spanned spanned = HtmlCompat.fromHtml(bodyResult, HtmlCompat.FROM_HTML_MODE_LEGACY);
        mDataBinding.smsTemplateBody.setText(spanned);
    }

    @Override
    public void dataBindView() {

    }

    @Override
    public void initView() {
        // Binds the views first, because setupToolbar below needs mToolbar.
        ButterKnife.bind(this);
        ComponentFactory.builder().appComponent(((App) getApplication()).getAppComponent()).activityModule(new ActivityModule(this)).build().inject(this);
        setupToolbar(mToolbar, R.color.colorWhite, ResourceUtils.getString(R.string.settings_preference), R.color.colorTitleStyle);
        StatusBarUtils.setStatusBarColor(this, ResourceUtils.getColor(R.color.colorSetHeaderBg));
        StatusBarUtils.setLightStatusBar(this);
        UserManager.getInstance().refreshUser();
        // On tablets these four rows are removed from the layout with GONE, so their click
        // handlers can no longer be reached.
        if (DeviceUtil.isTablet()) {
            mDataBinding.tvCloudRecording.setVisibility(View.GONE);
            mDataBinding.tvQuickLight.setVisibility(View.GONE);
            mDataBinding.tvBusiness.setVisibility(View.GONE);
            mDataBinding.tvContractLmr.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from a settings page reloads the template and the
        // settings.
        mSmsTemplateViewModel.loadTemplate(1);
        mSmsSettingViewModel.loadSettings();
        int modeName = -1;
        ladingCodeMode = BusinessTypeUtils.getLadingCodeMode();
        // Modes 5, 6 and 7 share one label. Any other value leaves modeName at -1, and the row
        // keeps whatever text it had before.
        switch (ladingCodeMode) {
            case 0:
                modeName = com.brivitro.componentlib.R.string.settings_lading_code_mode_normal;
                break;
            case 1:
                modeName = com.brivitro.componentlib.R.string.settings_lading_code_mode_storage_rack;
                break;
            case 2:
                modeName = com.brivitro.componentlib.R.string.settings_lading_code_mode_storage_rack_and_date_serial;
                break;
            case 3:
                modeName = com.brivitro.componentlib.R.string.settings_lading_code_mode_storage_rack_and_serial;
                break;
            case 4:
                modeName = com.brivitro.componentlib.R.string.settings_lading_code_mode_storage_rack_and_phone_end;
                break;
            case 5:
            case 6:
            case 7:
                modeName = com.brivitro.componentlib.R.string.settings_lading_code_mode_storage_rack_and_weak_serial;
                break;
            default:
                break;
        }
        if (modeName != -1) {
            mDataBinding.tvLadingCodeMode.setMsgText(this.getString(modeName));
        }
    }

    @OnClick({R.id.tv_sms_setting, R.id.tv_lading_code_mode, R.id.tv_cloud_recording, R.id.tv_contract_lmr, R.id.tv_home_delivery,
            R.id.ll_print_settings, R.id.re_sms_template, R.id.tv_business, R.id.tv_discern, R.id.tv_quick_save, R.id.tv_quick_light})
    public void onViewClicked(View view) {
        // Each row either opens a fragment by tag, opens a page by key, or opens a web page
        // through LegoReactRouter. The template row also records a tracking event before it opens
        // its page.
        switch (view.getId()) {
            case R.id.tv_sms_setting:
                navigator.navigate(SmsSettingFragment.TAG);
                break;
            case R.id.tv_lading_code_mode:
                navigator.navigate(LadingCodeModeFragment.TAG);
                break;
            case R.id.tv_cloud_recording:
                navigator.navigate(CloudCallSettingFragment.TAG);
                break;
            case R.id.tv_contract_lmr:
                LegoReactRouter.getInstance().open("https://rn.parcel.example/kdcs6666settlement/index.html?platform=android&navTitle=合作对象管理&moduleName=StoreSettlementManagePage&hideNav=true");
                break;
            case R.id.tv_home_delivery:
                navigator.navigate(HomeDeliverySettingFragment.TAG);
                break;
            case R.id.ll_print_settings:
                navigator.navigate(PrintLadingCodeFragment.TAG);
                break;
            case R.id.re_sms_template:
                EventTracker.getInstance().track("Change_Template__Click_0083");
                navigator.openPage("SMS_TEMPLATE");
                break;
            case R.id.tv_business:
                LegoReactRouter.getInstance().open("https://rn.parcel.example/com.tx.supermarket/index.html?platform=android&navTitle=业务开通申请&moduleName=CompanyBusinessApplyPage&hideNav=true");
                break;
            case R.id.tv_discern:
                navigator.navigate("clazz_function_discern_ec");
                break;
            case R.id.tv_quick_save:
                navigator.navigate("clazz_function_quick_save_pic");
                break;
            case R.id.tv_quick_light:
                navigator.navigate("clazz_function_quick_light");
                break;
            default:
                break;
        }
    }


}
