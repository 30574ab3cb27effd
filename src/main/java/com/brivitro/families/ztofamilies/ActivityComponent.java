package com.brivitro.families.ztofamilies;

/** An activity's component: injects into an activity what it needs, made from its module. */
public class ActivityComponent {

    public final AppComponent appComponent;
    public final ActivityModule module;

    public ActivityComponent(AppComponent appComponent, ActivityModule module) {
        this.appComponent = appComponent;
        this.module = module;
    }
}
