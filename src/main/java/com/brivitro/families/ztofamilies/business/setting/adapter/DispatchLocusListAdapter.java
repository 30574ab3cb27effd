/*
 * Shows one courier company row for dispatch tracks. Each row has the company name, a logo, an
 * opened or unopened label and a status tag. The binding state decides the action button text and
 * color and fills the site and salesman lines. An expand flag toggles the arrow icon and the
 * detail section. Header, status and action taps go to the adapter's child-click listener.
 */
package com.brivitro.families.ztofamilies.business.setting.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.marketdomin.entity.result.setting.DispatchLocusBean;

/**
 * 配送轨迹列表适配器
 */
public class DispatchLocusListAdapter extends BaseQuickAdapter<DispatchLocusBean, BaseViewHolder> {

  public DispatchLocusListAdapter() {
    super(R.layout.settings_item_dispatch_locus);
  }

  @Override
  public void convert(@NonNull BaseViewHolder helper, DispatchLocusBean item) {
    helper.setText(R.id.tv_locus_company_name, item.getExpressCompanyName());
    // The logo goes into the view with id btnTitleNav, and ImageLoader loads it from the item's
    // image address.
    SimpleDraweeView logoImage = helper.getView(R.id.btnTitleNav);
    ImageLoader.load(logoImage, item.getCompanyImg());
    //状态是否开通显示
    helper.setText(R.id.tv_locus_open_status, item.isUnOpened() ?
            R.string.settings_ex_company_data_push_manager_unapply
            : R.string.settings_ex_company_data_push_manager_apply_pass);

    // When bound, the button offers rebinding and the site and salesman lines are filled in; when
    // unbound, it offers binding.
    if (item.binding()) {
      //设置绑定状态
      helper.setText(R.id.tv_delete,R.string.basic_change_the_binding);

      //站点
      String branchName = item.getBranchName();
      if (branchName == null) {
        // Null becomes an empty string, so the formatted line never contains the word "null".
        branchName = "";
      }
      helper.setText(R.id.tv_locus_site_name, ResourceUtils.getFormattedString(R.string.settings_ex_company_dispatch_locus_site_name, branchName));

      //业务员
      String zztStaffName = item.getZztStaffName();
      if (zztStaffName == null) {
        zztStaffName = "";
      }
      helper.setText(R.id.tv_locus_salesman_name, ResourceUtils.getFormattedString(
              R.string.settings_ex_company_dispatch_locus_salesman_name, zztStaffName));
    } else {
      //设置未绑定状态
      helper.setText(R.id.tv_delete,R.string.basic_binding);

      //站点、业务员信息
      helper.setText(R.id.tv_locus_site_name, ResourceUtils.getString(R.string.settings_ex_company_dispatch_locus_unbinding_site_and_salesman));
    }
    // The salesman line shows only for bound items; unbound ones show just the site line with the
    // unbound message.
    helper.setGone(R.id.tv_locus_salesman_name, item.binding());

    //设置按钮
    //未绑定状态采用高亮色，已绑定状态采用普通色
    helper.setTextColor(R.id.tv_delete, Color.parseColor(item.binding() ? "#1574E1" : "#EC0000"));

    //状态标签
    helper.setText(R.id.tv_value, item.getStatusLabel());

    // Header, status label and action button report taps to the adapter's child-click listener.
    helper.addOnClickListener(R.id.item_header, R.id.tv_value, R.id.tv_delete);
    // Expanded rows get the down arrow and show the detail section, and collapsed rows hide it
    // entirely.
    helper.setImageResource(R.id.endDateButton, item.isExpand() ? R.mipmap.basic_ic_arrow_down : R.mipmap.basic_ic_arrow_up);
    helper.setGone(R.id.ll_locus_detail, item.isExpand());
  }
}
