/*
 * Hosts the three registration steps in one container, with one bottom button whose action follows
 * currentStep. Step 1's fragment calls moveToInfoStep with phone, password and code, which swaps
 * in the info fragment; moveToFinalStep then adds the completion fragment on top. The phone,
 * password and invite code kept here feed step 2's submission and the guide screen launched from
 * step 3. They are saved together with the step name, so a recreated activity redraws the same
 * header and button text.
 */
package com.brivitro.families.ztofamilies.business.login.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lannelia.base.ui.activity.BaseActivity;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.business.login.presenter.RegistViewModel;
import com.brivitro.families.ztofamilies.databinding.ActivityRegistBinding;
import com.brivitro.framework.zrn.R;

public class RegistActivity extends BaseActivity<ActivityRegistBinding, RegistViewModel> implements View.OnClickListener {

    /**
     * Created in the constructor, then replaced in initView by any instances the fragment manager
     * restored, so clicks reach the fragments actually on screen.
     */
    public Fragment registFragment;
    public Fragment registInfoFragment;
    public Fragment registOkFragment;
    public String phone;
    public String password;
    public String inviteCode;

    public enum RegistStep {
        step1, //验证手机号
        step2, // 填写个人信息
        step3  // 注册完成
    }

    /**
     * Decides what the bottom button does; it changes only in moveToInfoStep, moveToFinalStep or
     * from saved state.
     */
    public RegistStep currentStep = RegistStep.step1;

    public RegistActivity() {
        registFragment = new RegistFragment();
        registInfoFragment = new RegistInfoFragment();
        registOkFragment = new RegistOkFragment();
    }

    /**
     * setSupportActionBar must run before getSupportActionBar, whose result is used without a null
     * check; the centred title view is optional.
     */
    public void initToolbar(Toolbar toolbar, int id, String title, int textColor) {
        toolbar.setNavigationIcon(ResourceUtils.getDrawable(R.drawable.ic_toolbar_back));
        toolbar.setBackgroundColor(ContextCompat.getColor(this, id));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        TextView text = toolbar.findViewById(R.id.toolbar_title);
        if (text != null) {
            text.setText(title);
            text.setTextColor(ContextCompat.getColor(this, textColor));
        }
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * The GONE check makes hiding permanent: a tap on tvProtocol passes false and sets GONE, so a
     * later call with true, such as from the account field gaining focus, changes nothing.
     */
    public void setProtocolVisible(boolean visible) {
        if (mDataBinding.tvProtocol.getVisibility() != View.GONE) {
            mDataBinding.tvProtocol.setVisibility(visible ? View.VISIBLE : View.GONE);
            mDataBinding.tipDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
            mDataBinding.tvTip.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void moveToInfoStep(String phone, String password, String code) {
        this.phone = phone;
        this.password = password;
        this.inviteCode = code;
        // replace removes the step 1 fragment, so its inputs survive only in the fields set above.
        getSupportFragmentManager().beginTransaction().replace(R.id.registContainer, registInfoFragment).commit();
        mDataBinding.button.setText("提交");
        this.currentStep = RegistStep.step2;
        mDataBinding.ivStep2.setImageResource(R.mipmap.regist_step_done);
        mDataBinding.tvStep2.setTextColor(Color.parseColor("#333333"));
        mDataBinding.tvTip.setText("以下信息显示在物流信息和通知用户短信中，请如实填写。");
    }

    public void moveToFinalStep() {
        // add leaves the info fragment in place beneath the completion fragment instead of
        // removing it.
        getSupportFragmentManager().beginTransaction().add(R.id.registContainer, registOkFragment).commit();
        this.currentStep = RegistStep.step3;
        mDataBinding.button.setText("新门店必看教程");
        mDataBinding.ivStep1.setVisibility(View.INVISIBLE);
        mDataBinding.tvStep1.setVisibility(View.INVISIBLE);
        mDataBinding.stepLine.setVisibility(View.INVISIBLE);
        mDataBinding.ivStep2.setVisibility(View.INVISIBLE);
        mDataBinding.tvStep2.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getViewId() {
        return R.layout.activity_regist;
    }

    @Override
    public int getVmVariableId() {
        return 40;
    }

    @Override
    public void initView() {
        initToolbar(findViewById(R.id.toolbar), R.color.colorWhite, "用户注册", R.color.toolbar_title_text);
        // After recreation the restored step fragments are kept and no first step is added over them.
        if (getSupportFragmentManager().findFragmentById(R.id.registContainer) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.registContainer, registFragment).commit();
        } else {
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
        mDataBinding.button.setOnClickListener(this);
        mDataBinding.tvProtocol.setOnClickListener(this);
    }

    @Override
    public void dataBindView() {

    }

    /**
     * Stores the step by enum name, along with the three values carried between steps.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("step", currentStep.name());
        outState.putString("phone", phone);
        outState.putString("password", password);
        outState.putString("inviteCode", inviteCode);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        phone = savedInstanceState.getString("phone");
        password = savedInstanceState.getString("password");
        inviteCode = savedInstanceState.getString("inviteCode");
        // Falls back to step1 when no step was saved; valueOf throws on a name that is not a
        // constant, and only names written by onSaveInstanceState avoid that.
        currentStep = RegistStep.valueOf(savedInstanceState.getString("step", RegistStep.step1.name()));
        // Redraws only the header and button for the restored step, mirroring moveToInfoStep and
        // moveToFinalStep; the fragments themselves come back through the fragment manager and
        // initView.
        if (currentStep != RegistStep.step1) {
            mDataBinding.button.setText(currentStep == RegistStep.step2 ? "提交" : "新门店必看教程");
            mDataBinding.ivStep2.setImageResource(R.mipmap.regist_step_done);
            mDataBinding.tvStep2.setTextColor(Color.parseColor("#333333"));
            mDataBinding.tvTip.setText("以下信息显示在物流信息和通知用户短信中，请如实填写。");
        }
        if (currentStep == RegistStep.step3) {
            mDataBinding.ivStep1.setVisibility(View.INVISIBLE);
            mDataBinding.tvStep1.setVisibility(View.INVISIBLE);
            mDataBinding.stepLine.setVisibility(View.INVISIBLE);
            mDataBinding.ivStep2.setVisibility(View.INVISIBLE);
            mDataBinding.tvStep2.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button:
                switch (currentStep) {
                    case step1:
                        // Step 1 validates and registers inside the fragment, whose proceedToInfo
                        // callback then calls moveToInfoStep.
                        if (registFragment != null && registFragment instanceof RegistFragment) {
                            ((RegistFragment) registFragment).submitRegistration();
                        }
                        break;
                    case step2:
                        if (registInfoFragment != null && registInfoFragment instanceof RegistInfoFragment) {
                            // Step 2 submits only when phone and password were carried over;
                            // inviteCode may be null or empty.
                            if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password)) {
                                ((RegistInfoFragment) registInfoFragment).submitRegistration(phone, password, inviteCode);
                            }
                        }
                        break;
                    case step3:
                        Intent it = new Intent(this, RegistGuideActivity.class);
                        it.putExtra("USER_PHONE_NUM", phone);
                        it.putExtra("USER_PASSWD", password);
                        // Passes phone and password on as extras, then finishes so back from the
                        // guide does not return to registration.
                        startActivity(it);
                        finish();
                        break;
                }
                break;

            case R.id.tvProtocol:
                setProtocolVisible(false);
                break;
        }
    }

    @Override
    public void setListener() {

    }
}
