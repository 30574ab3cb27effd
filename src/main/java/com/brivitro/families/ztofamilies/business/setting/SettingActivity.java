/*
 * Builds the settings screen and sends each tapped settings row to its page. initView injects
 * dependencies, sets up the status bar and toolbar, and reads the current user once. Store
 * managers keep the lading-code-mode tab and trigger a remote check that decides whether the
 * sign-not-out tab stays visible. Other users lose both tabs. With no user, neither tab is touched
 * and no request is sent. Clicks reach onViewClicked through SettingActivity_ViewBinding, which
 * switches on the view id and picks a navigator tag, a router page or a separate activity.
 */
package com.brivitro.families.ztofamilies.business.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivitro.componentlib.widget.SettingActionTab;
import com.brivitro.families.ztofamilies.AutoSignSettingUseCase;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ResponseCallback;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.base.FBaseActivity;
import com.brivitro.families.ztofamilies.business.setting.ui.CloudCallSettingFragment;
import com.brivitro.families.ztofamilies.business.setting.ui.HomeDeliverySettingFragment;
import com.brivitro.families.ztofamilies.business.setting.ui.LadingCodeModeFragment;
import com.brivitro.families.ztofamilies.business.setting.ui.SmsSettingFragment;
import com.brivitro.families.ztofamilies.business.setting.ui.UrgeTimeSettingFragment;
import com.brivitro.families.ztofamilies.business.setting.voice.VoiceSettingActivity;
import com.brivitro.framework.zrn.LegoReactRouter;
import com.brivitro.framework.zrn.R;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.setting.AutoSignSettingShowRequ;
import com.brivitro.marketdomin.entity.result.setting.AutoSignSettingShowResp;
import com.brivitro.router.annotation.Router;

@Router(path = "kdcs://zrn/main/txSetting")
public class SettingActivity extends FBaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.toolbar_right_text)
    public TextView toolbarRightText;
    @BindView(R.id.sa_lading_code_mode)
    public SettingActionTab mTabLadingCodeMode;
    @BindView(R.id.sa_sign_not_out)
    public SettingActionTab mTabSignNotOut;

    /**
     * Filled by buildComponent().inject(this) in initView and null before that, so
     * loadAutoSignSetting must not run earlier.
     */
    public AutoSignSettingUseCase autoSignSettingShowUseCase;
    /**
     * Read once in initView and not refreshed afterwards; a null value skips all tab visibility
     * handling.
     */
    public CurrentUserInfo currentUserInfo = null;
    /**
     * Takes the tag or string key of the settings page to show; most rows in onViewClicked go
     * through it.
     */
    public FragmentNavigator eventTracker = new FragmentNavigator();

    @Override
    public void initView(Bundle savedInstanceState) {
        // Injection must come first because the manager branch below calls loadAutoSignSetting,
        // which uses the injected use case.
        buildComponent().inject(this);
        setStatusBarColor(R.color.setting_status_bar);
        setupToolbar(mToolbar, R.color.colorWhite, ResourceUtils.getString(R.string.setting_title), R.color.toolbar_title_text);
        currentUserInfo = UserManager.getInstance().getCurrentUserInfo();
        // With no user, both tabs keep their layout visibility and no request is made.
        if (currentUserInfo != null) {
            if (currentUserInfo.isStoreManager()) {
                loadAutoSignSetting();
            } else {
                // Non-managers lose both manager-only tabs; the lading-code tab stays visible only
                // on the manager path.
                mTabLadingCodeMode.setVisibility(View.GONE);
                mTabSignNotOut.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Asks the use case whether the sign-not-out feature applies to this user and shows or hides
     * that tab from the callback. The lading-code tab is not affected here.
     */
    public final void loadAutoSignSetting() {
        AutoSignSettingShowRequ autoSignSettingShowRequ = new AutoSignSettingShowRequ();
        // The request carries the gray key "signNotLevel"; the response flag decides the tab's
        // visibility.
        autoSignSettingShowRequ.setGrayKey("signNotLevel");
        autoSignSettingShowUseCase.setParams(autoSignSettingShowRequ);
        autoSignSettingShowUseCase.execute(new ResponseCallback<AutoSignSettingShowResp>() {
            @Override
            public void onErrorResponse(String msg, String statusCode) {
                String log = "msg = " + msg + "..stateCode = " + statusCode;
                // Any error hides the tab, so the feature is offered only after a successful
                // response.
                mTabSignNotOut.setVisibility(View.GONE);
            }

            @Override
            public void onNext(AutoSignSettingShowResp autoSignSettingShowResp) {
                String log = "isGray = " + autoSignSettingShowResp.getGray();
                // For example, getGray() true shows the tab and false hides it with GONE, so it
                // takes up no space.
                mTabSignNotOut.setVisibility(autoSignSettingShowResp.getGray() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Each id here must also get a click listener in SettingActivity_ViewBinding, or taps on that
     * row never reach this method.
     */
    @OnClick({R.id.sa_lading_code_mode,
              R.id.sa_function_discern,
              R.id.sa_business_apply,
              R.id.sa_sms_setting,
              R.id.sa_cloud_call,
              R.id.sa_save_pic,
              R.id.sa_urge_time,
              R.id.sa_voice,
              R.id.sa_quick_save_pic,
              R.id.sa_quick_light,
              R.id.sa_home_delivery,
              R.id.sa_sign_not_out,})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.sa_lading_code_mode) { //提货码模式设置
            eventTracker.navigate(LadingCodeModeFragment.TAG);
        } else if (id == R.id.sa_function_discern) {//智能识别
            // Some rows pass literal string keys rather than a fragment's TAG constant; the key
            // must match what the navigator expects.
            eventTracker.navigate("clazz_function_discern_ec");
        } else if (id == R.id.sa_business_apply) { //业务开通申请
            // Business application opens through LegoReactRouter with a page address instead of
            // the fragment navigator.
            LegoReactRouter.getInstance()
                    .open("https://pages.example/com.tx.supermarket/index.html?platform=android" +
                    "&navTitle=业务开通申请&moduleName=CompanyBusinessApplyPage&hideNav=true");
        } else if (id == R.id.sa_sms_setting) { //短信设置
            eventTracker.navigate(SmsSettingFragment.TAG);
        } else if (id == R.id.sa_cloud_call) { //云呼叫设置
            eventTracker.navigate(CloudCallSettingFragment.TAG);
        } else if (id == R.id.sa_save_pic) { //自动保存图片
            eventTracker.navigate("clazz_function_save_pic");
        } else if (id == R.id.sa_urge_time) { //催派时间管理
            eventTracker.navigate(UrgeTimeSettingFragment.TAG);
        } else if (id == R.id.sa_voice) { //语音设置
            // Voice settings is the only row that starts a separate activity.
            launchActivityByClass(this, VoiceSettingActivity.class);
        } else if (id == R.id.sa_quick_save_pic) { //快捷扫描自动保存图片
            eventTracker.navigate("clazz_function_quick_save_pic");
        } else if (id == R.id.sa_quick_light) { //快捷扫描闪光灯
            eventTracker.navigate("clazz_function_quick_light");
        } else if (id == R.id.sa_home_delivery) { //送货上门设置
            eventTracker.navigate(HomeDeliverySettingFragment.TAG);
        } else if (id == R.id.sa_sign_not_out) {//签收不出门
            // Sign-not-out also opens through the router, with a different module name.
            LegoReactRouter.getInstance()
                    .open("https://pages.example/com.tx.supermarket/index.html?platform=android" +
                    "&moduleName=AutoReplaceSignPage&hideNav=true");
        }
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id bound by SettingActivity_ViewBinding, or binding fails
        // at startup.
        return R.layout.activity_setting;
    }
}
