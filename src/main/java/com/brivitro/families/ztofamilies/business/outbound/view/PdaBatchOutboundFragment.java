/*
 * Batch outbound screen for devices with a hardware scanner, where each valid scan becomes a
 * waybill query and the adapter list is submitted as one batch. The fragment registers itself with
 * the ScanManager singleton in initScanner and unregisters in onDestroyView. Each scanned code is
 * formatted and validated, then checked against a 100-entry cap before being passed to
 * mBatchOutboundViewModel.queryWaybill. Commit sends the adapter's whole list with the current
 * time, and key events reach the scanner before the superclass.
 */
package com.brivitro.families.ztofamilies.business.outbound.view;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.BillCodeFormatter;
import com.brivitro.families.ztofamilies.BillCodeValidator;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ScanManager;
import com.brivitro.families.ztofamilies.ScanResultListener;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.marketdomin.entity.request.BatchOrder;

import java.util.List;

public class PdaBatchOutboundFragment extends BatchOutboundFragment
        implements ScanResultListener {
    /**
     * Log tag used by onScanResult.
     */
    public static final String TAG2 = PdaBatchOutboundFragment.class.getSimpleName();
    /**
     * Looked up in initView, so refreshTotalCount must not run before initView or it dereferences
     * null.
     */
    public TextView totalCountView;

    @Override
    public void refreshTotalCount() {
        // Shows the adapter's item count in the label, for example 3 items gives "全部出库(3)".
        totalCountView.setText("全部出库(" + outboundAdapter.getItemCount() + ")");
    }

    @Override
    public void initScanner() {
        // This registration is undone in onDestroyView, so scans stop reaching this fragment once
        // its views are gone.
        ScanManager.getInstance().register(this);
    }

    @Override
    public void initView() {
        dispatchEventSimple(StatusBarStyle.dark,
                R.string.outbound_batch_outbound_title_text,
                R.string.outbound_batch_outbound_menu_text,
                -1);
        setStatusBarColor(R.color.white);
        // Both views come from rootView, so rootView must already be inflated when initView runs.
        recyclerView = rootView.findViewById(R.id.myListView);
        totalCountView=rootView.findViewById(R.id.totalCount);
        initFooter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The superclass teardown runs first, and then the fragment is removed from the scanner
        // singleton's listeners.
        ScanManager.getInstance().unregister(this);
    }

    @Override
    public void onScanResult(String msg) {
        // 判断是否为票签号或者货签号
        if (TextUtils.isEmpty(msg) || !BillCodeValidator.isExpectedBill(BillCodeFormatter.format(msg))) {
            soundPlayer.playError();
            ToastUtils.show(ResourceUtils.getString(R.string.loading_text_validate_code));
            return;
        }
        // Only codes that passed validation are logged, in their raw unformatted form.
        Logger.debug(TAG2, "result:" + msg);
        // The cap counts the current adapter data, so a scan with 99 entries passes and a scan
        // with 100 or more is refused with a toast and no query.
        if (outboundAdapter.getData().size()>=100){
            soundPlayer.play(7);
            showToast(ResourceUtils.getString(R.string.outbound_batch_outbound_max_num));
            return;
        }
        // Dialogs still open from earlier work are closed before the new query, so they do not
        // cover its result.
        if (basicDialog != null && basicDialog.isShowing()) {
            basicDialog.dismiss();
        }
        if (dialogManager != null && dialogManager.isShowing()) {
            dialogManager.dismiss();
        }
        soundPlayer.play(0);
        // The code is formatted again so the query gets the same form that passed validation.
        msg = BillCodeFormatter.format(msg);
        mBatchOutboundViewModel.queryWaybill(msg, null);
    }

    @Override
    public void onCommitClick(View view) {
        // The superclass click handling always runs, even when the list is empty and nothing is
        // submitted.
        super.onCommitClick(view);
        List<BatchOrder> batchOrders = outboundAdapter.getData();
        if(batchOrders.isEmpty()){
            return;
        }
        // The progress dialog is shown only when there is at least one order to send.
        showProgressDialog();
        // The commit time in milliseconds travels with the batch.
        mBatchOutboundViewModel.submitBatch(batchOrders, System.currentTimeMillis());
    }

    /**
     * 返回true代表事件被消费了,否则继续往下传递
     */
    @Override
    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        // The scanner gets the first chance at each key, and only keys it does not consume reach
        // the superclass.
        if (ScanManager.getInstance().handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyEvent(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pda_batch_bill_list;
    }
}
