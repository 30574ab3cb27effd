/*
 * Binds complaint work-order items to list rows, filling bill code, company logo, creation time,
 * complaint type and source, plus a status icon chosen by tabType. Items whose bigType is 3 get
 * the urgent source colour and, on tab 0 when not yet timed out and time remains, a per-row
 * CountDownTimer that rewrites a countdown label every second and switches to the overtime icon
 * when it ends. Each timer is held both on its holder, so a rebind can cancel it, and in
 * countDownTimers, so cancelTimers can stop all of them. Logos come from the map given to
 * setCompanyNames.
 */
package com.brivitro.families.ztofamilies.business.pending.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.DateUtils;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.business.pending.holder.ComlaintWbListHolder;
import com.brivitro.marketdomin.entity.result.pending.ComplaintWbItemBean;

import java.util.Map;

/**
 * Description :工单列表 Adapter
 */


public class ComplaintWbListAdapter extends BaseQuickAdapter<ComplaintWbItemBean, ComlaintWbListHolder> {

    /**
     * Used only to resolve the urgent and normal source colours in convert.
     */
    public Context context;

    /**
     * The constructor always overwrites the -1 default; in convert only 0 and 1 pick a status
     * icon, and only 0 allows a countdown.
     */
    public int tabType = -1;

    /**
     * Keyed by the hash code of a row's countdown TextView, so rebinding the same row view
     * replaces its entry instead of adding a new one.
     */
    public SparseArray<CountDownTimer> countDownTimers;

    /**
     * Maps a company code to the value handed to ImageLoader.loadImage for the logo.
     */
    public Map<String, String> companyNames;

    public ComplaintWbListAdapter(int tabType, Context context) {
        super(R.layout.pending_item_complaint_wb);
        this.tabType = tabType;
        this.context = context;
        countDownTimers = new SparseArray<>();
    }

    @Override
    public void convert(@NonNull ComlaintWbListHolder helper, ComplaintWbItemBean item) {

        // A null item leaves the row exactly as it was last bound.
        if (item == null) {
            return;
        }

        //运单号
        String wbCode = item.getBillCode();
        // When the bill code is empty the text view is left untouched; the created time, type and
        // source below follow the same rule.
        if (!StringUtils.isEmpty(wbCode)) {
            helper.setText(R.id.tv_complaint_bill_code, wbCode);
        }

        //快递公司
        SimpleDraweeView express = helper.getView(R.id.iv_complaint_company);
        TextView wbCodeView = helper.getView(R.id.container2);
        String companyCode = item.getCompanyCode();
        // A null map sends an empty string to the loader, and a code missing from the map sends
        // null.
        ImageLoader.loadImage(express, companyNames != null ? companyNames.get(companyCode) : "");
        //录入时间
        String createTime = item.getGmtCreated();
        if (!StringUtils.isEmpty(createTime)) {
            helper.setText(R.id.tv_complaint_created, createTime);
        }
        //工单类型
        String complainType = item.getComplainType();
        if (!StringUtils.isEmpty(complainType)) {
            helper.setText(R.id.tv_complaint_type, complainType);
        }
        //工单来源
        String complainSource = item.getComplainSource();
        if (!StringUtils.isEmpty(complainSource)) {
            helper.setText(R.id.tv_complaint_source, complainSource);
            // The source icon is only set when the source text is non-empty; text containing
            // "95311" or a bigType of 3 picks the special icon.
            if (complainSource.contains("95311") || item.getBigType() == 3) {
                helper.setImageResource(R.id.iv_complaint_source, R.mipmap.pending_ic_source_95311);
            } else {
                helper.setImageResource(R.id.iv_complaint_source, R.mipmap.pending_ic_source_normal);
            }
        }
        // Colour and label visibility are set in both branches because the holder is reused and
        // must not keep the previous item's state.
        if(item.getBigType() == 3) {
            helper.setTextColor(R.id.tv_complaint_source, context.getResources().getColor(R.color.complaint_source_urgent));
            long remainTime = DateUtils.toMillis(item.getTaskTimeout());
            // Stops the timer this holder started for its previous item, otherwise it would keep
            // writing into the reused row.
            if (helper.countDownTimer != null) {
                helper.countDownTimer.cancel();
            }
            // Example: tabType 0, isTimeOut 0 and remainTime 90000 start a 90-second countdown
            // ticking every 1000 ms; a remainTime of 0 or less hides the label instead.
            if (tabType == 0 && item.getIsTimeOut() == 0 && remainTime > 0) {

                helper.setVisible(R.id.container2, true);
                helper.countDownTimer = new CountDownTimer(remainTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // millisUntilFinished shrinks by about 1000 each tick, and its formatted
                        // duration is appended to the countdown prefix.
                        String remainTimeStr = DateUtils.formatDuration(millisUntilFinished);
                        helper.setText(R.id.container2, "倒计时：" + remainTimeStr);
                    }

                    @Override
                    public void onFinish() {
                        // Reaching zero hides the countdown and shows the overtime status icon
                        // without waiting for a data refresh.
                        helper.setVisible(R.id.container2, false);
                        helper.setImageResource(R.id.iv_complaint_status, R.mipmap.pending_ic_overtime);

                    }

                };
                helper.countDownTimer.start();
                // Replacing the entry for this view is harmless because that earlier timer was
                // already cancelled above.
                countDownTimers.put(wbCodeView.hashCode(), helper.countDownTimer);
            } else {
                helper.setVisible(R.id.container2, false);
            }
        }else {
            if (helper.countDownTimer != null) {
                helper.countDownTimer.cancel();
            }
            helper.setTextColor(R.id.tv_complaint_source, context.getResources().getColor(R.color.complaint_source_normal));
            helper.setVisible(R.id.container2, false);
        }

        // Tab 0 shows overtime when isTimeOut is 1 and untreated otherwise, tab 1 always shows
        // treated, and any other tabType leaves the icon unchanged.
        if (tabType == 0) {
            if (item.getIsTimeOut() == 1) {
                helper.setImageResource(R.id.iv_complaint_status, R.mipmap.pending_ic_overtime);
            } else {
                helper.setImageResource(R.id.iv_complaint_status, R.mipmap.pending_ic_untreated);
            }
        } else if (tabType == 1) {
            helper.setImageResource(R.id.iv_complaint_status, R.mipmap.pending_ic_treated);
        }
    }

    public void setCompanyNames(Map<String, String> companyNames) {
        this.companyNames = companyNames;
    }

    /**
     * Cancels every timer still held in the array; the entries themselves stay in place
     * afterwards.
     */
    public void cancelTimers() {
        if (countDownTimers == null) {
            return;
        }
        int size = countDownTimers.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer countDownTimer = countDownTimers.get(countDownTimers.keyAt(i));
            if (null != countDownTimer) {
                countDownTimer.cancel();
            }
        }
    }
}
