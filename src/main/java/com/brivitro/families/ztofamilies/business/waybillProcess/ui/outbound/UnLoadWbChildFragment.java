/*
 * Shows one category of locally held waybill records, chosen by the upload_type argument, and for
 * type 1 lets the user select records and upload them one at a time. The view model mVm loads the
 * records and answers through UnloadListCallback. startUpload puts the checked records in
 * pendingQueue and sends only the first. Each reply, onSavePicResult or onUploadFailed, counts its
 * outcome and sends the next record until successes plus failures reach totalCount. Deleting a
 * single record goes through a confirm dialog, and changes to the list post a CountEvent carrying
 * the type.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.ui.outbound;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.basiclib.widget.itemDecoration.HorizontalDividerItemDecoration;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.common.ui.SinglePhotoViewActivity;
import com.brivitro.families.ztofamilies.business.waybillProcess.adapter.WbUnloadNegativeListAdapter;
import com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding;
import com.brivitro.families.ztofamilies.databinding.WbProcessFragUnloadNegativeBinding;
import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.FileUtils;
import com.brivitro.families.ztofamilies.ExpressWaybillRecord;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.UnloadListCallback;
import com.brivitro.families.ztofamilies.FilterChangeListener;
import com.brivitro.families.ztofamilies.ItemActionListener;
import com.brivitro.families.ztofamilies.DialogCallback;
import com.brivitro.families.ztofamilies.UnloadViewModel;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.CountEvent;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.view.BottomOpView;
import com.brivitro.marketdomin.entity.result.outbound.OutBoundSavePicResult;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;

/**
 * @Note 异常件子fragment
 */
public class UnLoadWbChildFragment extends ZtoBaseFragment implements UnloadListCallback, FilterChangeListener, ItemActionListener {
    /**
     * Holds the records still waiting to be sent in the current upload; only one record is with
     * mVm at a time.
     */
    public final Queue<ExpressWaybillRecord> pendingQueue = new ArrayDeque<>();
    public WbProcessFragUnloadNegativeBinding binding;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public BottomOpView bottomOpView;
    public WbUnloadNegativeListAdapter adapter;
    /**
     * Read from the upload_type argument, 1 when absent; only type 1 shows the bottom upload bar.
     */
    public int uploadType;
    public DialogManager dialogHelper;
    public UnloadViewModel mVm;
    /**
     * totalCount, successCount and failCount describe the current upload run; the bottom bar
     * zeroes them before each start.
     */
    public int totalCount = 0;
    public int successCount = 0;
    public int failCount = 0;

    /**
     * 创建 UnLoadWbChildFragment
     *
     * @return fragment
     */
    public static UnLoadWbChildFragment newInstance(int type) {
        // The type travels in the arguments bundle so it survives re-creation, and onPrepare reads
        // it back.
        UnLoadWbChildFragment fragment = new UnLoadWbChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("upload_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // -1 is RecyclerView's no-position value for an item no longer in the adapter, so such
        // clicks are ignored.
        if (position == -1) {
            return;
        }
        ExpressWaybillRecord bill = this.adapter.getItem(position);
        switch (view.getId()) {
            case com.brivitro.families.ztofamilies.R.id.tvWaybillNumber:  //复制单号
                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Spaces are stripped from the displayed number before it is copied, so "12 34" is
                // copied as "1234".
                cmb.setPrimaryClip(ClipData.newPlainText("BillNum", ((TextView) view).getText().toString().replaceAll(" ", "")));
                ToastUtils.show(ResourceUtils.getString(R.string.basic_clip_successful), activity);
                break;
            case com.brivitro.families.ztofamilies.R.id.ivPhoto:   //入库照片
                // The preview opens only when the record has a photo path and that file still
                // exists.
                if (!TextUtils.isEmpty(bill.getPhotoPath()) && FileUtils.exists(bill.getPhotoPath())) {
                    SinglePhotoViewActivity.startPreview(getLifecycleActivity(), bill.getPhotoPath(), false);
                }
                break;
        }
    }

    @Override
    public void onCheckedCountChanged(int count) {
        // The select-all box is ticked only when every row is checked: 3 checked of 3 rows ticks
        // it, and 2 of 3 does not.
        boolean checked = adapter.getData().size() == count;
        bottomOpView.setCheckState(checked, count);
    }

    private void loadData() {
        // Pull-to-refresh loads with the flag true, while onResume passes false.
        mVm.load(uploadType, true);
    }

    public final void hideProgress() {
        dialogHelper.dismiss();
    }

    public final void initBottomView() {
        // Only type 1 shows the bottom bar, so only that type can start an upload.
        if (uploadType == 1) {
            bottomOpView.setVisibility(View.VISIBLE);
        } else {
            bottomOpView.setVisibility(View.GONE);
        }
        bottomOpView.setCallback(new BottomOpView.BottomOpListener() {
            @Override
            public void onMainClick() {
                // The counters are cleared before each run, so isAllDone and the summary describe
                // this run only.
                totalCount = 0;
                successCount = 0;
                failCount = 0;
                startUpload();
            }

            @Override
            public void onCheckedChange(boolean checked) {
                // Unchecking reports a count of 0, and checking reports the full row count.
                bottomOpView.setCheckState(checked, checked ? adapter.getData().size() : 0);
                if (checked) {
                    adapter.selectAll();
                } else {
                    adapter.uncheckAll();
                }
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    public final void initRecyclerView() {
        refreshLayout.setEnabled(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        HorizontalDividerItemDecoration divideLine = new HorizontalDividerItemDecoration.Builder(activity)
                .colorResId(com.brivitro.framework.zrn.R.color.transparent)
                .sizeResId(R.dimen.default_tex_line_space)
                .build();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(divideLine);
        adapter = new WbUnloadNegativeListAdapter(uploadType);
        // The adapter shows this empty view when the list has no records.
        View empty = View.inflate(getContext(), R.layout.basic_empty_view, null);
        adapter.setEmptyView(empty);
        recyclerView.setAdapter(adapter);
        // This fragment listens for selection counts, row actions and child clicks, and a refresh
        // reloads through loadData.
        adapter.setSelectionListener(this);
        adapter.setItemActionListener(this);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        refreshLayout.setOnRefreshListener(this::loadData);
    }

    public final void startUpload() {
        List<ExpressWaybillRecord> records = adapter.getCheckedItems();
        // With nothing checked, the user is asked to pick at least one, and no upload starts.
        if (records == null || records.size() == 0) {
            ToastUtils.show("请至少选择一项上传", activity);
            return;
        }
        showProgress();
        totalCount = records.size();
        pendingQueue.clear();
        // The queue is cleared and refilled so leftovers from an earlier run are not sent. The
        // first record is taken and sent, and the rest wait for replies; with 3 records, 2 remain
        // queued after this call.
        pendingQueue.addAll(records);
        mVm.upload(pendingQueue.remove());
    }

    public final void showProgress() {
        DialogConfig config = DialogConfigManager.getInstance().getLoadingConfig(Boolean.FALSE);
        dialogHelper.show(config);
    }

    public final void showResultToast() {
        String msg;
        // totalCount is at least 1 here, because startUpload returns before any send when nothing
        // is checked. With 3 sent and 1 failed, the toast reads 共3条数据 失败1条数据.
        if (successCount == totalCount) {
            msg = "共" + totalCount + "条数据 全部成功";
        } else {
            msg = "共" + totalCount + "条数据 失败" + failCount + "条数据";
        }
        ToastUtils.show(msg, activity);
    }

    public final boolean isAllDone() {
        // With 3 records, the first reply brings the sum to 1, the second to 2 and the third to 3,
        // which ends the run. Until then each reply sends one more record, so the queue empties
        // exactly at the last send.
        return failCount + successCount >= totalCount;
    }

    @Override
    public void onUploadFailed(String msg, String requestId) {
        // A failed request counts as a failure, and the run goes on with the next queued record.
        failCount++;
        if (isAllDone()) {
            hideProgress();
            showResultToast();
            adapter.notifyDataSetChanged();
        } else {
            mVm.upload(pendingQueue.remove());
        }
    }

    @Override
    public void onSavePicResult(OutBoundSavePicResult result, ExpressWaybillRecord bill) {
        // A record counts as uploaded only when the result is of deploy type and carries an image
        // URL; anything else is a failure.
        if (!result.isDeployType()) {
            failCount++;
        } else {
            if (StringUtils.isEmpty(result.getImageUrl())) {
                failCount++;
            } else {
                successCount++;
                // Uploaded records are deleted through mVm and dropped from the adapter's data;
                // the screen is redrawn once, with notifyDataSetChanged, when the run ends.
                mVm.delete(bill);
                adapter.getData().remove(bill);
            }
        }
        if (isAllDone()) {
            hideProgress();
            showResultToast();
            adapter.notifyDataSetChanged();
        } else {
            mVm.upload(pendingQueue.remove());
        }
    }

    @Override
    public void onDataLoaded(List<ExpressWaybillRecord> elements, boolean loadMore) {
        // Every loaded record starts unchecked, so a reload clears earlier selections.
        for (ExpressWaybillRecord record : elements) {
            record.setChecked(false);
        }
        adapter.setNewData(elements);
        refreshLayout.setRefreshing(false);
        //列表更新后通知列表数量同步
        if (loadMore) {
            CountEvent countEvent = new CountEvent(uploadType);
            EventBusHelper.getInstance().post(countEvent);
        }
    }

    @Override
    public int getLayoutId() {
        return com.brivitro.families.ztofamilies.R.layout.wb_process_frag_unload_negative;
    }

    @Override
    public void onPrepare(Bundle savedInstanceState) {
        ComponentBuilder.Builder builder = ComponentBuilder.builder();
        builder.setAppComponent(((App) activity.getApplication()).getAppComponent());
        builder.fragmentModule(new FragmentModule(this));
        builder.build().inject(this);
        // The argument falls back to 1, the type that shows the upload bar.
        uploadType = requireArguments().getInt("upload_type", 1);
        // Dialogs are hosted in the child fragment manager.
        dialogHelper = new DialogManager(getChildFragmentManager());
        // initView runs after injection and after uploadType is read, because the adapter and the
        // bottom bar are set up from that type.
        initView();
    }

    public final void initView() {
        binding = DataBindingUtil.bind(rootView);
        IncludeBaseRlvBinding rlvBinding = binding.includedBinding;
        refreshLayout = rlvBinding.refreshLayout;
        recyclerView = rlvBinding.recyclerView;
        bottomOpView = binding.bottomOpView;
        initRecyclerView();
        initBottomView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view model is released only when injection has set it.
        if (mVm != null) {
            mVm.release();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the page reloads this type's records with the flag false.
        mVm.load(uploadType, false);
    }

    @Override
    public void onItemAction(int position, ExpressWaybillRecord bill) {
        DialogConfig config = DialogConfigManager.getInstance().createConfig(
                ResourceUtils.getString(R.string.basic_tip),
                ResourceUtils.getString(R.string.wb_process_unload_delete_confirm),
                R.string.basic_cancel,
                R.string.basic_confirm);
        dialogHelper.show(config, new DialogCallback() {
            @Override
            public void onConfirm() {
                //直接删除
                mVm.delete(bill);
                adapter.getData().remove(bill);
                adapter.notifyItemRemoved(position);
                //数据变化，更新
                CountEvent countEvent = new CountEvent(uploadType);
                EventBusHelper.getInstance().post(countEvent);
            }

            @Override
            public void onCancel() {

            }
        });

    }

}
