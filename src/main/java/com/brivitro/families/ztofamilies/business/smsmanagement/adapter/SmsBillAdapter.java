/*
 * Binds one SMS bill entry to a list row by matching its numeric type against a caller-supplied
 * category list. A match names the row and decides whether the count is signed as income, expense
 * or neither. The category list can be swapped with setItems. The layout's original count colour
 * is cached so that unsigned rows can undo a tint left on a reused view.
 */
package com.brivitro.families.ztofamilies.business.smsmanagement.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.BillCategory;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.marketdomin.entity.result.SmsBillBean;
import android.content.res.ColorStateList;
import android.widget.TextView;

import java.util.List;

public class SmsBillAdapter extends BaseQuickAdapter<SmsBillBean, BaseViewHolder> {
    /**
     * Each entry is matched by comparing its code with the decimal string of the bill type, and
     * the list is read again on every bind.
     */
    public List<BillCategory> items;
    private ColorStateList defaultCountColors;

    public SmsBillAdapter(List<BillCategory> itemList) {
        super(R.layout.sms_manager_recycle_item_sms_bills);
        this.items = itemList;
    }

    /**
     * No redraw is requested here, so rows already on screen keep their text until they are bound
     * again.
     */
    public void setItems(List<BillCategory> items) {
        this.items = items;
    }

    @Override
    public void convert(BaseViewHolder helper, SmsBillBean item) {
        if (item == null) return;
        // With no categories, convert returns before touching any view, so even the date is not
        // set.
        if (items == null || items.isEmpty()) return;
        // This runs on the first bind that gets this far, before this adapter has tinted any count
        // view, so the cached list is the layout's own colour.
        if (defaultCountColors == null) {
            defaultCountColors = ((TextView) helper.getView(R.id.tv_count)).getTextColors();
        }
        for (BillCategory category : items) {
            int type = item.getType();
            // Type 8 matches only a category whose code is exactly "8". Every matching category is
            // applied in turn, so the last match wins; with no match, the name and count are left
            // unset.
            if (String.valueOf(type).equals(category.getCode())) {
                helper.setText(R.id.tv_name, category.getName());

                // Income types get a "+" prefix in the app colour, and expense types get a "-"
                // prefix in red. Other types show an unsigned count in the layout's default text
                // colour.
                boolean isIncome = (type == 1 || type == 8 || type == 4 || type == 10 ||
                        type == 11 || type == 12 || type == 13 || type == 15);
                boolean isExpense = (type == 2 || type == 9 || type == 14 || type == 16);
                String countDes = ResourceUtils.getString(R.string.sms_management_balance_sms_recharge_records_count_des,item
                        .getSmsCount());
                if (isExpense) {
                    helper.setText(R.id.tv_count, "-" + countDes);
                    helper.setTextColor(R.id.tv_count, ResourceUtils.getColor(R.color.basic_text_light_red_color));
                } else if (isIncome) {
                    helper.setText(R.id.tv_count, "+" + countDes);
                    helper.setTextColor(R.id.tv_count, ResourceUtils.getColor(R.color.color_app));
                } else {
                    // Restoring the cached list, rather than a fixed colour, returns a view that
                    // last showed red or the app colour to the layout default.
                    helper.setText(R.id.tv_count, countDes);
                    ((TextView) helper.getView(R.id.tv_count)).setTextColor(defaultCountColors);
                }
            }
        }
        helper.setText(R.id.tv_date, item.getDate());

    }


}
