package com.brivitro.families.ztofamilies;

import com.brivitro.families.ztofamilies.business.account.ui.LoginFragment;

/** A fragment's component: injects into a fragment what it needs, made from its module. */
public class FragmentComponent {

    public final AppComponent appComponent;
    public final FragmentModule module;

    public FragmentComponent(AppComponent appComponent, FragmentModule module) {
        this.appComponent = appComponent;
        this.module = module;
    }

    public void inject(LoginFragment fragment) {
        fragment.mLoginViewModel = new LoginViewModel(fragment, appComponent.getOkHttpClient());
    }
}
