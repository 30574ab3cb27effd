/*
 * Binds stock entries that have a problem into list rows. Each row shows the logo, formatted bill
 * code, recipient, upload date, problem type text and a checkbox. Checking a box writes the
 * entry's isChecked flag and reports the total checked count to selectListener. That listener is
 * called without a null check, so setSelectListener has to run first. getCheckedItems, checkAll
 * and uncheckAll read or rewrite the flags across the whole data list, and the last two redraw
 * every row.
 */
package com.brivitro.families.ztofamilies.business.stock.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.BillCodeFormatter;
import com.brivitro.families.ztofamilies.DateFormatter;
import com.brivitro.families.ztofamilies.FilterChangeListener;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.marketdomin.entity.result.EnterStockResult;

import java.util.ArrayList;
import java.util.List;

public class StockProblemAdapter extends BaseQuickAdapter<EnterStockResult, BaseViewHolder> {

    public BaseInfoConfigDao logoProvider;
    public FilterChangeListener selectListener;

    public StockProblemAdapter(BaseInfoConfigDao provider, @LayoutRes int layoutResId) {
        super(layoutResId);
        this.logoProvider = provider;
    }

    @Override
    public void convert(BaseViewHolder helper, final EnterStockResult result) {
        SimpleDraweeView waybillLogo = helper.getView(R.id.waybill_logo);
        ImageLoader.loadImage(waybillLogo, logoProvider.getLogo(result.getCompany()));

        helper.setText(R.id.waybill_num, BillCodeFormatter.format(result.getBillCode()));

        // The recipient falls back to the mobile number alone when no name is present; otherwise
        // it is the name and mobile separated by a space.
        helper.setText(R.id.recipients,
                result.getReceiveMan() == null
                        ? result.getReceiveManMobile()
                        : result.getReceiveMan() + " " + result.getReceiveManMobile());

        helper.setText(R.id.upload_date, DateFormatter.format(result.getUploadDate()));

        helper.setText(R.id.tv_problems, result.getProblemType());

        final CheckBox checkBox = helper.getView(R.id.checkbox);
        // A fresh listener is attached on each bind, before setChecked, so a recycled checkbox
        // stops updating the entry it showed before. If the restored state differs from the box's
        // current one, setChecked fires this listener and the count is recomputed.
        checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                result.isChecked = isChecked;
                selectListener.onCheckedCountChanged(getCheckedItems().size());
            }
        });

        checkBox.setChecked(result.isChecked);
    }

    /**
     * Scans the full data list on every call, so the result keeps list order and costs one pass
     * over all entries.
     */
    public List<EnterStockResult> getCheckedItems() {
        List<EnterStockResult> checkedResults = new ArrayList<>();
        for (EnterStockResult result : getData()) {
            if (result.isChecked) {
                checkedResults.add(result);
            }
        }
        return checkedResults;
    }

    public void setSelectListener(FilterChangeListener listener) {
        selectListener = listener;
    }

    public void uncheckAll() {
        for (EnterStockResult result : getData()) {
            result.isChecked = false;
        }
        notifyDataSetChanged();
    }

    public void checkAll() {
        for (EnterStockResult result : getData()) {
            result.isChecked = true;
        }
        notifyDataSetChanged();
    }
}
