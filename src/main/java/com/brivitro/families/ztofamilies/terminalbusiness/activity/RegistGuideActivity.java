/*
 * Shows a new-store guide screen and logs in with a phone number and password passed in the
 * launching Intent. initView builds the Dagger component to inject the presenter, sets up the
 * toolbar and wires the login button. dataBindView reads the two extras and posts a message to the
 * view model's mToastMessage if either is missing. A login click hands the stored credentials to
 * the presenter, which answers through the contract methods: showMsg posts text, and
 * showHomepageView opens MainActivity in a fresh task. Most other contract methods have empty
 * bodies.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.lannelia.base.viewmodel.BaseViewModel;
import com.brivitro.families.ztofamilies.AppComponentProvider;
import androidx.core.content.ContextCompat;
import com.brivitro.families.ztofamilies.DaggerRegistGuideComponent;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.RegistGuideBinding;
import com.brivitro.families.ztofamilies.RegistGuideModule;
import com.brivitro.families.ztofamilies.business.main.view.MainActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * 注册向导
 */
@NBSInstrumented
public class RegistGuideActivity extends com.lannelia.base.ui.activity.BaseActivity<RegistGuideBinding, BaseViewModel> implements View.OnClickListener, RegistGuideContract.View {
    /**
     * 手机号码
     */
    public static final String USER_PHONE_NUM = "USER_PHONE_NUM";
    /**
     * 密码
     */
    public static final String USER_PASSWD = "USER_PASSWD";
    /**
     * Set by the Dagger component in initView. It is still null before that, so onClick depends on
     * initView having run.
     */
    @Inject
    public RegistActivityPresenter mLoginViewModel;
    /**
     * Filled from the Intent extras in dataBindView and null if the extra was absent.
     */
    public String phone;
    public String passwd;

    @Override
    public int getViewId() {
        return R.layout.regist_guide_activity;
    }

    @Override
    public int getVmVariableId() {
        // Returns 0, so no view-model variable id is given to the base activity.
        return 0;
    }

    @Override
    public void initView() {
        // The module gets this activity twice, once for each of its two constructor arguments, and
        // the component then fills mLoginViewModel.
        DaggerRegistGuideComponent.builder()
                .appComponent((((AppComponentProvider) getApplication())).getAppComponent())
                .registGuideModule(new RegistGuideModule(this, this))
                .build().inject(this);
        Toolbar mToolbar = findViewById(R.id.toolbar);
        initToolBar(mToolbar, R.color.res_bg_3e67d6_3e67d6, "新门店必看教程", R.color.res_white_ffffff_b2ffffff);
        mDataBinding.btnLogin.setOnClickListener(this);
    }

    public void initToolBar(Toolbar toolbar, int bgColor, String title, int titleTextColor) {
        // Sets the icon and background before setSupportActionBar, so that later
        // getSupportActionBar calls return this toolbar's action bar.
        toolbar.setNavigationIcon(ResourceUtils.getDrawable(R.drawable.ic_arrow_back_white_24dp));
        toolbar.setBackgroundColor(ContextCompat.getColor(this, bgColor));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                // Enter and exit calls bracket the handler so the monitoring agent records the
                // click.
                NBSActionInstrumentation.onClickEventEnter(it, this);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        TextView mTvTitle = toolbar.findViewById(R.id.tv_title);
        // The custom title view is optional. If the layout lacks tv_title, the title and colour
        // are skipped.
        if (mTvTitle != null) {
            mTvTitle.setText(title);
            mTvTitle.setTextColor(ContextCompat.getColor(this, titleTextColor));
        }
        // Hides the default title so that only the custom tv_title text shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void setListener() {
    }

    @Override
    public void dataBindView() {
        phone = getIntent().getStringExtra(USER_PHONE_NUM);
        passwd = getIntent().getStringExtra(USER_PASSWD);
        // TextUtils.isEmpty counts both null and "" as missing. The screen stays open and only
        // shows the message.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(passwd)) {
            mViewModel.mToastMessage.setValue("请添加账号密码!");
        }
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btn_login:
                // Repeats the emptiness check, so with missing credentials a click does nothing at
                // all.
                if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(passwd)) {
                    mLoginViewModel.loginWithPwd(phone, passwd);
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void showHomepageView() {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK removes every existing activity in the task, so Back from
        // MainActivity cannot return to this guide.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void showMsg(String msg) {
        // Posting to mToastMessage lets the base activity show the presenter's text.
        mViewModel.mToastMessage.setValue(msg);
    }

    @Override
    public void initTintBar(int bgColorId) {
    }

    @Override
    public void loadFail() {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public ProgressDialog progress(Context context, int msgId) {
        // No dialog is built, so callers always get null from both progress overloads.
        return null;
    }

    @Override
    public ProgressDialog progress(Context context, String desc) {
        return null;
    }

    @Override
    public void refreshFail() {
    }

    @Override
    public void setNoMore(boolean noMore) {
    }

    @Override
    public void showEmptyView() {
    }

    @Override
    public void showLoadMoreData(List data) {
    }

    @Override
    public void showProgress(boolean status) {
    }

    @Override
    public void showRefreshData(List data) {
    }

    @Override
    public void toActivity(Context context, Intent intent) {
    }

    @Override
    public void toActivity(Context context, Class<? extends Activity> targetActivity) {
    }

    @Override
    public void toast(int msgId) {
    }

    @Override
    public void toast(String mesg) {
    }
}
