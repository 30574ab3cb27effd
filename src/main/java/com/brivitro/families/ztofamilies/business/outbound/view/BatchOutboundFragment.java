/*
 * Runs a batch outbound scan screen: waybill codes from the camera or typed into the input pass
 * filters in checkAndSubmit or onEditorAction, then go to BatchOutboundViewModel.queryWaybill.
 * Replies come back through onWbQueryResult or onWbQueryFailed. These may open a delivery or
 * related-waybill dialog before addOrder puts the order at the top of the list and stores it
 * through ForOutboundDao. The "all outbound" button submits the whole list, and onBatchLoaded
 * replaces it and shows a result dialog. Scans are gated by shared state: lastBillCode and
 * lastScanTime, waitingQuery, and pendingBillCode, which a delayed run() on the input view clears.
 * initData must inject the DAOs and view model before any view setup reads them.
 */
package com.brivitro.families.ztofamilies.business.outbound.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.basiclib.widget.itemDecoration.HorizontalDividerItemDecoration;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.BatchOutboundView;
import com.brivitro.families.ztofamilies.BillCodeValidator;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.BatchOutboundViewModel;
import com.brivitro.families.ztofamilies.CompressListener;
import com.brivitro.families.ztofamilies.DialogCallback;
import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.DeviceUtil;
import com.brivitro.families.ztofamilies.ExpressWaybillRecord;
import com.brivitro.families.ztofamilies.ExpressWaybillRecordDao;
import com.brivitro.families.ztofamilies.FileDirUtils;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.FragmentNavigator2;
import com.brivitro.families.ztofamilies.ForOutboundDao;
import com.brivitro.families.ztofamilies.ImageCompressor;
import com.brivitro.families.ztofamilies.ImageFileHelper;
import com.brivitro.families.ztofamilies.OcrPhoneTip;
import com.brivitro.families.ztofamilies.OutBoundCleaner;
import com.brivitro.families.ztofamilies.OutboundResultData;
import com.brivitro.families.ztofamilies.PageEnum;
import com.brivitro.families.ztofamilies.PhoneValidator;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ScanFeedback;
import com.brivitro.families.ztofamilies.ScanResult3;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.TrackerHolder;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.UrlBuilder;
import com.brivitro.families.ztofamilies.EventTracker;
import com.brivitro.families.ztofamilies.AudioFeedback;
import com.brivitro.families.ztofamilies.RouterManager;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.common.ui.SinglePhotoViewActivity;
import com.brivitro.families.ztofamilies.business.inbound.dialog.BasicDialog;
import com.brivitro.families.ztofamilies.business.outbound.adapter.BatchOutboundAdapter;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.IBaseScanFragment;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.edittext.CustomClearEditText;
import com.brivitro.marketdomin.entity.request.BatchOrder;
import com.brivitro.marketdomin.entity.result.BillCodeInfoResult;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.outbound.OutboundWbQueryResult;
import com.brivitro.marketdomin.entity.result.outbound.OutboundWbSuggestResult;
import com.brivitro.router.ZRouter;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Runnable so the fragment itself can be posted on the input view as the timer that
 * ends a recognition pause.
 */
public class BatchOutboundFragment extends IBaseScanFragment implements BatchOutboundView<BillCodeInfoResult>, Runnable, CompressListener {

    public static final String TAG = BatchOutboundFragment.class.getSimpleName();

    public RecyclerView recyclerView;
    public TextView tvAllOutbound;
    public CustomClearEditText etWaybillCode;
    public BatchOutboundAdapter outboundAdapter;

    /**
     * The DAOs and the view model are set by the injection in initData and are null until then.
     */
    public BaseInfoConfigDao mBaseInfoConfigDao;
    public ForOutboundDao mForOutboundDao;
    public ExpressWaybillRecordDao mWayBillRecordDao;
    public BatchOutboundViewModel mBatchOutboundViewModel;

    public ScanFeedback soundPlayer;
    public DialogManager dialogManager;
    public ProgressDialog progressDialog;
    public BasicDialog basicDialog;
    /**
     * Created on first use and kept for later taps, with its confirm listener bound again on each
     * show.
     */
    public EditNameDialog editNameDialog;


    //最近一次输入的运单号(用于防重复)
    public String lastBillCode = "";
    /**
     * Together with lastBillCode this drives the 3-second repeat check in checkAndSubmit; only
     * resetInput sets both, so a code counts as last only after it was added to the list.
     */
    public long lastScanTime = 0;
    /**
     * Any non-empty value blocks checkAndSubmit; only emptiness is tested, so markers such as
     * "noData" work like a real code.
     */
    public String pendingBillCode = "";
    //是否等待查询
    public boolean waitingQuery = false;
    public LinearLayout llProcessing;
    public TextView tvProcessingTip;
    public TextView tvAbnormalEntry;

    /**
     * Read by addOrder to decide whether the order gets a photo path.
     */
    public boolean needPhoto = true;

    @Override
    public void initData(Bundle bundle) {
        // Injection comes first because initRecyclerView reads mBaseInfoConfigDao and
        // mForOutboundDao.
        ComponentBuilder.Builder builder = ComponentBuilder.builder();
        builder.appComponent(((App) mActivity.getApplication()).getAppComponent());
        builder.fragmentModule(new FragmentModule(this));
        builder.build().inject(this);

        initScanner();
        initView();
        initRecyclerView();

        soundPlayer = ScanFeedback.newInstance(getContext());
        dialogManager = new DialogManager(getChildFragmentManager());
    }

    public final void initRecyclerView() {
        //设置adapter
        outboundAdapter = new BatchOutboundAdapter(R.layout.adapter_outbound_list_item, mBaseInfoConfigDao, mForOutboundDao.getAll());

        //装饰器
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.color_div)
                .sizeResId(R.dimen.default_divider_line_size)
                .build();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        outboundAdapter.setOnItemChildClickListener((adapter, view, position) -> {

        });
        outboundAdapter.setOnItemClickListener(this::onItemClick);

        outboundAdapter.setOnItemChildClickListener(this::onItemChildClick);
        recyclerView.setAdapter(outboundAdapter);
    }

    /**
     * A position of -1 means the row has no adapter position, so there is nothing to rename.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position == -1) {
            return;
        }

        showEditNameDialog(position);
    }

    /**
     * An image tap opens a preview only when the order has a path and the file still exists. A
     * checkbox tap removes the row from the list at once, then updates the record status and
     * deletes the order from ForOutboundDao on an io thread.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_outbound_result_image) {
            BatchOrder item = outboundAdapter.getData().get(position);
            if (item == null) {
                return;
            }
            String imgPath = item.getWbPicPath();
            if (TextUtils.isEmpty(imgPath) || !FileDirUtils.exists(imgPath)) {
                return;
            }

            SinglePhotoViewActivity.startPreview(getLifecycleActivity(), imgPath, false);
        } else if (view.getId() == R.id.cb_checktype) {
            // The item is read before removeItem, because removal shifts every later position.
            BatchOrder item = outboundAdapter.getData().get(position);
            removeItem(position);
            Schedulers.io().scheduleDirect(() -> recordOutbound(item));
        }
    }

    public final void showEditNameDialog(int position) {
        if (editNameDialog == null) {
            editNameDialog = new EditNameDialog(getLifecycleActivity());
        }
        //每次绑定当前点击的位置
        editNameDialog.setOkClickListener(view -> onEditNameConfirm(position, view));

        editNameDialog.show();
    }

    /**
     * 初始化页面
     */
    public void initView() {
        setScannerTitle(ResourceUtils.getString(R.string.outbound_batch_outbound_title_text), false, false);

        recyclerView = rootView.findViewById(R.id.rv_wait_upload);
        // The tv_signin view serves as the "all outbound" button, and its text gains a count in
        // refreshTotalCount.
        tvAllOutbound = rootView.findViewById(R.id.tv_signin);
        tvAllOutbound.setText("全部出库");

        tvAllOutbound.setOnClickListener(v -> onAllOutboundClick(v));

        rootView.findViewById(R.id.tv_clear).setOnClickListener(this::onClearClick);
        rootView.findViewById(R.id.tv_allcheck).setVisibility(View.GONE);

        etWaybillCode = rootView.findViewById(R.id.et_wb_code);
        etWaybillCode.setOnEditorActionListener(this::onEditorAction);

        initFooter();
    }

    /**
     * An empty list returns before the progress dialog appears. Otherwise every row is submitted
     * with the current time, and the result arrives through onBatchLoaded.
     */
    private void onAllOutboundClick(View v) {
        EventTracker.getInstance().trackClick("All_out_of_storage__Click_0143");
        final List<BatchOrder> items = outboundAdapter.getData();
        if (items.isEmpty()) {
            return;
        }

        showProgressDialog();
        mBatchOutboundViewModel.submitBatch(items, System.currentTimeMillis());
    }

    private void onClearClick(View v) {
        clearList(false);
    }

    /**
     * Only the search action is handled. Unlike checkAndSubmit, this path checks only the format
     * before it starts a query. A bad format pauses recognition for 1 s for that code and plays
     * the error sound.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String billCode = etWaybillCode.getText().toString().trim();
            if (!BillCodeValidator.isExpectedBill(billCode)) {
                postPendingBillCode(billCode);
                soundPlayer.playError();
                ToastUtils.show(ResourceUtils.getString(R.string.outbound_single_number_error));
                return true;
            }
            waitingQuery = true;
            // Typed codes get no photo path in addOrder. onScanResult sets this back to true for
            // camera codes.
            needPhoto = false;
            mBatchOutboundViewModel.queryWaybill(billCode, null);
            showProgressDialog();
            //重新开启扫描
            resumeScanner();

            return true;
        }

        return false;
    }

    /**
     * 更新运单记录状态，并从待出库中删除该运单
     */
    private void recordOutbound(BatchOrder batchOrder) {
        if (batchOrder == null) {
            return;
        }

        mWayBillRecordDao.updateStatus(batchOrder.getBillCode(), 2);
        mForOutboundDao.delete(batchOrder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_batch_outbound_layout;
    }

    /**
     * 识别到条码时校验并查询，同时保存预览帧图片
     */
    @Override
    public void onScanResult(@Nullable byte[] nv21, @Nullable ArrayList<ScanResult3> codes, @Nullable OcrPhoneTip ocrPhoneTip, long left, long right) {
        // Only the first recognised code is used. A frame with no codes leaves needPhoto
        // unchanged.
        if (codes == null || codes.size() == 0) {
            return;
        }
        needPhoto = true;
        //校验条码规则
        if (checkAndSubmit(codes.get(0).getBillCode())) {
            //已识别到运单号，保存运单图片
            if (scannerView != null && nv21 != null && !TextUtils.isEmpty(codes.get(0).getBillCode())) {
                ImageCompressor.INSTANCE.compress(getContext().getApplicationContext(), nv21,
                        scannerView.getPreviewWidth(), scannerView.getPreviewHeight(), codes.get(0).getBillCode(), false, this);
            }
        }
    }

    /**
     * The raw list is cast to BatchOrder elements. Each record gets status 2, then all stored
     * orders are cleared and OutBoundCleaner runs.
     */
    private void recordOutboundBatch(List orders) {
        for (BatchOrder batchOrder : (List<BatchOrder>) orders) {
            mWayBillRecordDao.updateStatus(batchOrder.getBillCode(), 2);
        }

        mForOutboundDao.clear();
        OutBoundCleaner.clean();
    }

    private void onEditNameConfirm(int position, View view) {
        // An empty name is dropped by updateReceiver, but the dialog is dismissed anyway.
        updateReceiver(editNameDialog.getInputText(), position, editNameDialog.getChangeCount());
        editNameDialog.dismiss();
    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onError(@NonNull Throwable e) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (editNameDialog != null) {
            editNameDialog.cancel();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (soundPlayer != null) {
            soundPlayer.release();
        }
        if (dialogManager != null) {
            dialogManager.release();
        }

        mBatchOutboundViewModel.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        mBatchOutboundViewModel.refresh();
    }

    /**
     * 添加运单到待出库列表
     */
    public synchronized void addOrder(BatchOrder batchOrder) {
        if (containsBillCode(batchOrder.getBillCode())) {
            ToastUtils.show(R.string.outbound_wb_repeated_scanning);
            soundPlayer.play(5);

            clearInput();
            postPendingBillCode("noData");
            return;
        }

        // The photo path comes from DeviceUtil on a PDA and from ImageFileHelper on other devices.
        // Typed codes and devices without a camera get none.
        if (needPhoto && DeviceUtil.isCameraSupported()) {
            if (DeviceUtil.isPda()) {
                batchOrder.setWbPicPath(DeviceUtil.getPhotoPath(batchOrder.getBillCode()));
            } else {
                batchOrder.setWbPicPath(ImageFileHelper.INSTANCE.getImagePath(getContext(), batchOrder.getBillCode(), false));
            }
        }
        CurrentUserInfo user = UserManager.getInstance().getCurrentUser();
        // With no current user, the staff and depot codes stay as they came in.
        if (null != user) {
            batchOrder.setStaffCode(user.getStaffCode());
            batchOrder.setDepotCode(user.getDepotCode());
        }
        batchOrder.setLation(DeviceUtil.getLocation());
        // The scan time is stored as a string of epoch milliseconds.
        batchOrder.setScanDate("" + System.currentTimeMillis());
        // The company code is copied into the second, differently spelled field, which the record
        // creation below reads.
        batchOrder.setExpressComapnyCode(batchOrder.getExpressCompanyCode());
        // Newest first: the order is inserted at index 0 of the list and scrolled to, and it is
        // also saved through ForOutboundDao.
        outboundAdapter.addData(0, batchOrder);
        mForOutboundDao.insert(batchOrder);

        //将数据写入数据库，用于保存拍照文件
        if (!TextUtils.isEmpty(batchOrder.getWbPicPath())) {
            ExpressWaybillRecord record =
                    ExpressWaybillRecord.create(DeviceUtil.getDeviceId(), batchOrder.getBillCode(),
                            batchOrder.getExpressComapnyCode(), null,
                            batchOrder.getWbPicPath(), 2, 0);
            mWayBillRecordDao.insert(record);
        }

        refreshTotalCount();

        recyclerView.smoothScrollToPosition(0);
        // Marks this code as the last one added, which starts its 3-second repeat window.
        resetInput(batchOrder.getBillCode());
    }

    private void onBasicDialogCancel(int position) {
        clearInput();
    }

    private void onBasicDialogNegative(int position) {
        clearInput();
    }

    /**
     * 扫描输入单号后，展示系统推荐弹窗
     * @param data 运单查询返回的数据
     */
    public void showDeliveryDialog(OutboundWbQueryResult.OutboundWbQueryDetail data) {
        // Two dialog layouts depending on device type. On a PDA, confirm continues to
        // handleQueryDetail, and cancel or close only clear the input. Elsewhere, cancel continues
        // to handleQueryDetail, confirm opens the sign-in scan page, and close clears the input.
        // Each call replaces the dialog held in basicDialog.
        final int SOUND_RECOMMEND_DELIVERY = 105;
        AudioFeedback.getInstance().play(SOUND_RECOMMEND_DELIVERY);
        if (DeviceUtil.isPda()) {
            BasicDialog basicDialog = new BasicDialog(this);
            basicDialog.setTitle(ResourceUtils.getString(R.string.basic_sweet_tip));
            basicDialog.setContent(ResourceUtils.getString(R.string.outbound_recommend_sign_with_delivery_pda));
            basicDialog.setSecondaryText("取消");
            basicDialog.setCancelListener(position -> onBasicDialogCancel(position));
            basicDialog.setCloseListener(position -> onBasicDialogNegative(position));
            basicDialog.setCloseAble(false);
            basicDialog.setNegativeText("自提出库");
            basicDialog.setConfirmListener(position -> onSelfPickupConfirm(data, position));
            basicDialog.bindViews();
            this.basicDialog = basicDialog;
        } else {
            BasicDialog basicDialog = new BasicDialog(this);
            basicDialog.setTitle(ResourceUtils.getString(R.string.basic_sweet_tip));
            basicDialog.setContent(ResourceUtils.getString(R.string.outbound_recommend_sign_with_delivery));
            basicDialog.setSecondaryText("自提出库");
            basicDialog.setCancelListener(position -> onDeliveryConfirm(data, position));
            basicDialog.setCloseListener(position -> onBasicDialogDismiss(position));
            basicDialog.setCloseAble(false);
            basicDialog.setNegativeText("上门签收");
            basicDialog.setConfirmListener(position -> onDeliverySignClick(position));
            basicDialog.bindViews();

            this.basicDialog = basicDialog;
        }

        this.basicDialog.show();
    }

    private void onDeliverySignClick(int position) {
        openBatchScanPage();
    }

    private void onSelfPickupConfirm(OutboundWbQueryResult.OutboundWbQueryDetail data, int position) {
        handleQueryDetail(data);
    }

    private void onDeliveryConfirm(OutboundWbQueryResult.OutboundWbQueryDetail data, int position) {
        handleQueryDetail(data);
    }

    private void onBasicDialogDismiss(int position) {
        clearInput();
    }

    /**
     * Opens the sign-in scan page through the router, then clears the input so the next scan is
     * not blocked by the old code.
     */
    public final void openBatchScanPage() {
        ZRouter.open("kdcs://zrn/main/txscan/activity?uniqueID=444&rnBundle="
                + UrlBuilder.build("https://rn.app.example/distribution777app/index.html?platform=android&navTitle=签收扫描&moduleName=DistributionScanReceivePage&hideNav=true&immersiveStatusBar=true&openType=OutBound"));

        clearInput();
    }

    /**
     * 重置输入框，不清空lastBillCode
     */
    @Override
    public void clearInput() {
        // Unlike resetInput, this also ends the wait for a query reply and leaves lastBillCode
        // untouched.
        waitingQuery = false;
        if (etWaybillCode != null) {
            etWaybillCode.setText("");
        }
    }

    /**
     * 重置输入框，并设置当前运单号为lastBillCode
     * @param billCode 运单号
     */
    public void resetInput(String billCode) {
        if (etWaybillCode != null) {
            etWaybillCode.setText("");
        }

        lastBillCode = billCode;
        lastScanTime = System.currentTimeMillis();
    }

    /**
     * 校验运单号格式，并调用查询接口
     * @param billCode 运单号
     * @return true 校验通过并调用查询接口，false 校验不通过
     */
    public final boolean checkAndSubmit(String billCode) {
        //单号为空
        if (TextUtils.isEmpty(billCode)) {
            return false;
        }
        //3秒內相同单号
        if (!TextUtils.isEmpty(lastBillCode) && billCode.equals(lastBillCode) && (System.currentTimeMillis() - lastScanTime < 3000)) {
            return false;
        }
        //暂停识别期间
        if (!TextUtils.isEmpty(pendingBillCode)) {
            return false;
        }
        //弹窗显示中
        if (dialogManager != null && dialogManager.isShowing()) {
            return false;
        }
        //格式错误
        if (!BillCodeValidator.isExpectedBill(billCode)) {
            postPendingBillCode(billCode);

            soundPlayer.playError();
            ToastUtils.show(ResourceUtils.getString(R.string.outbound_single_number_error));
            return false;
        }

        // The list holds at most 100 orders: with 100 rows, the next valid code is refused.
        int totalCount = outboundAdapter.getData().size();
        //超过最大操作上限
        if (totalCount >= 100) {
            soundPlayer.play(7);
            postPendingBillCode(billCode);

            showToast(ResourceUtils.getString(R.string.outbound_max_counts));
            return false;
        }
        //与输入框相同或正在查询
        String currentText = etWaybillCode.getText().toString();
        // A code equal to the input text is already being handled, and any code is ignored while a
        // query is outstanding.
        if ((!TextUtils.isEmpty(billCode) && billCode.equals(currentText)) || waitingQuery) {
            return false;
        }
        soundPlayer.play(0);

        // The code is shown in the input, and waitingQuery is set before the query starts so
        // further frames are held back.
        etWaybillCode.setText(billCode);
        //调用查询接口
        waitingQuery = true;
        mBatchOutboundViewModel.queryWaybill(billCode, null);
        return true;
    }

    /**
     * A linear scan over the rows, comparing bill codes exactly.
     */
    public final synchronized boolean containsBillCode(String billCode) {
        for (BatchOrder batchOrder : outboundAdapter.getData()) {
            if (batchOrder.getBillCode().equals(billCode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns when the fragment is detached. Confirm opens the related-waybills page for this bill
     * code, pauses recognition for 2 s and clears the input. Cancel adds the order to the list.
     * The dialog shows the enter and suspected counts from the suggestion.
     */
    public void showMoreWaybillsDialog(OutboundWbQueryResult.OutboundWbQueryDetail detail) {
        if (getContext() == null) {
            return;
        }

        OutboundWbSuggestResult result = detail.getUncollectedPackageDTO();
        DialogConfig config = DialogConfigManager.getInstance().getMoreWaybillsConfig();
        dialogManager.showSuspectDialog(config, new DialogCallback() {
            @Override
            public void onConfirm() {
                //进入疑似关联页面
                final String billCode = detail.getBillCode();
                new FragmentNavigator2().navigateTo(MoreWaybillsFragment.TAG, billCode);

                //2秒内暂停扫码识别
                setPendingBillCode("noData", 2000);
                clearInput();
            }

            @Override
            public void onCancel() {
                //添加列表
                addOrder(detail.convert2BatchOrder());
            }
        }, result.getEnterCount(), result.getSuspectedCount());
    }

    public final void showSubmitDialog(OutboundResultData resultData) {
        DialogConfig config = DialogConfigManager.getInstance().getDefaultConfig();
        dialogManager.showResultDialog(config, resultData);
    }

    /**
     * 刷新全部出库按钮上的件数
     */
    public void refreshTotalCount() {
        tvAllOutbound.setText("全部出库(" + outboundAdapter.getItemCount() + ")");
    }

    /**
     * 更新list中某个item的状态
     *
     * @param name         修改的名字
     * @param adapterIndex 需要更新的item角标
     * @param changeCount  该运单修改收件人次数
     */
    public final void updateReceiver(String name, int adapterIndex, int changeCount) {
        // An empty value is ignored without a message.
        if (TextUtils.isEmpty(name)) {
            return;
        }

        BatchOrder entity = outboundAdapter.getItem(adapterIndex);
        if (entity == null) {
            return;
        }
        entity.setReceiveMan(name);
        entity.setIsManualName(changeCount);

        outboundAdapter.setData(adapterIndex, entity);
        //更新数据库中的收件人名称
        mForOutboundDao.update(entity);
    }

    /**
     * 移除Item，更新view
     */
    public final void removeItem(int adapterPosition) {
        // Positions of -1 are ignored. Otherwise the row is removed and the button count is
        // refreshed.
        if (adapterPosition == -1) {
            return;
        }
        outboundAdapter.remove(adapterPosition);
        refreshTotalCount();
    }

    @Override
    public void clearList(boolean isAutoOutbound) {
        outboundAdapter.setNewData(null);
        refreshTotalCount();
        Schedulers.io().scheduleDirect(() -> loadPendingOrders(isAutoOutbound));
    }

    @Override
    public void updateProcessingCount(int amount) {
        if (amount > 0) {
            llProcessing.setVisibility(View.VISIBLE);
        } else {
            llProcessing.setVisibility(View.GONE);
        }
        tvProcessingTip.setText("出库处理中：" + amount + "条（正在等待出库）");
    }

    @Override
    public void onWbQueryResult(final OutboundWbQueryResult result) {
        dismissProgress();

        // A reply with status false shows its fail reason, resets the input and waitingQuery,
        // pauses recognition for 1 s like a reply without data, and returns.
        if (result != null && !result.isStatus()) {
            final String msg = result.getFailReason();
            if (!StringUtils.isEmpty(msg)) {
                showToast(msg);
            }
            clearInput();
            postPendingBillCode("noData");
            return;
        }

        // A null reply, or one without a scan detail, gets the same reset and 1-second pause as
        // the failure case above.
        if (result == null || result.getOutboundScanDTO() == null) {
            //toast弹窗
            showToast("未查询到入库信息");
            clearInput();
            postPendingBillCode("noData");
            return;
        }

        final OutboundWbQueryResult.OutboundWbQueryDetail detail = result.getOutboundScanDTO();
        if (detail.isDelivery()) {
            showDeliveryDialog(detail);
        } else {
            handleQueryDetail(detail);
        }

        // Cleared after the dialog or the add, so a dialog still open keeps scans blocked only
        // through dialogManager and the pending checks.
        waitingQuery = false;
    }

    @Override
    public void onWbQueryFailed(String billCode, String message, String code) {
        dismissProgress();
        if ("404".equals(code)) {
            soundPlayer.play(6);
            showToast(message);
        } else if ("700".equals(code)) {
            soundPlayer.play(36);
            showToast(message);
        } else if ("418".equals(code) && !TextUtils.isEmpty(message)) {
            showToast(message);
        } else {
            //其他失败时按空运单加入列表
            BatchOrder order = new BatchOrder();
            order.setBillCode(billCode);
            order.setExpressCompanyCode("");
            order.setReceiveMan("");
            order.setReceiveManMobile("");
            order.setTakeCode("");
            addOrder(order);
        }
        setPendingBillCode(billCode, 1500);
        clearInput();
    }

    /**
     * With no suggestion, or one without more packages, the order is added directly. Otherwise a
     * sound plays and the related-waybills dialog decides.
     */
    public final void handleQueryDetail(final OutboundWbQueryResult.OutboundWbQueryDetail detail) {
        OutboundWbSuggestResult result = detail.getUncollectedPackageDTO();
        // 判断推荐运单：空，直接出库
        if (result == null || !result.hasMoreWbPkg()) {
            addOrder(detail.convert2BatchOrder());
        } else {
            soundPlayer.play(39);
            //展示关联单号弹窗
            showMoreWaybillsDialog(detail);
        }
    }

    /**
     * 记录条码，并在1秒内暂停扫码识别
     * @param billCode 条码
     */
    public final void postPendingBillCode(String billCode) {
        setPendingBillCode(billCode, 1000);
    }

    /**
     * Removing the earlier callback means only the latest pause timer runs. A pause of 2000 ms at
     * t=0 followed by 1000 ms at t=0.5 s ends at 1.5 s. If the input view is not bound yet, no
     * clear is scheduled.
     */
    public void setPendingBillCode(String s, int delay) {
        pendingBillCode = s;

        if (etWaybillCode != null) {
            etWaybillCode.removeCallbacks(this);
            etWaybillCode.postDelayed(this, delay);
        }
    }

    @Override
    public void onBatchLoaded(List<BatchOrder> data, int enter, int outbound, int unOutbound) {
        requireActivity().runOnUiThread(() -> applyBatchData(data, enter, outbound, unOutbound));
        mBatchOutboundViewModel.refresh();
    }

    @Override
    public void onBatchRestored(List<BatchOrder> data) {
        for (BatchOrder batchOrder : data) {
            mForOutboundDao.save(batchOrder);
        }
    }

    @Override
    public void onDismissed() {

    }

    /**
     * Replaces the list with the returned orders and shows the totals as entered, success and fail
     * counts.
     */
    private void applyBatchData(List<BatchOrder> data, int enter, int outbound, int unOutbound) {
        outboundAdapter.setNewData(data);
        refreshTotalCount();

        OutboundResultData resultData = new OutboundResultData();
        resultData.setTotalCount(enter);
        resultData.setSuccessCount(outbound);
        resultData.setFailCount(unOutbound);
        showSubmitDialog(resultData);
    }

    @Override
    public void run() {
        pendingBillCode = "";
    }

    /**
     * Runs on an io thread. A null or empty store does nothing.
     */
    private void loadPendingOrders(boolean isAutoOutbound) {
        List result = mForOutboundDao.getAll();
        if (result != null && result.size() > 0) {
            if (isAutoOutbound) {
                Schedulers.io().scheduleDirect(() -> recordOutboundBatch(result));
            } else {
                for (BatchOrder item : (List<BatchOrder>) result) {
                    mWayBillRecordDao.updateStatus(item.getBillCode(), 2);
                }
                mForOutboundDao.clear();
            }
        }
    }

    @Override
    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Built once, without cancel on back or outside touch, so only dismissProgress closes it.
     */
    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(requireActivity());
            progressDialog.setMessage(ResourceUtils.getString(R.string.outbound_submitting));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    public void initScanner() {
        // scannerView is bound before initPresenter, and onScanResult reads it for the preview
        // size.
        scannerView = rootView.findViewById(R.id.scanner_view);
        initPresenter();
    }

    public void showToast(String message) {
        // Empty messages are dropped without a toast.
        if (StringUtils.isEmpty(message)) {
            return;
        }

        ToastUtils.show(message, getContext());
    }

    public void initFooter() {
        llProcessing = rootView.findViewById(R.id.nearestExpressBar);
        tvProcessingTip = rootView.findViewById(R.id.tv_inbound_status);
        tvAbnormalEntry = rootView.findViewById(R.id.tv_abnormal_entry);
        tvAbnormalEntry.setOnClickListener(view -> {
            TrackerHolder.INSTANCE.getTracker().trackPageClick(PageEnum.ABNORMAL_ENTRY.getPageId());
            RouterManager.getInstance().build("ABNORMAL_OUTBOUND_PAGE").navigation();
        });
    }

    @Override
    public void onFileSaved(File file) {
    }
}
