/*
 * Binds each parcel search result into a list row: waybill number, company logo, problem label,
 * leave-type icon and text, take code, update time, receiver, remark, status labels and a
 * waybill-type icon. convert fills one row per call. It then builds a fresh tag adapter over the
 * shared tagList and stores that adapter and the row's tag layout in fields, so setTags can refill
 * the list and redraw. setTags therefore works only after convert has set tagLayout and
 * tagAdapter; called earlier, it fails on a null field.
 */
package com.brivitro.families.ztofamilies.business.query.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.DateUtils;
import com.brivitro.families.ztofamilies.ExpressViewBuilder;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.StringUtils;
import com.zhy.view.flowlayout.TagAdapter;
import com.brivitro.marketdomin.entity.result.QueryEnterInfoResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜索快递的适配器
 */
public class SearchExpressRecyclerAdapter extends BaseQuickAdapter<QueryEnterInfoResult, BaseViewHolder> {
    /**
     * Kept for the LayoutInflater that turns each tag string into a view.
     */
    public Context context;
    /**
     * One list backs every tag adapter built in convert; setTags clears it and refills it with the
     * tags of the row being bound.
     */
    public List<String> tagList = new ArrayList<>();
    public TagAdapter<String> tagAdapter;
    public TagFlowLayout tagLayout;

    public SearchExpressRecyclerAdapter(Context context) {
        super(R.layout.item_search_express_result);
        this.context = context;
    }

    /**
     * Shows the given tags in the current tagLayout; for null or an empty array it hides the
     * layout and leaves tagList as it was.
     */
    public final void setTags(String[] tags) {
        if (tags == null || tags.length == 0) {
            tagLayout.setVisibility(View.GONE);
            return;
        }
        tagList.clear();
        tagList.addAll(Arrays.asList(tags));
        tagAdapter.notifyDataChanged();
        tagLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Sets each row view from the entity, registers child click ids so taps reach the adapter's
     * item child click listener, then wires the tag layout.
     */
    @Override
    public void convert(@NonNull BaseViewHolder holder, QueryEnterInfoResult entity) {
        holder.setText(R.id.tv_search_result_wbno, entity.getBillCode());
        ImageLoader.loadImage((SimpleDraweeView) holder.getView(R.id.img_exp_logo), entity.getLogo());
        //查询是否有异常
        String problemFlag = entity.getProblemFlag();
        // Only a non-empty flag equal to "0" counts; any other value, null included, hides the
        // problem label.
        boolean isBlockListIntercept = !StringUtils.isEmpty(problemFlag) && problemFlag.equals("0");
        holder.setVisible(R.id.tv_search_result_is_problem, isBlockListIntercept);
        if (isBlockListIntercept) {
            // Text and color are set only when the label shows; a recycled row that hides it keeps
            // whatever it had before.
            holder.setText(R.id.tv_search_result_is_problem, com.brivitro.componentlib.R.string.wb_search_exp_status_problem_flag);
            holder.setTextColor(R.id.tv_search_result_is_problem, Color.parseColor("#FF4A50"));
        }
        //派件查询列表图标
        ExpressViewBuilder.setLeaveTypeIcon(holder.getView(R.id.tv_pick_up_state), entity.getLeaveType());
        ExpressViewBuilder.setLeaveTypeText(holder.getView(R.id.tv_pick_up_state_text), entity.getLeaveType());
        //派件码
        holder.setText(R.id.tv_search_take_code, entity.getTakeCode());
        //派件时间
        holder.setText(R.id.tv_search_pick_up_time, DateUtils.formatDate(entity.getUpdateDate()));
        //收件人
        boolean receiveManEmpty = StringUtils.isEmpty(entity.getReceiveMan());
        // In this holder setGone(id, true) makes the view visible and false makes it gone, so the
        // name shows only when one is present.
        holder.setGone(R.id.tv_search_pick_up_mobile_name, !receiveManEmpty);
        holder.setText(R.id.tv_search_pick_up_mobile_name, receiveManEmpty ? "" : entity.getReceiveMan());
        //收件人电话号
        String receiverPhone = entity.getReceiveManMobile();
        holder.setText(R.id.tv_search_pick_up_mobile, receiverPhone);
        //备注
        if (StringUtils.isEmpty(entity.getRemark())) {
            // A false flag hides the remark view when there is no remark; otherwise it is made
            // visible with a fixed prefix before the text.
            holder.setGone(R.id.tv_search_result_remark, false);
        } else {
            holder.setVisible(R.id.tv_search_result_remark, true);
            holder.setText(R.id.tv_search_result_remark, "备注：" + entity.getRemark());
        }
        //照片
        holder.setGone(R.id.img_sign_bills, entity.hasImg());
        //运单图标
        bindWaybillIcon(holder, entity);
        //更多包裹
        holder.setGone(R.id.tv_search_more_pkgs, entity.isShowMorePkg());
        //缺件
        holder.setGone(R.id.tv_exp_status_missing, 9 == entity.getLeaveType());
        //到件
        holder.setGone(R.id.tv_exp_status_inbound, entity.leaveFlagIsInbound());
        //设置item内需点击及子view的事件监听
        holder.addOnClickListener(R.id.btn_search_result_call, R.id.btn_search_result_cloud_call,
                R.id.btn_search_result_contact);
        holder.addOnClickListener(R.id.tv_search_result_edit, R.id.btn_search_result_report_problem,
                R.id.tv_search_result_add_remark);
        holder.addOnClickListener(R.id.tv_search_more_pkgs, R.id.ll_sign_bills, R.id.tv_search_result_wbno);
        // These fields are overwritten for every bound row, so after a bind they point at the last
        // bound row's layout and adapter.
        tagLayout = holder.getView(R.id.ll_tags);
        tagAdapter = new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflates with attach set to false, using tagLayout only for layout parameters;
                // the flow layout places the returned view itself.
                TextView tag = (TextView) LayoutInflater.from(SearchExpressRecyclerAdapter.this.context)
                        .inflate(R.layout.tag_blue, SearchExpressRecyclerAdapter.this.tagLayout, false);
                tag.setText(s);
                return tag;
            }
        };
        tagLayout.setAdapter(tagAdapter);
        // Runs last because setTags reads the tagLayout and tagAdapter just assigned.
        setTags(entity.getTags());
    }

    /**
     * Types 1 to 3 each pick their own icon. For any other type, a ZTO company code
     * (case-insensitive) hides the icon view and returns early without setting an image.
     */
    public final void bindWaybillIcon(@NonNull BaseViewHolder holder, QueryEnterInfoResult entity) {
        int waybillType = entity.getWaybillType();
        String companyCode = entity.getExpressCompanyCode();
        boolean isCurrentZto = !StringUtils.isEmpty(companyCode) && companyCode.equalsIgnoreCase("ZTO");
        // Shows the icon only for a positive type: type 2 shows its own icon, while type 0 leaves
        // the view gone even though the default branch may still set an image on it.
        holder.setGone(R.id.img_waybill, waybillType > 0);
        switch (waybillType) {
            case 3:
                holder.setImageResource(R.id.img_waybill, com.brivitro.componentlib.R.mipmap.wb_process_ic_xian1);
                break;
            case 2:
                holder.setImageResource(R.id.img_waybill, com.brivitro.componentlib.R.mipmap.wb_process_ic_zun1);
                break;
            case 1:
                holder.setImageResource(R.id.img_waybill, com.brivitro.componentlib.R.mipmap.wb_process_ic_bao1);
                break;
            default:
                // Type 5 with a company code matching the one checked above, in any letter case,
                // hides the view and returns; type 5 with another code stays visible and gets the
                // fallback icon below.
                if (isCurrentZto) {
                    holder.setGone(R.id.img_waybill, false);
                    return;
                }
                //运单不是包、尊、险类型时，若不是中通单则显示该图标
                holder.setImageResource(R.id.img_waybill, com.brivitro.componentlib.R.mipmap.wb_process_ic_zen1);
                break;
        }
    }
}
