/*
 * Shows a store's status in seven areas: category review, free trial, decoration certification,
 * security deposit, exit, transfer and temporary closing. Tapping a row sends the user to that
 * area's flow. The shared status object is first taken from the "result" intent extra. On every
 * onResume it is replaced by a query through QueryRealNameStateUseCase, keyed by the current
 * user's depot and staff codes. updateStatusViews draws the rows from that object, and onClick
 * reads the same object to choose a toast, a native activity, a fragment navigation or a page
 * opened through LegoReactRouter.
 */
package com.brivitro.families.ztofamilies.business.realname.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.QueryRealNameStateUseCase;
import com.brivitro.families.ztofamilies.ResponseCallback;
import com.brivitro.families.ztofamilies.StatusBarHelper;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.base.FBaseActivity;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.framework.zrn.LegoReactRouter;
import com.brivitro.framework.zrn.R;
import com.brivitro.marketdomin.entity.request.QueryMarketRealNameStateRequ;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.NewApproveStatusResult;
import com.brivitro.router.annotation.Router;

/**
 * 门店状态
 */
@Router(path = "kdcs://zrn/main/marketStatus")
public class MarketRealNameStatusActivity extends FBaseActivity implements View.OnClickListener {
    /**
     * Filled by the inject call in initView. It must be set before loadRealNameState uses it.
     */
    public QueryRealNameStateUseCase queryRealNameStateUseCase;
    private DialogManager dialogHelper;
    /**
     * Latest status for all seven areas. It stays null until the intent extra or a successful
     * query supplies one. updateStatusViews and most click branches check for null first.
     */
    private NewApproveStatusResult approveStatusResult;

    /**
     * Created on the first showProgressDialog call and reused by every later reload.
     */
    private ProgressDialog progressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_market_real_name_status;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        buildComponent().inject(this);
        // Drawing the passed-in result at once fills the rows before the query started in onResume
        // returns. If the extra is absent, updateStatusViews returns without touching any row.
        approveStatusResult = getIntent().getParcelableExtra("result");
        // Shows the explanation popups opened from the category review and free trial title texts.
        dialogHelper = new DialogManager(getSupportFragmentManager());

        setStatusBarColor(R.color.colorFF407B);
        StatusBarHelper.apply(this);
        setupToolbar(findViewById(R.id.toolbar), R.color.colorFF407B, "门店状态", R.color.text_1);

        // All ten targets share this activity as their listener, and onClick tells them apart by
        // view id. The title texts open explanations, while the containers open flows.
        findViewById(R.id.rl_category_review_container).setOnClickListener(this);
        findViewById(R.id.tv_category_review).setOnClickListener(this);
        findViewById(R.id.rl_free_trial_container).setOnClickListener(this);
        findViewById(R.id.tv_free_trial).setOnClickListener(this);
        findViewById(R.id.rl_decoration_certification_container).setOnClickListener(this);
        findViewById(R.id.iv_decoration_certification_question_mark).setOnClickListener(this);
        findViewById(R.id.rl_security_deposit_container).setOnClickListener(this);
        findViewById(R.id.rl_exit_container).setOnClickListener(this);
        findViewById(R.id.rl_transfer_container).setOnClickListener(this);
        findViewById(R.id.rl_status_container).setOnClickListener(this);

        updateStatusViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running the query on every resume refreshes the statuses after the user comes back from
        // any flow that onClick opened.
        loadRealNameState();
    }

    /**
     * Builds the request from the current user's depot and staff codes, and results come back
     * through the callback. If there is no current user, the method returns before the progress
     * dialog is shown, so no dialog is left open.
     */
    private void loadRealNameState() {
        QueryMarketRealNameStateRequ request = new QueryMarketRealNameStateRequ();
        CurrentUserInfo userInfo = UserManager.getInstance().getCurrentUserInfo();
        if (userInfo == null) {
            return;
        }

        showProgressDialog();

        String depotCode = userInfo.getDepotCode();
        String staffCode = userInfo.getStaffCode();

        request.setDepotCode(depotCode);
        request.setStaffCode(staffCode);
        queryRealNameStateUseCase.setRequest(request);
        queryRealNameStateUseCase.execute(new ResponseCallback<NewApproveStatusResult>() {
            @Override
            public void onNext(NewApproveStatusResult response) {
                // On success the whole status object is replaced and every row is redrawn.
                dismissProgressDialog();
                MarketRealNameStatusActivity.this.approveStatusResult = response;
                updateStatusViews();
            }

            @Override
            public void onErrorResponse(String errorMsg, String errorCode) {
                // On failure the previous status object and rows stay as they were. Error code
                // "404" shows a fixed not-real-name message; any other code shows the server's
                // error text.
                dismissProgressDialog();
                if (!TextUtils.isEmpty(errorCode) && errorCode.equals("404")) {
                    showToast("未实名");
                } else {
                    showToast(errorMsg);
                }
            }
        });
    }

    /**
     * Each area is drawn in two steps. First its description text is written. Then its isShow flag
     * sets the title and status colours and whether the status view is enabled.
     */
    private void updateStatusViews() {
        if (approveStatusResult == null) {
            return;
        }

        ((TextView) findViewById(R.id.tv_category_review_status)).setText(approveStatusResult.approveStatusDesc);
        ((TextView) findViewById(R.id.tv_free_trial_status)).setText(approveStatusResult.tryoutStatausDesc);
        ((TextView) findViewById(R.id.tv_decoration_certification_status)).setText(approveStatusResult.renovationAuthStatusDesc);
        ((TextView) findViewById(R.id.tv_security_deposit_status)).setText(approveStatusResult.marginStatusDesc);
        ((TextView) findViewById(R.id.tv_exit_status)).setText(approveStatusResult.quitStatusDesc);
        ((TextView) findViewById(R.id.tv_transfer_status)).setText(approveStatusResult.transferStatusDesc);
        ((TextView) findViewById(R.id.tv_status_status)).setText(approveStatusResult.temporarilyClosedStatusDesc);

        // For category review and free trial, 0 greys out the row and disables it. Any non-zero
        // flag restores the normal text colour and enables the row.
        if (approveStatusResult.isShowApprove == 0) {
            ((TextView) findViewById(R.id.tv_category_review)).setTextColor(getResources().getColor(R.color.color_b2));
            ((TextView) findViewById(R.id.tv_category_review_status)).setTextColor(getResources().getColor(R.color.color_b2));
            ((TextView) findViewById(R.id.tv_category_review_status)).setEnabled(false);
        } else {
            ((TextView) findViewById(R.id.tv_category_review)).setTextColor(getResources().getColor(R.color.text_1));
            ((TextView) findViewById(R.id.tv_category_review_status)).setTextColor(getResources().getColor(R.color.text_1));
            ((TextView) findViewById(R.id.tv_category_review_status)).setEnabled(true);
        }
        if (approveStatusResult.isShowTryout == 0) {
            ((TextView) findViewById(R.id.tv_free_trial)).setTextColor(getResources().getColor(R.color.color_b2));
            ((TextView) findViewById(R.id.tv_free_trial_status)).setTextColor(getResources().getColor(R.color.color_b2));
            ((TextView) findViewById(R.id.tv_free_trial_status)).setEnabled(false);
        } else {
            ((TextView) findViewById(R.id.tv_free_trial)).setTextColor(getResources().getColor(R.color.text_1));
            ((TextView) findViewById(R.id.tv_free_trial_status)).setTextColor(getResources().getColor(R.color.text_1));
            ((TextView) findViewById(R.id.tv_free_trial_status)).setEnabled(true);
        }
        // From here on only 0 and 1 are handled. For example, a flag of 2 leaves the row's colours
        // and enabled state as the previous draw or the layout set them.
        if (approveStatusResult.isShowRenovation == 0) {
            ((TextView) findViewById(R.id.tv_decoration_certification)).setTextColor(getResources().getColor(R.color.color_b2));
            ((TextView) findViewById(R.id.tv_decoration_certification_status)).setTextColor(getResources().getColor(R.color.color_b2));
            ((TextView) findViewById(R.id.tv_decoration_certification_status)).setEnabled(false);
        } else if (approveStatusResult.isShowRenovation == 1) {
            ((TextView) findViewById(R.id.tv_decoration_certification)).setTextColor(getResources().getColor(R.color.text_1));
            ((TextView) findViewById(R.id.tv_decoration_certification_status)).setTextColor(getResources().getColor(R.color.text_1));
            ((TextView) findViewById(R.id.tv_decoration_certification_status)).setEnabled(true);
        }

        if (approveStatusResult.isShowMargin == 0) {
            ((TextView) findViewById(R.id.tv_security_deposit)).setTextColor(getResources().getColor(R.color.color_b2));
            ((TextView) findViewById(R.id.tv_security_deposit_status)).setTextColor(getResources().getColor(R.color.color_b2));
            ((TextView) findViewById(R.id.tv_security_deposit_status)).setEnabled(false);
        } else if (approveStatusResult.isShowMargin == 1) {
            ((TextView) findViewById(R.id.tv_security_deposit)).setTextColor(getResources().getColor(R.color.text_1));
            ((TextView) findViewById(R.id.tv_security_deposit_status)).setTextColor(getResources().getColor(R.color.text_1));
            ((TextView) findViewById(R.id.tv_security_deposit_status)).setEnabled(true);
        }
        if (approveStatusResult.isShowQuit == 0) {
            ((TextView) findViewById(R.id.tv_exit)).setTextColor(getResources().getColor(R.color.color_b2));
            ((TextView) findViewById(R.id.tv_exit_status)).setTextColor(getResources().getColor(R.color.color_b2));
            ((TextView) findViewById(R.id.tv_exit_status)).setEnabled(false);
        } else if (approveStatusResult.isShowQuit == 1) {
            ((TextView) findViewById(R.id.tv_exit)).setTextColor(getResources().getColor(R.color.text_1));
            ((TextView) findViewById(R.id.tv_exit_status)).setTextColor(getResources().getColor(R.color.text_1));
            ((TextView) findViewById(R.id.tv_exit_status)).setEnabled(true);
        }
        if (approveStatusResult.isShowTransfer == 0) {
            ((TextView) findViewById(R.id.tv_transfer)).setTextColor(getResources().getColor(R.color.color_b2));
            ((TextView) findViewById(R.id.tv_transfer_status)).setTextColor(getResources().getColor(R.color.color_b2));
            ((TextView) findViewById(R.id.tv_transfer_status)).setEnabled(false);
        } else if (approveStatusResult.isShowTransfer == 1) {
            ((TextView) findViewById(R.id.tv_transfer)).setTextColor(getResources().getColor(R.color.text_1));
            ((TextView) findViewById(R.id.tv_transfer_status)).setTextColor(getResources().getColor(R.color.text_1));
            ((TextView) findViewById(R.id.tv_transfer_status)).setEnabled(true);
        }
        if (approveStatusResult.isShowTemporarilyClose == 0) {
            ((TextView) findViewById(R.id.tv_status)).setTextColor(getResources().getColor(R.color.color_b2));
            ((TextView) findViewById(R.id.tv_status_status)).setTextColor(getResources().getColor(R.color.color_b2));
            ((TextView) findViewById(R.id.tv_status_status)).setEnabled(false);
        } else if (approveStatusResult.isShowTemporarilyClose == 1) {
            ((TextView) findViewById(R.id.tv_status)).setTextColor(getResources().getColor(R.color.text_1));
            ((TextView) findViewById(R.id.tv_status_status)).setTextColor(getResources().getColor(R.color.text_1));
            ((TextView) findViewById(R.id.tv_status_status)).setEnabled(true);
        }
    }

    /**
     * Each container acts on the current status object. An isShow flag of 0 shows that area's
     * server-supplied tip as a toast, and otherwise the area's status code picks the target. For
     * example, category review with isShowApprove 1 and approveStatus 0 starts the first real-name
     * step, while approveStatus 2 opens the certification page.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_category_review_container:
                // Unlike the other containers, this one still acts when no status has loaded: it
                // starts the first real-name step.
                if (approveStatusResult == null) {
                    MarketRealNameStepOneActivity.start(this);
                } else if (approveStatusResult.isShowApprove == 0) {
                    showToast(approveStatusResult.hideApproveTip);
                } else if (approveStatusResult.approveStatus == 0) {
                    MarketRealNameStepOneActivity.start(this);
                } else {
                    // This builds the certification page address with the current user's depot
                    // code appended.
                    LegoReactRouter.getInstance().open("https://rn.app.example/rn.tuxi.kdcs.lifecycle/index.html?platform=android&navTitle=门店认证&moduleName=StoreCertificationPage&hideNav=true&depotCode=" + UserManager.getInstance().getCurrentUserInfo().getDepotCode());
                }
                break;
            case R.id.tv_category_review:
                // The explanation is only offered once a status exists.
                if (approveStatusResult == null) {
                    return;
                }
                // The text is fixed, and the dialog's callback is empty, so confirming only closes
                // the popup.
                DialogConfig config = DialogConfigManager.getInstance().createConfig("门店认证状态", "通过认证的门店，可以操作入库，装修认证达标有机会享受平台对应补贴", com.brivitro.componentlib.R.string.basic_got_it, com.brivitro.componentlib.R.drawable.basic_bg_corner_8_light_gray);
                dialogHelper.show(config, () -> {

                });
                break;
            case R.id.rl_free_trial_container:
                if (approveStatusResult == null) {
                    // Free trial opens the same first step through startWithType with type "-1"
                    // and true. This happens both when no status has loaded and when tryout status
                    // is 0.
                    MarketRealNameStepOneActivity.startWithType(this, "-1", true);
                } else if (approveStatusResult.isShowTryout == 0) {
                    showToast(approveStatusResult.hideTryoutTip);
                } else if (approveStatusResult.tryoutStataus == 0) {
                    MarketRealNameStepOneActivity.startWithType(this, "-1", true);
                } else {
                    // A started trial opens the trial page, keyed by depot code.
                    LegoReactRouter.getInstance().open("https://rn.app.example/rn.tuxi.kdcs.lifecycle/index.html?platform=android&navTitle=试用申请&moduleName=StoreTrailPage&hideNav=true&depotCode=" + UserManager.getInstance().getCurrentUserInfo().getDepotCode());
                }
                break;
            case R.id.tv_free_trial:
                if (approveStatusResult == null) {
                    return;
                }
                // This is the same explanation pattern as category review, with the trial wording.
                DialogConfig config1 = DialogConfigManager.getInstance().createConfig("试用状态", "提交试用，审核通过的门店最多获得7天试用，试用后仍需门店认证", com.brivitro.componentlib.R.string.basic_got_it, com.brivitro.componentlib.R.drawable.basic_bg_corner_8_light_gray);
                dialogHelper.show(config1, () -> {

                });
                break;
            case R.id.rl_decoration_certification_container:
                if (approveStatusResult == null) {
                    // From here on, each container except the question mark does nothing until a
                    // status has loaded.
                    return;
                }
                if (approveStatusResult.isShowRenovation == 0) {
                    showToast(approveStatusResult.hideRenovationTip);
                } else {
                    // Status 0 opens the decoration apply page. Any other status opens the page
                    // for the existing certification.
                    if (approveStatusResult.renovationAuthStatus == 0) {
                        LegoReactRouter.getInstance().open("https://rn.app.example/rn.tuxi.kdcs.lifecycle/index.html?platform=android&navTitle=装修认证&moduleName=StoreDecorationApply&hideNav=true&depotCode=" + UserManager.getInstance().getCurrentUserInfo().getDepotCode());
                    } else {
                        LegoReactRouter.getInstance().open("https://rn.app.example/rn.tuxi.kdcs.lifecycle/index.html?platform=android&navTitle=装修认证&moduleName=StoreDecoration&hideNav=true&depotCode=" + UserManager.getInstance().getCurrentUserInfo().getDepotCode());
                    }
                }
                break;
            case R.id.iv_decoration_certification_question_mark:
                // This only needs the logged-in user, not the status object, so it works before
                // any status has loaded.
                CurrentUserInfo currentUserInfo = UserManager.getInstance().getCurrentUserInfo();
                if (currentUserInfo == null) {
                    return;
                }
                LegoReactRouter.getInstance().open("https://rn.app.example/com.tx.supermarket/index.html?platform=android&navTitle=装修认证说明&moduleName=WebView&type=StoreMaterialExplain&hideNav=true&depotCode=" + currentUserInfo.getDepotCode());
                break;
            case R.id.rl_security_deposit_container:
                if (approveStatusResult == null) {
                    return;
                }
                if (approveStatusResult.isShowMargin == 0) {
                    showToast(approveStatusResult.hideMarginTip);
                } else {
                    // A new navigator is created on each tap. The recharge route is chosen only
                    // after the margin flag allows it.
                    FragmentNavigator navigator = new FragmentNavigator();
                    // isFirstRecharge 1 takes the first-recharge route. Any other value takes the
                    // regular recharge route.
                    if (approveStatusResult.isFirstRecharge == 1) {
                        navigator.navigateFirstRecharge();
                    } else {
                        navigator.navigateRecharge();
                    }
                }
                break;
            case R.id.rl_exit_container:
                if (approveStatusResult == null) {
                    return;
                }
                if (approveStatusResult.isShowQuit == 0) {
                    showToast(approveStatusResult.hideQuitTip);
                } else {
                    int quitStatus = approveStatusResult.quitStatus;
                    // Status 0 opens the exit explanation, and 60 does nothing. Every other value
                    // opens the exit flow page.
                    if (quitStatus == 0) {
                        LegoReactRouter.getInstance().open("https://rn.app.example/rn.tuxi.kdcs.lifecycle/index.html?platform=android&navTitle=门店退出&moduleName=StoreQuitExplainPage&hideNav=true");
                    } else if (quitStatus != 60) {
                        LegoReactRouter.getInstance().open("https://rn.app.example/rn.tuxi.kdcs.lifecycle/index.html?platform=android&navTitle=门店退出&moduleName=StoreQuitFlowPage&hideNav=true");
                    }
                }
                break;
            case R.id.rl_transfer_container:
                if (approveStatusResult == null) {
                    return;
                }
                if (approveStatusResult.isShowTransfer == 0) {
                    showToast(approveStatusResult.hideTransferTip);
                } else {
                    // Status 0 opens the transfer explanation. Any other value opens the result
                    // page with the number appended, so status 3 adds status=3 to the address.
                    if (approveStatusResult.transferStatus == 0) {
                        LegoReactRouter.getInstance().open("https://rn.app.example/rn.tuxi.kdcs.lifecycle/index.html?platform=android&navTitle=门店转让说明&moduleName=StoreTransferExplainPage&hideNav=true");
                    } else {
                        LegoReactRouter.getInstance().open("https://rn.app.example/rn.tuxi.kdcs.lifecycle/index.html?platform=android&navTitle=门店转让&moduleName=StoreTransferResult&hideNav=true&status=" + approveStatusResult.transferStatus);
                    }
                }
                break;
            case R.id.rl_status_container:
                if (approveStatusResult == null) {
                    return;
                }
                if (approveStatusResult.isShowTemporarilyClose == 0) {
                    // The hidden case uses temporarilyCloseTip, not a hide-prefixed tip field.
                    showToast(approveStatusResult.temporarilyCloseTip);
                } else {
                    // When shown, this opens the temporary-closing page without any status or
                    // depot code.
                    LegoReactRouter.getInstance().open("https://rn.app.example/rn.tuxi.kdcs.lifecycle/index.html?platform=android&navTitle=门店临关&moduleName=StoreTempClosePage&hideNav=true");
                }
                break;
        }
    }

    /**
     * The dialog cannot be cancelled by back or outside touches, so it stays up until the query
     * callback closes it on either success or failure.
     */
    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = createProgressDialog(this, "更新中..");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    /**
     * Does nothing if no query has shown the dialog yet.
     */
    public void dismissProgressDialog() {
        if (progressDialog == null) {
            return;
        }
        progressDialog.dismiss();
    }
}
