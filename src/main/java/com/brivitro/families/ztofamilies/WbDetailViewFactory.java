/*
 * Builds the waybill detail screen's pieces from a WbDetailInfo: a status label from the leave
 * type, an inbound page and an outbound page inflated from layouts, and a scrolling list of
 * operation records. The helpers are static and keep no state, so they can be called in any order.
 * Each view is returned unattached, and the caller places it in its own container, such as a
 * pager. Fields of a page whose sub-record is missing keep whatever text the layout gives them.
 */
package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.business.query.adapter.AttachInfoAdapter;
import com.brivitro.marketdomin.entity.result.ScanAttachInfoResult;
import com.brivitro.marketdomin.entity.result.query.WbDetailInfo;

import java.util.ArrayList;
import java.util.List;

/** The waybill detail's pages (inbound, outbound, operation records) and its status label. */
public final class WbDetailViewFactory {

    /**
     * Only static helpers, so no instances.
     */
    private WbDetailViewFactory() {
    }

    /** The words for a waybill's leave type (WbDetailInfo.LEAVE_TYPE_*); 2 is a plain outbound. */
    public static void bindLeaveStatus(TextView view, int leaveType) {
        // The label is picked from the leave type and set once at the end, so each branch only
        // chooses words.
        String status;
        switch (leaveType) {
            case WbDetailInfo.LEAVE_TYPE_IS_INBOUND:
                status = "已入库";
                break;
            case WbDetailInfo.LEAVE_TYPE_WAITING_INBOUND:
                status = "待入库";
                break;
            case WbDetailInfo.LEAVE_TYPE_HOME_DELIVERY:
                status = "送货上门";
                break;
            case WbDetailInfo.LEAVE_TYPE_SIGN_WITHOUT_OUTBOUND:
                status = "已签未出";
                break;
            // Both self-service outbound types share one label.
            case WbDetailInfo.LEAVE_TYPE_WX_OUTBOUND:
            case WbDetailInfo.LEAVE_TYPE_GPY_OUTBOUND:
                status = "自助出库";
                break;
            // A leave type of 0 clears the label rather than showing any status.
            case 0:
                status = "";
                break;
            // Any value not named in a case gets this label, so new outbound types show as plain
            // outbound.
            default:
                status = "已出库";
                break;
        }
        view.setText(status);
    }

    /** The inbound page: when and by which courier the parcel came in, and its inbound picture. */
    public static View createInfoView(LayoutInflater inflater, WbDetailInfo info) {
        // Inflated with no parent and not attached; the caller must add it, and root layout params
        // take effect only then.
        View view = inflater.inflate(R.layout.wb_query_detail_inbound_page, null, false);
        WbDetailInfo.InBoundInfoVo inbound = info.getInBoundInfoVo();
        // Without an inbound record the three fields are left untouched, but the picture hint
        // below is still set.
        if (inbound != null) {
            text(view, R.id.tv_inbound_date, inbound.getCreateDate());
            text(view, R.id.tv_inbound_courier, inbound.getCooperateExpressName());
            text(view, R.id.tv_inbound_courier_mobile, inbound.getCooperateExpressMobile());
        }
        // The hint switches between two wordings by hasInboundImg: one to open the existing
        // picture, one to take it now.
        text(view, R.id.tv_inbound_img_hint, info.hasInboundImg() ? "查看入库图片" : "补拍入库图片");
        return view;
    }

    /** The outbound page: who took the parcel and when; the call button calls its receiver. */
    public static View createReceiverView(LayoutInflater inflater, WbDetailInfo info, View.OnClickListener onCall) {
        // Same pattern as the inbound page: no parent, and fields are filled only when the
        // outbound record exists.
        View view = inflater.inflate(R.layout.wb_query_detail_outbound_page, null, false);
        WbDetailInfo.OutBoundInfoVo outbound = info.getOutBoundInfoVo();
        if (outbound != null) {
            text(view, R.id.tv_take_man, outbound.getTakeManName());
            text(view, R.id.tv_take_man_mobile, outbound.getTakeManMobile());
            text(view, R.id.tv_take_date, outbound.getTakeDate());
        }
        // The call button is wired even without an outbound record; onCall decides what to do.
        view.findViewById(R.id.tv_call_receiver).setOnClickListener(onCall);
        return view;
    }

    /** The operation records, oldest first. */
    public static View createScanAttachView(Context context, List<ScanAttachInfoResult> records) {
        // The list is built in code, so no layout is inflated and no parent is needed.
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        AttachInfoAdapter adapter = new AttachInfoAdapter();
        // A null list shows an empty list, and a copy is given so later changes to the caller's
        // list don't reach the adapter.
        adapter.setNewData(records == null ? new ArrayList<>() : new ArrayList<>(records));
        list.setAdapter(adapter);
        return list;
    }

    /**
     * The id must be a TextView inside the page, or the cast or the setText call fails.
     */
    private static void text(View page, int id, String value) {
        ((TextView) page.findViewById(id)).setText(value);
    }
}
