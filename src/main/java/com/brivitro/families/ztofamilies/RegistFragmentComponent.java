/*
 * Gives each registration step fragment an ImgCodeViewModel made from the registration callback
 * and the app component's HTTP client, passing it in through that fragment's members injector.
 * Both builder values should be set before build, because the builder checks neither. A missing
 * app component fails only when a view model is actually created.
 */
package com.brivitro.families.ztofamilies;

import com.brivitro.families.ztofamilies.terminalbusiness.fragment.RegistFragment;
import com.brivitro.families.ztofamilies.terminalbusiness.fragment.RegistFragment_MembersInjector;
import com.brivitro.families.ztofamilies.terminalbusiness.fragment.RegistInfoFragment;
import com.brivitro.families.ztofamilies.terminalbusiness.fragment.RegistInfoFragment_MembersInjector;

/** The store registration steps' component: each step's {@link ImgCodeViewModel}, answering its callback. */
public final class RegistFragmentComponent {

    private final AppComponent appComponent;
    private final RegistCallback registCallback;

    private RegistFragmentComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.registCallback = builder.registCallback;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(RegistFragment fragment) {
        // The method reference acts as a provider, so each time the injector asks for a view
        // model, a new one is made. A step never gets an instance cached by this component.
        RegistFragment_MembersInjector.create(this::imgCodeViewModel).injectMembers(fragment);
    }

    public void inject(RegistInfoFragment fragment) {
        RegistInfoFragment_MembersInjector.create(this::imgCodeViewModel).injectMembers(fragment);
    }

    private ImgCodeViewModel imgCodeViewModel() {
        // The client is fetched from the app component at each creation rather than being held in
        // a field here.
        return new ImgCodeViewModel(registCallback, appComponent.getOkHttpClient());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private RegistCallback registCallback;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder registCallback(RegistCallback registCallback) {
            this.registCallback = registCallback;
            return this;
        }

        /**
         * The builder's values are copied into final fields, so builder calls made after build do
         * not change a component already built.
         */
        public RegistFragmentComponent build() {
            return new RegistFragmentComponent(this);
        }
    }
}
