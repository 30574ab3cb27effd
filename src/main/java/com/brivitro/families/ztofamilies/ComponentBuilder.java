package com.brivitro.families.ztofamilies;

/** Builds a fragment's component from the app component and the fragment's module. */
public final class ComponentBuilder {
    private ComponentBuilder() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private AppComponent appComponent;
        private FragmentModule fragmentModule;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            return appComponent(appComponent);
        }

        public Builder fragmentModule(FragmentModule fragmentModule) {
            this.fragmentModule = fragmentModule;
            return this;
        }

        public Builder setFragmentModule(FragmentModule fragmentModule) {
            return fragmentModule(fragmentModule);
        }

        public FragmentComponent build() {
            if (appComponent == null || fragmentModule == null) {
                throw new IllegalStateException("appComponent and fragmentModule must be set");
            }
            return new FragmentComponent(appComponent, fragmentModule);
        }
    }
}
