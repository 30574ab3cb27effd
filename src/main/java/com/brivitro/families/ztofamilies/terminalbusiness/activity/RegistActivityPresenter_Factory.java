/*
 * Builds a RegistActivityPresenter for Dagger from seven providers, one for each presenter
 * constructor argument. The constructor and the static create method only store the providers, and
 * nothing is resolved until get runs. Each get call asks every provider for a value and passes the
 * values by position to the presenter constructor. A new presenter is built on every call, though
 * the providers may hand back shared instances.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.activity;

import android.content.Context;

import com.brivitro.families.ztofamilies.BaseView;
import com.brivitro.families.ztofamilies.LoginWithCodeUseCase;
import com.brivitro.families.ztofamilies.LoginWithPwdUseCase;
import com.brivitro.families.ztofamilies.QueryUserInfoUseCase;
import com.brivitro.families.ztofamilies.SendCodeUseCase;
import com.brivitro.sso.Sso;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only providers, not values, so the factory can be created before any dependency exists.
 */
public final class RegistActivityPresenter_Factory implements Factory<RegistActivityPresenter> {
    private final Provider<BaseView> baseViewInterProvider;
    private final Provider<LoginWithPwdUseCase> loginWithPwdUseCaseProvider;
    private final Provider<SendCodeUseCase> ssoSendCodeUseCaseProvider;
    private final Provider<LoginWithCodeUseCase> loginWithCodeUseCaseProvider;
    private final Provider<QueryUserInfoUseCase> queryUseInfoUseCaseProvider;
    private final Provider<Sso> ssoProvider;
    private final Provider<Context> contextProvider;

    /**
     * Null checks are not done here; a null provider fails only later, inside get.
     */
    public RegistActivityPresenter_Factory(Provider<BaseView> baseViewInterProvider
            , Provider<LoginWithPwdUseCase> loginWithPwdUseCaseProvider
            , Provider<SendCodeUseCase> ssoSendCodeUseCaseProvider
            , Provider<LoginWithCodeUseCase> loginWithCodeUseCaseProvider
            , Provider<QueryUserInfoUseCase> queryUseInfoUseCaseProvider
            , Provider<Sso> ssoProvider
            , Provider<Context> contextProvider) {
        this.baseViewInterProvider = baseViewInterProvider;
        this.loginWithPwdUseCaseProvider = loginWithPwdUseCaseProvider;
        this.ssoSendCodeUseCaseProvider = ssoSendCodeUseCaseProvider;
        this.loginWithCodeUseCaseProvider = loginWithCodeUseCaseProvider;
        this.queryUseInfoUseCaseProvider = queryUseInfoUseCaseProvider;
        this.ssoProvider = ssoProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Static entry point with the same parameter order as the constructor, which it calls
     * directly.
     */
    public static RegistActivityPresenter_Factory create(Provider<BaseView> baseViewInterProvider,
                                                       Provider<LoginWithPwdUseCase> loginWithPwdUseCaseProvider
            , Provider<SendCodeUseCase> ssoSendCodeUseCaseProvider
            , Provider<LoginWithCodeUseCase> loginWithCodeUseCaseProvider
            , Provider<QueryUserInfoUseCase> queryUseInfoUseCaseProvider
            , Provider<Sso> ssoProvider
            , Provider<Context> contextProvider) {
        return new RegistActivityPresenter_Factory(baseViewInterProvider
                , loginWithPwdUseCaseProvider
                , ssoSendCodeUseCaseProvider
                , loginWithCodeUseCaseProvider
                , queryUseInfoUseCaseProvider
                , ssoProvider
                , contextProvider);
    }

    @Override
    public RegistActivityPresenter get() {
        // Providers are queried left to right in this order. If any of them throws, no presenter
        // is created and the exception reaches the caller.
        return new RegistActivityPresenter(baseViewInterProvider.get(),
                loginWithPwdUseCaseProvider.get(),
                ssoSendCodeUseCaseProvider.get(),
                loginWithCodeUseCaseProvider.get(),
                queryUseInfoUseCaseProvider.get(),
                ssoProvider.get(), contextProvider.get());
    }
}
