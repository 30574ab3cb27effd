/*
 * Looks up waybills by bill code, either from a scan (queried at once) or from typed input
 * (queried on the search key or the query button), then lets the user act on each result row.
 * Every query goes through loadData, which turns the selected time-range tag into a type and calls
 * mViewModel.query; the view model answers through the listener callbacks, which fill the adapter,
 * drive load-more paging and, when several grouping keys come back, show a suggestion popup. Row
 * buttons go through handleChildClick into call, take-out, photo, dispatch, recall, inbound and
 * more-actions flows. Most of these share the mutable fields billCode, expressCompanyCode and
 * selectedResult. A successful take-out or photo upload sets pendingFeedback and pendingRefresh
 * and reloads; a back press then posts a WaybillStatusEvent.
 */
package com.brivitro.families.ztofamilies.business.query.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lib.basiclib.widget.itemDecoration.HorizontalDividerItemDecoration;
import com.zhy.view.flowlayout.FlowLayout;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.FilterTagAdapter;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.business.main.view.widget.ConfirmCallDialog;
import com.brivitro.families.ztofamilies.business.outbound.view.MoreWaybillsFragment;
import com.brivitro.families.ztofamilies.business.problem.view.BatchProblemActivity;
import com.brivitro.families.ztofamilies.business.query.adapter.SearchExpressRecyclerAdapter;
import com.brivitro.families.ztofamilies.business.scan.ScanActivity;
import com.brivitro.families.ztofamilies.ScreenUtils;
import com.brivitro.families.ztofamilies.PermissionRequester;
import com.brivitro.families.ztofamilies.databinding.WbSearchFragExpressListBinding;
import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.FileUtils;
import com.brivitro.families.ztofamilies.WaybillStatusEvent;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.MoreActionsPopup;
import com.brivitro.families.ztofamilies.CacheHelper;
import com.brivitro.families.ztofamilies.ConfigSelectDialog;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.BillCodeFormatter;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.CameraLauncher;
import com.brivitro.families.ztofamilies.KeyboardUtils;
import com.brivitro.families.ztofamilies.ImageCompressor;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.ScanFeedback;
import com.brivitro.families.ztofamilies.CompressListener;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.PhotoFileCreator;
import com.brivitro.families.ztofamilies.RetreatReasonDialog;
import org.greenrobot.eventbus.Subscribe;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.QueryViewModel;
import com.brivitro.families.ztofamilies.PhoneValidator;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.popWindow.CustomPopWindow;
import com.brivitro.families.ztofamilies.AppLoadMoreView;
import com.brivitro.families.ztofamilies.ScanManager;
import com.brivitro.families.ztofamilies.FragmentNavigator2;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.view.common.dialog.CommonDialog;
import com.brivitro.families.ztofamilies.view.widget.ClearableEditText;
import com.brivitro.families.ztofamilies.ScannerHelper;
import com.brivitro.families.ztofamilies.EventTracker;
import com.brivitro.families.ztofamilies.ScanResultListener;
import com.brivitro.families.ztofamilies.QueryResultListener;
import com.brivitro.families.ztofamilies.SuggestHelper;
import com.brivitro.families.ztofamilies.SubmitDialog;
import com.brivitro.marketdomin.entity.request.ProblemInfoRequ;
import com.brivitro.marketdomin.entity.request.wb.inbound.WaitingInbounOperationRequ;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.QueryEnterInfoResult;
import com.brivitro.marketdomin.entity.result.SaveOrderResult;
import com.brivitro.marketdomin.entity.result.outbound.OutBoundSavePicResult;
import com.brivitro.marketdomin.entity.result.outbound.OutboundWbSuggestResult;
import com.brivitro.marketdomin.entity.result.outbound.RetreatsOutReason;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 运单查询，扫描后自动查询，手输需要输入回车确认
 */
public class WbSearchFragment extends ZtoBaseFragment implements QueryResultListener<QueryEnterInfoResult>, OnViewClickListener<QueryEnterInfoResult>, ScanResultListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, ConfirmCallDialog.CallConfirmListener, CompressListener {

    /**
     * Simple class name, usable as a key when this fragment is opened by name.
     */
    public static final String TAG = WbSearchFragment.class.getSimpleName();

    /**
     * Both views are taken from the data binding in initView, so they are null until
     * initComponents has run.
     */
    public ClearableEditText searchEditText;
    public RecyclerView recyclerView;

    /**
     * Captured once in initComponents; the empty and error views, the adapter and the confirmation
     * dialogs are all built with it.
     */
    public Context context;
    public SwipeRefreshLayout refreshLayout;

    /**
     * Read once in initData; loadData reads its depot code for every query, and showDialog and
     * reportProblem read store details from it.
     */
    public CurrentUserInfo currentUser;

    public WbSearchFragExpressListBinding binding;
    public SearchExpressRecyclerAdapter adapter;

    /**
     * Set by onSuggestSelected; each list result is bound to it through SuggestHelper, and its
     * hasMoreWbPkg decides which feedback id plays after a successful operation.
     */
    public OutboundWbSuggestResult wbSuggestResult;
    /**
     * The bill code of the current query. Arguments set it first, then the search action,
     * pull-to-refresh, tag clicks and scans overwrite it. Take-out and photo success reuse it,
     * falling back to the raw input when it is blank.
     */
    public String billCode;
    //自定义的查询条件
    public String expressCompanyCode;

    /**
     * Used only after initComponents has run its inject calls; every query, submit, upload and tag
     * operation goes through it.
     */
    public QueryViewModel mViewModel;
    public ScanFeedback scanFeedback;
    public CustomPopWindow popWindow;
    /**
     * Created together with the suggestion popup the first time; later groupings only swap its
     * data.
     */
    public BaseQuickAdapter suggestAdapter;
    /**
     * Raised after a successful take-out or photo upload; the next onListResult plays a sound once
     * and clears it, so the sound follows the refreshed list rather than the save.
     */
    public boolean pendingFeedback = false;

    /**
     * The last grouping with more than one key; onSuggestItemClick looks the clicked key up here.
     */
    public Map<String, List<QueryEnterInfoResult>> groupedResults;
    /**
     * statusEvent names the bill just processed, and pendingRefresh says it has not been announced
     * yet; onBackPressedSupport posts the event once and clears the flag.
     */
    public WaybillStatusEvent statusEvent;
    public boolean pendingRefresh = false;
    /**
     * Captured by updateSelection from the row picked in the more-actions popup. The label dialog
     * preselects these tags and onConfigConfirm saves against these codes. reloadList falls back
     * to resultBillCode when the input is blank.
     */
    public String[] tags;
    public String resultBillCode;
    public String resultCompanyCode;
    /**
     * Created by takePhoto before the camera starts, so the 4096 result branch can compress it or
     * delete it.
     */
    public File photoFile;
    /**
     * Set on every row child click before any dialog opens, because the later callbacks read this
     * field rather than a parameter.
     */
    public QueryEnterInfoResult selectedResult;
    /**
     * Built on the first label load and then reused; later loads only refresh it.
     */
    public ConfigSelectDialog configDialog;
    public DialogManager dialogManager;
    /**
     * Stays -1 until a row is clicked; the 100016 branch of onActivityResult only updates a row
     * when this is not -1.
     */
    public int clickedPosition = -1;
    /**
     * Created once and reused. Its listener was built on the first call, so onCopyCode reads the
     * selectedResult field rather than the result it was shown for.
     */
    public MoreActionsPopup moreActionsPopup;

    /**
     * Runs for each emission of the CALL_PHONE request. A grant with a number that PhoneValidator
     * accepts places the call. A grant with a rejected number shows a verification error, and a
     * denial shows the denied toast.
     */
    private void handlePermissionResult(String number, Boolean granted) throws Exception {
        if (granted) {
            if (PhoneValidator.isValid(number)) {
                ScreenUtils.callPhone(getContext(), number);
            } else {
                ToastUtils.showToast(R.string.verify_phone_error);
            }
        } else {
            //拒绝权限失败
            ToastUtils.showToast(R.string.denied_call_phone);
        }
    }

    /**
     * isPressed limits the reload to a tag the user actually pressed. The query keeps the current
     * company code and resets suggestions; returning true consumes the click.
     */
    private boolean onTagClick(View view, int position, FlowLayout parent) {
        if (view.isPressed()) {
            mViewModel.reset();
            billCode = searchEditText.getText().toString().trim();
            loadData(billCode, expressCompanyCode, true);
        }
        return true;
    }

    /**
     * No new query is made: the clicked key picks its group from groupedResults and that list
     * replaces the adapter's contents. The popup is then closed.
     */
    private void onSuggestItemClick(BaseQuickAdapter adapter, View view, int position) {
        String itemData = (String) adapter.getItem(position);
        List<QueryEnterInfoResult> resultList = groupedResults.get(itemData);
        this.adapter.setNewData(resultList);
        popWindow.dismiss();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        handleChildClick(view, position);
    }

    /**
     * Only keys that ScannerHelper treats as search run the query; returning false for others
     * leaves normal key handling to the edit text.
     */
    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (ScannerHelper.isSearchKey(actionId, event)) {
            return onSearchAction(view);
        }
        return false;
    }

    /**
     * The position is kept so that a detail screen returning 100016 can patch the same row's
     * remark and tags in place.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        EventTracker.getInstance().track("click_query_exp_item");

        clickedPosition = position;
        QueryEnterInfoResult result = this.adapter.getItem(position);
        QueryExpressActivity.launchForResult(this, result.getBillCode(), result.getExpressCompanyCode());
    }

    /**
     * Retry from the load-error view first selects tag index 1, the second entry built in
     * initTagLayout, so the query runs with the second time range selected.
     */
    private void onEmptyRetry(View view) {
        binding.filterTags.getAdapter().setSelected(1);
        mViewModel.reset();
        billCode = searchEditText.getText().toString().trim();
        loadData(billCode, expressCompanyCode, true);
    }

    /**
     * Refresh from the empty view reruns the trimmed input with the current company code, without
     * resetting the suggestion state.
     */
    private void onRefreshClick(View view) {
        mViewModel.reset();
        billCode = searchEditText.getText().toString().trim();
        loadData(billCode, expressCompanyCode, false);
    }

    /**
     * Order matters: injection supplies mViewModel and the other dependencies, EventBus
     * registration enables waybillStatusChange, and the context is captured before initView builds
     * the adapter with it. initData must also run before onViewPrepared, which checks the bill
     * code taken from the arguments.
     */
    @Override
    public void initComponents(Bundle savedInstanceState) {
        ServiceLocator.getInstance().inject(this);
        ComponentBuilder.builder()
                .appComponent(((App) hostActivity.getApplication()).getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build().inject(this);
        EventBusHelper.getInstance().register(this);
        initTitleBar(StatusBarStyle.light, R.string.wb_search_exp_title, -1, R.mipmap.basic_ic_scan, true);
        //设置状态栏颜色
        setStatusBarColor(R.color.basic_top_bar_bg);
        scanFeedback = ScanFeedback.create(hostActivity);
        // Uses the child fragment manager so the config, fail and take dialogs belong to this
        // fragment.
        dialogManager = new DialogManager(getChildFragmentManager());
        this.context = getContext();
        initData();
        initView();
    }


    /**
     * Opens FragmentNavigator with request code 18 on the host activity.
     */
    @Override
    public void openNavigator() {
        new FragmentNavigator().openForResult(hostActivity, 18);
    }


    /**
     * Missing arguments leave billCode and expressCompanyCode null, which makes onViewPrepared
     * show the keyboard instead of querying.
     */
    public final void initData() {
        currentUser = UserManager.getInstance().getCurrentUser();
        Bundle arguments = getArguments();
        if (arguments != null) {
            billCode = arguments.getString("bill_code");
            expressCompanyCode = arguments.getString("expressCompanyCode");
        }
    }

    /**
     * Tags must be set up before any query, because loadData reads binding.filterTags to pick the
     * time range.
     */
    public final void initView() {
        binding = DataBindingUtil.bind(rootView);
        binding.setPresenter(new DialogBinder<>(this));
        searchEditText = binding.searchInput;
        recyclerView = binding.resultList;
        refreshLayout = binding.refreshLayout;

        searchEditText.setOnEditorActionListener((view, actionId, event) -> onEditorAction(view, actionId, event));

        initTagLayout();
        initRecyclerView();
        initScan();
    }

    /**
     * Registers for scanner callbacks (onScanResult); onDestroyView unregisters.
     */
    public final void initScan() {
        ScanManager.getInstance().register(this);
    }

    /**
     * With a bill code from the arguments, it fills the field, puts the cursor at the end and
     * queries without resetting suggestions; otherwise it opens the keyboard for manual input.
     */
    @Override
    public void onViewPrepared(@Nullable Bundle savedInstanceState) {
        super.onViewPrepared(savedInstanceState);
        if (!TextUtils.isEmpty(billCode)) {
            mViewModel.reset();
            searchEditText.setText(billCode);
            searchEditText.setSelection(billCode.length());
            //执行自动查询
            loadData(billCode, expressCompanyCode, false);
        } else {
            KeyboardUtils.show(searchEditText, requireContext());
        }

    }

    /**
     * The no-network layout is reused with an empty-result icon and text; its button is relabelled
     * and reruns the same query through onRefreshClick.
     */
    @Override
    public void onEmptyResult() {
        refreshLayout.setRefreshing(false);
        View emptyView = View.inflate(context, R.layout.view_exam_no_network, null);
        ((ImageView) emptyView.findViewById(R.id.iv_no_network)).setImageResource(R.mipmap.wb_query_ic_empty);
        ((TextView) emptyView.findViewById(R.id.all_tv_retry)).setText(R.string.wb_query_not_found);
        ((TextView) emptyView.findViewById(R.id.tv_all_retry_btn)).setText("刷新");
        ((TextView) emptyView.findViewById(R.id.tv_all_retry_btn)).setOnClickListener(v -> onRefreshClick(v));
        adapter.setEmptyView(emptyView);
    }

    /**
     * Replaces the list, so any earlier page or suggestion selection is dropped.
     */
    @Override
    public void onListResult(List<QueryEnterInfoResult> resultList) {
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);
        SuggestHelper.bind(wbSuggestResult, resultList);
        adapter.setNewData(resultList);

        // Load more is enabled only for a list of at least 50 rows: 50 rows enable it, while 49
        // rows, an empty list or null disable it.
        if (resultList == null || resultList.isEmpty() || resultList.size() < 50) {
            adapter.setEnableLoadMore(false);
        } else {
            //可能有加载更多
            adapter.setEnableLoadMore(true);
        }

        // Id 54 plays when the suggestion result reports more waybill packages, and 37 otherwise.
        if (pendingFeedback) {
            //播放音效
            boolean suggested = wbSuggestResult != null && wbSuggestResult.hasMoreWbPkg();
            if (suggested) {
                scanFeedback.play(54);
            } else {
                scanFeedback.play(37);
            }
            pendingFeedback = false;
        }
    }

    /**
     * Nothing happens with a single key or when the fragment is detached, so groupedResults keeps
     * its previous map. The popup is built once; later groupings only swap the suggestion adapter
     * data.
     */
    @Override
    public void onGroupedResult(Map<String, List<QueryEnterInfoResult>> map) {
        //添加到suggest中
        ArrayList<String> uniqueCodes = new ArrayList<>(map.keySet());
        if (uniqueCodes.size() > 1 && getContext() != null) {
            this.groupedResults = map;

            if (popWindow == null) {
                //Suggest Popup
                View suggestView = createSuggestPopupView(uniqueCodes);
                // Width is the screen width less 30dp, so on a 360dp-wide screen the popup is
                // 330dp wide; -2 is the wrap-content height.
                int width = ScreenUtils.getScreenWidth(requireContext()) - ScreenUtils.dp2px(requireContext(), 30.0F);
                CustomPopWindow.PopupWindowBuilder builder = new CustomPopWindow.PopupWindowBuilder(requireContext());
                builder.setView(suggestView);
                builder.setSize(width, -2);
                builder.setOutsideTouchable(false);
                popWindow = builder.create();
            } else {
                suggestAdapter.setNewData(uniqueCodes);
            }

            // Shown under the search field, shifted 10 pixels right.
            popWindow.showAsDropDown(searchEditText, 10, 0);
        }
    }

    /**
     * Stores the new adapter in suggestAdapter, which onGroupedResult reuses. Rows show each key
     * through BillCodeFormatter.format, while clicks pass on the raw key.
     */
    public final View createSuggestPopupView(ArrayList<String> codeList) {
        View suggestView = LayoutInflater.from(requireContext()).inflate(R.layout.query_view_popup_list, null);
        RecyclerView suggestList = suggestView.findViewById(R.id.rv_query_list);
        suggestList.setLayoutManager(new LinearLayoutManager(requireContext()));
        suggestList.setHasFixedSize(true);

        suggestAdapter = new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, codeList) {
            @Override
            public void convert(BaseViewHolder helper, String item) {
                helper.setText(android.R.id.text1, BillCodeFormatter.format(item));
            }
        };

        suggestAdapter.setOnItemClickListener((adapter, view, position) -> onSuggestItemClick(adapter, view, position));

        suggestList.setAdapter(suggestAdapter);

        return suggestView;
    }


    /**
     * The remark entered in the reason dialog is submitted with the result passed in here.
     */
    @Override
    public void showRetreatReasons(List<RetreatsOutReason> reasonList, QueryEnterInfoResult selectedResult) {
        new RetreatReasonDialog(requireContext(), reasonList, remark -> submitWithNote(selectedResult, remark)).show();
    }

    /**
     * Clears the list first so the empty view appears. errType 1 shows an empty-data message and a
     * re-search button that switches to the second time-range tag; any other type hides the button
     * and shows a no-connection message.
     */
    @Override
    public void onLoadError(int errType) {
        refreshLayout.setRefreshing(false);
        adapter.setNewData(null);
        View footerView = View.inflate(context, R.layout.view_exam_no_network, null);
        if (errType == 1) {
            ((TextView) footerView.findViewById(R.id.all_tv_retry)).setText(R.string.empty_data);
            ((TextView) footerView.findViewById(R.id.tv_all_retry_btn)).setText(R.string.wb_query_exp_research);
            footerView.findViewById(R.id.tv_all_retry_btn).setOnClickListener(v -> onEmptyRetry(v));
        } else {
            footerView.findViewById(R.id.tv_all_retry_btn).setVisibility(View.GONE);
            ((TextView) footerView.findViewById(R.id.all_tv_retry)).setText(R.string.wb_query_no_network_connection);
        }

        adapter.setEmptyView(footerView);
    }


    /**
     * Turns pull-to-refresh back on after onLoadMoreRequested turned it off, and sets whether
     * paging continues.
     */
    @Override
    public void onLoadMoreState(boolean hasMore) {
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);
        adapter.setEnableLoadMore(hasMore);
    }

    /**
     * Marks the footer as failed so the adapter can offer a retry, and re-enables pull-to-refresh.
     */
    @Override
    public void onLoadMoreFailed() {
        adapter.loadMoreFail();
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);
    }

    /**
     * Appends the page and ends the load-more state; pull-to-refresh is re-enabled because paging
     * had disabled it.
     */
    @Override
    public void onMoreLoaded(List<QueryEnterInfoResult> newDataList) {
        refreshLayout.setEnabled(true);
        refreshLayout.setRefreshing(false);
        adapter.addData(newDataList);
        adapter.loadMoreComplete();
    }

    /**
     * Spaces are stripped from the input, and a blank input falls back to resultBillCode: an empty
     * field after a label edit reloads the bill that was edited. The local billCode shadows the
     * field, which stays unchanged.
     */
    @Override
    public void reloadList() {
        mViewModel.reset();
        String currInput = searchEditText.getText().toString().replaceAll(" ", "");
        String billCode = StringUtils.isBlank(currInput) ? resultBillCode : currInput;
        loadData(billCode, expressCompanyCode, false);
    }

    /**
     * Take and photo both set take type 0 on selectedResult, which handleChildClick must already
     * have set. Take opens the submit dialog and photo opens the camera; any other action id is
     * ignored.
     */
    @Override
    public void onSuggestSelected(OutboundWbSuggestResult result, int action) {
        if (getContext() == null) return;
        this.wbSuggestResult = result;
        if (R.id.btn_wb_query_action_take == action) {
            selectedResult.setTakeType(0);
            showSubmitCallDialog(selectedResult);
        } else if (R.id.btn_wb_query_action_photo == action) {
            selectedResult.setTakeType(0);
            takePhoto();
        }
    }

    /**
     * Confirming the dialog submits the result it returns, without a note.
     */
    @Override
    public void showSubmitCallDialog(QueryEnterInfoResult submitOptionsResult) {
        if (getContext() == null) return;
        new SubmitDialog(hostActivity, submitOptionsResult, action -> submitWithoutNote(action)).show();
    }

    private void submitWithoutNote(QueryEnterInfoResult enterResult) {
        mViewModel.submit(enterResult, null);
    }

    private void submitWithNote(QueryEnterInfoResult enterResult, String note) {
        mViewModel.submit(enterResult, note);
    }

    /**
     * Null results only close the dialog. On success it returns code 1000 to the host activity
     * with the bill code, marks feedback and refresh as pending, records selectedResult's bill for
     * the status event and requeries. A failure plays feedback 38 and shows the server message.
     */
    @Override
    public void onSaveOrderResult(SaveOrderResult orderResult) {
        dismissDialog();
        if (orderResult == null) return;
        if (orderResult.isStatus()) {
            Intent intent = new Intent();
            intent.putExtra("billcode", StringUtils.isBlank(billCode) ? searchEditText.getText().toString() : billCode);
            hostActivity.setResult(1000, intent);
            showMessage("出库成功");
            pendingFeedback = true;
            pendingRefresh = true;
            statusEvent = new WaybillStatusEvent(Arrays.asList(selectedResult.getBillCode()));
            //刷新数据
            mViewModel.reset();
            loadData(StringUtils.isBlank(billCode) ? searchEditText.getText().toString() : billCode, expressCompanyCode, false);
        } else {
            //音效
            scanFeedback.play(38);
            showMessage(orderResult.getMessage());
        }
    }


    /**
     * Plays feedback 38 and shows the error text; the bill code parameter is not used.
     */
    @Override
    public void onSaveFailed(String billCode, String error) {
        dismissDialog();
        scanFeedback.play(38);
        showMessage(error);
    }

    /**
     * The file is created before the camera starts so its path is known when the 4096 result
     * arrives. If creation throws, the stack trace is printed and no camera opens.
     */
    public final void takePhoto() {
        try {
            photoFile = PhotoFileCreator.create(requireContext());
            CameraLauncher.getInstance().launch(hostActivity, photoFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Compressed photos are dropped when no row is selected; otherwise the default config dialog
     * opens (onPhotoUploaded dismisses it) and the compressed file is uploaded.
     */
    @Override
    public void onCompressed(File result) {
        if (selectedResult == null) return;
        showDialogConfig();
        uploadPhoto(result.getAbsolutePath());
    }

    public final void showDialogConfig() {
        DialogConfig config = DialogConfigManager.getInstance().getDefaultConfig();
        dialogManager.showConfig(config);
    }

    /**
     * A null result or a false status plays no success path: the retry dialog opens and the photo
     * goes to saveWaybillPhoto with the clicked row's data. A true status always raises the
     * pending flags and requeries afterwards. Within it, only a deploy-type result with an image
     * URL counts as success: it deletes the local file and returns code 1000. A blank URL or a
     * non-deploy result saves the photo using the codes from the response.
     */
    @Override
    public void onPhotoUploaded(OutBoundSavePicResult result, QueryEnterInfoResult enterResult, String path) {
        dismissDialog();
        //1.validate result
        if (result == null) {
            showUploadRetryDialog();
            saveWaybillPhoto(enterResult.getBillCode(), enterResult.getExpressCompanyCode(), enterResult.getLogo(), path);
            return;
        }
        if (result.isStatus()) {
            //check deploy type
            if (result.isDeployType()) {
                //check image url
                if (StringUtils.isBlank(result.getImageUrl())) {
                    showUploadRetryDialog();
                    saveWaybillPhoto(result.getWbNum(), result.getEcCoe(), result.getEcLogo(), path);
                    showMessage("图片上传失败");
                } else {
                    showMessage("图片上传成功");
                    //删除文件
                    FileUtils.delete(result.getWbPicLocalPath());
                    //send back
                    Intent intent = new Intent();
                    intent.putExtra("billcode", StringUtils.isBlank(billCode) ? searchEditText.getText().toString() : billCode);
                    hostActivity.setResult(1000, intent);
                }
            } else {
                showMessage("图片上传失败");
                showUploadFailDialog();
                saveWaybillPhoto(result.getWbNum(), result.getEcCoe(), result.getEcLogo(), path);
            }
            pendingFeedback = true;
            pendingRefresh = true;
            statusEvent = new WaybillStatusEvent(Arrays.asList(enterResult.getBillCode()));
            //刷新数据
            mViewModel.reset();
            loadData(StringUtils.isBlank(billCode) ? searchEditText.getText().toString() : billCode, expressCompanyCode, false);
        } else {
            scanFeedback.play(38);
            showMessage(result.getMessage());
            showUploadRetryDialog();
            saveWaybillPhoto(enterResult.getBillCode(), enterResult.getExpressCompanyCode(), enterResult.getLogo(), path);
        }
    }


    /**
     * Shows the pending config with an empty callback, so closing the dialog triggers nothing
     * else.
     */
    public final void showUploadFailDialog() {
        DialogConfig config = DialogConfigManager.getInstance().getPendingConfig();
        dialogManager.showWithCallback(config, () -> {
        });
    }

    /**
     * Shows the fail config dialog; saveWaybillPhoto is called right after it on every
     * failed-upload path.
     */
    public final void showUploadRetryDialog() {
        DialogConfig config = DialogConfigManager.getInstance().getFailConfig();
        dialogManager.show(config);
    }

    /**
     * Valid numbers open a call confirmation that reports back to onConfirm; others get a
     * one-button notice whose confirm only closes it.
     */
    public void showCallDialog(String phone) {
        if (PhoneValidator.isValid(phone)) {
            new ConfirmCallDialog(getContext(), phone, this).show();
        } else {
            new CommonDialog(getContext(), "暂不支持拨打电话", null, "确定", new CommonDialog.ConfirmListener() {
                @Override
                public void onConfirm(Dialog dailog) {
                    dailog.dismiss();
                }

                @Override
                public void onCancel(Dialog dailog) {
                }

            }).show();
        }
    }

    /**
     * The permission stream's subscription is not kept; each result goes to handlePermissionResult
     * with the confirmed number.
     */
    @Override
    @SuppressLint("CheckResult")
    public void onConfirm(String phone) {
        new PermissionRequester(getLifecycleActivity()).request("android.permission.CALL_PHONE")
                .subscribe(granted -> handlePermissionResult(phone, granted));
    }

    /**
     * selectedResult is set before the switch, because the dialogs and view-model callbacks
     * started here read it later. Ids not listed do nothing.
     */
    public void handleChildClick(View view, int position) {
        selectedResult = adapter.getItem(position);
        switch (view.getId()) {
            case R.id.btn_search_result_call:
                showCallDialog(selectedResult.getReceiveManMobile());
                break;
            case R.id.tv_search_more_pkgs:
                new FragmentNavigator2().open(MoreWaybillsFragment.TAG, selectedResult.getBillCode());
                break;
            // Both ids go to the view model together with the bill and company codes;
            // onSuggestSelected compares its action argument against these same two ids.
            case R.id.btn_wb_query_action_take:
            case R.id.btn_wb_query_action_photo:
                mViewModel.performAction(view.getId(), selectedResult.getBillCode(), selectedResult.getExpressCompanyCode());
                break;
            case R.id.tv_search_result_edit:
                showMoreActions(selectedResult);
                break;
            case R.id.btn_wb_query_cloud_dispatch:
                confirmDispatch(selectedResult.getBillCode(), selectedResult.getExpressCompanyCode());
                break;
            case R.id.btn_search_result_cloud_call:
                confirmRecall(selectedResult.getBillCode(), selectedResult.getExpressCompanyCode());
                break;
            case R.id.btn_wb_query_inbound:
                inbound(selectedResult.getBillCode(), selectedResult.getExpressCompanyCode());
                break;
            // The copied text has spaces removed, so a displayed "1234 5678" is copied as
            // "12345678".
            case R.id.tv_search_result_wbno:
                ClipboardManager cm = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("WBillNum", ((TextView) view).getText().toString().replaceAll(" ", ""));
                cm.setPrimaryClip(clipData);
                showMessage(ResourceUtils.getString(R.string.basic_clip_successful));
                break;
        }
    }

    /**
     * After confirmation it builds a one-item request for this bill and company and adds the depot
     * code when a user is logged in. confirmRecall and inbound follow the same shape and differ
     * only in the title and the view-model call.
     */
    public final void confirmDispatch(String billCode, String companyCode) {
        new CommonDialog(context, hostActivity.getResources().getString(R.string.wb_process_waiting_inbound_confirm_dispatch_dialog_title), "取消", "确定", new CommonDialog.ConfirmListener() {

            @Override
            public void onConfirm(Dialog dailog) {
                WaitingInbounOperationRequ requ = new WaitingInbounOperationRequ();
                WaitingInbounOperationRequ.CloudCallBean callBean = new WaitingInbounOperationRequ.CloudCallBean();
                callBean.setBillCode(billCode);
                callBean.setCompanyCode(companyCode);
                requ.setList(Arrays.asList(callBean));
                CurrentUserInfo current = UserManager.getInstance().getCurrentUser();
                if (current != null) {
                    requ.setDepotCode(current.getDepotCode());
                }
                mViewModel.dispatch(requ);
                dailog.dismiss();
            }

            @Override
            public void onCancel(Dialog dailog) {
                dailog.dismiss();
            }

        }).show();
    }

    /**
     * Same request shape as confirmDispatch, sent to mViewModel.recall.
     */
    public final void confirmRecall(String billCode, String companyCode) {
        new CommonDialog(context, hostActivity.getResources().getString(R.string.wb_process_waiting_inbound_confirm_recall_yun_hu_dialog_title), "取消", "确定", new CommonDialog.ConfirmListener() {

            @Override
            public void onConfirm(Dialog dailog) {
                WaitingInbounOperationRequ requ = new WaitingInbounOperationRequ();
                WaitingInbounOperationRequ.CloudCallBean callBean = new WaitingInbounOperationRequ.CloudCallBean();
                callBean.setBillCode(billCode);
                callBean.setCompanyCode(companyCode);
                requ.setList(Arrays.asList(callBean));
                CurrentUserInfo current = UserManager.getInstance().getCurrentUser();
                if (current != null) {
                    requ.setDepotCode(current.getDepotCode());
                }
                mViewModel.recall(requ);
                dailog.dismiss();
            }

            @Override
            public void onCancel(Dialog dailog) {
                dailog.dismiss();
            }

        }).show();
    }

    /**
     * Same request shape as confirmDispatch, sent to mViewModel.inbound.
     */
    public final void inbound(String billCode, String companyCode) {
        new CommonDialog(context, hostActivity.getResources().getString(R.string.wb_process_waiting_inbound_confirm_inbound_dialog_title), "取消", "确定", new CommonDialog.ConfirmListener() {

            @Override
            public void onConfirm(Dialog dailog) {
                WaitingInbounOperationRequ requ = new WaitingInbounOperationRequ();
                WaitingInbounOperationRequ.CloudCallBean callBean = new WaitingInbounOperationRequ.CloudCallBean();
                callBean.setBillCode(billCode);
                callBean.setCompanyCode(companyCode);
                requ.setList(Arrays.asList(callBean));
                CurrentUserInfo current = UserManager.getInstance().getCurrentUser();
                if (current != null) {
                    requ.setDepotCode(current.getDepotCode());
                }
                mViewModel.inbound(requ);
                dailog.dismiss();
            }

            @Override
            public void onCancel(Dialog dailog) {
                dailog.dismiss();
            }

        }).show();
    }


    /**
     * Uploads for the currently selected row, which onCompressed checks for null first.
     */
    public final void uploadPhoto(String absolutePath) {
        mViewModel.uploadPhoto(selectedResult, absolutePath);
    }

    /**
     * The parameters are passed in a different order: context, company code, logo, bill code, then
     * the photo path.
     */
    public final void saveWaybillPhoto(String wbNo, String expressCompanyCode, String logoPath, String orgPath) {
        mViewModel.savePhoto(getContext(), expressCompanyCode, logoPath, wbNo, orgPath);
    }

    public final void dismissDialog() {
        dialogManager.dismiss();
    }

    @Override
    public void onLoadFinished() {
    }

    /**
     * Also stops the refresh spinner, so any message ends a pending pull-to-refresh.
     */
    @Override
    public void showMessage(String message) {
        refreshLayout.setRefreshing(false);
        ToastUtils.show(message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wb_search_frag_express_list;
    }

    /**
     * Every error that reaches this callback is shown with the same image-upload-failed text.
     */
    @Override
    public void onError(@NonNull Throwable throwable) {
        showMessage("图片上传失败");
    }

    /**
     * Load more is bound to this RecyclerView, so scrolling to the end calls onLoadMoreRequested;
     * pull-to-refresh calls onRefresh.
     */
    public final void initRecyclerView() {

        recyclerView = binding.resultList;
        adapter = new SearchExpressRecyclerAdapter(context);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        adapter.setOnItemClickListener((baseAdapter, view, position) -> onItemClick(baseAdapter, view, position));

        LinearLayoutManager recyclerViewLinearManager = new LinearLayoutManager(requireContext());
        recyclerViewLinearManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(recyclerViewLinearManager);

        //下拉刷新
        refreshLayout.setColorSchemeColors(Color.parseColor("#35B8FB"), Color.parseColor("#D7FB35"), Color.parseColor("#1B1D94"));
        refreshLayout.setOnRefreshListener(this);

        //列表分隔线
        RecyclerView.ItemDecoration decoration = new HorizontalDividerItemDecoration
                .Builder(context)
                .colorResId(R.color.basic_divider_color)
                .showLastDivider()
                .sizeResId(R.dimen.default_margin)
                .build();
        // showLastDivider also draws a divider after the final row.
        recyclerView.addItemDecoration(decoration);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        //绑定数据
        adapter.setLoadMoreView(new AppLoadMoreView());
        adapter.openLoadAnimation(2);
        adapter.setOnLoadMoreListener(this, recyclerView);
    }

    /**
     * Phone and store name stay empty strings when no user is logged in. The dialog's callback
     * reloads the selected row's detail.
     */
    public final void showDialog(String code) {
        String phone = "";
        String storeName = "";
        if (currentUser != null) {
            phone = currentUser.getStoreMobile();
            storeName = currentUser.getDepotName();
        }
        DialogConfig config = DialogConfigManager.getInstance().getTakeConfig();
        dialogManager.showTake(config, () -> reloadDetail(), code, storeName, phone);
    }

    private void reloadDetail() {
        mViewModel.fetchDetail(selectedResult.getBillCode(), selectedResult.getExpressCompanyCode());
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // An empty input (after space removal) shows a missing-parameter message and stops the
        // spinner. Otherwise the company filter is cleared so the query covers all companies,
        // paging is reset and suggestions are reset.
        billCode = searchEditText.getText().toString().replaceAll(" ", "");
        if (StringUtils.isEmpty(billCode)) {
            showMessage(ResourceUtils.getString(R.string.basic_query_server_parameter_null));
            refreshLayout.setRefreshing(false);
        } else {
            expressCompanyCode = null;
            mViewModel.reset();
            loadData(billCode, expressCompanyCode, true);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh stays off while a page loads and is turned back on by onMoreLoaded,
        // onLoadMoreState or onLoadMoreFailed. The view model is not reset, so the query continues
        // from its current page with the live input rather than the billCode field.
        refreshLayout.setEnabled(false);
        String billCode = searchEditText.getText().toString().replaceAll(" ", "");
        loadData(billCode, expressCompanyCode, false);
    }

    /**
     * Plays feedback id 0, then queries the parsed code before it is written into the field.
     * Unlike a manual search, the existing company code is kept.
     */
    @Override
    public void onScanResult(String scanResult) {
        //播放扫描音效
        scanFeedback.play(0);

        billCode = BillCodeFormatter.parse(scanResult);
        mViewModel.reset();
        loadData(billCode, expressCompanyCode, false);
        searchEditText.setText(billCode);
    }

    /**
     * Undoes the scanner and EventBus registrations made at setup, detaches the view model and
     * releases the feedback player.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ScanManager.getInstance().unregister(this);
        EventBusHelper.getInstance().unregister(this);
        mViewModel.detach();
        scanFeedback.release();
    }

    /**
     * A single problem record for this row goes into CacheHelper under "problem_list" before
     * BatchProblemActivity starts with request code 103. A 103/110 result then reloads the list.
     */
    public void reportProblem(QueryEnterInfoResult enterResult) {
        ArrayList<Object> dataList = new ArrayList<>();
        ProblemInfoRequ info = new ProblemInfoRequ();
        info.setBillCode(enterResult.getBillCode());
        info.setCompanyCode(enterResult.getExpressCompanyCode());
        info.setStaffName(enterResult.getReceiveMan());
        CurrentUserInfo user = currentUser;
        if (user != null) {
            info.setDepotCode(user.getDepotCode());
        }
        dataList.add(info);

        Intent intent = new Intent(requireContext(), BatchProblemActivity.class);
        CacheHelper.getInstance().put("problem_list", dataList);
        startActivityForResult(intent, 103);
    }

    @Override
    public void onViewClick(View view) {
        // Only the query button is handled; other views passed here are ignored.
        if (R.id.m_query_bound_query_btn == view.getId()) {
            onSearchAction(view);
        }
    }

    /**
     * Returns true for empty input, which consumes the key and keeps the keyboard, and false once
     * a query has started. The input is stripped of spaces ("7312 3456" becomes "73123456") and
     * the company filter is cleared before a fresh, suggestion-resetting query.
     */
    public final boolean onSearchAction(View view) {
        billCode = searchEditText.getText().toString().replaceAll(" ", "");
        if (StringUtils.isEmpty(billCode)) {
            showMessage(ResourceUtils.getString(R.string.basic_query_server_parameter_null));
            return true;
        } else {
            expressCompanyCode = null;
            mViewModel.reset();
            loadData(billCode, expressCompanyCode, true);
            //隐藏键盘
            KeyboardUtils.hide(view);
        }
        return false;
    }

    /**
     * The type defaults to 1 and the first selected index that is 0 or 1 decides it: a selection
     * of {1} gives type 2. No selection, or only other indexes, keeps 1.
     */
    public final void loadData(String billCode, String expressCode, boolean resetSuggest) {
        //根据所选标签确定查询时间范围
        int type = 1;
        for (Integer index :
                binding.filterTags.getSelectedList()) {
            if (index == 0) {
                type = 1;
                break;
            } else if (index == 1) {
                type = 2;
                break;
            }
        }

        mViewModel.query(billCode, currentUser.getDepotCode(), expressCode, type, resetSuggest);
    }

    @Override
    public void onOptionClick(View view, QueryEnterInfoResult result) {

    }


    /**
     * Exactly two range tags are built, and the first is preselected, so queries use type 1 until
     * the user picks the other tag.
     */
    public final void initTagLayout() {
        List<String> tagList = new ArrayList<>();
        tagList.add("近1个月");
        tagList.add("近6个月");
        FilterTagAdapter<String> tagAdapter = new FilterTagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                TextView textView = (TextView) LayoutInflater.from(hostActivity).inflate(R.layout.widget_flow_tag, null, false);
                textView.setText(tag);

                return textView;
            }
        };

        binding.filterTags.setAdapter(tagAdapter);
        tagAdapter.setSelected(0);
        binding.filterTags.setOnTagClickListener((view, position, parent) -> onTagClick(view, position, parent));

    }

    /**
     * Starts the scan screen and closes the host activity.
     */
    @Override
    public void onScanClick(View view) {
        startActivity(new Intent(hostActivity, ScanActivity.class));
        hostActivity.finish();
    }


    @Override
    public boolean onBackPressedSupport() {
        // The event is posted at most once per pending change; this fragment is still subscribed,
        // so waybillStatusChange also reloads its own list.
        if (pendingRefresh) {
            if (statusEvent != null) {
                EventBusHelper.getInstance().post(statusEvent);
            }
            pendingRefresh = false;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The 103 request pairs with reportProblem: result 110 marks a pending refresh and
        // requeries with the current bill and company.
        if (103 == requestCode && 110 == resultCode) {
            //刷新数据列表
            pendingRefresh = true;
            mViewModel.reset();
            loadData(billCode, expressCompanyCode, false);
        } else if (requestCode == 4096) {
            if (resultCode == Activity.RESULT_OK) {
                if (photoFile != null) {
                    ImageCompressor.compress(getContext(), photoFile, this);
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                if (photoFile != null) {
                    FileUtils.delete(photoFile.getAbsolutePath());
                }
            }
        } else if (resultCode == 100016 && clickedPosition != -1) {
            String remark = data.getStringExtra("back_note");
            QueryEnterInfoResult result = adapter.getItem(clickedPosition);
            if (result != null) {
                result.setRemark(remark);
                boolean updateTag = data.getBooleanExtra("back_intent_tags", false);
                if (updateTag) {
                    ArrayList<String> tags = data.getStringArrayListExtra("back_tags");
                    String[] ts = tags.toArray(new String[tags.size()]);
                    result.setTags(ts);
                }
                adapter.setData(clickedPosition, result);
                adapter.notifyItemChanged(clickedPosition);
            }
        }
    }

    /**
     * The codes and tags saved here are the ones onConfigsLoaded preselects and onConfigConfirm
     * saves against.
     */
    public void updateSelection(QueryEnterInfoResult result) {
        this.resultBillCode = result.getBillCode();
        this.resultCompanyCode = result.getExpressCompanyCode();
        this.tags = result.getTags();
        mViewModel.refreshTags();
    }

    @Override
    public void onConfigsLoaded(List<BaseInfoConfigEntity> configList) {
        // A null list shows the empty-labels toast and leaves any existing dialog untouched.
        if (configList == null) {
            ToastUtils.showToast(R.string.empty_all_labels);
            return;
        }
        //显示dialog
        if (configDialog == null) {
            configDialog = new ConfigSelectDialog(hostActivity, configList);
        } else {
            //刷新列表
            configDialog.refresh();
        }
        // The dialog is preselected with the tags captured by updateSelection, and a new confirm
        // listener is set on every load.
        configDialog.setSelected(tags);
        configDialog.setOnConfirmListener(v -> onConfigConfirm(v));
    }

    @Override
    public void onDismissed() {
        // Resets the dialog, then reloads; with a blank input the reload uses the edited bill.
        configDialog.reset();
        reloadList();
    }

    /**
     * Only the codes of the chosen configs are sent, keyed by the bill and company captured in
     * updateSelection.
     */
    private void onConfigConfirm(View view) {
        List<BaseInfoConfigEntity> selectedItems = configDialog.getSelectedConfigs();
        List<String> stringList = new ArrayList<>();
        for (BaseInfoConfigEntity entity :
                selectedItems) {
            stringList.add(entity.getCode());
        }
        //更新标签
        mViewModel.saveTags(resultBillCode, resultCompanyCode, stringList);
    }

    /**
     * 显示更多操作
     */
    public void showMoreActions(final QueryEnterInfoResult enterResult) {
        // Results whose leave flag is not inbound only get a toast. The popup's take action sets
        // take type 1, unlike the take type 0 used by onSuggestSelected, and sends the take-out
        // directly.
        if (!enterResult.leaveFlagIsInbound()) {
            ToastUtils.showToast(R.string.query_exp_curr_exp_not_support_more_action);
            return;
        }
        if (moreActionsPopup == null) {
            moreActionsPopup = new MoreActionsPopup(requireContext(), new MoreActionsPopup.MoreActionsListener() {
                @Override
                public void onTake(QueryEnterInfoResult submitResult) {
                    submitResult.setTakeType(1);
                    mViewModel.takeOut(submitResult);
                }

                @Override
                public void onProblem(QueryEnterInfoResult submitResult) {
                    reportProblem(submitResult);
                }

                @Override
                public void onSelect(QueryEnterInfoResult submitResult) {
                    updateSelection(submitResult);
                }

                @Override
                public void onCopyCode() {
                    WbSearchFragment.this.showDialog(selectedResult.getTakeCode());
                }
            });
        }
        moreActionsPopup.show(enterResult);
    }

    /**
     * Delivered on the main thread; any non-null status event reloads the list through reloadList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void waybillStatusChange(WaybillStatusEvent event) {
        if (event == null) return;
        reloadList();
    }

}
