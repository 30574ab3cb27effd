/*
 * Complaint list page that loads through ComplaintViewModel and shows rows in a selectable
 * StockAdapter. Batch actions reach it from the bottom bar via ComplaintMainFragment. Each action
 * reads the adapter's checked items, validates them, may ask for confirmation, and then calls the
 * view model. Check-state changes flow back up through onCheckedCountChanged to sync the bottom
 * bar. A waybill status event only sets a flag, and the reload happens the next time the page
 * becomes visible.
 */
package com.brivitro.families.ztofamilies.business.pending.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.pending.adapter.StockAdapter;
import com.brivitro.families.ztofamilies.business.query.view.QueryExpressActivity;
import com.brivitro.families.ztofamilies.WaybillStatusEvent;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.ComplaintViewModel;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.ResourceUtils;
import org.greenrobot.eventbus.Subscribe;
import com.brivitro.families.ztofamilies.PendingListCallback;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.view.common.dialog.CommonDialog;
import com.brivitro.marketdomin.entity.result.pending.PendingBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;

/**
 * <li>我的投诉待处理</li>
 */
public class ComplaintFragment extends BasePendingFragment implements PendingListCallback<PendingBean>, StockAdapter.SelectionListener {

    @Inject
    public ComplaintViewModel mComplaintViewModel;

    @Inject
    public BaseInfoConfigDao mBaseInfoConfigDao;
    /**
     * Set by waybillStatusChange and cleared after the deferred reload in onPageVisible.
     */
    public boolean pendingRefresh = false;


    @Override
    public StockAdapter createAdapter() {
        return new StockAdapter(R.layout.zto_item_pending_list, mBaseInfoConfigDao, 7, true);
    }

    @Override
    public void loadMoreData(int page) {
        // The page argument is not used; the view model is always called with the constant 2, the
        // same value refresh receives.
        mComplaintViewModel.loadMore(2);
    }

    @Override
    public void onPageVisible() {
        super.onPageVisible();
        // reload once the fragment is shown again after a waybill status change
        if (pendingRefresh) {
            loadData();
            pendingRefresh = false;
        }
    }

    @Override
    public void loadData() {
        // Reloads the list, asks the parent to re-request the title count, and resets the bottom
        // bar's select-all state.
        mComplaintViewModel.refresh(2);
        refreshCount();
        parentFragment.clearSelection();
    }

    @Override
    public void onInit(Bundle bundle) {
        // Injection runs before super.init so the injected fields are ready if the base class
        // builds the adapter there. adapter is only touched after super.onInit.
        ComponentBuilder.builder()
                .appComponent(((App) mActivity.getApplication()).getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
        // Registered here and unregistered in onDestroyView, so events are received only while the
        // view exists.
        EventBusHelper.getDefault().register(this);
        super.onInit(bundle);

        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.getDefault().unregister(this);
        mComplaintViewModel.onDestroy();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the row from this fragment's adapter field rather than the lambda parameter; the
        // null check skips positions that have no item.
        PendingBean item = this.adapter.getItem(position);
        if (item != null) {
            QueryExpressActivity.launch(getContext(), item.getBillCode(), item.getCompanyCode());
        }
    }

    /**
     * adapter is null until onInit has run, so early calls do nothing.
     */
    @Override
    public void onCheckAll() {
        if (adapter == null) {
            return;
        }
        adapter.setAllChecked(true);
    }

    @Override
    public void onUncheckAll() {
        if (adapter == null) {
            return;
        }
        adapter.setAllChecked(false);
    }

    /**
     * The allSelected argument is ignored, and the flag is recomputed from the adapter. For
     * example, 3 checked out of 5 rows sends "3" and false. With an empty list, 0 equals 0, so the
     * flag is true.
     */
    @Override
    public void onCheckedCountChanged(boolean allSelected) {
        ComplaintMainFragment parent = (ComplaintMainFragment) getParentFragment();
        parent.updateSelection(String.valueOf(adapter.getCheckedItems().size()), adapter.getCheckedItems().size() == adapter.getData().size());
    }

    @Override
    public void onOutStock() {
        if (adapter.getCheckedItems().isEmpty()) {
            showToast(ResourceUtils.getString(R.string.please_choose_express));
            return;
        }
        // The checked list is read again when confirm is pressed, so the view model gets whatever
        // is checked at that moment.
        new CommonDialog(getContext(), "是否将选中的" + adapter.getCheckedItems().size() + "个运单出库",
                "取消",
                "确定",
                new CommonDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        mComplaintViewModel.outStock(adapter.getCheckedItems());
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void onBatchNotify() {
        List<PendingBean> dataList = adapter.getCheckedItems();
        if (dataList.isEmpty()) {
            showToast(ResourceUtils.getString(R.string.please_choose_express));
            return;
        }
        List<PendingBean> needSendList = new ArrayList<>();
        for (PendingBean pendingBean : dataList) {
            // Only rows with notify status -2 or -1 count as not yet sent; any other value is
            // treated as already sent.
            if (pendingBean.getNotifyStatus() == -2 || pendingBean.getNotifyStatus() == -1) {
                needSendList.add(pendingBean);
            }
        }

        // Example: 5 selected with 2 unsent gives hasSend 3 and the third message. 5 selected with
        // 5 unsent gives the first message. 0 unsent gives the second.
        int hasSend = dataList.size() - needSendList.size();
        String message;
        if (hasSend == 0) {
            message = "本次选择发送" + needSendList.size() + "条取件短信，继续吗？";
        } else if (needSendList.size() == 0) {
            message = "已选择列表中不存在未发送的取件短信，请确认";
        } else {
            message = "本次选择发送" + dataList.size() + "条取件短信中，存在" + hasSend + "条已发送过，系统只发送" + needSendList.size() + "条未发送的取件短信，继续吗？";
        }

        new CommonDialog(getContext(), message, "取消",
                "确定",
                new CommonDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        // The dialog still appears when nothing is unsent, but confirming then
                        // sends nothing.
                        if (needSendList.size() == 0) {
                            return;
                        }
                        mComplaintViewModel.sendNotify(needSendList);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onBatchPrint() {
        if (adapter.getCheckedItems().isEmpty()) {
            showToast(ResourceUtils.getString(R.string.please_choose_express));
            return;
        }

        // The limit is inclusive, so at most 99 waybills can be printed in one batch.
        if (adapter.getCheckedItems().size() >= 100) {
            showToast(ResourceUtils.getString(R.string.print_max_number_limit, adapter.getCheckedItems().size()));
            return;
        }

        mComplaintViewModel.batchPrint(getContext(), adapter.getCheckedItems());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void waybillStatusChange(WaybillStatusEvent event) {
        if (event == null) {
            return;
        }
        // Only marks the list as stale; loadData is not called from the event handler.
        pendingRefresh = true;
    }

    @Override
    public void showToast(String text) {
        ToastUtils.show(text, getContext());
    }
}
