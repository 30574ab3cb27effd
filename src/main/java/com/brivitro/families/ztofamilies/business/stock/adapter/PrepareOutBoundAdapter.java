/*
 * Binds stock entries awaiting outbound into list rows. Each row shows the logo looked up through
 * logoProvider, the formatted bill code, the recipient, the upload date, the pick code, three flag
 * marks, a product-type icon and a checkbox. Toggling a box writes the entry's isChecked flag and
 * then reports the total checked count to selectListener. That listener is called without a null
 * check, so setSelectListener has to run before any box is toggled. getCheckedItems, checkAll,
 * uncheckAll and removeByBillCode work on the data list itself, so selection lives in the entries,
 * not the views.
 */
package com.brivitro.families.ztofamilies.business.stock.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.BillCodeFormatter;
import com.brivitro.families.ztofamilies.DateFormatter;
import com.brivitro.families.ztofamilies.FilterChangeListener;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.marketdomin.entity.result.EnterStockResult;

import java.util.ArrayList;
import java.util.List;

public class PrepareOutBoundAdapter extends BaseQuickAdapter<EnterStockResult, BaseViewHolder> {

    public BaseInfoConfigDao logoProvider;
    public FilterChangeListener selectListener;

    public PrepareOutBoundAdapter(BaseInfoConfigDao logoProvider,  @LayoutRes int layoutResId) {
        super(layoutResId);
        this.logoProvider = logoProvider;
    }

    @Override
    public void convert(BaseViewHolder helper, final EnterStockResult result) {

        SimpleDraweeView waybillLogo = helper.getView(R.id.waybill_logo);
        ImageLoader.loadImage(waybillLogo,
                logoProvider.getLogo(result.getCompany()));

        helper.setText(R.id.waybill_num,  BillCodeFormatter.format(result.getBillCode()));

        // With no receiver name only the mobile number is shown; otherwise the name and mobile are
        // joined by a single space.
        helper.setText(R.id.recipients,
                result.getReceiveMan() == null
                        ? result.getReceiveManMobile()
                        : result.getReceiveMan() + " " + result.getReceiveManMobile());

        helper.setText(R.id.upload_date,
                DateFormatter.format(result.getUploadDate()));
        helper.setText(R.id.pick_num, result.getTakeCode());

        // Each mark is visible only when its flag equals 1; any other value, including 0, uses
        // GONE, so the mark takes no space in the row.
        helper.getView(R.id.hurry_mark).setVisibility(result.getIsHurry() == 1 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.timeout_mark).setVisibility(result.getIsTimeOut() == 1 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.delivery_mark).setVisibility(result.getIsSend() == 1 ? View.VISIBLE : View.GONE);

        // The listener is replaced before the state is set, so a recycled row's old listener, tied
        // to its previous entry, cannot change that entry's flag. If the restored state differs
        // from the box's current one, setChecked fires the new listener and the count is
        // recomputed.
        helper.setOnCheckedChangeListener(R.id.checkbox,
                (buttonView, isChecked) -> onItemChecked(result, buttonView, isChecked));
        helper.setChecked(R.id.checkbox, result.isChecked);

        final AppCompatImageView productTypeImage = helper.getView(R.id.product_type_image);
        int productTypeCode = result.getWaybillType();

        String company = result.getCompany();
        // A company counts as ZTO only when its code is non-empty and matches ZTO ignoring case;
        // an empty code counts as not ZTO.
        boolean isZto = !StringUtils.isEmpty(company) && company.equalsIgnoreCase("ZTO");

        // The icon is visible for any positive type code; zero or negative codes hide it, though
        // the switch below still runs.
        if (productTypeCode > 0) {
            productTypeImage.setVisibility(View.VISIBLE);
        } else {
            productTypeImage.setVisibility(View.GONE);
        }

        switch (productTypeCode) {
            case 1: //保
                productTypeImage.setImageResource(R.mipmap.wb_process_ic_bao);
                break;
            case 2: //尊
                productTypeImage.setImageResource(R.mipmap.wb_process_ic_zun);
                break;
            // Worked cases: type 3 for ZTO shows the xian icon. Type 3 for another company is
            // first set to xian and then replaced by zen. Any other unmatched code for a non-ZTO
            // company gets zen.
            default:
                if (productTypeCode == 3) { //限
                    productTypeImage.setImageResource(R.mipmap.wb_process_ic_xian);
                }
                if (!isZto) {
                    productTypeImage.setImageResource(R.mipmap.wb_process_ic_zen);
                }
                break;
        }

    }

    /**
     * Stores the new state on the entry, then recounts the whole data list, so the listener
     * receives the total checked count rather than a change.
     */
    private void onItemChecked(EnterStockResult result, CompoundButton buttonView, boolean isChecked) {
        result.isChecked = isChecked;
        selectListener.onCheckedCountChanged(getCheckedItems().size());
    }

    public List<EnterStockResult> getCheckedItems() {
        List<EnterStockResult> checkedResults = new ArrayList<>();
        for (EnterStockResult result : getData()) {
            if (result.isChecked) {
                checkedResults.add(result);
            }
        }
        return checkedResults;
    }

    /**
     * Removes every entry whose bill code equals billCode; a null or empty code leaves the list as
     * it is. Stepping i back after remove keeps the entry that shifts into slot i from being
     * skipped, e.g. for codes [A, A, B] both A rows are removed.
     */
    public void removeByBillCode(final String billCode) {
        if (TextUtils.isEmpty(billCode)) {
            return;
        }
        for (int i = 0; i < getData().size(); i++) {
            if (billCode.equals(getData().get(i).getBillCode())) {
                remove(i);
                i--;
            }
        }
    }

    public void setSelectListener(FilterChangeListener listener) {
        selectListener = listener;
    }

    /**
     * Clears the flag on every entry, then redraws all rows so the checkboxes show the new flags.
     */
    public void uncheckAll() {
        for (EnterStockResult result : getData()){
            result.isChecked = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Sets the flag on every entry, then redraws all rows so each checkbox shows as checked.
     */
    public void checkAll() {
        for (EnterStockResult result : getData()){
            result.isChecked = true;
        }
        notifyDataSetChanged();
    }
}
