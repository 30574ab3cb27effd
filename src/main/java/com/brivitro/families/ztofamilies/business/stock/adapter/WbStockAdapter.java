/*
 * Binds tidy waybill beans into selectable rows. Each bean's logo URL is looked up in logoMap by
 * express company code and stored on the bean before it is loaded. Beans waiting on isWaitingExp
 * get a pending mark and a disabled checkbox. checkSelectable and uncheckSelectable change only
 * the beans that are not waiting, so waiting beans keep their flags. Checkbox changes write the
 * bean's isChecked and, when selectListener is set, report the total count from getCheckedItems.
 */
package com.brivitro.families.ztofamilies.business.stock.adapter;

import android.widget.CompoundButton;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.BillCodeFormatter;
import com.brivitro.families.ztofamilies.FilterChangeListener;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.marketdomin.entity.result.wb.tidy.TidyWbResultBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WbStockAdapter extends BaseQuickAdapter<TidyWbResultBean, BaseViewHolder> {

    public Map<String, String> logoMap;
    public FilterChangeListener selectListener;

    public WbStockAdapter(@LayoutRes int layoutResId, Map<String, String> map) {
        super(layoutResId);
        this.logoMap = map;
    }

    @Override
    public void convert(BaseViewHolder helper, final TidyWbResultBean item) {

        // The lookup runs on every bind and overwrites the bean's logo; a company code that is
        // absent from logoMap gives null.
        item.setLogo(logoMap.get(item.getExpressCompanyCode()));
        SimpleDraweeView waybillLogo = helper.getView(R.id.waybill_logo);
        ImageLoader.loadImage(waybillLogo, item.getLogo());

        helper.setText(R.id.waybill_num,  BillCodeFormatter.format(item.getBillCode()));

        helper.setText(R.id.recipients,
                item.getReceiveMan() == null
                        ? item.getReceiveManMobile()
                        : item.getReceiveMan() + " " + item.getReceiveManMobile());

        // The upload date is shown as the bean's own string, with no date formatting.
        helper.setText(R.id.upload_date, item.getUploadDate());
        helper.setText(R.id.pick_num, item.getTakeCode());
        // The pending mark follows the waiting flag, and each tag mark below follows a check that
        // its field equals 1.
        helper.setGone(R.id.pending_mark, item.isWaitingExp());

        helper.setEnabled(R.id.checkbox, !item.isWaitingExp());
        //标签
        helper.setGone(R.id.hurry_mark, item.getIsHurry() == 1);
        helper.setGone(R.id.timeout_mark, item.getIsTimeOut() == 1);
        helper.setGone(R.id.delivery_mark, item.getDelivery() == 1);
        helper.setGone(R.id.problem_mark, item.getIsProblem() == 1);

        // The listener is attached before the checked state is restored, so a recycled row's older
        // listener cannot change its previous bean.
        helper.setOnCheckedChangeListener(R.id.checkbox,
                (buttonView, isChecked) -> onItemChecked(item, buttonView, isChecked));

        helper.setChecked(R.id.checkbox, item.isChecked);
    }


    /**
     * A null selectListener is skipped, so the flag is still stored when no listener has been set.
     */
    private void onItemChecked(TidyWbResultBean item, CompoundButton buttonView, boolean isChecked) {
        item.isChecked = isChecked;
        if (selectListener != null) {
            selectListener.onCheckedCountChanged(getCheckedItems().size());
        }
    }

    public List<TidyWbResultBean> getCheckedItems() {
        List<TidyWbResultBean> checkedResults = new ArrayList<>();
        for (TidyWbResultBean result : getData()) {
            if (result.isChecked) {
                checkedResults.add(result);
            }
        }
        return checkedResults;
    }

    /**
     * Waiting beans keep their flag; for example, a waiting bean that was checked stays checked
     * after this call.
     */
    public void uncheckSelectable() {
        for (TidyWbResultBean result : getData()) {
            if (!result.isWaitingExp()){
                result.isChecked = false;
            }
        }
        notifyDataSetChanged();
    }

    public void checkSelectable() {
        for (TidyWbResultBean result : getData()){
            if (!result.isWaitingExp()){
                result.isChecked = true;
            }
        }
        notifyDataSetChanged();
    }


}
