package com.brivitro.families.ztofamilies;

import android.widget.ImageView;
import android.widget.TextView;

import com.brivitro.marketdomin.entity.result.query.WbDetailInfo;

/** A search row's status: its dot (green in stock, blue out, orange waiting) and its words. */
public final class ExpressViewBuilder {

    private ExpressViewBuilder() {
    }

    public static void setLeaveTypeIcon(ImageView view, int leaveType) {
        view.setImageResource(leaveType == WbDetailInfo.LEAVE_TYPE_IS_INBOUND ? R.mipmap.wb_query_ic_green_circle
                : leaveType == WbDetailInfo.LEAVE_TYPE_WAITING_INBOUND ? R.mipmap.wb_query_ic_orange_circle
                : R.mipmap.wb_query_ic_blue_circle);
    }

    public static void setLeaveTypeText(TextView view, int leaveType) {
        WbDetailViewFactory.bindLeaveStatus(view, leaveType);
    }
}
