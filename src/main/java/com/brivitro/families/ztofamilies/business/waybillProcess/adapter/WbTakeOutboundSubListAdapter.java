/*
 * Binds pending-pickup outbound rows and looks up each logo URL by express company code through
 * the BaseInfoConfigDao given to the constructor. Each row's checkbox writes a checked flag onto
 * its TakeOutBean. When a selectionListener is set, the checkbox also reports the total checked
 * count, recomputed by scanning the whole list. selectAll and uncheckAll set every flag and rebind
 * the list.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.adapter;

import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.FilterChangeListener;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.marketdomin.entity.result.wb.wxremind.TakeOutBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 待取件出库列表
 */
public class WbTakeOutboundSubListAdapter extends BaseQuickAdapter<TakeOutBean, BaseViewHolder> {

    public FilterChangeListener selectionListener;

    /**
     * Must be non-null, because convert calls it for every non-null row.
     */
    public BaseInfoConfigDao logoResolver;

    public WbTakeOutboundSubListAdapter(BaseInfoConfigDao logoResolver) {
        super(R.layout.wb_process_take_outbound_sub_list_adapter);
        this.logoResolver = logoResolver;
    }

    /**
     * The count is recounted over all rows. Example: with five rows and one already checked,
     * checking another reports 2.
     */
    private void onItemChecked(TakeOutBean datum, CompoundButton buttonView, boolean isChecked) {
        datum.setChecked(isChecked);
        if(selectionListener != null) {
            selectionListener.onCheckedCountChanged(getCheckedItems().size());
        }
    }

    @Override
    public void convert(BaseViewHolder helper, TakeOutBean item) {
        if (item == null) {
            return;
        }

        SimpleDraweeView logo = helper.getView(R.id.ivLogo);
        String logoUrl = logoResolver.getLogoUrl(item.getExpressCompanyCode());
        ImageLoader.loadImage(logo, logoUrl);

        helper.setText(R.id.tvOrderNum, item.getBillCode());
        // The receiver name comes first, then the mobile, separated by one space.
        helper.setText(R.id.tvUserName, String.format("%1$s %2$s", item.getReceiverName(), item.getReceiveMobile()));
        helper.setText(R.id.tvInstorageTime, item.getEnterDate());
        helper.setText(R.id.tvWaybillNo, item.getTakeCode());

        // The listener is attached before the state is restored. If a recycled box changes state,
        // the callback gets this row's own item and writes back the value it already holds.
        helper.setOnCheckedChangeListener(R.id.cbChecked, (buttonView, isChecked) ->
                onItemChecked(item, buttonView, isChecked)
        );

        helper.setChecked(R.id.cbChecked, item.isChecked());
    }

    /**
     * Returns a new list in data order, which is empty when no row is checked.
     */
    public List<TakeOutBean> getCheckedItems() {
        List<TakeOutBean> data = getData();

        List<TakeOutBean> result = new ArrayList<>();
        for (TakeOutBean datum : data) {
            if (datum.isChecked()) {
                result.add(datum);
            }
        }
        return result;
    }

    public void setSelectionListener(FilterChangeListener listener) {
        this.selectionListener = listener;
    }

    public void uncheckAll() {
        List<TakeOutBean> data = getData();
        for (TakeOutBean d : data) {
            d.setChecked(false);
        }
        // This method sends no count to selectionListener itself.
        notifyDataSetChanged();
    }

    public void selectAll() {
        List<TakeOutBean> data = getData();
        for (TakeOutBean d : data) {
            d.setChecked(true);
        }
        notifyDataSetChanged();
    }
}
