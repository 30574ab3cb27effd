package com.brivitro.families.ztofamilies;

/** Builds an activity's component from the app component and the activity's module. */
public final class ComponentFactory {
    private ComponentFactory() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private AppComponent appComponent;
        private ActivityModule activityModule;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = activityModule;
            return this;
        }

        public ActivityComponent build() {
            if (appComponent == null || activityModule == null) {
                throw new IllegalStateException("appComponent and activityModule must be set");
            }
            return new ActivityComponent(appComponent, activityModule);
        }
    }
}
