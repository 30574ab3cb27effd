package com.brivitro.families.ztofamilies;

import com.brivitro.families.ztofamilies.business.businessrecord.view.BusinessRecordActivity;
import com.brivitro.families.ztofamilies.business.login.view.ForgotPwdActivity;
import com.brivitro.families.ztofamilies.business.problem.view.BatchProblemActivity;

/** Injects the activities that take their presenter from the activity's component. */
public class ActivityComponent {

    public final AppComponent appComponent;
    public final ActivityModule activityModule;

    public ActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        this.appComponent = appComponent;
        this.activityModule = activityModule;
    }

    public void inject(ForgotPwdActivity activity) {
        activity.mPresenter = new ForgotPwdPresenter(activity);
    }

    public void inject(BusinessRecordActivity activity) {
        activity.presenter = new BusinessRecordPresenter(activity);
    }

    public void inject(BatchProblemActivity activity) {
        activity.problemPresenter = new ProblemPresenter(activity);
    }

    /** Screens whose fields the component leaves as they are. */
    public void inject(Object target) {
    }
}
