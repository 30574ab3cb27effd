/*
 * Shows the certification data that StoreIdentityPresenter returns for this store. initView first
 * runs the view binding that fills the public view fields, then hooks the reapply button, then
 * starts the presenter's load with "-1". The presenter answers through the StoreIdentityView
 * callbacks. Of these, only showApproveInfo writes to the screen: the other three have empty
 * bodies, so ID checks, verification results and photo picks change nothing here.
 */
package com.brivitro.families.ztofamilies.business.realname.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.brivitro.families.ztofamilies.base.FBaseActivity;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.marketdomin.entity.request.SaveStoreApproveRequ;
import com.brivitro.families.ztofamilies.StoreIdentityPresenter;
import com.brivitro.families.ztofamilies.StoreIdentityView;

/**
 * The station's real-name certification as it was given (the name, mobile, real name and ID
 * number), opened by a "storeapprove" notice; its reapply button opens the certification again.
 */
public class MarketRealNameInfoActivity extends FBaseActivity implements StoreIdentityView {
    /**
     * The fields have no initializer, so each is null until something assigns it. initView calls
     * setOnClickListener on mButtonReapply right after creating the binding, so the binding must
     * have set that field by then.
     */
    public Toolbar toolbar;
    public TextView textViewName;
    public TextView textViewMobile;
    public TextView textViewRealName;
    public TextView textViewCardNo;
    public TextView mTextViewStatus;
    public Button mButtonReapply;
    public ImageView mImageViewReviewStatus;
    public ImageView mImageViewFinalReviewStatus;
    public TextView textViewReason;
    public TextView textViewFinalReason;
    public TextView mCommitTime;
    public TextView mPreliminaryTime;
    public TextView mFinalTime;
    public TextView mPreliminaryContact;
    public TextView mQQContact;
    public TextView mApprovalStatus;
    public TextView mPreliminaryReview;
    public TextView mFinalReview;

    /**
     * The flags are added to the intent as given. A caller outside an activity context, such as a
     * notice handler, needs Intent.FLAG_ACTIVITY_NEW_TASK here; passing 0 adds none.
     */
    public static void start(Context context, int flags) {
        context.startActivity(new Intent(context, MarketRealNameInfoActivity.class).addFlags(flags));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_market_real_name_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must run before the next line, which calls a method on mButtonReapply. The binding
        // object is not kept, so nothing here can unbind it later.
        new MarketRealNameInfoActivity_ViewBinding(this, getWindow().getDecorView());
        mButtonReapply.setOnClickListener(v -> MarketRealNameStepOneActivity.start(this));
        // The presenter is not stored in a field. Its result arrives through showApproveInfo
        // below.
        new StoreIdentityPresenter(this).loadRequest("-1");
    }

    @Override
    public void showApproveInfo(SaveStoreApproveRequ request) {
        // With a null request the four texts keep whatever the layout gave them.
        if (request == null) {
            return;
        }
        textViewName.setText(request.getDepotName());
        textViewMobile.setText(request.getAuthMobile());
        textViewRealName.setText(request.getAuthName());
        textViewCardNo.setText(request.getIdentityCode());
    }

    @Override
    public void onIdCardVerified(boolean valid) {
    }

    @Override
    public void onVerifySuccess() {
    }

    @Override
    public void onPhotoSelected(int type, String path, String filename) {
    }
}
