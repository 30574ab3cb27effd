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

/**
 * Registered under this route, so the screen can be opened by path as well as by class.
 */
@Router(path = "kdcs://zrn/main/txSetting")
public class SettingActivity extends FBaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(2131298863)
    public TextView toolbarRightText;
    @BindView(2131298277)
    public SettingActionTab mTabLadingCodeMode;
    @BindView(2131298385)
    public SettingActionTab mTabSignNotOut;

    /**
     * Injected by buildComponent().inject(this) in initData; it is null until then.
     */
    public AutoSignSettingUseCase autoSignSettingShowUseCase;
    public CurrentUserInfo currentUserInfo = null;
    public FragmentNavigator eventTracker = new FragmentNavigator();

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must run first: loadAutoSignSetting below uses the injected use case.
        buildComponent().inject(this);
        setStatusBarColor(2131100122);
        setupToolbar(mToolbar, R.color.colorWhite, ResourceUtils.getString(2131821467), 2131100151);
        currentUserInfo = UserManager.getInstance().getCurrentUserInfo();
        // With no user info, neither tab is touched and no request is made, so both keep their
        // layout visibility.
        if (currentUserInfo != null) {
            // Only store managers can see the lading-code and sign-not-out tabs; for managers the
            // sign-not-out tab also depends on the server check.
            if (currentUserInfo.isStoreManager()) {
                loadAutoSignSetting();
            } else {
                mTabLadingCodeMode.setVisibility(View.GONE);
                mTabSignNotOut.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Asks the server whether the "signNotLevel" gray key applies to this user. The sign-not-out
     * tab is shown only when the response reports gray as true, and any error hides it.
     */
    public final void loadAutoSignSetting() {
        AutoSignSettingShowRequ autoSignSettingShowRequ = new AutoSignSettingShowRequ();
        autoSignSettingShowRequ.setGrayKey("signNotLevel");
        autoSignSettingShowUseCase.setParams(autoSignSettingShowRequ);
        autoSignSettingShowUseCase.execute(new ResponseCallback<AutoSignSettingShowResp>() {
            @Override
            public void onErrorResponse(String msg, String statusCode) {
                String log = "msg = " + msg + "..stateCode = " + statusCode;
                mTabSignNotOut.setVisibility(View.GONE);
            }

            @Override
            public void onNext(AutoSignSettingShowResp autoSignSettingShowResp) {
                String log = "isGray = " + autoSignSettingShowResp.getGray();
                mTabSignNotOut.setVisibility(autoSignSettingShowResp.getGray() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * These ids must match the click bindings in SettingActivity_ViewBinding, which routes every
     * listed view here.
     */
    @OnClick({2131298277,
              2131298264,
              2131298265,
              2131298293,
              2131298311,
              2131298275,
              2131298305,
              2131298309,
              2131298286,
              2131298285,
              2131298272,
              2131298385,})
    public void onViewClicked(View view) {
        // Ids not matched below are ignored.
        int id = view.getId();
        if (id == 2131298277) { //提货码模式设置
            // Fragment screens open by tag through FragmentNavigator; several use plain string
            // tags instead of a fragment TAG constant.
            eventTracker.navigate(LadingCodeModeFragment.TAG);
        } else if (id == 2131298264) {//智能识别
            eventTracker.navigate("clazz_function_discern_ec");
        } else if (id == 2131298265) { //业务开通申请
            LegoReactRouter.getInstance()
                    .open("https://pages.example/com.tx.supermarket/index.html?platform=android" +
                    "&navTitle=业务开通申请&moduleName=CompanyBusinessApplyPage&hideNav=true");
        } else if (id == 2131298293) { //短信设置
            eventTracker.navigate(SmsSettingFragment.TAG);
        } else if (id == 2131298311) { //云呼叫设置
            eventTracker.navigate(CloudCallSettingFragment.TAG);
        } else if (id == 2131298275) { //自动保存图片
            eventTracker.navigate("clazz_function_save_pic");
        } else if (id == 2131298305) { //催派时间管理
            eventTracker.navigate(UrgeTimeSettingFragment.TAG);
        } else if (id == 2131298309) { //语音设置
            launchActivityByClass(this, VoiceSettingActivity.class);
        } else if (id == 2131298286) { //快捷扫描自动保存图片
            eventTracker.navigate("clazz_function_quick_save_pic");
        } else if (id == 2131298285) { //快捷扫描闪光灯
            eventTracker.navigate("clazz_function_quick_light");
        } else if (id == 2131298272) { //送货上门设置
            eventTracker.navigate(HomeDeliverySettingFragment.TAG);
        } else if (id == 2131298385) {//签收不出门
            LegoReactRouter.getInstance()
                    .open("https://pages.example/com.tx.supermarket/index.html?platform=android" +
                    "&moduleName=AutoReplaceSignPage&hideNav=true");
        }
    }

    @Override
    public int getLayoutId() {
        return 2131492969;
    }
}
