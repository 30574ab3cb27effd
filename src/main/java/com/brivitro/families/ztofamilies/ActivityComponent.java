/*
 * Fills the dependency fields of activities and services by assigning new instances straight into
 * them. Each presenter or view model is built with the activity itself as its view. Every call
 * creates fresh objects, so no two targets share one, and calling inject again replaces the
 * earlier instances. Java picks the overload from the argument's compile-time type. An argument
 * typed only as Object therefore reaches the empty catch-all even when it is one of the listed
 * activities. The stored appComponent and activityModule are not consulted by any inject method
 * here.
 */
package com.brivitro.families.ztofamilies;

import com.brivitro.families.ztofamilies.business.businessrecord.view.BusinessRecordActivity;
import com.brivitro.families.ztofamilies.business.feedback.view.FeedBackActivity;
import com.brivitro.families.ztofamilies.business.help.view.HelpActivity;
import com.brivitro.families.ztofamilies.business.help.view.HelpSearchActivity;
import com.brivitro.families.ztofamilies.business.login.view.ForgotPwdActivity;
import com.brivitro.families.ztofamilies.business.pending.view.PendingActivity;
import com.brivitro.families.ztofamilies.business.pending.view.UrgedPendingActivity;
import com.brivitro.families.ztofamilies.business.problem.view.BatchProblemActivity;
import com.brivitro.families.ztofamilies.business.query.view.QueryExpressActivity;
import com.brivitro.families.ztofamilies.business.realname.view.MarketRealNameStatusActivity;
import com.brivitro.families.ztofamilies.business.realname.view.MarketRealNameStepOneActivity;
import com.brivitro.families.ztofamilies.business.realname.view.MarketRealNameStepTwoActivity;
import com.brivitro.families.ztofamilies.business.scan.ScanActivity;
import com.brivitro.families.ztofamilies.business.setting.InboundPreferencesActivity;
import com.brivitro.families.ztofamilies.business.setting.SettingActivity;
import com.brivitro.families.ztofamilies.business.setting.smssettings.view.AddTemplateActivity;

/** Injects the activities that take their presenter from the activity's component. */
public class ActivityComponent {

    /**
     * Held as given at construction; the inject methods below build their objects without it.
     */
    public final AppComponent appComponent;
    public final ActivityModule activityModule;

    public ActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        this.appComponent = appComponent;
        this.activityModule = activityModule;
    }

    /**
     * The location service gets only its upload use case.
     */
    public void inject(com.brivitro.families.ztofamilies.business.service.LocationService service) {
        service.mLocationUploadUseCase = new LocationUploadUseCase();
    }

    /**
     * The OCR upload service needs three use cases: one to upload pictures, one for the upload
     * config and one that generates upload tokens.
     */
    public void inject(com.brivitro.families.ztofamilies.business.service.UploadOcrService service) {
        service.mOCRPicUploadUseCase = new OCRPicUploadUseCase();
        service.mOCRPicConfigUseCase = new OCRPicConfigUseCase();
        service.mGenerateUploadTokenUseCase = new GenerateUploadTokenUseCase();
    }

    /**
     * The field is assigned directly, so it must be visible from this package.
     */
    public void inject(ForgotPwdActivity activity) {
        activity.mPresenter = new ForgotPwdPresenter(activity);
    }

    public void inject(AddTemplateActivity activity) {
        activity.mPresenter = new TemplatePresenter(activity);
    }

    public void inject(SettingActivity activity) {
        // The setting screen gets a use case rather than a presenter.
        activity.autoSignSettingShowUseCase = new AutoSignSettingUseCase();
    }

    public void inject(InboundPreferencesActivity activity) {
        // Both view models take the same activity.
        activity.mSmsTemplateViewModel = new SmsTemplateViewModel(activity);
        activity.mSmsSettingViewModel = new SmsSettingViewModel(activity);
    }

    /**
     * The batch outbound screen gets two DAOs besides its presenter, each a new instance.
     */
    public void inject(com.brivitro.families.ztofamilies.business.outbound.view.BatchOutboundActivity activity) {
        activity.mForOutboundDao = new ForOutboundDao();
        activity.mBaseInfoConfigDao = new BaseInfoConfigDao();
        activity.batchOutboundPresenter = new BatchOutboundPresenter(activity);
    }

    public void inject(BusinessRecordActivity activity) {
        activity.presenter = new BusinessRecordPresenter(activity);
    }

    public void inject(BatchProblemActivity activity) {
        activity.problemPresenter = new ProblemPresenter(activity);
    }

    /**
     * The scan screen gets a search view model instead of a presenter.
     */
    public void inject(ScanActivity activity) {
        activity.mVm = new MailSearchViewModel(activity);
    }

    public void inject(com.brivitro.families.ztofamilies.business.message.view.MessageDetailActivity activity) {
        activity.presenter = new MessageDetailPresenter(activity);
    }

    public void inject(FeedBackActivity activity) {
        activity.presenter = new FeedBackPresenter(activity);
    }

    public void inject(HelpActivity activity) {
        activity.mHelpCenterPresenter = new HelpCenterPresenter(activity);
    }

    public void inject(HelpSearchActivity activity) {
        activity.mSearchPresenter = new HelpSearchPresenter(activity);
    }

    public void inject(QueryExpressActivity activity) {
        activity.mPresenter = new QueryExpressPresenter(activity);
    }

    /**
     * The urged and plain pending screens are given the same presenter type, but each receives its
     * own new instance.
     */
    public void inject(UrgedPendingActivity activity) {
        activity.mStockCountPresenter = new StockCountPresenter(activity);
    }

    public void inject(PendingActivity activity) {
        activity.mStockCountPresenter = new StockCountPresenter(activity);
    }

    public void inject(MarketRealNameStatusActivity activity) {
        activity.queryRealNameStateUseCase = new QueryRealNameStateUseCase();
    }

    /**
     * Step one of real-name verification needs two presenters; the verify-detail screen below
     * reuses only the second type.
     */
    public void inject(MarketRealNameStepOneActivity activity) {
        activity.presenter = new StoreIdentityPresenter(activity);
        activity.mRealNameInfoPresenter = new RealNameInfoPresenter(activity);
    }

    public void inject(com.brivitro.families.ztofamilies.business.realname.view.VerifyDetailInfoActivity activity) {
        activity.mRealNameInfoPresenter = new RealNameInfoPresenter(activity);
    }

    /**
     * Step two gets a separate approval presenter.
     */
    public void inject(MarketRealNameStepTwoActivity activity) {
        activity.presenter = new StoreApprovePresenter(activity);
    }

    /**
     * The SMS record details screen gets its details presenter.
     */
    public void inject(com.brivitro.families.ztofamilies.business.smsrecord.view.SmsrecordDetailsActivity activity) {
        activity.mDetailsPresenter = new SmsRecordDetailsPresenter(activity);
    }

    /** Screens whose fields the component leaves as they are. */
    public void inject(Object target) {
    }
}
