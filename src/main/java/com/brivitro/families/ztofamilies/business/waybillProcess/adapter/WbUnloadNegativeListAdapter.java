/*
 * Binds abnormal-unload rows whose layout depends on mode. Mode 1 shows a checkbox and allows
 * swipe, other modes hide both, and mode 2 also hides the fail reason. Checkbox changes write onto
 * each ExpressWaybillRecord and report the checked count to selectionListener. The cancel button
 * passes the row's current position and record to itemActionListener. selectionListener must be
 * set before a box is toggled, because onItemChecked calls it directly.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.ExpressWaybillRecord;
import com.brivitro.families.ztofamilies.FilterChangeListener;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.ItemActionListener;
import com.brivitro.families.ztofamilies.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 异常卸车列表
 */

public class WbUnloadNegativeListAdapter extends BaseQuickAdapter<ExpressWaybillRecord, BaseViewHolder> {

    /**
     * 1 shows the checkbox and allows swipe; 2 also hides the fail reason; any other value only
     * hides the checkbox and swipe.
     */
    public int mode;
    public FilterChangeListener selectionListener;
    public ItemActionListener itemActionListener;

    public WbUnloadNegativeListAdapter(int mode) {
        super(R.layout.wb_process_wb_unload_negative_adapter);
        this.mode = mode;
    }

    private void onItemChecked(ExpressWaybillRecord record, CompoundButton buttonView, boolean isChecked) {
        record.setChecked(isChecked);
        // The count is recomputed by scanning all rows.
        selectionListener.onCheckedCountChanged(getCheckedItems().size());
    }

    /**
     * Does nothing when no itemActionListener is set.
     */
    private void onActionClick(BaseViewHolder helper, ExpressWaybillRecord record, View v) {
        if(itemActionListener != null) {
            // The position is read at click time, so it reflects moves since binding; it is
            // RecyclerView.NO_POSITION for a row that is being removed.
            itemActionListener.onItemAction(helper.getAdapterPosition(), record);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, ExpressWaybillRecord item) {
        if(item == null) {
            return;
        }

        CheckBox cbChecked = helper.getView(R.id.cbChecked);

        SwipeMenuLayout swipeLayout = helper.getView(R.id.itemRoot);
        // 1:可勾选并侧滑
        if(mode == 1) {
            cbChecked.setVisibility(View.VISIBLE);
            swipeLayout.setSwipeEnable(true);
        } else {
            cbChecked.setVisibility(View.GONE);
            swipeLayout.setSwipeEnable(false);
        }

        String waybillNo = item.getWaybillNo();
        if (!StringUtils.isEmpty(waybillNo)) {
            helper.setText(R.id.tvWaybillNumber, waybillNo);
        }

        // Image type 1 is labelled "入库图片"; every other value is labelled "出库图片".
        if (item.getImageType() == 1) {
            helper.setText(R.id.tvImageType, "入库图片");
        } else {
            helper.setText(R.id.tvImageType, "出库图片");
        }

        // A null or empty URL shows the bundled default image instead of loading from the network.
        if (TextUtils.isEmpty(item.getImageUrl())) {
            SimpleDraweeView ivPhoto = helper.getView(R.id.ivImage);
            ivPhoto.setImageResource(R.mipmap.basic_ic_default_image);
        } else {
            SimpleDraweeView ivPhoto = helper.getView(R.id.ivImage);
            ImageLoader.load(ivPhoto, item.getImageUrl());
        }

        // Taps on the waybill number and on ivPhoto are delivered to the adapter's child-click
        // listener.
        helper.addOnClickListener(R.id.tvWaybillNumber);
        helper.addOnClickListener(R.id.ivPhoto);

        // Clearing the listener first stops setChecked from firing the listener left on a recycled
        // box by its previous item, which would change that other item's flag.
        cbChecked.setOnCheckedChangeListener(null);
        helper.setChecked(R.id.cbChecked, item.isChecked());

        TextView tvReason = helper.getView(R.id.tvReason);
        // The reason is shown only when it is non-empty and mode is not 2, prefixed with "失败原因：".
        if (TextUtils.isEmpty(item.getFailReason()) || mode == 2) {
            tvReason.setVisibility(View.GONE);
        } else {
            tvReason.setVisibility(View.VISIBLE);
            tvReason.setText("失败原因：" + item.getFailReason());
        }

        // The listener is attached after the state is restored, so binding itself never reports a
        // count.
        helper.setOnCheckedChangeListener(R.id.cbChecked, (buttonView, isChecked) ->
                onItemChecked(item, buttonView, isChecked)
        );

        // Set directly on the view rather than as a child click, so the tap goes only to
        // itemActionListener.
        helper.getView(R.id.btCancel).setOnClickListener( v ->
                onActionClick(helper, item, v)
        );
    }

    /**
     * Returns a new list in data order, which is empty when no row is checked.
     */
    public List<ExpressWaybillRecord> getCheckedItems() {
        List<ExpressWaybillRecord> data = getData();

        List<ExpressWaybillRecord> result = new ArrayList<>();
        for (ExpressWaybillRecord datum : data) {
            if (datum.isChecked()) {
                result.add(datum);
            }
        }
        return result;
    }

    public void setItemActionListener(ItemActionListener listener) {
        this.itemActionListener = listener;
    }

    public void setSelectionListener(FilterChangeListener listener) {
        this.selectionListener = listener;
    }

    public void uncheckAll() {
        List<ExpressWaybillRecord> data = getData();
        for (ExpressWaybillRecord d : data) {
            d.setChecked(false);
        }
        // The rebind makes the checkboxes match. No count is sent to selectionListener from here.
        notifyDataSetChanged();
    }

    public void selectAll() {
        List<ExpressWaybillRecord> data = getData();
        for (ExpressWaybillRecord d : data) {
            d.setChecked(true);
        }
        notifyDataSetChanged();
    }
}
