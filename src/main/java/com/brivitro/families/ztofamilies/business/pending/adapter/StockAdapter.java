/*
 * Binds pending parcel records into list rows and tracks which rows are checked. convert fills
 * each row with the bill code, receiver contact, pick code, register time or days in stock,
 * courier logo and checkbox, then calls bindSmsStatus for the status badge. The check state lives
 * on each PendingBean, so setAllChecked, getCheckedItems and the checkbox listener all read and
 * write the items themselves, and SelectionListener hears whether anything is checked. The type,
 * smsMode and showStockDays fields choose which views and texts appear. baseInfoConfigs is
 * searched first for a logo, with the DAO as the fallback.
 */
package com.brivitro.families.ztofamilies.business.pending.adapter;

import android.graphics.Color;
import android.widget.CompoundButton;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.BillCodeFormatter;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.DateFormatter;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.pending.PendingBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StockAdapter extends BaseQuickAdapter<PendingBean, BaseViewHolder> {

    /**
     * 当前项是否展示在库天数
     */
    public boolean showStockDays;
    /**
     * Told about check changes from the checkbox listener; while null, a toggle is only stored on
     * the item.
     */
    public SelectionListener listener;
    /**
     * Searched by getResourceByCode; setBaseInfoConfigs may set it to null, and then that lookup
     * returns null for every code.
     */
    public List<BaseInfoConfigEntity> baseInfoConfigs = new ArrayList<>();
    public BaseInfoConfigDao baseInfoConfigDao;
    /**
     * Stays -1 with the three-argument constructor, so neither the type 7 nor the type 6 branch in
     * convert and bindSmsStatus runs.
     */
    public int type = -1;
    /**
     * When true, bindSmsStatus shows only the reminder badge and skips every type-specific branch.
     */
    public boolean smsMode = false;

    public StockAdapter(@LayoutRes int layoutResId, BaseInfoConfigDao baseInfoConfigDao, int type, boolean showStockDays) {
        super(layoutResId);
        this.type = type;
        this.baseInfoConfigDao = baseInfoConfigDao;
        this.showStockDays = showStockDays;
    }

    public StockAdapter(@LayoutRes int layoutResId, BaseInfoConfigDao baseInfoConfigDao, boolean showStockDays) {
        super(layoutResId);
        this.baseInfoConfigDao = baseInfoConfigDao;
        this.showStockDays = showStockDays;
    }

    /**
     * Writes the flag onto every loaded item and redraws all rows so the checkboxes follow; the
     * SelectionListener is not called here.
     */
    public void setAllChecked(boolean flag) {
        List<PendingBean> items = getData();
        for (PendingBean item : items) {
            item.setChecked(flag);
        }
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder holder, PendingBean item) {
        holder.setText(R.id.txt_order_code, BillCodeFormatter.format(item.getBillCode()));
        String mobile = item.getReceiveManMobile();
        String receiver = item.getReceiveMan();
        mobile = StringUtils.isEmpty(mobile) ? "" : mobile;
        receiver = StringUtils.isEmpty(receiver) ? "" : receiver;
        // Mobile "123" and name "A" give "123 A"; an empty or null mobile gives just the name, and
        // both empty give "".
        holder.setText(R.id.txt_client_name, StringUtils.isEmpty(mobile) ? receiver : mobile + " " + receiver);
        holder.setText(R.id.txt_pick_code, item.getTakeCode());
        // With BaseQuickAdapter's setGone, false hides the view, so type 7 rows show neither the
        // call button nor the pick code.
        if (7 == type) {
            holder.setGone(R.id.tv_call, false);
            holder.setGone(R.id.txt_pick_code, false);
        }
        //默认列表展示在库天数
        if (showStockDays) {
            holder.setText(R.id.txt_register_date_time_label, "入库天数:");
            // The register date is used as epoch milliseconds; a result of 0 shows the
            // within-24-hours text, and 3 shows "3天".
            int days = DateFormatter.daysBetween(new Date(item.getRegisterDate()), new Date());
            holder.setText(R.id.txt_register_date_time, days == 0 ? "24小时内" : days + "天");
        } else {
            holder.setText(R.id.txt_register_date_time_label, "入库时间:");
            holder.setText(R.id.txt_register_date_time, DateFormatter.format(item.getRegisterDate()));
        }

        holder.setGone(R.id.tv_sign_not_leave, item.getIsSignNotLeave() == 1);
        SimpleDraweeView draweeView = holder.getView(R.id.img_logo);
        // A null or "" result (no table, empty code or no match) sends the lookup to the DAO
        // instead.
        String resource = getResourceByCode(item.getCompanyCode());
        if (StringUtils.isEmpty(resource)) {
            ImageLoader.load(draweeView, baseInfoConfigDao.findResource(item.getCompanyCode()));
        } else {
            ImageLoader.load(draweeView, resource);
        }
        // The new listener is attached before the checkbox state is set at 176, so that setChecked
        // can only fire this row's listener, which writes back the same value; in the other order
        // a recycled row's old listener would copy this item's state onto the previous item.
        holder.setOnCheckedChangeListener(R.id.checkbox, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setChecked(isChecked);
                // Recounts all items on each toggle and reports only whether at least one is
                // checked.
                if (listener != null) listener.onCheckedCountChanged(getCheckedItems().size() > 0);
            }
        });
        holder.setChecked(R.id.checkbox, item.isChecked());
        bindSmsStatus(holder, item);
    }

    public List<PendingBean> getCheckedItems() {
        List<PendingBean> items = new ArrayList<>();
        for (PendingBean item : getData()) {
            if (item.isChecked()) items.add(item);
        }
        return items;
    }

    /**
     * Returns null for a null table or empty code, "" when no config code equals it, and otherwise
     * the resource of the first match.
     */
    public final String getResourceByCode(String code) {
        if (baseInfoConfigs == null || StringUtils.isEmpty(code)) return null;
        String resource = "";
        for (BaseInfoConfigEntity baseInfoConfig : baseInfoConfigs) {
            String c = baseInfoConfig.getCode();
            if (!StringUtils.isEmpty(c) && c.equals(code)) {
                resource = baseInfoConfig.getResource();
                break;
            }
        }
        return resource;
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public void setBaseInfoConfigs(List<BaseInfoConfigEntity> baseInfoConfigs) {
        this.baseInfoConfigs = baseInfoConfigs;
    }

    public void setSmsMode(boolean smsMode) {
        this.smsMode = smsMode;
    }

    public interface SelectionListener {

        void onCheckedCountChanged(boolean hasSelection);
    }

    /**
     * smsMode takes precedence over type; outside smsMode, only types 7 and 6 fill in any status
     * text.
     */
    public final void bindSmsStatus(BaseViewHolder holder, PendingBean item) {
        //取件短信
        if (smsMode) {
            holder.setGone(R.id.txt_sms_status, true);
            // IsSmsEnter 0 shows the pending-reminder text on the app-colored background; any
            // other value shows the reminded text on light blue.
            holder.setText(R.id.txt_sms_status, item.getIsSmsEnter() == 0 ? "待催提" : "已催提");
            holder.setBackgroundRes(R.id.txt_sms_status, item.getIsSmsEnter() == 0 ? R.drawable.pending_bg_corner_10_color_app_solid : R.drawable.pending_bg_corner_10_color_light_blue_solid);
            holder.setTextColor(R.id.txt_sms_status, ResourceUtils.getColor(com.brivitro.framework.original.R.color.white));
        } else {
            // The badge is visible only for type 7; s starts as the sent text, which type 7 status
            // 0 keeps.
            holder.setGone(R.id.txt_sms_status, 7 == type);
            String s = "已发送";
            /**状态：未发送/发送失败；已发送/发送成功*/
            if (7 == type) {
                // Notify status -2 and -1 give red not-sent and failed texts, 0 grey sent, 1 green
                // success; any other value clears the text without setting a color.
                if (item.getNotifyStatus() == -2) {
                    holder.setTextColor(R.id.txt_sms_status, ResourceUtils.getColor(R.color.pending_status_red));
                    s = "未发送";
                } else if (item.getNotifyStatus() == -1) {
                    holder.setTextColor(R.id.txt_sms_status, ResourceUtils.getColor(R.color.pending_status_red));
                    s = "发送失败";
                } else if (item.getNotifyStatus() == 0) {
                    holder.setTextColor(R.id.txt_sms_status, ResourceUtils.getColor(R.color.pending_status_grey));
                } else if (item.getNotifyStatus() == 1) {
                    holder.setTextColor(R.id.txt_sms_status, ResourceUtils.getColor(R.color.pending_status_green));
                    s = "发送成功";
                } else {
                    s = "";
                }
                holder.setText(R.id.txt_sms_status, s);
            }
            //短信与云呼叫状态
            else if (6 == type) {
                holder.setGone(R.id.tv_sms_failed, true);
                holder.setGone(R.id.txt_sms_failed_reason, true);
                int smsStatus = item.getSmsStatus();
                String fakeMsg = item.getFailReason();
                // Status 0 puts a non-blank reason into the sent-status string, or falls back to
                // s; -1 formats the reason or "未知原因"; any other status clears the text.
                if (smsStatus == 0) {
                    String statusStr = StringUtils.isBlank(fakeMsg) ? s : ResourceUtils.format(R.string.pending_sms_failed_sent_status, fakeMsg);
                    holder.setText(R.id.txt_sms_failed_reason, statusStr);
                } else if (-1 == smsStatus) {
                    String reason = StringUtils.isBlank(fakeMsg) ? "未知原因" : fakeMsg;
                    String statusStr = ResourceUtils.format(R.string.pending_sms_failed_reason, reason);
                    holder.setText(R.id.txt_sms_failed_reason, statusStr);
                } else {
                    holder.setText(R.id.txt_sms_failed_reason, "");
                }

                // Both cloud-call views are hidden only when the send type is -2; values 1, 0 and
                // -1 each set text, color and background below, and other values set nothing.
                holder.setGone(R.id.tv_cloud_call, -2 != item.getCloudCallSendType());
                holder.setGone(R.id.txt_cloud_call_failed_reason, -2 != item.getCloudCallSendType());

                if (item.getCloudCallSendType() == 1) {
                    holder.setText(R.id.txt_cloud_call_failed_reason, R.string.notice_records_cloud_status_success);
                    holder.setTextColor(R.id.txt_cloud_call_failed_reason, ResourceUtils.getColor(R.color.pending_status_green));
                    holder.setBackgroundColor(R.id.txt_cloud_call_failed_reason, Color.WHITE);
                } else if (item.getCloudCallSendType() == 0) {
                    holder.setText(R.id.txt_cloud_call_failed_reason, R.string.notice_records_cloud_status_calling);
                    holder.setTextColor(R.id.txt_cloud_call_failed_reason, ResourceUtils.getColor(R.color.pending_status_grey));
                    holder.setBackgroundColor(R.id.txt_cloud_call_failed_reason, Color.WHITE);
                } else if (item.getCloudCallSendType() == -1) {
                    String fakeMsgTwo = item.getCloudCallSendReason();
                    // A blank reason falls back to the generic failed string.
                    String reason = StringUtils.isBlank(fakeMsgTwo) ? ResourceUtils.getString(R.string.notice_records_cloud_status_failed) : fakeMsgTwo;
                    holder.setText(R.id.txt_cloud_call_failed_reason, reason);
                    holder.setTextColor(R.id.txt_cloud_call_failed_reason, ResourceUtils.getColor(R.color.color_pale));
                    holder.setBackgroundRes(R.id.txt_cloud_call_failed_reason, R.drawable.basic_bg_failed_status_corner_5_red);
                }

            }

        }

    }
}
