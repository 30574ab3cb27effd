package com.brivitro.families.ztofamilies;

/** Injects the activities that take their presenter from the activity's component. */
public class ActivityComponent {

    public final AppComponent appComponent;
    public final ActivityModule activityModule;

    public ActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        this.appComponent = appComponent;
        this.activityModule = activityModule;
    }

    /** Screens whose fields the component leaves as they are. */
    public void inject(Object target) {
    }
}
