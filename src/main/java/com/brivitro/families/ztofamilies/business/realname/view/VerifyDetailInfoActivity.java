/*
 * Shows the details of a store's real-name verification: the applicant, the submission and review
 * times, the result of each review stage with its icon and failure reason, and contact lines.
 * initView injects the presenter, reads from_flag to choose between the standard-shop and
 * real-name variants, and asks the presenter to load the chosen record and the approval status.
 * The RealNameView callbacks showVerifyDetail and showQQContact then fill the bound views.
 * Lifecycle overrides wrap the superclass calls with tracing hooks.
 */
package com.brivitro.families.ztofamilies.business.realname.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import javax.inject.Inject;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.AppConstants;
import com.brivitro.families.ztofamilies.base.FBaseActivity;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.RealNameInfoPresenter;
import com.brivitro.families.ztofamilies.RealNameView;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.StoreApproveResult;

/**
 * description: 认证详细信息
 *
 */
@NBSInstrumented
public class VerifyDetailInfoActivity extends FBaseActivity implements RealNameView {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.name)
    public TextView textViewName;
    @BindView(R.id.mobile)
    public TextView textViewMobile;
    @BindView(R.id.real_name)
    public TextView textViewRealName;
    @BindView(R.id.identity_code)
    public TextView textViewCardNo;
    @BindView(R.id.status)
    public TextView mTextViewStatus;
    @BindView(R.id.button_reapply)
    public Button mButtonReapply;
    @BindView(R.id.button_try)
    public Button mButtonTry;
    @BindView(R.id.image_review_status)
    public ImageView mImageViewReviewStatus;
    @BindView(R.id.image_final_review_status)
    public ImageView mImageViewFinalReviewStatus;
    @BindView(R.id.text_reason)
    public TextView textViewReason;
    @BindView(R.id.text_final_reason)
    public TextView textViewFinalReason;
    @BindView(R.id.commit_time)
    public TextView mCommitTime;
    @BindView(R.id.preliminary_time)
    public TextView mPreliminaryTime;
    @BindView(R.id.final_time)
    public TextView mFinalTime;
    @BindView(R.id.preliminary_contact)
    public TextView mPreliminaryContact;
    @BindView(R.id.qq_contact)
    public TextView mQQContact;
    @BindView(R.id.approval_status)
    public TextView mApprovalStatus;
    @BindView(R.id.preliminary_review)
    public TextView mPreliminaryReview;
    @BindView(R.id.final_review)
    public TextView mFinalReview;

    /**
     * Injected by buildComponent().inject(this) at the top of initView; it is null before that, so
     * nothing may use it earlier.
     */
    @Inject
    public RealNameInfoPresenter mRealNameInfoPresenter;

    /**
     * Read from the from_flag extra in initView and 0 when that extra is absent; only the value 1
     * selects the standard-shop variant, and every other value selects the real-name one.
     */
    public int fromFlag;

    /**
     * Flags are applied only when flag is positive, so 0 keeps the default launch behaviour. The
     * intent carries no from_flag extra, so a screen opened this way reads fromFlag as 0 and shows
     * the real-name variant.
     */
    public static void start(Context context, int flag) {
        Intent starter = new Intent(context, VerifyDetailInfoActivity.class);
        if (flag > 0) {
            starter.setFlags(flag);
        }
        context.startActivity(starter);
    }

    public final boolean isStandardShop() {
        return fromFlag == 1;
    }

    /**
     * Nothing is reset before filling, so a repeat call only overwrites what it sets, and views
     * hidden or made bold by an earlier call stay that way. Both click listeners are replaced on
     * each call, and the reapply listener captures this result, so a click uses the id of the most
     * recent record.
     */
    @Override
    public void showVerifyDetail(StoreApproveResult realNameInfo) {
        CurrentUserInfo currentUserInfo = UserManager.getInstance().getCurrentUserInfo();
        // Without a current user, the store name view keeps whatever text it had.
        if (currentUserInfo != null) {
            textViewName.setText(currentUserInfo.getDepotName());
        }
        textViewRealName.setText(realNameInfo.getAuthName());
        textViewMobile.setText(realNameInfo.getAuthMobile());
        textViewCardNo.setText(realNameInfo.getIdentityCode());
        mButtonReapply.setOnClickListener((view) -> onReapplyClicked(realNameInfo, view));
        mButtonTry.setOnClickListener(this::onTryClicked);

        String commitTime = realNameInfo.getApplyTime();
        // Only the first space becomes a line break, so "a b c" shows as "a" above "b c"; a null
        // time is shown as empty text.
        mCommitTime.setText(commitTime != null ? commitTime.replaceFirst(" ", "\n") : "");
        String preliminaryTime = realNameInfo.getFirstTrialTime();
        mPreliminaryTime.setText(preliminaryTime != null ? preliminaryTime.replaceFirst(" ", "\n") : "");
        String finalTime = realNameInfo.getApproveTime();
        mFinalTime.setText(finalTime != null ? finalTime.replaceFirst(" ", "\n") : "");

        String mobile = realNameInfo.getFirstTrialPhone();
        // A missing preliminary-review phone is formatted into the label as an empty string.
        String contact = ResourceUtils.getFormattedString(R.string.real_name_label_preliminary_review_contact, mobile != null ? mobile : "");
        mPreliminaryContact.setText(contact);

        //审批状态 0审核中 1审核通过 2审核失败
        int status = realNameInfo.getApproveStatus();
        // Any status other than 0, 1 or 2 leaves the approval text, its colour and the button
        // visibility as they were.
        switch (status) {
            case 0: {
                mApprovalStatus.setText(R.string.real_name_label_reviewing);
                mApprovalStatus.setTextColor(ResourceUtils.getColor(R.color.color_blue));
                mButtonReapply.setVisibility(View.GONE);
                break;
            }
            case 1: {
                mApprovalStatus.setText(R.string.real_name_label_review_pass);
                mApprovalStatus.setTextColor(ResourceUtils.getColor(R.color.color_blue));
                // Only the passed state reveals the status line, and the reapply button stays
                // visible here, unlike in the reviewing case.
                mTextViewStatus.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                mApprovalStatus.setText(R.string.real_name_label_review_failed);
                mApprovalStatus.setTextColor(ResourceUtils.getColor(R.color.color_orange));
                // Each reason line is shown only when its text is non-empty; a non-empty reason is
                // formatted into its label, and the first five characters of the result are
                // coloured red.
                if (StringUtils.isEmpty(realNameInfo.getFirstTrialReason())) {
                    textViewReason.setVisibility(View.GONE);
                } else {
                    textViewReason.setVisibility(View.VISIBLE);
                    String reason = ResourceUtils.getFormattedString(R.string.real_name_label_review_preliminary_failed_reason, realNameInfo.getFirstTrialReason());
                    SpannableString spannableString = new SpannableString(reason);
                    spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.color_red)), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    textViewReason.setText(spannableString);
                }
                if (StringUtils.isEmpty(realNameInfo.getFinalReason())) {
                    textViewFinalReason.setVisibility(View.GONE);
                } else {
                    textViewFinalReason.setVisibility(View.VISIBLE);
                    String reason = ResourceUtils.getFormattedString(R.string.real_name_label_review_final_failed_reason, realNameInfo.getFinalReason());
                    SpannableString spannableString = new SpannableString(reason);
                    spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.color_red)), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    textViewFinalReason.setText(spannableString);
                }
                break;
            }
            default:
                break;
        }


        // The two stage icons follow their own status fields, independent of the overall approval
        // status used in the switch above.
        int previewStatus = realNameInfo.getFirstTrialStatus();
        setStatusImage(mImageViewReviewStatus, previewStatus);

        int finalStatus = realNameInfo.getNewApproveStatus();
        setStatusImage(mImageViewFinalReviewStatus, finalStatus);

        // Bold is only ever applied, never removed: a stage whose status is 1 gets the heavier
        // font, and the other stage keeps its current typeface.
        Typeface bold = Typeface.create("sans-serif-black", Typeface.NORMAL);
        if (previewStatus == 1) {
            mPreliminaryReview.setTypeface(bold);
        }
        if (finalStatus == 1) {
            mFinalReview.setTypeface(bold);
        }
    }

    /**
     * Status 1 shows the commit icon, 2 the failed icon, and every other value, 0 included, the
     * unreviewed icon.
     */
    public final void setStatusImage(ImageView imageView, int status) {
        switch (status) {
            case 1:
                imageView.setImageResource(R.mipmap.setting_real_name_ic_commit_status);
                break;
            case 2:
                imageView.setImageResource(R.mipmap.setting_real_name_ic_failed_status);
                break;
            default:
                imageView.setImageResource(R.mipmap.setting_real_name_ic_unreviewed);
                break;
        }
    }

    /**
     * A null or empty value hides the contact line; otherwise the value is formatted into the
     * final-review contact label.
     */
    @Override
    public void showQQContact(String qq) {
        if (TextUtils.isEmpty(qq)) {
            mQQContact.setVisibility(View.GONE);
        } else {
            mQQContact.setVisibility(View.VISIBLE);
            mQQContact.setText(ResourceUtils.getFormattedString(R.string.real_name_label_final_review_contact, qq));
        }
    }

    /**
     * A standard shop posts REAPPLY_STANDARD_SHOP on EventBusHelper's default bus. Any other store
     * restarts the application at step one, with this record's id turned into a decimal string.
     * Both paths then finish this screen.
     */
    private void onReapplyClicked(StoreApproveResult realNameInfo, @SuppressWarnings("unused") View view) {
        if (isStandardShop()) {
            EventBusHelper.getDefault().post(AppConstants.REAPPLY_STANDARD_SHOP);
        } else {
            MarketRealNameStepOneActivity.startWithId(this, realNameInfo.getId() + "");
        }
        finish();
    }

    /**
     * Starts a new application at step one with the fixed type "-1" and the flag true; this screen
     * stays open.
     */
    private void onTryClicked(@SuppressWarnings("unused") View view) {
        MarketRealNameStepOneActivity.startWithType(this, "-1", true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verify_detail_info;
    }

    /**
     * The order matters: injection runs first so the presenter exists, then fromFlag is read
     * before the title, the button text and the choice of load, which all depend on it. The
     * approval status is loaded in both variants, after the record load has been requested.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        buildComponent().inject(this);

        setStatusBarColor(ContextCompat.getColor(this, R.color.color_blue));

        Intent intent = getIntent();
        fromFlag = intent.getIntExtra("from_flag", 0);

        String title = ResourceUtils.getString(isStandardShop() ? R.string.account_mine_standard_shop : R.string.real_name_info_title);

        setupToolbar(toolbar, R.color.color_blue, title, R.color.color_title_text);

        if (isStandardShop()) {
            mButtonReapply.setText(R.string.account_standard_shop_reapply_certify_store);
        }

        if (isStandardShop()) {
            mRealNameInfoPresenter.loadStandardShop();
        } else {
            mRealNameInfoPresenter.loadRealName();
        }
        mRealNameInfoPresenter.loadApproveStatus();
    }

    /**
     * The presenter is disposed only after the superclass teardown has run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mRealNameInfoPresenter.dispose();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the whole creation, including initView, is
        // inside the trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        // The creation trace is closed only once super.onCreate has returned.
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * The key press is recorded before delegating, and the superclass result is returned
     * unchanged.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Restart and resume are bracketed by begin and end hooks, so each recorded span covers just
     * the superclass call.
     */
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Start and stop are reported to the application state monitor before the superclass runs.
     */
    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
