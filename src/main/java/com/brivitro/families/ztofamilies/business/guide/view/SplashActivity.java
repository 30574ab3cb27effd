/*
 * Decides the first screen after launch. route reads the version saved by the guide. If none is
 * saved, or the installed version is higher, the guide opens; otherwise a logged-in user goes to
 * the main screen with any launch link passed on, and anyone else goes to login. Every branch
 * starts its target through jumpTo, which also finishes this activity.
 */
package com.brivitro.families.ztofamilies.business.guide.view;

import com.brivitro.families.ztofamilies.R;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.lib.basiclib.ui.base.BaseActivity;
import com.brivitro.families.ztofamilies.AppUtils;
import com.brivitro.families.ztofamilies.AppVersion;
import com.brivitro.families.ztofamilies.CallbackUtil;
import com.brivitro.families.ztofamilies.DomainRepository;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.SpHelper;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.account.ui.LoginActivity;
import com.brivitro.families.ztofamilies.business.main.view.MainActivity;
import com.brivitro.marketdomin.entity.request.inbound.QueryQuestionnaireRequ;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 闪屏页
 */
public class SplashActivity extends BaseActivity {



    /**
     * 跳转
     */
    public void jumpTo(Context context, Class<? extends Activity> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
        finish();
    }

    @SuppressLint("CheckResult")
    @Override
    public void initData(Bundle savedInstanceState) {
        // Routing starts activities and finishes this one, so it is run on the main thread through
        // runOnUiThread.
        runOnUiThread(() -> route());
        DomainRepository.getInstance().setSplashShown(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.initStatusBar(this);
    }

    public final void route() {
        //版本不同，进入欢迎页
        String oldVersion = SpHelper.get("guide_version");

        if (TextUtils.isEmpty(oldVersion)) {
            jumpTo(this, GuideActivity.class);
            return;
        }

        AppVersion app = new AppVersion(oldVersion);
        String curVersion = AppUtils.getVersion(this);

        AppVersion cur = new AppVersion(curVersion);

        // Only a strictly higher installed version, as judged by AppVersion.compareTo, reopens the
        // guide, and the value stored under the questionnaire scene key is cleared first. An equal
        // or lower version falls through to login routing.
        if (cur.compareTo(app) > 0) {
            SpHelper.remove(QueryQuestionnaireRequ.SCENE_IN_INBOUND_PAGE);
            jumpTo(this, GuideActivity.class);
            return;
        }
        if (UserManager.getInstance().isLogin()) {
            // The stored mobile number is refreshed from the current user before the main screen
            // is entered.
            UserManager.getInstance().saveMobile(UserManager.getInstance().getUser().getMobile());
            jumpTo(this, MainActivity.class);
            // The launch intent's data URI is handed to CallbackUtil after the main screen starts;
            // any exception is logged and not rethrown, so the navigation already started stands.
            try {
                CallbackUtil.handleUri(getIntent().getData());
            } catch (Exception e) {
                Logger.e(SplashActivity.class.getSimpleName(), e.getMessage());
            }
        } else {
            jumpTo(this, LoginActivity.class);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public SupportFragment createRootFragment() {
        // No root fragment is supplied for this screen.
        return null;
    }


}
