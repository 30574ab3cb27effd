/*
 * Shows the details of one waybill, named by the bill code and company code in the launch intent,
 * and lets the user act on it: outbound, photos, calls, remarks, tags, problem reports and
 * trajectory re-push. initView reads the extras and asks the presenter for scan attach info.
 * onScanAttachLoaded then calls requestDetail, and bindWbDetail fills the header and rebuilds the
 * ViewPager pages. Button handlers and dialogs call presenter methods. The presenter answers
 * through the view callbacks below, most of which reload through requestDetail. Shared fields such
 * as wbDetailInfo, pendingViewId, photoFile, infoChanged and tagsChanged carry state between these
 * steps, and onBackPressed turns them into the activity result and an event bus post.
 */
package com.brivitro.families.ztofamilies.business.query.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.FilterTagAdapter;
import com.brivitro.families.ztofamilies.base.FBaseActivity;
import com.brivitro.families.ztofamilies.business.common.ui.PicPreviewActivity;
import com.brivitro.families.ztofamilies.business.main.view.widget.ConfirmCallDialog;
import com.brivitro.families.ztofamilies.business.outbound.view.MoreWaybillsFragment;
import com.brivitro.families.ztofamilies.business.problem.view.BatchProblemActivity;
import com.brivitro.families.ztofamilies.business.query.adapter.InfoViewPageAdapter;
import com.brivitro.families.ztofamilies.business.query.adapter.PushTrajectoryAdapter;
import com.brivitro.families.ztofamilies.business.query.dialog.ChooseContactDialog;
import com.brivitro.families.ztofamilies.business.query.dialog.EditInfoDialog;
import com.brivitro.families.ztofamilies.business.setting.ui.DeviceManageFragment;
import com.brivitro.families.ztofamilies.QueryExpressView;
import com.brivitro.families.ztofamilies.databinding.WbSearchFragDetailInfoBinding;
import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.FileUtils;
import com.brivitro.families.ztofamilies.WaybillStatusEvent;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.KeyboardUtils;
import com.brivitro.families.ztofamilies.MoreActionsPopup;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.CacheHelper;
import com.brivitro.families.ztofamilies.ConfigSelectDialog;
import com.brivitro.families.ztofamilies.ScreenUtils;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.CameraLauncher;
import com.brivitro.families.ztofamilies.ImageCompressor;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.ScanFeedback;
import com.brivitro.families.ztofamilies.DeviceManager;
import com.brivitro.families.ztofamilies.CompressListener;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.PhotoFileCreator;
import com.brivitro.families.ztofamilies.RetreatReasonDialog;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.PhoneValidator;
import com.brivitro.families.ztofamilies.FragmentNavigator2;
import com.brivitro.families.ztofamilies.ScanManager;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.EnterInfoConverter;
import com.brivitro.families.ztofamilies.WbDetailViewFactory;
import com.brivitro.families.ztofamilies.QueryExpressPresenter;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.view.common.dialog.CommonDialog;
import com.brivitro.families.ztofamilies.OutboundConfirmDialog;
import com.brivitro.families.ztofamilies.PicPreviewBean;
import com.brivitro.marketdomin.entity.request.ProblemInfoRequ;
import com.brivitro.marketdomin.entity.request.wb.inbound.WaitingInbounOperationRequ;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.PathPushInfoResult;
import com.brivitro.marketdomin.entity.result.QueryEnterInfoResult;
import com.brivitro.marketdomin.entity.result.SaveOrderResult;
import com.brivitro.marketdomin.entity.result.ScanAttachInfoResult;
import com.brivitro.marketdomin.entity.result.outbound.OutBoundSavePicResult;
import com.brivitro.marketdomin.entity.result.outbound.RetreatsOutReason;
import com.brivitro.marketdomin.entity.result.query.MoreWbResult;
import com.brivitro.marketdomin.entity.result.query.WbDetailInfo;
import com.brivitro.marketdomin.entity.result.query.WbInfoPicResult;
import com.brivitro.router.annotation.Router;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Reachable through this router path as well as through launch and launchForResult. The activity
 * is its own presenter view, dialog listener, trajectory click listener and page change listener,
 * so all of those callbacks arrive in the methods below.
 */
@Router(path = "kdcs://zrn/main/courierDetails")
public class QueryExpressActivity extends FBaseActivity implements QueryExpressView,
        OnViewClickListener<QueryEnterInfoResult>,
        ConfirmCallDialog.CallConfirmListener,
        ChooseContactDialog.ContactActionListener,
        PushTrajectoryAdapter.OnDetailClickListener, ViewPager.OnPageChangeListener {

    /**
     * Log tag used by initData.
     */
    private static final String TAG = "QueryExpressActivity";

    /**
     * Request code passed to the help page navigation in openHelpPage; onActivityResult has no
     * branch for it.
     */
    private static final int REQ_INFO = 18;
    /**
     * Request code for BatchProblemActivity. Only when it comes back with RESULT_PROBLEM_CHANGED
     * does onActivityResult mark the info changed and reload.
     */
    private static final int REQ_PROBLEM = 103;
    /**
     * 问题件处理完成的返回码
     */
    private static final int RESULT_PROBLEM_CHANGED = 110;
    /**
     * 拍照请求码
     */
    private static final int REQ_SAVE_INFO = 4096;

    /**
     * 操作成功返回码
     */
    private static final int BACK_PIC_ACTION = 1000;

    /**
     * 返回上一页时的结果码
     */
    public static final int CLOUD_MORE_WAYBILL_CODE = 100016;
    /**
     * Result code set in onBackPressed. It equals CLOUD_MORE_WAYBILL_CODE, so a caller checking
     * either constant matches the same value.
     */
    public static final int BACK_WAYBILL_CODE = CLOUD_MORE_WAYBILL_CODE;
    /**
     * Extra keys written by both launch methods and read back in initData.
     */
    private static final String ARG_BILL_CODE = "billCode";
    private static final String ARG_EXP_CODE = "expressCompanyCode";

    /**
     * Bundle key for the parcelable PicPreviewBean handed to PicPreviewActivity.
     */
    private static final String PARAM_PIC = "pic_bean";

    /**
     * Injected by buildComponent().inject(this) at the start of initView. Every server request
     * from this screen goes through it.
     */
    public QueryExpressPresenter mPresenter;
    /**
     * Created in initData and released in onDestroy; plays sounds after outbound results.
     */
    public ScanFeedback feedbackHelper;
    /**
     * Shows the loading and config dialogs; showDialogConfig opens the loading dialog and
     * dismissLoading closes it.
     */
    public DialogManager dialogHelper;
    /**
     * 接口返回信息
     */
    public WbDetailInfo wbDetailInfo;
    /**
     * 更多相同面单缓存
     */
    public MoreWbResult moreWbResult;
    /**
     * 用于记录上次打开的照片文件
     */
    public File photoFile;
    /**
     * 点击的控件 ID，用以区分拍照后的处理
     */
    public int pendingViewId = -1;

    /**
     * 标记整个页面中面单信息是否已经发生了改变
     */
    public boolean infoChanged = false;
    /**
     * Bound in initView before any method that touches views, so the bind and show methods must
     * not run before initView.
     */
    public WbSearchFragDetailInfoBinding binding;
    /**
     * Backing list shared with tagAdapter. showTags refills this same list instance, so the
     * adapter sees the new tags after notifyDataChanged.
     */
    public List<String> tagList = new ArrayList<>();
    /**
     * Built in initTagAdapter over tagList.
     */
    public FilterTagAdapter<String> tagAdapter;
    /**
     * Same view as binding.flTags, kept so the tag adapter can inflate into it through
     * getTagLayout.
     */
    public TagFlowLayout tagLayout;
    /**
     * Saved by storeResultInfo so that submitConfigCodes, which runs later after the config list
     * has loaded, knows which waybill to save the codes for.
     */
    public String resultBillCode;
    public String resultCompanyCode;
    /**
     * Read once in initData and possibly null; openProblemList and showSendDialog check for null
     * before use.
     */
    public CurrentUserInfo currentUser;
    /**
     * Taken from the intent and used for every reload, more-waybill query and trajectory request.
     */
    public String billCode;
    public String expressCompanyCode;
    /**
     * Replaced every time buildTrajectoryView runs, so it refers to the trajectory page of the
     * latest adapter built by bindWbDetail.
     */
    public RecyclerView recyclerView;
    public PushTrajectoryAdapter trajectoryAdapter;
    /**
     * 未查询到轨迹时是否提示
     */
    public boolean showNotFoundToast = true;
    /**
     * Null until the first trajectory response. buildInfoAdapter passes the current value to the
     * trajectory page.
     */
    public List<PathPushInfoResult> pathPushInfos;
    /**
     * Index of the trajectory entry whose re-push was requested; -1 means none. onDetailClick sets
     * it and onRepushResult reads it.
     */
    public int selectedTrajectoryIndex = -1;
    /**
     * Created on the first more-action click and reused afterwards.
     */
    public MoreActionsPopup moreActionPopup;
    /**
     * 查询到更多面单信息后是否播放提示音
     */
    public boolean pendingRefresh = false;
    /**
     * Event carrying the current bill code, rebuilt on each bindWbDetail. onBackPressed posts it
     * when infoChanged is set.
     */
    public WaybillStatusEvent billCodeHolder;
    /**
     * Created with the first config list and reused; later lists only trigger refresh().
     */
    public ConfigSelectDialog configPopup;
    /**
     * Set by onDismissed. It decides whether onBackPressed adds the back_tags extra.
     */
    public boolean tagsChanged = false;
    /**
     * Tags of the waybill taken in storeResultInfo, used as the preselection in the config popup.
     */
    public String[] tags;
    /**
     * Names of the configs chosen in the last submit, returned as back_tags.
     */
    public ArrayList<String> configNames;
    /**
     * Titles in the same order as the pager pages; onPageSelected finds the trajectory page by
     * looking up the title at the selected index.
     */
    public List<String> pageTitles = new ArrayList<>();
    /**
     * Remark last loaded from the server, returned as back_note when leaving.
     */
    public String remark = "";
    /**
     * Scan attach list shown on the last pager page; set before requestDetail in
     * onScanAttachLoaded.
     */
    public List<ScanAttachInfoResult> scanAttachInfos;

    /**
     * Starts the screen without asking for a result; the bill code and company code travel as the
     * two extras.
     */
    public static void launch(Context context, String billCode, String expressCompanyCode) {
        Intent intent = new Intent(context, QueryExpressActivity.class);
        intent.putExtra(ARG_BILL_CODE, billCode);
        intent.putExtra(ARG_EXP_CODE, expressCompanyCode);
        context.startActivity(intent);
    }

    /**
     * Starts the screen from a fragment with request code 0. The fragment later gets the result
     * code set by onBackPressed, onSaveOrderResult or onPicUploaded.
     */
    public static void launchForResult(SupportFragment fragment, String billCode, String expressCompanyCode) {
        Intent intent = new Intent(fragment.getContext(), QueryExpressActivity.class);
        intent.putExtra(ARG_BILL_CODE, billCode);
        intent.putExtra(ARG_EXP_CODE, expressCompanyCode);
        fragment.startActivityForResult(intent, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wb_search_frag_detail_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Injection comes first because the remark listener and loadScanAttachInfo below use
        // mPresenter.
        buildComponent().inject(this);
        setStatusBarColor(R.color.common_color_default);
        // initData must run before the load at the end of this method, which reads billCode and
        // expressCompanyCode.
        initData();
        // Lets the first empty trajectory response on this screen show its toast.
        showNotFoundToast = true;
        // Binding has to exist before initTagAdapter and the remark listener, which read views
        // from it.
        binding = DataBindingUtil.bind(getContentView());
        binding.setDialogBinder(new DialogBinder<>(this));
        Toolbar toolbar = getContentView().findViewById(com.brivitro.framework.zrn.R.id.toolbar);
        setupToolbar(toolbar, com.brivitro.framework.zrn.R.color.colorWhite, ResourceUtils.getString(R.string.wb_search_detail_title), R.color.status_bar_dark);
        setupHelpIcon();
        initTagAdapter();
        // Sending from the keyboard saves the edited remark. It only acts once a detail has
        // loaded; returning true consumes the action, otherwise false leaves it to the default
        // handling.
        binding.etRemark.setOnEditorActionListener((v, actionId, event) -> {
            if (EditorInfo.IME_ACTION_SEND == actionId) {
                if (null != wbDetailInfo) {
                    KeyboardUtils.hide(this);
                    binding.etRemark.clearFocus();
                    mPresenter.updateRemark(wbDetailInfo.getBillCode(), wbDetailInfo.getExpressCompanyCode(), v.getText().toString());
                    return true;
                }
            }
            return false;
        });
        // With no bill code nothing is requested. Otherwise the detail itself is requested only
        // from onScanAttachLoaded, so the attach list is stored before the pages are rebuilt.
        if (!TextUtils.isEmpty(billCode)) {
            mPresenter.loadScanAttachInfo(billCode, expressCompanyCode);
        }
    }

    /**
     * Each tag becomes a TextView inflated with tagLayout as parent for layout params but not
     * attached (false), since the flow layout adds the returned view itself.
     */
    public final void initTagAdapter() {
        tagLayout = binding.flTags;
        tagAdapter = new FilterTagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.wb_single_tag_view,
                        getTagLayout(QueryExpressActivity.this),
                        false);
                tv.setText(s);
                return tv;
            }
        };
        tagLayout.setAdapter(tagAdapter);
    }

    /**
     * Adds a help icon to the right of the title and opens the help page when the title is tapped.
     */
    public final void setupHelpIcon() {
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.basic_ic_user_guide_white);
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set here or
        // the icon has zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        TextView tvTitle = getContentView().findViewById(R.id.tv_title);
        // Gap in pixels between the title text and the icon.
        tvTitle.setCompoundDrawablePadding(20);
        tvTitle.setCompoundDrawables(null, null, drawable, null);
        tvTitle.setOnClickListener(this::openHelpPage);
    }

    /**
     * Loads the current user, the two intent extras and the feedback and dialog helpers that later
     * methods use without null checks.
     */
    public final void initData() {
        currentUser = UserManager.getInstance().getCurrentUser();
        billCode = getIntent().getStringExtra(ARG_BILL_CODE);
        expressCompanyCode = getIntent().getStringExtra(ARG_EXP_CODE);
        Logger.d(TAG, "initData: " + billCode + "  companyCoe:" + expressCompanyCode);
        feedbackHelper = ScanFeedback.create(this);
        dialogHelper = new DialogManager(getSupportFragmentManager());
    }

    /**
     * Outbound with a photo for the loaded waybill. It is reached through forwardPhotoPath once
     * the photo taken for btnTakePhoto has been compressed.
     */
    public final void submitPhotoPath(String path) {
        mPresenter.outboundWithPhoto(wbDetailInfo, path);
    }

    /**
     * Opens the loading dialog from the shared config; dismissLoading closes it.
     */
    public final void showDialogConfig() {
        DialogConfig config = DialogConfigManager.getInstance().getDialogConfig();
        dialogHelper.showDialog(config);
    }

    /**
     * Callback for the send dialog's confirm; sends a pickup notice for the loaded waybill.
     */
    private void refreshBillStatus() {
        mPresenter.sendPickupNotice(wbDetailInfo.getBillCode(), wbDetailInfo.getExpressCompanyCode());
    }

    /**
     * The single reload path. After the detail loads, the header and all pages are rebound.
     */
    public final void requestDetail() {
        mPresenter.loadDetail(billCode, expressCompanyCode);
    }

    @Override
    public void bindWbDetail(WbDetailInfo w) {
        wbDetailInfo = w;
        if (null == wbDetailInfo) {
            return;
        }
        // 显示视图
        binding.llContent.setVisibility(View.VISIBLE);
        binding.llBottom.setVisibility(View.VISIBLE);

        // Rebuilt here so that the event posted on back carries the bill code of the latest
        // detail.
        billCodeHolder = new WaybillStatusEvent(Collections.singletonList(wbDetailInfo.getBillCode()));
        // 单号
        binding.tvBillCode.setText(wbDetailInfo.getBillCode());
        binding.tvCompanyName.setText(wbDetailInfo.getExpressCompanyName());
        ImageLoader.load(binding.ivCompanyLogo, wbDetailInfo.getExpressCompanyImg());
        binding.tvTakeCode.setText(wbDetailInfo.getTakeCode());
        //绑定手机号
        binding.tvMobile.setText(wbDetailInfo.getReceiveManMobile());
        binding.tvReceiveMan.setText(wbDetailInfo.getReceiveMan());
        // Kept in the field so that back_note returns the value the server holds.
        remark = wbDetailInfo.getRemark();
        binding.etRemark.setText(remark);

        showTags(wbDetailInfo.getTags());

        /* 绑定面单类型*/
        bindWaybillType(wbDetailInfo);

        //绑定问题标记
        String problemFlag = w.getProblemFlag();
        // The problem label shows only for flag "0"; a null, empty or other value hides it.
        boolean problem = !StringUtils.isEmpty(problemFlag) && problemFlag.equals("0");
        binding.tvProblemFlag.setVisibility(problem ? View.VISIBLE : View.GONE);
        if (problem) {
            binding.tvProblemFlag.setText(R.string.wb_search_exp_status_problem_flag);
            binding.tvProblemFlag.setTextColor(Color.parseColor("#FF4A50"));
        }
        //绑定出入库状态
        WbDetailViewFactory.bindLeaveStatus(binding.tvLeaveStatus, wbDetailInfo.getLeaveType());
        // leaveType 9 shows the waiting-inbound block. The inbound actions use INVISIBLE rather
        // than GONE, so their space stays reserved.
        binding.llWaitingInbound.setVisibility(9 == wbDetailInfo.getLeaveType() ? View.VISIBLE : View.GONE);
        binding.llInboundActions.setVisibility(wbDetailInfo.leaveFlagIsInbound() ? View.VISIBLE : View.INVISIBLE);

        // A new adapter is built on every bind, so every page, including the trajectory list, is
        // recreated from the current fields.
        InfoViewPageAdapter adapter = buildInfoAdapter(wbDetailInfo);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.setAdapter(adapter);
        // A limit of 5 is above the page count (at most 4), so the pager keeps all pages alive
        // while swiping.
        binding.viewPager.setOffscreenPageLimit(5);
        binding.viewPager.setOnPageChangeListener(this);
        // The more-waybill query runs only for waybills that have already gone out; its answer
        // reaches bindMoreWb.
        if (w.wasOutbound()) {
            loadInboundStatus();
        }
    }

    /**
     * A null or empty array hides the layout and leaves tagList as it was; otherwise the list
     * contents are replaced and shown.
     */
    public final void showTags(String[] tagArray) {
        if (null == tagArray || 0 == tagArray.length) {
            tagLayout.setVisibility(View.GONE);
            return;
        }
        tagList.clear();
        tagList.addAll(Arrays.asList(tagArray));
        tagAdapter.notifyDataChanged();
        tagLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 设置面单类型
     */
    public final void bindWaybillType(WbDetailInfo result) {
        int wayBillType = result.getWaybillType();
        String companyCode = result.getExpressCompanyCode();
        // 1 when the company code matches the literal ignoring case, e.g. "zto"; 0 for null, empty
        // or other codes.
        int changeZto = 0;
        if (!StringUtils.isEmpty(companyCode) && companyCode.equalsIgnoreCase("ZTO")) {
            //中通
            changeZto = 1;
        }
        binding.ivWaybillType.setVisibility(wayBillType > 0 ? View.VISIBLE : View.GONE);
        switch (wayBillType) {
            case 1:
                //宝
                binding.ivWaybillType.setImageResource(R.mipmap.wb_process_ic_bao1);
                break;
            case 2:
                //尊
                binding.ivWaybillType.setImageResource(R.mipmap.wb_process_ic_zun1);
                break;
            case 3:
                //仙
                binding.ivWaybillType.setImageResource(R.mipmap.wb_process_ic_xian1);
                break;
            default:
                if (0 == changeZto) {
                    //中
                    binding.ivWaybillType.setImageResource(R.mipmap.wb_process_ic_zen1);
                }
                break;
        }
    }

    /**
     * Calling the receiver from the receiver page takes the same permission path as onConfirm.
     */
    private View.OnClickListener onCallClick(@NonNull WbDetailInfo wbDetailInfo) {
        return v -> onConfirm(wbDetailInfo.getReceiveManMobile());
    }

    /**
     * Titles and views are built in the same order. An inbound or waiting-inbound waybill gets 3
     * pages with no outbound page; otherwise there are 4 pages, and the receiver page sits at
     * index 1.
     */
    public final InfoViewPageAdapter buildInfoAdapter(WbDetailInfo wbDetailInfo) {
        pageTitles = wbDetailInfo.isInboundOrWaitingInbound() ?
                Arrays.asList("入库信息", "轨迹推送", "操作记录")
                : Arrays.asList("入库信息", "出库信息", "轨迹推送", "操作记录");
        List<View> viewList = new ArrayList<>();
        View infoView = WbDetailViewFactory.createInfoView(getLayoutInflater(), wbDetailInfo);
        ImageView ivInboundPhoto = infoView.findViewById(R.id.iv_inbound_img);
        // The info view may have no inbound image view, so the click is attached only when one is
        // found.
        if (ivInboundPhoto != null) {
            ivInboundPhoto.setOnClickListener(this::onPhotoViewClick);
        }
        viewList.add(infoView);
        if (!wbDetailInfo.isInboundOrWaitingInbound()) {
            View receiverView = WbDetailViewFactory.createReceiverView(getLayoutInflater(), wbDetailInfo, onCallClick(wbDetailInfo));
            ImageView ivOutboundImg = receiverView.findViewById(R.id.iv_outbound_img);
            if (null != ivOutboundImg) {
                ivOutboundImg.setOnClickListener(this::onSecondPhotoClick);
            }
            viewList.add(receiverView);
        }
        // Built from whatever pathPushInfos holds now, which is null before the first trajectory
        // response.
        viewList.add(buildTrajectoryView(pathPushInfos));
        viewList.add(WbDetailViewFactory.createScanAttachView(this, scanAttachInfos));
        InfoViewPageAdapter infoViewPageAdapter = new InfoViewPageAdapter(viewList);
        infoViewPageAdapter.setTitles(pageTitles);
        return infoViewPageAdapter;
    }

    /**
     * Both image clicks go through handleImageAction, which tells them apart by view id.
     */
    private void onSecondPhotoClick(View v) {
        handleImageAction(v.getId());
    }

    private void onPhotoViewClick(View v) {
        handleImageAction(v.getId());
    }

    /**
     * Inbound image: when one exists the pictures are fetched, otherwise the camera opens so a
     * photo can be added. Outbound image: the pictures are fetched. Nothing happens before a
     * detail has loaded.
     */
    public final void handleImageAction(@IdRes int viewId) {
        if (null != wbDetailInfo) {
            if (R.id.iv_inbound_img == viewId) {
                // 已有入库图片则查看
                if (wbDetailInfo.hasInboundImg()) {
                    mPresenter.loadWaybillPics(wbDetailInfo.getBillCode(),
                            wbDetailInfo.getExpressCompanyCode());
                } else {
                    // 无入库图片则拍照补传
                    pendingViewId = viewId;
                    takePhoto();
                }
            } else if (R.id.iv_outbound_img == viewId) {
                // 拉取出库图片
                mPresenter.loadWaybillPics(wbDetailInfo.getBillCode(),
                        wbDetailInfo.getExpressCompanyCode());
            }
        }
    }

    /**
     * Creates a fresh list and adapter and stores both in fields, so that later trajectory
     * responses update this page.
     */
    public View buildTrajectoryView(List<PathPushInfoResult> pushInfoResults) {
        recyclerView = new RecyclerView(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        trajectoryAdapter = new PushTrajectoryAdapter(this);
        trajectoryAdapter.setListener(this);
        trajectoryAdapter.setNewData(pushInfoResults);
        recyclerView.setAdapter(trajectoryAdapter);
        return recyclerView;
    }

    /**
     * 展示面单图片
     */
    @Override
    public void onSignPicsLoaded(WbInfoPicResult picResult) {
        // urls and titles grow together, so each title stays at the same index as its image; null
        // URLs are skipped. Example: only inSignImg and outSignImg present gives two entries, with
        // the inbound one first.
        if (null == picResult) {
            return;
        }
        List<String> urls = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        String imgUrl = picResult.getImgUrl();
        String inSignImg = picResult.getInSignImg();
        String outSignImg = picResult.getOutSignImg();
        if (imgUrl != null) {
            urls.add(imgUrl);
            titles.add("出库图片:");
        }
        if (inSignImg != null) {
            urls.add(inSignImg);
            titles.add("入库图片:");
        }
        if (outSignImg != null) {
            urls.add(outSignImg);
            titles.add("自助出库签名照");
        }
        PicPreviewBean bean = new PicPreviewBean(urls, titles);
        bean.bindResult(picResult);
        WbDetailInfo.OutBoundInfoVo outBoundInfoVo = wbDetailInfo.getOutBoundInfoVo();
        // When generating is supported and a sign image name exists, the presenter loads that
        // image with the bean before the preview opens; otherwise the preview opens at once.
        if (wbDetailInfo.isSupportGeneratePic() && outBoundInfoVo != null && !StringUtils.isEmpty(outBoundInfoVo.getSynSignImage())) {
            mPresenter.loadSignImage(wbDetailInfo.getBillCode(), outBoundInfoVo.getSynSignImage(), bean);
        } else {
            openPicPreview(bean);
        }
    }

    /**
     * 跳转到相机拍照
     */
    public final void takePhoto() {
        // photoFile is kept in a field because onActivityResult compresses or deletes it. On
        // IOException the trace is printed and the camera is not launched.
        try {
            photoFile = PhotoFileCreator.create(this);
            CameraLauncher.getInstance().launch(this, photoFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindMoreWb(MoreWbResult more) {
        // more is dereferenced here, so a null argument is not accepted.
        moreWbResult = more;
        binding.tvMoreWaybills.setVisibility(more.hasMorePkg() ? View.VISIBLE : View.GONE);
        // pendingRefresh is set after an outbound or photo result. A sound is played on the next
        // more-waybill answer only, and then the flag is cleared.
        if (pendingRefresh) {
            boolean hasMorePlay = null != moreWbResult && moreWbResult.hasMorePkg();
            if (hasMorePlay) {
                feedbackHelper.play(54);
            } else {
                feedbackHelper.play(37);
            }
            pendingRefresh = false;
        }
    }

    @Override
    public void openPicPreview(PicPreviewBean picPreviewBean) {
        Intent intent = new Intent(this, PicPreviewActivity.class);
        Bundle data = new Bundle();
        data.putParcelable(PARAM_PIC, picPreviewBean);
        intent.putExtras(data);
        startActivity(intent);
    }

    @Override
    public void openOutboundPicPreview(PicPreviewBean picPreviewBean, String outSignImg) {
        Intent intent = new Intent(this, PicPreviewActivity.class);
        picPreviewBean.getTitles().add("出库签名");
        picPreviewBean.getUrls().add(outSignImg);
        Bundle data = new Bundle();
        data.putParcelable(PARAM_PIC, picPreviewBean);
        intent.putExtras(data);
        startActivity(intent);
    }

    @Override
    public void onScanAttachLoaded(List<ScanAttachInfoResult> scanInfoResults) {
        // Stored first so that the pages built after requestDetail include the attach list.
        this.scanAttachInfos = scanInfoResults;
        requestDetail();
    }

    @Override
    public void onViewClick(View p1) {
        switch (p1.getId()) {
            case R.id.btnTransit:
                showDispatchDialog(wbDetailInfo.getBillCode(), wbDetailInfo.getExpressCompanyCode());
                break;
                //更多操作
            case R.id.ivMoreAction:
                onMoreActionClick();
                break;
                //更多运单
            case R.id.tvMoreWaybills:
                // Opens the list of other waybills sharing this bill code.
                new FragmentNavigator2().navigate(MoreWaybillsFragment.TAG, billCode);
                break;
                //出库
            case R.id.btnEnter:
                {
                    // Take type 0 marks this as the plain outbound; the confirm dialog then
                    // submits it without a reason.
                    QueryEnterInfoResult enterInfoResult = EnterInfoConverter.toEnterInfo(wbDetailInfo);
                    enterInfoResult.setTakeType(0);
                    showSubmitCallDialog(enterInfoResult);
                    break;
                }
                //拍照
            case R.id.btnTakePhoto:
                // Records the button so that the compressed photo is sent as an outbound with
                // photo.
                pendingViewId = p1.getId();
                EnterInfoConverter.toEnterInfo(wbDetailInfo).setTakeType(0);
                takePhoto();
                break;
            case R.id.btnCancel:
                showConfirmInboundDialog(wbDetailInfo.getBillCode(), wbDetailInfo.getExpressCompanyCode());
                break;
            case R.id.btnRecall:
                showRecallDialog(wbDetailInfo.getBillCode(), wbDetailInfo.getExpressCompanyCode());
                break;
            case R.id.tvCallContact:
        //联系人
                onCallContactClick();
                break;
                //取货码
            case R.id.tvTackCode:
            // Both ids copy the bill code text with spaces removed, e.g. "1234 5678" becomes
            // "12345678".
            case R.id.ll_code:
        //复制
                 ClipboardManager cm=(ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                 cm.setPrimaryClip(ClipData.newPlainText("BillNum",binding.tvBillCode.getText().toString().replaceAll(" ","")));
                 ToastUtils.showToast(ResourceUtils.getString(R.string.basic_clip_successful),this);
                 break;
                //备注
            case R.id.et_remark:
            // All three remark views open the receiver edit dialog.
            case R.id.tvRemark:
            case R.id.ivRemark:
       //修改
                showEditDialog(wbDetailInfo);
                break;
                //补打
            case R.id.btnMorePkg:
                // Reprinting needs a connected device; without one the device manage dialog opens
                // and nothing is printed.
                if (!DeviceManager.getInstance().isConnected()){
                    showDeviceManage();
                    return;
                }
                  mPresenter.reprintLabel(wbDetailInfo.getTakeCode(),wbDetailInfo.getBillCode(),wbDetailInfo.getReceiveMan(),wbDetailInfo.getReceiveManMobile());
                break;
            default:
                break;
        }
    }


    /**
     * 更多操作按钮点击
     */
    public void onMoreActionClick() {
        if (!wbDetailInfo.leaveFlagIsInbound()) {
            ToastUtils.showToast(R.string.query_exp_curr_exp_not_support_more_action);
            return;
        }
        QueryEnterInfoResult enterInfoResult = EnterInfoConverter.toEnterInfo(wbDetailInfo);
        if (null == moreActionPopup) {
            moreActionPopup = new MoreActionsPopup(this, new MoreActionsPopup.MoreActionsListener() {
                @Override
                public void onTakeSelected(QueryEnterInfoResult queryEnterInfo) {
                    // Take type 1 separates this from the plain outbound button, which uses 0.
                    queryEnterInfo.setTakeType(1);
                    mPresenter.takeWaybill(queryEnterInfo);
                }

                @Override
                public void onProblemSelected(QueryEnterInfoResult queryEnterInfo) {
                    openProblemList(queryEnterInfo);
                }

                @Override
                public void onInfoSelected(QueryEnterInfoResult queryEnterInfo) {
                    storeResultInfo(queryEnterInfo);
                }

                @Override
                public void onCopySelected() {
                    // The copy option opens the send dialog with the take code of the loaded
                    // detail.
                    forwardSendDialog(QueryExpressActivity.this, getWbDetail(QueryExpressActivity.this).getTakeCode());
                }
            });
        }
        moreActionPopup.show(enterInfoResult);
    }

    @Override
    public void onOptionClick(View v, QueryEnterInfoResult queryEnterInfo) {

    }

    /**
     * Leave flag "9" calls the receiver directly; other states let the user choose how to contact
     * first.
     */
    public void onCallContactClick() {
        if (null != wbDetailInfo) {
            if (wbDetailInfo.getLeaveFlag().equals("9")) {
                onConfirm(wbDetailInfo.getReceiveManMobile());
            } else {
                QueryEnterInfoResult queryEnterInfo = EnterInfoConverter.toEnterInfo(wbDetailInfo);
                new ChooseContactDialog(this, queryEnterInfo, this).show();
            }
        }
    }

    @Override
    public void onConfirm(String mobile) {
        getToolbarHelper()
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(it -> onCallPermissionResult(mobile, it));
    }


    /**
     * Granted with a valid mobile dials it; granted with an invalid number shows the number error;
     * denied shows the permission hint.
     */
    private void onCallPermissionResult(String mobile, Boolean granted) throws Exception {
        if (granted) {
            if (PhoneValidator.isMobile(mobile)) {
                ScreenUtils.callPhone(this, mobile);
            } else {
                showToast(R.string.number_error_tips);
            }
        } else {
            showToast(R.string.marketdomain_call_make_permission);
        }
    }

    @Override
    public void onCallSelected(QueryEnterInfoResult queryEnterInfo) {
        showCallConfirm(queryEnterInfo.getReceiveManMobile());
    }

    @Override
    public void showCallConfirmDialog(QueryEnterInfoResult queryEnterInfo) {
        if (queryEnterInfo.getReceiveManMobile().startsWith("*******")){
            ToastUtils.showLongToast(R.string.wb_process_query_express_cant_could_call);
        }else {
            new CommonDialog(this, "是否拨打" + queryEnterInfo.getReceiveManMobile() + "发送语音？", "取消", "确定", new CommonDialog.OnDialogClickListener() {
                @Override
                public void onConfirm(Dialog dialog) {
                    dialog.dismiss();
                    mPresenter.voiceCall(queryEnterInfo.getBillCode(), queryEnterInfo.getExpressCompanyCode(), queryEnterInfo.getReceiveManMobile());
                }

                @Override
                public void onCancel(Dialog dialog) {
                    dialog.dismiss();
                }
            }).show();
        }
    }


    /**
     * Secret waybills (isSecretWaybill == 1) only show a hint. The last dialog argument is true
     * when the leave flag is "9".
     */
    public final void showEditDialog(WbDetailInfo wbDetailInfo) {
        if (null == wbDetailInfo) {
            return;
        }
        if (wbDetailInfo.getIsSecretWaybill() == 1) {
            ToastUtils.showToast(getResources().getString(R.string.wb_process_secret_wb_hint));
        } else {
            EditInfoDialog dialog = new EditInfoDialog(this, wbDetailInfo.getReceiveMan(), wbDetailInfo.getReceiveManMobile(), wbDetailInfo.getLeaveFlag().equals("9"));
            dialog.setListener((d, areaCode, mobile, phone) -> submitEditedInfo(wbDetailInfo, d, areaCode, mobile, phone));
            dialog.show();
        }
    }

    /**
     * The mobile passes if it is unchanged or valid, so an unchanged masked number is accepted.
     * The area code must be empty or a valid telephone value. The dialog closes only after a
     * successful submit, so the user can correct the input.
     */
    private void submitEditedInfo(WbDetailInfo wbDetailInfo, Dialog d, String areaCode, String mobile, boolean isSecret) {
        if (wbDetailInfo.getReceiveManMobile().equals(mobile) || PhoneValidator.isMobile(mobile)) {
            if (TextUtils.isEmpty(areaCode) || PhoneValidator.isTelephone(areaCode)) {
                mPresenter.updateReceiverInfo(wbDetailInfo, areaCode, mobile, isSecret);
                d.dismiss();
            } else {
                showToast(R.string.number_tel_error_tips);
            }
        } else {
            showToast("手机号不合法");
        }
    }

    @Override
    public void onReceiverUpdated(WbDetailInfo wbDetailInfo) {
        infoChanged = true;
        binding.tvMobile.setText(wbDetailInfo.getReceiveManMobile());
        binding.tvReceiveMan.setText(wbDetailInfo.getReceiveMan());
    }

    @Override
    public void refreshAfterChange() {
        requestDetail();
    }

    /**
     * The not-found toast appears at most once per screen. showNotFoundToast is cleared after the
     * first response whether it was empty or not, and initView sets it back to true.
     */
    @Override
    public void onPushTrajectoryLoaded(List<PathPushInfoResult> pathPushInfos) {
        this.pathPushInfos = pathPushInfos;
        // An empty list only toasts, leaving the current adapter data as it was; the list itself
        // must not be null.
        if (pathPushInfos.size() == 0) {
            if (showNotFoundToast) {
                ToastUtils.showToast(R.string.logisticsl_track_not_found);
            }
        } else {
            if (null != recyclerView && null != trajectoryAdapter) {
                trajectoryAdapter.setNewData(this.pathPushInfos);
            } else {
                // Without an existing list this builds a fresh RecyclerView and adapter in the
                // fields with the new data.
                recyclerView = new RecyclerView(this);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                recyclerView.setLayoutManager(layoutManager);
                trajectoryAdapter = new PushTrajectoryAdapter(this);
                trajectoryAdapter.setListener(this);
                trajectoryAdapter.setNewData(this.pathPushInfos);
                recyclerView.setAdapter(trajectoryAdapter);
            }
        }
        // Cleared in both branches, so only the first response on the screen can toast.
        showNotFoundToast = false;
    }

    @Override
    public void onDetailClick(int position) {
        selectedTrajectoryIndex = position;
        mPresenter.repushTrajectory(billCode, expressCompanyCode, pathPushInfos.get(position).getPushType());
    }

    @Override
    public void onRequestError(String title, String message) {
        // Only the title is shown; the message is ignored.
        showToast(title);
    }

    @Override
    public void onRepushResult(Boolean isSuccess) {
        if (isSuccess) {
            if (selectedTrajectoryIndex != -1) {
                pathPushInfos.get(selectedTrajectoryIndex).setStatus(1);
                if (null != trajectoryAdapter) {
                    trajectoryAdapter.notifyDataSetChanged();
                }
            }
        } else {
            ToastUtils.showToast(R.string.repush_logistics_trajectory_failure);
        }
    }

    @Override
    public void showTrackNotFound() {
        if (showNotFoundToast) {
            ToastUtils.showToast(R.string.logisticsl_track_not_found);
        }
        showNotFoundToast = false;
    }

    /**
     * Builds a one-entry problem request and stores it in CacheHelper under "problem_list" before
     * starting BatchProblemActivity; the depot code is set only when a user is known.
     */
    public void openProblemList(QueryEnterInfoResult queryEnterInfo) {
        ArrayList<ProblemInfoRequ> requestList = new ArrayList<>();
        ProblemInfoRequ problemInfoRequ = new ProblemInfoRequ();
        problemInfoRequ.setBillCode(queryEnterInfo.getBillCode());
        problemInfoRequ.setCompanyCode(queryEnterInfo.getExpressCompanyCode());
        problemInfoRequ.setStaffName(queryEnterInfo.getReceiveMan());
        if (null != currentUser){
            problemInfoRequ.setDepotCode(currentUser.getDepotCode());
        }
        requestList.add(problemInfoRequ);
        Intent intent = new Intent(QueryExpressActivity.this, BatchProblemActivity.class);
        CacheHelper.getInstance().put("problem_list", requestList);
        startActivityForResult(intent, REQ_PROBLEM);
    }

    @Override
    public void showMessage(String title, String message) {
        ToastUtils.showToast(title);
    }

    /**
     * First of two steps: it keeps the waybill codes and tags, then asks for the config list,
     * which arrives in showConfigPopup.
     */
    public void storeResultInfo(QueryEnterInfoResult queryEnterInfo) {
        resultBillCode = queryEnterInfo.getBillCode();
        resultCompanyCode = queryEnterInfo.getExpressCompanyCode();
        tags = queryEnterInfo.getTags();
        mPresenter.loadBaseInfoConfigs();
    }

    @Override
    public void showConfigPopup(List<BaseInfoConfigEntity> configs) {
        if (null == configs) {
            showToast(R.string.error_tips);
            return;
        }
        if (configPopup == null) {
            configPopup = new ConfigSelectDialog(this, configs);
        }else{
            configPopup.refresh();
        }
        configPopup.setSelected(tags);
        configPopup.setOnConfirmListener(this::submitConfigCodes);
    }

    /**
     * Codes and names are gathered in the same pass; the codes go to the server and the names are
     * kept for back_tags.
     */
    private void submitConfigCodes(View v) {
        List<BaseInfoConfigEntity> configs = configPopup.getSelectedConfigs();
        List<String> selectedCodes = new ArrayList<>();
        configNames = new ArrayList<>();
        for (BaseInfoConfigEntity config : configs) {
            selectedCodes.add(config.getCode());
            configNames.add(config.getName());
        }
        mPresenter.saveBaseInfoConfigs(resultBillCode, resultCompanyCode, selectedCodes);
    }

    @Override
    public void onModifyResult(Boolean isSuccess) {
        if (isSuccess) {
            showToast("修改成功");
            requestDetail();
        }
    }

    @Override
    public void onDismissed() {
        configPopup.dismiss();
        configPopup.reset();
        refreshAfterChange();
        tagsChanged = true;
    }

    @Override
    public void showRetreatReasons(List<RetreatsOutReason> reasons, QueryEnterInfoResult queryEnterInfo) {
        RetreatReasonDialog dialog = new RetreatReasonDialog(this, reasons, reason -> {
            submitResultWithReason(queryEnterInfo, reason);
        });
        dialog.show();
    }

    /**
     * 选择原因后提交
     */
    private void submitResultWithReason(QueryEnterInfoResult queryEnterInfo, String reason) {
        mPresenter.submitOutbound(queryEnterInfo, reason);
    }

    @Override
    public void showSubmitCallDialog(QueryEnterInfoResult queryEnterInfo) {
        OutboundConfirmDialog dialog  = new OutboundConfirmDialog(this, queryEnterInfo, this::submitResultNoReason);
        dialog.show();
    }

    private void submitResultNoReason(QueryEnterInfoResult queryEnterInfo) {
        mPresenter.submitOutbound(queryEnterInfo, null);
    }

    @Override
    public void showConfirmCancelDialog(QueryEnterInfoResult queryEnterInfo) {
        // The message is formatted with the receiver mobile; confirming cancels the inbound for
        // this waybill.
        String msg = ResourceUtils.getString(R.string.wb_search_inbound_cancel_message, queryEnterInfo.getReceiveManMobile());
        new CommonDialog(this, msg, "取消", "确定", new CommonDialog.OnDialogClickListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                mPresenter.cancelInbound(queryEnterInfo.getBillCode(), queryEnterInfo.getExpressCompanyCode());
            }

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }
        })
                .show();
    }

    @Override
    public void onSaveOrderResult(SaveOrderResult result) {
        dismissLoading();
        if (null == result) {
            return;
        }
        if (result.isStatus()) {
            // The billcode extra goes on the activity's own intent. onBackPressed later sets a
            // result with the same intent, so the extra stays while the result code becomes
            // BACK_WAYBILL_CODE.
            getIntent().putExtra("billcode", billCode);
            setResult(BACK_PIC_ACTION, getIntent());
            showToast("出库成功");
            pendingRefresh = true;
            infoChanged = true;
            requestDetail();
        } else {
            // Failure plays sound 38 and shows the server message.
            feedbackHelper.play(38);
            showToast(result.getMessage());
        }
    }

    @Override
    public void onSaveFailed(String title, String message) {
        dismissLoading();
        feedbackHelper.play(38);
        showToast(title);
    }

    @Override
    public void onUploadSuccess(String srcPath) {
        showToast("图片上传成功");
        FileUtils.delete(srcPath);
        dismissLoading();
        refreshAfterChange();
    }

    public final void dismissLoading() {
        dialogHelper.dismiss();
    }

    @Override
    public void onPicUploaded(OutBoundSavePicResult saveOrderResult, WbDetailInfo currentWbDetailInfo) {
        dismissLoading();
        if (null == saveOrderResult) {
            showPicFailDialog();
            showToast("图片上传失败");
            return;
        }

        if (saveOrderResult.isStatus()) {
            if (saveOrderResult.isDeployType()) {
                if (StringUtils.isEmpty(saveOrderResult.getImageUrl())) {
                    // 上传失败
                    showPicFailDialog();
                    uploadPicToEc(saveOrderResult);
                    showToast("图片上传失败");
                } else {
                    // 上传成功
                    showToast("图片上传成功");
                    FileUtils.delete(saveOrderResult.getWbPicLocalPath());
                    getIntent().putExtra("billcode", billCode);
                    // 1000 is the same value as BACK_PIC_ACTION.
                    setResult(1000, getIntent());
                }
            } else {
                showToast("图片上传失败");
                showPicUploadFailDialog();
                uploadPicToEc(saveOrderResult);
            }
            pendingRefresh = true;
            infoChanged = true;
            requestDetail();
        } else {
            feedbackHelper.play(38);
            showToast(saveOrderResult.getMessage());
        }
    }

    /**
     * Opens the device manage dialog, whose action navigates to the device manage fragment.
     */
    public void showDeviceManage() {
        DialogConfig config = DialogConfigManager.getInstance().getDeviceManageConfig();
        dialogHelper.showDeviceManage(config, () -> new FragmentNavigator().navigate(DeviceManageFragment.TAG));
    }

    /**
     * Confirming sends a one-entry request for this waybill. The current user is read again at
     * confirm time to add the depot code, and the dialog closes after the call.
     */
    public final void showConfirmInboundDialog(String billCode, String expressCompanyCode) {
        CommonDialog mCommonDialog = new CommonDialog(this,
                getResources().getString(R.string.wb_process_waiting_inbound_confirm_inbound_dialog_title),
                "取消", "确定",
                new CommonDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        WaitingInbounOperationRequ operationRequ = new WaitingInbounOperationRequ();
                        WaitingInbounOperationRequ.CloudCallBean bean = new WaitingInbounOperationRequ.CloudCallBean();
                        bean.setBillCode(billCode);
                        bean.setCompanyCode(expressCompanyCode);
                        operationRequ.setList(Arrays.asList(bean));
                        CurrentUserInfo currentUser = UserManager.getInstance().getCurrentUser();
                        if (null != currentUser) {
                            operationRequ.setDepotCode(currentUser.getDepotCode());
                        }
                        mPresenter.confirmInbound(operationRequ);
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
        mCommonDialog.show();
    }

    @Override
    public void onStatusChanged(boolean isInbound) {
        infoChanged = true;
        showToast(isInbound ?
                R.string.wb_process_waiting_inbound_op_recall_success :
                R.string.wb_process_waiting_inbound_op_confirm_inbound_success);
    }

    /**
     * Same request shape as showConfirmInboundDialog, sent to dispatchWaybill.
     */
    public final void showDispatchDialog(String billCode, String expressCompanyCode) {
        CommonDialog mCommonDialog = new CommonDialog(this,
                getResources().getString(R.string.wb_process_waiting_inbound_confirm_dispatch_dialog_title),
                "取消", "确定",
                new CommonDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        WaitingInbounOperationRequ operationRequ = new WaitingInbounOperationRequ();
                        WaitingInbounOperationRequ.CloudCallBean bean = new WaitingInbounOperationRequ.CloudCallBean();
                        bean.setBillCode(billCode);
                        bean.setCompanyCode(expressCompanyCode);
                        operationRequ.setList(Arrays.asList(bean));
                        CurrentUserInfo currentUser = UserManager.getInstance().getCurrentUser();
                        if (null != currentUser) {
                            operationRequ.setDepotCode(currentUser.getDepotCode());
                        }
                        mPresenter.dispatchWaybill(operationRequ);
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
        mCommonDialog.show();
    }

    /**
     * Same request shape as showConfirmInboundDialog, sent to recallCloudCall.
     */
    public final void showRecallDialog(String billCode, String expressCompanyCode) {
        CommonDialog mCommonDialog = new CommonDialog(this,
                getResources().getString(R.string.wb_process_waiting_inbound_confirm_recall_yun_hu_dialog_title),
                "取消", "确定",
                new CommonDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        WaitingInbounOperationRequ operationRequ = new WaitingInbounOperationRequ();
                        WaitingInbounOperationRequ.CloudCallBean bean = new WaitingInbounOperationRequ.CloudCallBean();
                        bean.setBillCode(billCode);
                        bean.setCompanyCode(expressCompanyCode);
                        operationRequ.setList(Arrays.asList(bean));
                        CurrentUserInfo currentUser = UserManager.getInstance().getCurrentUser();
                        if (null != currentUser) {
                            operationRequ.setDepotCode(currentUser.getDepotCode());
                        }
                        mPresenter.recallCloudCall(operationRequ);
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
        mCommonDialog.show();
    }

    /**
     * Asks for the waybills sharing this bill code; the answer arrives in bindMoreWb.
     */
    public final void loadInboundStatus() {
        mPresenter.loadMoreWaybills(billCode, expressCompanyCode);
    }

    /**
     * Opens the help page with REQ_INFO.
     */
    private void openHelpPage(View view) {
        new FragmentNavigator().navigateForResult(this, REQ_INFO);
    }

    public final void showPicFailDialog() {
        DialogConfig config = DialogConfigManager.getInstance().getPicFailConfig();
        dialogHelper.showPicFail(config);
    }

    public final void showPicUploadFailDialog() {
        DialogConfig config = DialogConfigManager.getInstance().getPicUploadFailConfig();
        // The dialog's action callback does nothing.
        dialogHelper.showPicUploadFail(config, () -> {
        });
    }

    /**
     * Without a known user the store mobile and depot name are empty strings. Confirming triggers
     * refreshBillStatus.
     */
    public final void showSendDialog(String takeCode) {
        String phoneNumber = "";
        String site = "";
        if (null != currentUser) {
            phoneNumber = currentUser.getStoreMobile();
            site = currentUser.getDepotName();
        }
        DialogConfig config = DialogConfigManager.getInstance().getSendConfig();
        dialogHelper.showSend(config, this::refreshBillStatus, takeCode, site, phoneNumber);
    }

    /**
     * A valid mobile opens the call confirm dialog, which reports back to onConfirm; otherwise a
     * single-button notice is shown.
     */
    public void showCallConfirm(String mobile) {
        if (PhoneValidator.isMobile(mobile)) {
            new ConfirmCallDialog(this, mobile, this).show();
        } else {
            new CommonDialog(this, "暂不支持拨打电话", null, "确定", new CommonDialog.OnDialogClickListener() {
                @Override
                public void onConfirm(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onCancel(Dialog dialog) {

                }
            }).show();
        }

    }

    @Override
    public void onRetryRequest() {
        requestDetail();
    }

    /**
     * REQ_PROBLEM with RESULT_PROBLEM_CHANGED reloads. REQ_SAVE_INFO is treated as the camera
     * result: OK compresses photoFile, and a cancel deletes it. Other results do nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQ_PROBLEM == requestCode && RESULT_PROBLEM_CHANGED == resultCode) {
            infoChanged = true;
            requestDetail();
        } else if (requestCode == REQ_SAVE_INFO) {
            if (resultCode == Activity.RESULT_OK) {
                if (photoFile != null) {
                    ImageCompressor.instance.compress(getApplicationContext(), photoFile, new CompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onCompressed(File file) {
                            // Read again after compression, since the detail may have changed. A
                            // null detail stops here, before the loading dialog opens.
                            WbDetailInfo currentWbDetailInfo = getWbDetail(QueryExpressActivity.this);
                            if (null == currentWbDetailInfo) return;
                            // The loading dialog opens before either upload; dismissLoading in the
                            // save and upload callbacks closes it.
                            showDefaultDialog(QueryExpressActivity.this);
                            // pendingViewId picks the upload: btnTakePhoto goes to outbound with
                            // photo, the inbound image to the inbound photo upload. For any other
                            // id the loading dialog opens but nothing is sent.
                            if (getPendingViewId(QueryExpressActivity.this) == R.id.btnTakePhoto) {
                                forwardPhotoPath(QueryExpressActivity.this, file.getAbsolutePath());
                            } else if (getPendingViewId(QueryExpressActivity.this) == R.id.iv_inbound_img) {
                                mPresenter.uploadInboundPhoto(getWbDetail(QueryExpressActivity.this).getBillCode(),
                                        getWbDetail(QueryExpressActivity.this).getExpressCompanyCode(),
                                        getWbDetail(QueryExpressActivity.this).getExpressCompanyImg(),
                                        file.getAbsolutePath());
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            showToast("图片上传失败");
                        }
                    });
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                if (photoFile != null) {
                    FileUtils.delete(photoFile.getAbsolutePath());
                }
            }
        }
    }

    /**
     * This and the static helpers below let the anonymous callbacks and the tag adapter reach the
     * instance fields and methods.
     */
    public static WbDetailInfo getWbDetail(QueryExpressActivity queryExpressActivity) {
        return queryExpressActivity.wbDetailInfo;
    }

    public static void showDefaultDialog(QueryExpressActivity queryExpressActivity) {
        queryExpressActivity.showDialogConfig();
    }

    public static int getPendingViewId(QueryExpressActivity queryExpressActivity) {
        return queryExpressActivity.pendingViewId;
    }

    public static void forwardSendDialog(QueryExpressActivity queryExpressActivity, String takeCode) {
        queryExpressActivity.showSendDialog(takeCode);
    }

    public static void forwardPhotoPath(QueryExpressActivity queryExpressActivity, String path) {
        queryExpressActivity.submitPhotoPath(path);
    }

    public static TagFlowLayout getTagLayout(QueryExpressActivity queryExpressActivity) {
        return queryExpressActivity.tagLayout;
    }

    /**
     * Sends the local photo again through uploadPicToEc, using the bill number, company code, logo
     * and path held in the save result; a null result is ignored.
     */
    public final void uploadPicToEc(OutBoundSavePicResult saveOrderResult) {
        if (null == saveOrderResult) {
            return;
        }
        String wbNum = saveOrderResult.getWbNum();
        String ecCode = saveOrderResult.getEcCoe();
        String ecLogo = saveOrderResult.getEcLogo();
        String picPath = saveOrderResult.getWbPicLocalPath();
        mPresenter.uploadPicToEc(this, ecCode, ecLogo, wbNum, picPath);
    }

    @Override
    public void onBackPressed() {
        if (infoChanged) {
            if (null != billCodeHolder) {
                EventBusHelper.getInstance().post(billCodeHolder);
            }
            infoChanged = false;
        }
        getIntent().putExtra("back_note", remark);
        getIntent().putExtra("back_intent_tags", tagsChanged);
        if (tagsChanged) {
            getIntent().putStringArrayListExtra("back_tags", configNames);
        }
        setResult(BACK_WAYBILL_CODE, getIntent());
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        feedbackHelper.release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (ScanManager.getInstance().handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int index) {
        if (pageTitles.get(index).equals("轨迹推送")) {
            mPresenter.loadPushTrajectory(billCode, expressCompanyCode);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
