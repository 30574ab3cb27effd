/*
 * Binds shelf rows for tidying: a shelf-layer label, a package-count label with its trailing
 * number colored, and an arrange button enabled only when the count is at most 10. Both the
 * arrange button and the whole row are registered as child clicks.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.marketdomin.entity.result.wb.tidy.TidyShelfResultBean;

import java.util.LinkedList;

public class WbUnTidyShelfAdapter extends BaseQuickAdapter<TidyShelfResultBean, BaseViewHolder> {

    public WbUnTidyShelfAdapter() {
        super(R.layout.wb_process_my_tidy_shelf_item, new LinkedList<>());
    }

    @Override
    public void convert(BaseViewHolder helper, TidyShelfResultBean item) {
        helper.setText(R.id.tv_shelf_layer, ResourceUtils.getString(R.string.wb_process_tidy_shelf_layer_label, item.getShelfCode()));

        int stockTakingCount = item.getStockTakingCount();
        // The formatted string must end with the count, because the span below is measured back
        // from the end.
        String colorStr = ResourceUtils.getString(R.string.wb_process_tidy_pkg_count_label, stockTakingCount);
        SpannableString spannableString = new SpannableString(colorStr);
        // The span covers only the count's digits at the end of the string. Example: count 7
        // colors the last character and count 12 the last two.
        spannableString.setSpan(
                new ForegroundColorSpan(ResourceUtils.getColor(R.color.color_ff8f04)),
                colorStr.length() - String.valueOf(stockTakingCount).length(),
                colorStr.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        helper.setText(R.id.tv_pkg_count, spannableString);

        helper.addOnClickListener(R.id.btArrange);

        View publishBtn = helper.getView(R.id.btArrange);
        // Example: a count of 10 enables the button with the blue background; 11 disables it with
        // the grey one.
        boolean isEnable = stockTakingCount <= 10;
        publishBtn.setEnabled(isEnable);
        publishBtn.setClickable(isEnable);
        publishBtn.setFocusable(isEnable);
        helper.setBackgroundRes(R.id.btArrange,
                isEnable ? R.drawable.basic_bg_corner_24_blue : R.drawable.basic_bg_corner_22_gray);

        // The whole row is also a child click, so the host gets row taps through the same listener
        // as arrange taps.
        helper.addOnClickListener(R.id.layout_my_tidy_shelf_item);
    }
}
