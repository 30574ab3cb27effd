/*
 * Binds BatchOrder items into selectable rows, and keeps the selection in each item's own checked
 * flag rather than in the adapter. Each checkbox change writes the flag and tells
 * selectionListener whether any item is checked, which getCheckedOrders works out by scanning all
 * the data. setAllChecked and removeByBillCode change the data in bulk and refresh the list. When
 * showWaybillType is set, each row also gets a tag chosen by the order's mobile type.
 */
package com.brivitro.families.ztofamilies.business.outbound.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.BillCodeFormatter;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.marketdomin.entity.request.BatchOrder;

import java.util.ArrayList;
import java.util.List;

public class MoreWaybillsAdapter extends BaseQuickAdapter<BatchOrder, BaseViewHolder> {

    public BaseInfoConfigDao logoResolver;
    /**
     * This is fixed at construction. When it is false, both the type tag and the abnormal icon are
     * hidden on every row.
     */
    public boolean showWaybillType;

    public interface SelectionListener {
        void onSelectionChanged(boolean hasChecked);
    }
    public SelectionListener selectionListener;

    public MoreWaybillsAdapter(int layoutResId, BaseInfoConfigDao logoResolver, @Nullable List<BatchOrder> data, boolean showWaybillType) {
        super(layoutResId, data);
        this.logoResolver = logoResolver;
        this.showWaybillType = showWaybillType;
    }

    /**
     * Example: with three items and only the first checked, unchecking it leaves getCheckedOrders
     * empty, so the listener receives false. A null selectionListener only skips the notification.
     */
    private void onItemChecked(BatchOrder batchOrder, CompoundButton buttonView, boolean checked) {
        batchOrder.setChecked(checked);
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(getCheckedOrders().size() > 0);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, BatchOrder item) {
        helper.setText(R.id.tv_wb_no, item.getTakeCode());

        SimpleDraweeView simpleDraweeView = helper.getView(R.id.iv_company_logo);
        ImageLoader.loadImage(simpleDraweeView,
                logoResolver.getCompanyLogoUrl(item.getExpressCompanyCode()));
        helper.setText(R.id.tv_waybill_name, BillCodeFormatter.format(item.getBillCode()));

        // A null name shows only the mobile number, while an empty name still leaves a leading
        // space before it.
        helper.setText(R.id.tv_waybill_status, item.getReceiveMan() == null ?
                item.getReceiveManMobile() : item.getReceiveMan() + " " + item.getReceiveManMobile());
        // The listener is set before setChecked so that, on a recycled row, the state change
        // reaches this item with its own value. If the order were reversed, the previous item's
        // listener would fire and overwrite that item's flag.
        helper.setOnCheckedChangeListener(R.id.multi_cb, (buttonView, isChecked)
                -> onItemChecked(item, buttonView, isChecked));//单个运单选中状态
        helper.setChecked(R.id.multi_cb, item.isChecked());
        TextView mWaybillMobileType = helper.getView(R.id.v_waybill_mobile_type);
        ImageView mIConAbnormal = helper.getView(R.id.iv_icon_abnormal);
        if (!showWaybillType) {
            mWaybillMobileType.setVisibility(View.GONE);
            mIConAbnormal.setVisibility(View.GONE);
        } else {
            // The values 1, 2 and 3 each pick their own label, text color and background, and any
            // other value hides the tag.
            int destType = item.getWaybillMobileType();
            if (destType == 1) {
                mWaybillMobileType.setVisibility(View.VISIBLE);
                mWaybillMobileType.setText("虚拟");
                mWaybillMobileType.setTextColor(ContextCompat.getColor(mContext, R.color.color_f40));
                mWaybillMobileType.setBackgroundResource(R.drawable.shape_virtual_tag_bg);
            } else if (destType == 2) {
                mWaybillMobileType.setVisibility(View.VISIBLE);
                mWaybillMobileType.setText("隐私");
                mWaybillMobileType.setTextColor(ContextCompat.getColor(mContext, R.color.color_orange));
                mWaybillMobileType.setBackgroundResource(R.drawable.shape_secret_tag_bg);
            } else if (destType == 3) {
                mWaybillMobileType.setVisibility(View.VISIBLE);
                mWaybillMobileType.setText("完整");
                mWaybillMobileType.setTextColor(ContextCompat.getColor(mContext, R.color.ui_color_blue));
                mWaybillMobileType.setBackgroundResource(R.drawable.shape_complete_tag_bg);
            } else {
                mWaybillMobileType.setVisibility(View.GONE);
            }
            mIConAbnormal.setVisibility(View.GONE);
            mIConAbnormal.setBackgroundResource(R.mipmap.uw_icon_abnormal);
        }

        // Clicks on the abnormal icon go to the adapter's child-click listener.
        helper.addOnClickListener(R.id.iv_icon_abnormal);
    }

    /**
     * Returns a new list in data order on every call, so its cost grows with the data size. An
     * empty result means nothing is checked.
     */
    public List<BatchOrder> getCheckedOrders() {
        List<BatchOrder> checkedOrders = new ArrayList<>();
        for (BatchOrder batchOrder : getData()) {
            if (batchOrder.isChecked()) {
                checkedOrders.add(batchOrder);
            }
        }
        return checkedOrders;
    }

    public void removeByBillCode(String billCode) {
        if (TextUtils.isEmpty(billCode)) {
            return;
        }
        // After remove(i) the later items shift down one place, so i is stepped back to recheck
        // the same index. Example: with codes A, B, B and billCode B, index 1 is removed twice,
        // deleting both duplicates.
        for (int i = 0; i < getData().size(); i++) {
            if (billCode.equals(getData().get(i).getBillCode())) {
                remove(i);
                i--;
            }
        }
    }

    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    /**
     * Only the flags change here. notifyDataSetChanged then rebinds the rows so the checkboxes
     * match, and this method does not call selectionListener itself.
     */
    public void setAllChecked(boolean checked) {
        for (BatchOrder batchOrder : getData()) {
            batchOrder.setChecked(checked);
        }
        notifyDataSetChanged();
    }
}
