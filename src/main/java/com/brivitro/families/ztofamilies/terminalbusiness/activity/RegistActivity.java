/*
 * Runs a three-step registration wizard inside one fragment container. Step 1's fragment is added
 * in initView. toStep2 stores the phone number and password, replaces the fragment with the info
 * form and updates the header. toStep3 adds the confirmation fragment on top. The next button acts
 * according to the current step, and on step 3 it opens RegistGuideActivity with the stored
 * credentials and finishes this activity. The step, phone number and password are saved across
 * recreation, and the header is re-applied on restore.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.lannelia.base.ui.activity.BaseActivity;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.RegistActivityBinding;
import androidx.core.content.ContextCompat;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.viewmodel.RegistViewModel;
import com.brivitro.families.ztofamilies.terminalbusiness.fragment.RegistFragment;
import com.brivitro.families.ztofamilies.terminalbusiness.fragment.RegistInfoFragment;
import com.brivitro.families.ztofamilies.terminalbusiness.fragment.RegistOkFragment;
import com.brivitro.router.R;

/**
 * <pre>
 * Description: 注册
 * </pre>
 */
@NBSInstrumented
public class RegistActivity extends BaseActivity<RegistActivityBinding,RegistViewModel> implements View.OnClickListener {

    /**
     * Wizard position, which selects what the next button does and which header texts are shown.
     */
    public enum STEP {
        step1, step2, step3
    }

    /**
     * Filled by toStep2 and required non-empty before step 2 can continue. Also passed to the
     * guide screen at step 3.
     */
    private String phonenum;
    private String passwd;

    /**
     * Starts at step1. It advances only through toStep2 and toStep3, and is restored after recreation.
     */
    public STEP step = STEP.step1;

    /**
     * Default instances. After recreation, initView swaps them for the fragments restored by the
     * fragment manager.
     */
    public Fragment registFragment = new RegistFragment();
    public Fragment registInfoFragment = new RegistInfoFragment();
    public Fragment registOkFragment = new RegistOkFragment();


    /**
     * Sets a back icon that calls onBackPressed, a background color and a custom title view. The
     * support action bar is set before getSupportActionBar is used, so those calls get the
     * toolbar.
     */
    public void initToolBar(Toolbar toolbar, int color, String text, int textcolor) {
        toolbar.setNavigationIcon(ResourceUtils.getDrawable(R.drawable.ic_back_return));
        toolbar.setBackgroundColor(ContextCompat.getColor(this, color));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        TextView titleView = toolbar.findViewById(R.id.title);
        if (titleView != null) {
            titleView.setText(text);
            titleView.setTextColor(ContextCompat.getColor(this, textcolor));
        }
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void initView() {
        // Only the first-step fragment is added here, and only when the container is empty. Later
        // steps swap or stack fragments in the same container.
        Toolbar toolbar = findViewById(R.id.toolbar);
        initToolBar(toolbar, R.color.colorToolbar, "用户注册", R.color.textColor3);
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, registFragment);
            transaction.commit();
        } else {
            // After recreation the fragment manager restores the earlier fragments itself. The
            // fields are rebound to those instances so nextStep calls reach the attached fragments
            // and not fresh unattached ones.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof RegistFragment) {
                    registFragment = fragment;
                } else if (fragment instanceof RegistInfoFragment) {
                    registInfoFragment = fragment;
                } else if (fragment instanceof RegistOkFragment) {
                    registOkFragment = fragment;
                }
            }
        }
        mDataBinding.nextButton.setOnClickListener(this);
        mDataBinding.tipBar.setOnClickListener(this);
    }

    @Override
    public int getViewId() {
        return R.layout.regist_activity;
    }

    @Override
    public int getVmVariableId() {
        return 0;
    }

    @Override
    public void setListener() {
    }

    @Override
    public void dataBindView() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The step is stored by enum name so valueOf can rebuild it. Phone number and password may
        // be null before step 2.
        outState.putString("step", step.name());
        outState.putString("phonenum", phonenum);
        outState.putString("passwd", passwd);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        phonenum = savedInstanceState.getString("phonenum");
        passwd = savedInstanceState.getString("passwd");
        // Defaults to step1 when no step was saved.
        step = STEP.valueOf(savedInstanceState.getString("step", STEP.step1.name()));
        // Step 2 and step 3 share the same icon, label color and tip text. Only the button text
        // differs.
        if (step != STEP.step1) {
            mDataBinding.nextButton.setText(step == STEP.step2 ? "提交" : "新门店必看教程");
            mDataBinding.stepIcon.setImageResource(R.drawable.step2);
            mDataBinding.stepLabel.setTextColor(Color.parseColor("#333333"));
            mDataBinding.tipMessage.setText("以下信息显示在物流信息和通知用户短信中，请如实填写。");
        }
    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.next_button:
                switch (step) {
                    case step1:
                        // Step 1 asks the form fragment to validate and continue. Moving on to
                        // step 2 is done by a call to toStep2.
                        if (registFragment != null && (registFragment instanceof RegistFragment)) {
                            ((RegistFragment)registFragment).nextStep();
                        }
                        break;
                    case step2:
                        if (registInfoFragment != null && (registInfoFragment instanceof RegistInfoFragment)) {
                            // Without credentials from step 1 the click does nothing.
                            if(TextUtils.isEmpty(phonenum) || TextUtils.isEmpty(passwd)) {
                                NBSActionInstrumentation.onClickEventExit();
                                return;
                            }
                              ((RegistInfoFragment)registInfoFragment).nextStep(phonenum, passwd);
                        }
                        break;
                    case step3:
                        // Final step: hands the stored credentials to the guide screen and closes
                        // the wizard.
                        Intent intent = new Intent(this, RegistGuideActivity.class);
                        intent.putExtra("USER_PHONE_NUM", phonenum);
                        intent.putExtra("USER_PASSWD", passwd);
                        startActivity(intent);
                        finish();
                        break;
                    default:
                        break;
                }
                break;
            case R.id.tip_bar:
                showTipBar(false);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Acts only while the tip bar is not GONE, so once it is hidden this method cannot show it
     * again.
     */
    public void showTipBar(boolean visible) {
        if (mDataBinding.tipBar.getVisibility() != View.GONE) {
            mDataBinding.tipBar.setVisibility(visible ? View.VISIBLE: View.GONE);
            mDataBinding.tipDivider.setVisibility(visible ? View.VISIBLE: View.GONE);
            mDataBinding.tipMessage.setVisibility(visible ? View.VISIBLE: View.GONE);
        }
    }

    /**
     * Replace, not add: the step 1 form is removed from the container.
     */
    public void toStep2(String phonenum, String passwd) {
        this.phonenum = phonenum;
        this.passwd = passwd;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, registInfoFragment);
        transaction.commit();

        mDataBinding.nextButton.setText("提交");
        this.step = STEP.step2;
        mDataBinding.stepIcon.setImageResource(R.drawable.step2);
        mDataBinding.stepLabel.setTextColor(Color.parseColor("#333333"));
        mDataBinding.tipMessage.setText("以下信息显示在物流信息和通知用户短信中，请如实填写。");
    }

    /**
     * Add, not replace: the confirmation fragment is stacked over the info form in the same
     * container. The header keeps the step 2 look.
     */
    public void toStep3() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, registOkFragment);
        transaction.commit();
        this.step = STEP.step3;
        mDataBinding.nextButton.setText("新门店必看教程");
    }
}
