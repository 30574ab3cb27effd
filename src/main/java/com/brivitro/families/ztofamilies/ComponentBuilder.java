/*
 * Collects an AppComponent and a FragmentModule through chained setters, and build() passes both
 * to a new FragmentComponent. Each alias writes the same field as the method it calls, so the last
 * call wins, and a field never set reaches build() as null.
 */
package com.brivitro.families.ztofamilies;

/** Builds a fragment's component from the application's component and the fragment's module. */
public class ComponentBuilder {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public AppComponent appComponent;
        public FragmentModule fragmentModule;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        /**
         * Takes an AppComponent despite its name and stores it in appComponent.
         */
        public Builder appModule(AppComponent appComponent) {
            return appComponent(appComponent);
        }

        public Builder setAppComponent(AppComponent appComponent) {
            return appComponent(appComponent);
        }

        public Builder setAppModule(AppComponent appComponent) {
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
            return new FragmentComponent(appComponent, fragmentModule);
        }
    }
}
