/*
 * Binds each settlement partner row as a radio button. Its label prefix, left icon and text color
 * depend on partnerType and courierType. Its checked state and the lbTitleTip visibility come from
 * comparing the adapter's expressCode with the item's code. expressCode and noChoose are public
 * fields read on every bind, so changing them only affects rows bound afterwards.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;

import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.marketdomin.entity.result.account.SettlementPartnerResult;

import java.util.LinkedList;

/**
 * 业务员选择:列表item
 */
public class SalesmanChooseItemAdapter extends BaseQuickAdapter<SettlementPartnerResult.SettlementPartner, BaseViewHolder> {

    /**
     * Code of the selected partner. When it is null or empty, every row binds unchecked.
     */
    public String expressCode;
    /**
     * When true, partnerType 3 rows are shown grey and forced unchecked, whatever expressCode
     * holds.
     */
    public boolean noChoose;

    /**
     * @param layoutResId 布局
     * @param expressCode 当前选中的合作对象
     * @param noChoose    是否不选择,选择无合作对象后,置灰显示
     */
    public SalesmanChooseItemAdapter(@LayoutRes int layoutResId, String expressCode, boolean noChoose) {
        // Starts with an empty list, so no rows show until data is supplied.
        super(layoutResId, new LinkedList<>());
        this.expressCode = expressCode;
        this.noChoose = noChoose;
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void convert(BaseViewHolder helper, SettlementPartnerResult.SettlementPartner item) {
        AppCompatRadioButton radioButton = helper.getView(R.id.rbBtnSelector);

        // The name is the base text, and the branches below only prepend a prefix, so partnerType
        // 3 shows the bare name. Example: partnerType 1 with courierType 0 and name "A" becomes
        // "业务员 - A".
        StringBuilder textBuilder = new StringBuilder(item.getExpressName());
        Drawable leftDrawable = null;
        //partnerType:合作对象类型(1:业务员,2:网点,3:不结算),courierType:是否兼网(partnerType=1时该字段有效):1=是,非1=否
        if (2 == item.getPartnerType()) {

            textBuilder.insert(0, "网点 - ");

            leftDrawable = ContextCompat.getDrawable(mContext, R.mipmap.wb_process_ic_partner_site);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size; with empty bounds the icon would not show.
            if (leftDrawable != null)
                leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());

            radioButton.setTextColor(ResourceUtils.getColor(R.color.color_title_text));
        } else if (1 == item.getPartnerType()) {

            // A partnerType 1 entry with courierType 1 gets the same "网点 - " prefix and site icon
            // as partnerType 2.
            if (1 == item.getCourierType()) {
                textBuilder.insert(0, "网点 - ");
                leftDrawable = ContextCompat.getDrawable(mContext, R.mipmap.wb_process_ic_partner_site);
            } else {
                textBuilder.insert(0, "业务员 - ");
                leftDrawable = ContextCompat.getDrawable(mContext, R.mipmap.wb_process_ic_partner_salesman);
            }

            if (leftDrawable != null)
                leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());

            radioButton.setTextColor(ResourceUtils.getColor(R.color.color_title_text));
        } else if (3 == item.getPartnerType()) {
            leftDrawable = ContextCompat.getDrawable(mContext, R.mipmap.wb_process_ic_partner_no_choose);
            if (leftDrawable != null)
                leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());

            if (noChoose) {
                radioButton.setTextColor(ResourceUtils.getColor(R.color.color_grey));
            } else {
                radioButton.setTextColor(ResourceUtils.getColor(R.color.color_title_text));
            }
        }

        // Because the button is not clickable, a tap cannot change its checked state; that state
        // is set only from expressCode below.
        radioButton.setClickable(false);
        radioButton.setText(textBuilder.toString());
        // For a partnerType other than 1, 2 or 3, no icon is set and the text color is not
        // touched.
        radioButton.setCompoundDrawables(leftDrawable, null, null, null);

        // True only when expressCode is non-empty and equals this item's code; for example,
        // expressCode "X1" checks only the row whose code is "X1".
        boolean 选中 = !StringUtils.isEmpty(expressCode) && expressCode.equals(item.getExpressCode());
        //不结算默认不选中
        if (3 == item.getPartnerType() && noChoose) {
            // A greyed partnerType 3 row stays unchecked and hides the tip even when its code
            // matches expressCode.
            radioButton.setChecked(false);
            helper.setVisible(R.id.lbTitleTip, false);
        } else {
            radioButton.setChecked(选中);
            helper.setVisible(R.id.lbTitleTip, 选中);
        }
    }
}
