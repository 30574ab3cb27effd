/*
 * Shows the new-store tutorial reached from the last registration step, with a white toolbar whose
 * back arrow and bottom button both leave the screen. initView injects the activity component
 * first, then sets up the toolbar and the button listener. RegistActivity finishes when it starts
 * this screen, so leaving here does not return to registration.
 */
package com.brivitro.families.ztofamilies.business.login.view;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.lannelia.base.ui.activity.BaseActivity;
import com.lannelia.base.viewmodel.BaseViewModel;
import com.brivitro.families.ztofamilies.ActivityModule;
import com.brivitro.families.ztofamilies.BackNavigable;
import com.brivitro.families.ztofamilies.ComponentFactory;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.databinding.ActivityRegistGuideBinding;
import com.brivitro.framework.zrn.R;

/**
 * 新手注册教程
 */
public class RegistGuideActivity extends BaseActivity<ActivityRegistGuideBinding, BaseViewModel> implements View.OnClickListener, BackNavigable {

    @Override
    public int getViewId() {
        return R.layout.activity_regist_guide;
    }

    @Override
    public int getVmVariableId() {
        return 40;
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * setSupportActionBar must run before the getSupportActionBar calls, whose results are not
     * null-checked; the title view is optional.
     */
    public void initToolbar(Toolbar toolbar, int id, String title, int textColor) {
        toolbar.setNavigationIcon(ResourceUtils.getDrawable(R.drawable.ic_toolbar_back));
        toolbar.setBackgroundColor(ContextCompat.getColor(this, id));
        setSupportActionBar(toolbar);
        // Navigation clicks go through onBackClicked to onBackPressed, the same path as the system
        // back key.
        toolbar.setNavigationOnClickListener(this::onBackClicked);
        TextView text = toolbar.findViewById(R.id.toolbar_title);
        if (text != null) {
            text.setText(title);
            text.setTextColor(ContextCompat.getColor(this, textColor));
        }
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void initView() {
        ComponentFactory.Builder builder = ComponentFactory.builder();
        builder.appComponent(((App) getApplication()).getAppComponent());
        builder.activityModule(new ActivityModule(this, this));
        builder.build().inject(this);

        initToolbar(findViewById(R.id.toolbar), R.color.colorWhite, "新门店必看教程", R.color.toolbar_title_text);
        mDataBinding.button.setOnClickListener(this);
    }

    @Override
    public void dataBindView() {
        String phoneNum = getIntent().getStringExtra("USER_PHONE_NUM");
        String passwd = getIntent().getStringExtra("USER_PASSWD");
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onClick(View v) {
        // Only the button's id is handled, and it closes the tutorial.
        switch (v.getId()) {
            case R.id.button:
                finish();
                break;
        }
    }
}
