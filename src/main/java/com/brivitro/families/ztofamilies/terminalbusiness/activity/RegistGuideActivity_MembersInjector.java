/*
 * Injects the presenter field of RegistGuideActivity. injectMembers takes one value from the
 * provider and passes it to the static helper, which writes the public field directly. A value is
 * fetched on each call, so injecting the same activity twice replaces the field with whatever the
 * provider returns the second time.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistGuideActivity_MembersInjector implements MembersInjector<RegistGuideActivity> {

    private final Provider<RegistActivityPresenter> mLoginViewModelProvider;

    public RegistGuideActivity_MembersInjector(Provider<RegistActivityPresenter> mLoginViewModelProvider) {
        this.mLoginViewModelProvider = mLoginViewModelProvider;
    }

    public static MembersInjector<RegistGuideActivity> create(Provider<RegistActivityPresenter> mLoginViewModelProvider) {
        return new RegistGuideActivity_MembersInjector(mLoginViewModelProvider);
    }

    @Override
    public void injectMembers(RegistGuideActivity instance) {
        injectMLoginViewModel(instance, mLoginViewModelProvider.get());
    }

    /**
     * Static so that generated components can assign an already resolved presenter without going
     * through a provider.
     */
    public static void injectMLoginViewModel(RegistGuideActivity registGuideActivity, RegistActivityPresenter mLoginViewModel) {
        registGuideActivity.mLoginViewModel = mLoginViewModel;
    }
}
