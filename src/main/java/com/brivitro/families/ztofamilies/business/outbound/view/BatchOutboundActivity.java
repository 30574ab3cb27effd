/*
 * Runs a scan-driven batch checkout screen. Each camera scan or typed waybill code is normalized
 * and passed to batchOutboundPresenter.queryBill, and the BatchView methods implemented here
 * (addBill, showCompanies, showStatus, onScanReady, clearAll) carry answers back to the screen.
 * Accepted bills live in two places that must stay in step: the BatchOutboundAdapter list on
 * screen and mForOutboundDao, so every add, rename, delete and clear touches both. The list is
 * seeded from the DAO at start, capped at 100 rows, and submitted whole by the save button. Camera
 * use waits on PermissionHelper: onResume checks permission, onPermissionGranted starts the
 * camera, and onStop stops it.
 */
package com.brivitro.families.ztofamilies.business.outbound.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.BatchView;
import com.brivitro.families.ztofamilies.BatchOutboundPresenter;
import com.brivitro.families.ztofamilies.BillCodeFormatter;
import com.brivitro.families.ztofamilies.DateFormatter;
import com.brivitro.families.ztofamilies.terminalbusiness.tools.DensityUtil;
import com.brivitro.families.ztofamilies.ErrorDialogHelper;
import com.brivitro.families.ztofamilies.AnalyticsTracker;
import com.brivitro.families.ztofamilies.ForOutboundDao;
import com.brivitro.families.ztofamilies.PermissionHelper;
import com.brivitro.families.ztofamilies.RackNumberValidator;
import com.brivitro.families.ztofamilies.ScanResult;
import com.brivitro.families.ztofamilies.ScanFeedback;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.base.FBaseActivity;
import com.brivitro.families.ztofamilies.business.common.dialog.ChooseCompanyDialog;
import com.brivitro.families.ztofamilies.business.outbound.adapter.BatchOutboundAdapter;
import com.brivitro.framework.original.R;
import com.brivitro.marketdomin.entity.request.BatchOrder;
import com.brivitro.marketdomin.entity.result.BillCodeInfoResult;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.zbarscanner.ScannerView;

import java.util.List;

/**
 * <p>
 * 极速出库
 */

public class BatchOutboundActivity extends FBaseActivity implements ScannerView.ResultHandler, 
        PermissionHelper.PermissionCallback, BatchView {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.btn_save)
    public TextView btn_save;
    @BindView(R.id.toolbarRightText)
    public TextView toolbarRightText;
    @BindView(R.id.checkBoxLight)
    public CheckBox mCheckBoxLight;
    @BindView(R.id.buttonAfresh)
    public Button mButtonAfresh;
    @BindView(R.id.zxingview)
    public ScannerView scannerView;
    @BindView(R.id.textViewBillCode)
    public TextView textViewBillCode;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_edit)
    public View tv_edit;

    @BindView(R.id.btn_clear)
    public View btn_clear;

    @BindView(R.id.edt_storage_wb)
    public EditText edt_storage_wb;
    /**
     * Stored copy of the on-screen list; initView reads it once to seed the adapter, so whatever
     * it holds when the screen opens is shown again.
     */
    public ForOutboundDao mForOutboundDao;
    public BatchOutboundPresenter batchOutboundPresenter;
    public BaseInfoConfigDao mBaseInfoConfigDao;

    public ScanFeedback statusController;
    public PermissionHelper scanGuard;
    public BatchOutboundAdapter outboundAdapter;
    public ChooseCompanyDialog chooseCompanyDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_batch_outbound;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Injection must run first, because the DAOs and the presenter are assigned nowhere else
        // in this class and are used further down in this method.
        buildComponent().inject(this);
        toolbarRightText.setVisibility(View.GONE);
        setStatusBarColor(R.color.light_blue);

        setupToolbar(toolbar, R.color.batch_outbound_toolbar, "极速出库", R.color.white);
        scanGuard = new PermissionHelper(this);
        statusController = ScanFeedback.getInstance(this);

        btn_save.setText("全部出库");

        // The dialog is filled by showCompanies; the chosen entry goes through addBill, so it gets
        // the same duplicate check as any other bill.
        chooseCompanyDialog = new ChooseCompanyDialog(this, mBaseInfoConfigDao);
        chooseCompanyDialog.setCompanySelectListener(new ChooseCompanyDialog.OnCompanySelectListener() {
            @Override
            public void onCompanySelected(BillCodeInfoResult company) {
                chooseCompanyDialog.dismiss();
                BatchOutboundActivity.this.addBill(company);
            }
        });

        mCheckBoxLight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Without camera permission initScanner has not run and the camera is not open, so
                // the toggle is ignored even though the box still shows as checked.
                if (!scanGuard.isGranted()) {
                    return;
                }
                scannerView.setFlash(isChecked);
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.getInstance().trackEvent("All_out_of_storage__Click_0143");
                // Sends every row currently in the list in one call; the list itself is only
                // emptied when clearAll(true) runs.
                batchOutboundPresenter.submitOrders(outboundAdapter.getData());
            }
        });


        btn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing true empties both the list and the DAO at once, with no confirmation
                // step.
                clearAll(true);
            }
        });
        mButtonAfresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startScan();
            }
        });

        outboundAdapter = new BatchOutboundAdapter(R.layout.adapter_outbound_list_item, mBaseInfoConfigDao, mForOutboundDao.getAll());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(outboundAdapter);
        outboundAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The DAO delete must read the row before removeItem drops it from the adapter;
                // swapping the two lines would delete the neighbouring row from storage, or fail
                // on the last row.
                mForOutboundDao.delete((BatchOrder)adapter.getItem(position));
                removeItem(position);
            }
        });
        outboundAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // -1 is RecyclerView.NO_POSITION, reported when the tapped row is no longer bound.
                if (position == -1) return;
                showEditNameDialog(position);
            }
        });

        updateSaveButtonText();
        tv_edit.setVisibility(View.GONE);
        View emptyView = View.inflate(this, R.layout.layout_empty_outbound, null);
        // The empty placeholder is a fixed 180dp high, converted to pixels for the current screen
        // density.
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(180)));
        outboundAdapter.setEmptyView(emptyView);

        edt_storage_wb.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done on the manual-entry field wraps the trimmed text in a ScanResult and takes
                // the same handleResult path as a camera scan, 100-row cap included; returning
                // false leaves the editor event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_DONE){

                    ScanResult scanResult = new ScanResult();
                    scanResult.setText(edt_storage_wb.getText().toString().trim());
                    handleResult(scanResult);
                }
                return false;
            }
        });
    }

    /**
     * Removes only the adapter row and refreshes the count; callers delete the stored copy
     * themselves before calling this.
     */
    public final void removeItem(int position) {
        if(position == -1){
            return;
        }
        outboundAdapter.remove(position);
        updateSaveButtonText();
    }

    public final void showEditNameDialog(final int position) {
        final EditNameDialog dialog = new EditNameDialog(this);
        dialog.setOkClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = dialog.getInputText();
                updateReceiveMan(name, position);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Empty input is ignored silently, names failing RackNumberValidator get a toast, and a
     * position with no item is ignored; only a valid name changes both the adapter row, redrawn
     * through setData, and the DAO record.
     */
    public final void updateReceiveMan(String name, int position) {
        if(TextUtils.isEmpty(name)) {
            return;
        }

        if (!RackNumberValidator.isValid(name)) {
            showToast(R.string.toast_invalid_combinatorial_characters);
            return;
        }

        BatchOrder order = outboundAdapter.getItem(position);
        if(order == null) {
            return;
        }
        order.setReceiveMan(name);
        outboundAdapter.setData(position, order);

        mForOutboundDao.update(order);
    }

    /**
     * The label carries the current row count, so three rows give 全部出库(3); call it after each add,
     * remove or clear so it matches the list.
     */
    public final void updateSaveButtonText() {
        btn_save.setText("全部出库("+outboundAdapter.getData().size()+")");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        statusController.release();
        batchOutboundPresenter.detach();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.getInstance().trackEvent("Go_to_the_Extreme_Outbound_page_0142");
        // The permission check runs on every resume, and onPermissionGranted is where the camera
        // is started again after onStop has stopped it.
        scanGuard.checkPermission(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        scannerView.stopCamera();
    }

    @Override
    public void showStatus(int status) {
        // Maps status codes to feedback scenes: 2 plays 6, 3 plays 36, 4 plays 7, and any other
        // status falls back to scene 0.
        int scene;

        switch (status) {
            case 2:
                scene = 6;
                break;
            case 3:
                scene = 36;
                break;
            case 4:
                scene = 7;
                break;
            default:
                scene = 0;
                break;
        }

        statusController.play(scene);
    }

    /**
     * Registers this activity as the result receiver before starting the camera, so decoded
     * results reach handleResult.
     */
    public final void initScanner() {
        scannerView.setResultHandler(this);
        scannerView.startCamera();
        scannerView.setAutoFocus(true);
    }

    /**
     * Resumes the preview with this activity as handler; used by the retry button, onScanReady and
     * the duplicate branch of addBill, and skipped without permission.
     */
    public final void startScan() {
        if (scanGuard.isGranted()) {
            scannerView.resumeCameraPreview(this);
        }
    }

    @Override
    public void onPermissionGranted() {
        initScanner();
    }

    @Override
    public void onPermissionDenied(String permission) {
        ErrorDialogHelper.show(this);
    }

    @Override
    public void handleResult(ScanResult scanResult) {
        // At 100 or more rows the scan is refused with status 4 feedback and a toast, and the
        // preview is not resumed here.
        if (outboundAdapter.getData().size() >= 100) {
            showStatus(4);
            showToast(R.string.beyond_maximum);
            return;
        }

        statusController.play(0);
        // The raw text is normalized before the presenter lookup; nothing is returned here, and
        // the answer reaches the screen through the BatchView methods.
        String billCode = BillCodeFormatter.normalize(scanResult.getText().toString());
        batchOutboundPresenter.queryBill(billCode);
    }

    /**
     * A row counts as a duplicate only when both the bill code and the express company code match,
     * so the same bill code under a different company is accepted; the linear scan covers at most
     * 100 rows.
     */
    public final boolean isDuplicate(BillCodeInfoResult info) {
        for (BatchOrder order : outboundAdapter.getData()) {
            if (order.getBillCode().equals(info.getBillCode()) && order.getExpressComapnyCode().equals(info.getExpressCompanyCode())) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void showCompanies(List<BillCodeInfoResult> companies) {
        // Shows the dialog and then fills it; the selection listener set in initView dismisses it
        // and passes the choice to addBill.
        chooseCompanyDialog.show();
        chooseCompanyDialog.setCompanies(companies);
    }

    @Override
    public void addBill(BillCodeInfoResult info) {
        // A duplicate gets a toast and feedback scene 5, and the preview is resumed at once so
        // scanning continues; a newly added bill does not resume scanning here.
        if (isDuplicate(info)) {
            ToastUtils.showToast(R.string.toast_duplicate_single_number);
            statusController.play(5);
            startScan();
            return;
        }

        BatchOrder order = new BatchOrder();
        order.setBillCode(info.getBillCode());
        CurrentUserInfo userInfo = UserManager.getInstance().getUserInfo();
        // Depot and staff codes stay unset when UserManager has no user info.
        if (null != userInfo) {
            order.setDepotCode(userInfo.getDepotCode());
            order.setStaffCode(userInfo.getStaffCode());
        }
        order.setExpressComapnyCode(info.getExpressCompanyCode());
        order.setScanDate(DateFormatter.format(System.currentTimeMillis()));
        order.setTakeCode(info.getTakeCode());
        order.setReceiveManMobile(info.getReceiveManMobile());
        order.setReceiveMan(info.getReceiveMan());

        // Adapter, count label and DAO are updated together so the screen and the stored copy hold
        // the same rows, newest first.
        outboundAdapter.addData(0, order);
        updateSaveButtonText();
        mForOutboundDao.save(order);
        recyclerView.smoothScrollToPosition(0);//往前插入1条
    }

    @Override
    public void onScanReady() {
        startScan();
    }

    @Override
    public void clearAll(boolean result) {
        // false leaves everything as it is; true empties the adapter by passing null to
        // setNewData, refreshes the count, and then empties the stored copy.
        if (result) {
            outboundAdapter.setNewData(null);
            updateSaveButtonText();

            //清空台账所有数据
            mForOutboundDao.clear();
        }
    }
}
