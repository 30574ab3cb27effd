package com.brivitro.families.ztofamilies;

/** Builds an activity's (or a service's) component from the application's component and the activity's module. */
public class ComponentFactory {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public AppComponent appComponent;
        public ActivityModule activityModule;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        /** A service's component has no activity module. */
        public Builder serviceContext(ServiceContextProvider serviceContext) {
            return this;
        }

        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = activityModule;
            return this;
        }

        public ActivityComponent build() {
            return new ActivityComponent(appComponent, activityModule);
        }
    }
}
