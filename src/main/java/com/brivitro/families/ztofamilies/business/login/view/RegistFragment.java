/*
 * Collects the phone, password and SMS code for the first registration step, with the field values
 * held in RegistViewModel's LiveData and requests sent through the RegistPresenter field. The
 * RegistViewCallback methods drive the screen: onCodeRequested disables the send text and starts
 * the countdown, onVerifyCodeRequest asks for a code in a dialog, and proceedToInfo hands the
 * entered values to RegistActivity. RegistActivity's bottom button calls submitRegistration, and
 * the presenter is released when the view is destroyed.
 */
package com.brivitro.families.ztofamilies.business.login.view;

import com.brivitro.families.ztofamilies.R;
import android.view.View;

import androidx.lifecycle.Observer;

import com.lannelia.base.ui.fragment.BaseFragment;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.RegistPresenter;
import com.brivitro.families.ztofamilies.RegistViewCallback;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.login.presenter.RegistViewModel;
import com.brivitro.families.ztofamilies.databinding.FragmentRegistBinding;
import com.brivitro.marketdomin.entity.result.GetBaseAreaListResult;

import java.util.List;

public class RegistFragment extends BaseFragment<FragmentRegistBinding, RegistViewModel> implements RegistViewCallback<Object>, View.OnClickListener {

    /**
     * Receives the sendVerifyCode, register and release calls.
     */
    public RegistPresenter mRegisterViewModel;

    @Override
    public int getViewId() {
        return R.layout.fragment_regist;
    }

    @Override
    public int getVmVariableId() {
        return 40;
    }

    @Override
    public void showToast(String message) {
        // Posts to the view model's LiveData instead of showing a toast directly; setValue must be
        // called on the main thread.
        mViewModel.mToastMessage.setValue(message);
    }

    @Override
    public void dataBindView() {

    }

    @Override
    public void initView() {
        ComponentBuilder.Builder  builder =  ComponentBuilder.builder();
        builder.appComponent(((App)getLifecycleActivity().getApplication()).getAppComponent());
        builder.fragmentModule(new FragmentModule(this));
        builder.build().inject(this);

        verifyDialog = new DialogManager(getParentFragmentManager());

        mDataBinding.sendCodeText.setOnClickListener(this);
        mDataBinding.accountEdit.setOnClickListener(this);
        mDataBinding.eyeIcon.setOnClickListener(this);
        mDataBinding.accountEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus on the account field shows the protocol notice again, unless
                // RegistActivity has already hidden it for good.
                if (hasFocus && getLifecycleActivity() instanceof RegistActivity) {
                    ((RegistActivity) getLifecycleActivity()).setProtocolVisible(true);
                }
            }
        });
        mViewModel.sendCodeText.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Re-enables the send text only when the countdown label is back to '获取验证码'; every
                // other value leaves it disabled, as onCodeRequested set it.
                if (s.equals("获取验证码")) {
                    mDataBinding.sendCodeText.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void proceedToInfo() {
        if (getLifecycleActivity() instanceof RegistActivity) {
            // The verify code value handed over here is what RegistActivity stores as its
            // inviteCode.
            String phone = mViewModel.mobile.getValue();
            String password = mViewModel.password.getValue();
            String code = mViewModel.verifyCode.getValue();
            ((RegistActivity) getLifecycleActivity()).moveToInfoStep(phone, password, code);
        }
    }

    @Override
    public void onCheckMessage(String msg) {

    }

    @Override
    public void onResultMessage(String msg) {

    }

    @Override
    public void onSubmitMessage(String msg) {

    }

    @Override
    public void onAreaListLoaded(List<GetBaseAreaListResult> list) {

    }

    @Override
    public void onAreaListUpdated(List<GetBaseAreaListResult> list) {

    }


    @Override
    public void onCodeRequested() {
        // Disabled before the countdown starts, so a code can't be requested again while it runs.
        mDataBinding.sendCodeText.setEnabled(false);
        mViewModel.startCountdown();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.footerDivider:
                // Validates with true before sending; null means there is no dialog code yet, and
                // submitCode repeats the request with one.
                if (mViewModel.validateRegistration(true)) {
                    String phone = mViewModel.mobile.getValue();
                    mRegisterViewModel.sendVerifyCode(phone, null);
                }
                break;
            case R.id.eyeIcon:
                // Any input type other than 144, including the layout's first one, counts as
                // hidden, so the first tap sets 144 and the shown icon and the next tap sets 129.
                if (mDataBinding.passwordEdit.getInputType() == 144) {  //数字和字母密码显示
                    mDataBinding.passwordEdit.setInputType(129);
                    mDataBinding.eyeIcon.setImageResource(R.mipmap.regist_password_hidden);
                } else {
                    mDataBinding.passwordEdit.setInputType(144);
                    mDataBinding.eyeIcon.setImageResource(R.mipmap.regist_password_shown);
                }
                break;
        }
    }

    public DialogManager verifyDialog;

    @Override
    public void onVerifyCodeRequest(int mode) {
        this.verifyDialog.showInputDialog(this::submitCode);
    }

    private void submitCode(String inputCode) {
        // The phone is read again when the dialog returns, not when it opened.
        String phone = mViewModel.mobile.getValue();
        mRegisterViewModel.sendVerifyCode(phone, inputCode);
    }

    public void submitRegistration() {
        // Validates with false, unlike the send-code path, then registers with the current phone
        // and password.
        boolean validate = mViewModel.validateRegistration(false);
        if (validate) {
            String phone = mViewModel.mobile.getValue();
            String password = mViewModel.password.getValue();
            mRegisterViewModel.register(phone, password);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter together with the view it reports to.
        mRegisterViewModel.release();
    }
}
