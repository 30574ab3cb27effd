package com.brivitro.families.ztofamilies;

import com.brivitro.families.ztofamilies.business.account.ui.LoginByTwoFactorFragment;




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
}
