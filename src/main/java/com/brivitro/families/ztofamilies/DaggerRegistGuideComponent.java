/*
 * Builds the registration guide activity's presenter and injects it into the activity. inject
 * gives the presenter factory one supplier for each dependency and hands the factory to the
 * members injector. Each use-case supplier makes a new use case on the app component's HTTP
 * client, and the view and context are read from the module only when they are supplied.
 */
package com.brivitro.families.ztofamilies;

import com.brivitro.families.ztofamilies.terminalbusiness.activity.RegistActivityPresenter_Factory;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.RegistGuideActivity;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.RegistGuideActivity_MembersInjector;
import com.brivitro.sso.Sso;

/** The registration guide's component: its login presenter, on the app's HTTP client. */
public final class DaggerRegistGuideComponent {

    private final AppComponent appComponent;
    private final RegistGuideModule registGuideModule;

    private DaggerRegistGuideComponent(Builder builder) {
        // Both parts come from the builder as they are, and inject dereferences both, so each must
        // be set before build.
        this.appComponent = builder.appComponent;
        this.registGuideModule = builder.registGuideModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(RegistGuideActivity activity) {
        // The suppliers are lambdas, so nothing is created until the factory asks. Each call makes
        // a fresh instance, and that includes Sso.
        RegistGuideActivity_MembersInjector.create(RegistActivityPresenter_Factory.create(
                () -> registGuideModule.view,
                () -> new LoginWithPwdUseCase(appComponent.getOkHttpClient()),
                () -> new SendCodeUseCase(appComponent.getOkHttpClient()),
                () -> new LoginWithCodeUseCase(appComponent.getOkHttpClient()),
                () -> new QueryUserInfoUseCase(appComponent.getOkHttpClient()),
                Sso::new,
                () -> registGuideModule.context)).injectMembers(activity);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private RegistGuideModule registGuideModule;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder registGuideModule(RegistGuideModule registGuideModule) {
            this.registGuideModule = registGuideModule;
            return this;
        }

        public DaggerRegistGuideComponent build() {
            return new DaggerRegistGuideComponent(this);
        }
    }
}
