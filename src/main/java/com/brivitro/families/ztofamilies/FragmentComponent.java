package com.brivitro.families.ztofamilies;

import com.brivitro.families.ztofamilies.business.account.ui.LoginByTwoFactorFragment;
import com.brivitro.families.ztofamilies.business.account.ui.LoginFragment;
import com.brivitro.families.ztofamilies.business.businessrecord.view.BusinessRecordFragment;
import com.brivitro.families.ztofamilies.business.login.view.RegistFragment;
import com.brivitro.families.ztofamilies.business.login.view.RegistInfoFragment;
import com.brivitro.families.ztofamilies.business.smsmanagement.ui.SmsBalanceFragment;




/** Injects the fragments that take their presenter from the fragment's component. */
public class FragmentComponent {

    public final AppComponent appComponent;
    public final FragmentModule fragmentModule;

    public FragmentComponent(AppComponent appComponent, FragmentModule fragmentModule) {
        this.appComponent = appComponent;
        this.fragmentModule = fragmentModule;
    }

    /** Fragments whose fields the component leaves as they are. */
    public void inject(Object target) {
    }

    public void inject(LoginByTwoFactorFragment fragment) {
        fragment.mTwoFactorViewModel = new TwoFactorViewModel(fragment, appComponent.getOkHttpClient());
    }

    public void inject(LoginFragment fragment) {
        fragment.mLoginViewModel = new LoginViewModel(fragment, appComponent.getOkHttpClient());
    }

    public void inject(RegistFragment fragment) {
        fragment.mRegisterViewModel = new RegistPresenter(fragment, appComponent.getOkHttpClient());
    }

    public void inject(RegistInfoFragment fragment) {
        fragment.mRegisterViewModel = new RegistPresenter(fragment, appComponent.getOkHttpClient());
    }

    public void inject(BusinessRecordFragment fragment) {
        fragment.presenter = new BusinessRecordFragmentPresenter(fragment);
        fragment.mWbDetailInfoUseCase = new WbDetailInfoUseCase();
        fragment.mBaseInfoConfigDao = new BaseInfoConfigDao();
    }

    public void injectBalance(SmsBalanceFragment fragment) {
        fragment.mBalanceViewModel = new BalanceViewModel(fragment);
        fragment.mRecordsViewModel = new RecordsViewModel(fragment);
    }
}
