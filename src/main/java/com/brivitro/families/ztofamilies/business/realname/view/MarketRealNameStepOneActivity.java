/*
 * Collects the first step of store real-name verification: the applicant's name, mobile number, ID
 * card number and photos of both sides of the ID card, gathered into a SaveStoreApproveRequ. On
 * start the presenter loads any saved request, by id for store verification or by the current
 * user's depot code in trial mode, and showApproveInfo fills the form from it. Pressing the next
 * button checks the ID number locally, asks the presenter to verify it, and onIdCardVerified then
 * runs validateAndSubmit. In trial mode the request is submitted directly; otherwise it is handed
 * on to MarketRealNameStepTwoActivity.
 */
package com.brivitro.families.ztofamilies.business.realname.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.ImageSize;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.PhoneValidator;
import com.brivitro.families.ztofamilies.RealNameInfoPresenter;
import com.brivitro.families.ztofamilies.RealNameInfoView;
import com.brivitro.families.ztofamilies.ScannerHelper;
import com.brivitro.families.ztofamilies.StatusBarHelper;
import com.brivitro.families.ztofamilies.StoreIdentityPresenter;
import com.brivitro.families.ztofamilies.StoreIdentityView;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.base.FBaseActivity;
import com.brivitro.families.ztofamilies.view.common.dialog.MaterialProgressDialog;
import com.brivitro.framework.zrn.R;
import com.brivitro.marketdomin.entity.request.SaveStoreApproveRequ;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.router.annotation.Router;

/**
 * Router path for this screen; the static start helpers below build an explicit Intent instead.
 */
@Router(path = "kdcs://zrn/main/storecertification")
public class MarketRealNameStepOneActivity extends FBaseActivity
                                                   implements StoreIdentityView, RealNameInfoView {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    public TextView mTitleTxt;
    @BindView(R.id.edit_text_real_name)
    public EditText editTextRealName;
    @BindView(R.id.edit_text_mobile)
    public EditText editTextMobile;
    @BindView(R.id.edit_text_idcard)
    public EditText editTextIdcard;
    @BindView(R.id.image_view_selfie)
    public SimpleDraweeView imageViewSelfie;
    @BindView(R.id.image_view_handheld_id_card)
    public SimpleDraweeView imageViewHandheldIdCard;
    @BindView(R.id.nested_scroll_view)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.next_btn)
    public TextView nextTextView;

    public RealNameInfoPresenter mRealNameInfoPresenter;
    /**
     * Handles loading, photo selection, ID verification and submission for this screen; it must be
     * injected before initView uses it and is detached in onDestroy.
     */
    public StoreIdentityPresenter presenter;

    /**
     * True when the screen was opened with type "2"; it switches the toolbar title and button
     * text, locks the mobile field, and makes validateAndSubmit submit instead of moving to step
     * two.
     */
    public boolean tryMode;
    public MaterialProgressDialog progressDialog;


    /**
     * Request built across both steps; showApproveInfo replaces it with saved data when that
     * arrives, and its photo fields hold file names rather than display URLs.
     */
    public SaveStoreApproveRequ request = new SaveStoreApproveRequ();

    /**
     * Opens store verification with id "-1", which initView passes unchanged to
     * presenter.loadRequest.
     */
    public static void start(Context context) {
        startWithId(context, "-1");
    }

    public static void startWithId(Context context, String id) {
        startWithType(context, id, false);
    }

    /**
     * The "type" extra is what initView reads to pick the mode: true gives "2", false gives "1".
     * The "try" boolean is written too, but initView does not read it.
     */
    public static void startWithType(Context context, String id, boolean tryMode) {
        Intent starter = new Intent(context, MarketRealNameStepOneActivity.class);
        starter.putExtra("id", id);
        starter.putExtra("try", tryMode);
        starter.putExtra("type", tryMode ? "2" : "1");
        context.startActivity(starter);
    }

    /**
     * Callback for presenter.verifyIdCard: a valid number continues to the full field check, while
     * an invalid one scrolls to the top and focuses the ID field so the user can correct it.
     */
    @Override
    public void onIdCardVerified(boolean valid) {
        if (valid) {
            validateAndSubmit();
        } else {
            showToast("身份证号无效");
            nestedScrollView.scrollTo(0, 0);
            ScannerHelper.focusView(editTextIdcard);
        }
    }

    @Override
    public void onVerifySuccess() {
        // Passes 3 to the success screen, where step two passes 1, then closes this screen.
        VerifyInfoSubmitSuccessActivity.launch(this, 3);
        finish();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        this.buildComponent().inject(this);
        StatusBarHelper.setupStatusBar(this);
        setStatusBarColor(R.color.global_background);

        // getExtras() is read directly, so the activity must be started with extras, as all three
        // start helpers do.
        String type = getIntent().getExtras().getString("type");
        tryMode = "2".equals(type);

        if (!tryMode) {
            setupToolbar(toolbar, R.color.global_background, "门店认证", R.color.color_333333);
            nextTextView.setText("下一步");
        } else {
            setupToolbar(toolbar, R.color.global_background, "我要试用", R.color.color_333333);
            // Removing the key listener makes the mobile field read-only in trial mode while it
            // still shows the number filled in below.
            editTextMobile.setKeyListener(null);
            nextTextView.setText("提交");
        }

        // Trial mode looks up the saved request by the logged-in user's depot code; store
        // verification uses the id extra. Either way the result comes back through
        // showApproveInfo.
        if (tryMode) {
            String depotCode = UserManager.getInstance().getCurrentUser().getDepotCode();
            presenter.loadByDepot(depotCode);
        } else {
            String id = getIntent().getStringExtra("id");
            presenter.loadRequest(id);
        }

        // Prefills name and mobile from the logged-in user at once; showApproveInfo may later
        // overwrite them with saved values.
        CurrentUserInfo userInfo = UserManager.getInstance().getCurrentUser();

        if (userInfo != null) {
            editTextRealName.setText(userInfo.getName());
            editTextMobile.setText(userInfo.getMobile());
        }

        imageViewSelfie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The argument picks which image the presenter's onPhotoSelected callback updates:
                // 0 is the front ID photo view, 1 the back.
                presenter.selectPhoto(0);
            }
        });

        imageViewHandheldIdCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.selectPhoto(1);
            }
        });

        editTextIdcard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change once the text is at least 18 characters. A wrong number
                // therefore warns right after the last digit is typed, and again on each further
                // edit.
                if (s.length() >= 18) {
                    String text = s.toString();
                    // 匹配身份证
                    if (!PhoneValidator.isValidIdCard(text)) {
                        showToast("无效身份证号，请重新填写");
                        nestedScrollView.scrollTo(0, 0);
                        ScannerHelper.focusView(editTextIdcard);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.next_btn)
    public void next(View view) {
        // The local check avoids a presenter round trip for a malformed number; only a well-formed
        // number goes on to verifyIdCard.
        String idcard = editTextIdcard.getText().toString();

        if (!PhoneValidator.isValidIdCard(idcard)) {
            showToast("身份证号不合法");
            nestedScrollView.scrollTo(0, 0);
            ScannerHelper.focusView(editTextIdcard);
            return;
        }

        presenter.verifyIdCard(idcard);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_market_real_name_step_one;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }


    @Override
    public void dismissProgress() {
        if (progressDialog != null) progressDialog.dismiss();
    }

    /**
     * Fills the form from a saved request; a null request leaves the form as initView set it.
     * Non-empty saved name and mobile overwrite the user defaults, but if either field is still
     * blank afterwards, both are reset from the current user.
     */
    @Override
    public void showApproveInfo(SaveStoreApproveRequ request) {
        if (request == null) return;

        this.request = request;

        if (!TextUtils.isEmpty(request.getAuthName())) {
            editTextRealName.setText(request.getAuthName());
        }

        if (!TextUtils.isEmpty(request.getAuthMobile())) {
            editTextMobile.setText(request.getAuthMobile());
        }

        if (TextUtils.isEmpty(editTextRealName.getText().toString().trim()) ||
            TextUtils.isEmpty(editTextMobile.getText().toString().trim())) {
            CurrentUserInfo userInfo = UserManager.getInstance().getCurrentUser();

            if (userInfo != null) {
                editTextRealName.setText(userInfo.getName());
                editTextMobile.setText(userInfo.getMobile());
            }
        }

        if (!TextUtils.isEmpty(request.getIdentityCode())) {
            editTextIdcard.setText(request.getIdentityCode());
        }

        // The view shows the photo from its URL, then the request field is swapped to the stored
        // file name. Loaded and newly picked photos thus both leave a file name in the request, as
        // onPhotoSelected does.
        if (!TextUtils.isEmpty(request.getIdentityFrontPhoto())) {
            ImageLoader.load(imageViewSelfie, request.getIdentityFrontPhoto(), new ImageSize(100, 63));
            this.request.setIdentityFrontPhoto(this.request.getIdentityFrontPhotoName());
        }

        if (!TextUtils.isEmpty(request.getIdentityBackPhoto())) {
            ImageLoader.load(imageViewHandheldIdCard, request.getIdentityBackPhoto(), new ImageSize(100, 63));
            this.request.setIdentityBackPhoto(this.request.getIdentityBackPhotoName());
        }
    }

    /**
     * Type 0 updates the front ID photo and type 1 the back, matching the selectPhoto arguments;
     * any other value is ignored. The preview uses the local path while the request keeps the file
     * name.
     */
    @Override
    public void onPhotoSelected(int type, String path, String filename) {
        switch (type) {
            case 0:
                ImageLoader.load(imageViewSelfie, path,
                        new ImageSize(100, 63));
                request.setIdentityFrontPhoto(filename);
                break;
            case 1:
                ImageLoader.load(imageViewHandheldIdCard, path,
                        new ImageSize(100, 63));
                request.setIdentityBackPhoto(filename);
                break;
        }

    }

    /**
     * Checks the name, mobile, ID number, front photo and back photo in that order, and stops at
     * the first failure with a toast. Each text value is written into the request before its
     * check, so the request holds the latest input even when validation fails.
     */
    public final void validateAndSubmit() {
        // 校验真实姓名
        String name = editTextRealName.getText().toString();
        request.setAuthName(name);
        if (StringUtils.isEmpty(name)) {
            showToast("真实姓名不能为空");
            ScannerHelper.focusView(editTextRealName);
            nestedScrollView.scrollTo(0, 0);
            return;
        }

        // 验证手机号
        String mobile = editTextMobile.getText().toString();
        request.setAuthMobile(mobile);
        if (!PhoneValidator.isValidPhone(mobile)) {
            showToast("手机号不合法");
            nestedScrollView.scrollTo(0, 0);
            ScannerHelper.focusView(editTextMobile);
            return;
        }

        // 验证身份证
        String idcard = editTextIdcard.getText().toString();
        request.setIdentityCode(idcard);
        if (!PhoneValidator.isValidIdCard(idcard)) {
            showToast("身份证号不能为空");
            nestedScrollView.scrollTo(0, 0);
            ScannerHelper.focusView(editTextIdcard);
            return;
        }

        // 本人身份证正面照
        if (StringUtils.isEmpty(request.getIdentityFrontPhoto())) {
            showToast("请上传本人身份证正面照");
            return;
        }

        // 本人身份证反面照
        if (StringUtils.isEmpty(request.getIdentityBackPhoto())) {
            showToast("请上传本人身份证反面照");
            return;
        }

        // Trial mode copies depot name, depot code and staff code from the current user, skipping
        // them if no user is logged in, then submits from this screen.
        if (tryMode) {
            // 我要试用，提交直接提交试用
            CurrentUserInfo userInfo = UserManager.getInstance().getCurrentUser();

            if (userInfo != null) {
                request.setDepotName(userInfo.getDepotName());
                request.setDepotCode(userInfo.getDepotCode());
                request.setStaffCode(userInfo.getStaffCode());
            }

            // 开始提交
            presenter.submit(request);
        } else {
            // 门店认证下一步
            Logger.d("TAG", "validData: one: "+ request.getIdentityBackPhoto());
            // Store verification hands the whole request to step two, which reads it back as a
            // parcelable extra and adds the store photos and video.
            MarketRealNameStepTwoActivity.start(this, request);
        }
    }
}
