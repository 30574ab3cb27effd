/*
 * Binds waiting-inbound waybill rows and keeps a checked flag on each WaitingInboundWbResult.
 * Toggling a row's checkbox writes the flag in onItemChecked and reports the new total to
 * selectionListener; the total is recomputed by scanning the whole list in getCheckedItems.
 * selectAll and uncheckAll rewrite every flag and then rebind the list. setSelectionListener must
 * be called before any checkbox is toggled, because onItemChecked calls the listener directly.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.adapter;

import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.FilterChangeListener;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.marketdomin.entity.result.inbound.WaitingInboundWbResult;

import java.util.ArrayList;
import java.util.List;

public class WaitingInboundAdapter extends BaseQuickAdapter<WaitingInboundWbResult, BaseViewHolder> {

    /**
     * Receives the checked count after each checkbox change.
     */
    public FilterChangeListener selectionListener;

    public WaitingInboundAdapter() {
        super(R.layout.wb_process_waiting_inbound_adapter);
    }

    /**
     * The count is recomputed from all rows. Example: with three rows, two of them checked,
     * checking the third reports 3.
     */
    private void onItemChecked(WaitingInboundWbResult data, CompoundButton buttonView, boolean isChecked) {
        data.setChecked(isChecked);
        selectionListener.onCheckedCountChanged(getCheckedItems().size());
    }

    @Override
    public void convert(BaseViewHolder helper, WaitingInboundWbResult item) {
        if (item == null) {
            return;
        }

        String billCode = item.getBillCode();
        if (billCode != null) {
            helper.setText(R.id.tvOrderNum, billCode);
        }

        SimpleDraweeView logo = helper.getView(R.id.ivLogo);
        ImageLoader.load(logo, item.getExpressLogo());

        // With no receiver name only the mobile is shown; otherwise the mobile and the name,
        // separated by one space.
        helper.setText(R.id.tvUserName, (item.getReceiverMan() == null) ?
                item.getReceiverMobile() : item.getReceiverMobile() + " " + item.getReceiverMan());

        helper.setText(R.id.tvInstorageTime, item.getGmtCreate());
        helper.setText(R.id.tvWaybillNo, item.getTakeCode());

        // Taps on rlDetails are delivered to the adapter's child-click listener with this row's
        // position.
        helper.addOnClickListener(R.id.rlDetails);

        // The courier company name is appended only when the express name is non-empty; otherwise
        // the line is set to empty.
        if (!StringUtils.isEmpty(item.getExpressName())) {
            helper.setText(R.id.tvWaybillRemind, item.getExpressName() + " " + item.getCourierCompanyName());
        } else {
            helper.setText(R.id.tvWaybillRemind, "");
        }

        String failReason = item.getFailReason();
        if (!StringUtils.isEmpty(failReason)) {
            // Here setGone takes a visible flag: true shows the fail-reason view, false removes it
            // from the layout.
            helper.setGone(R.id.tvFailReason, true);
            helper.setText(R.id.tvFailReason, failReason);
        } else {
            helper.setGone(R.id.tvFailReason, false);
        }

        // The recall count fills the placeholder of the formatted string resource.
        helper.setText(R.id.tvRecallCount, ResourceUtils.getString(R.string.wb_process_waiting_inbound_recall_count, item.getRecallCount()));

        int userCallResult = item.getUserCallResult();
        // Indexes 0 to 4 are read below, so this array needs at least five entries.
        String[] outboundFeedbacks = mContext.getResources().getStringArray(R.array.self_pick_up_feedback);
        // Maps each call result to a text and a color. -1 shows the fixed text "未语音"; 1 uses entry
        // 1, 4 uses entry 2, 3 uses entry 0, 2 uses entry 4 and 5 uses entry 3. Any other code
        // leaves tvCallStatus untouched.
        switch (userCallResult) {
            case -1:
                helper.setText(R.id.tvCallStatus, "未语音");
                helper.setTextColor(R.id.tvCallStatus, ContextCompat.getColor(mContext, R.color.color_yellow));
                break;
            case 1:
                helper.setText(R.id.tvCallStatus, outboundFeedbacks[1]);
                helper.setTextColor(R.id.tvCallStatus, ContextCompat.getColor(mContext, R.color.color_orange));
                break;
            case 4:
                helper.setText(R.id.tvCallStatus, outboundFeedbacks[2]);
                helper.setTextColor(R.id.tvCallStatus, ContextCompat.getColor(mContext, R.color.color_orange));
                break;
            case 3:
                helper.setText(R.id.tvCallStatus, outboundFeedbacks[0]);
                helper.setTextColor(R.id.tvCallStatus, ContextCompat.getColor(mContext, R.color.color_pale));
                break;
            case 2:
                helper.setText(R.id.tvCallStatus, outboundFeedbacks[4]);
                helper.setTextColor(R.id.tvCallStatus, ContextCompat.getColor(mContext, R.color.color_common_light_blue));
                break;
            case 5:
                helper.setText(R.id.tvCallStatus, outboundFeedbacks[3]);
                helper.setTextColor(R.id.tvCallStatus, ContextCompat.getColor(mContext, R.color.color_pale));
                break;
        }

        // The listener is attached before the state is restored. If a recycled box changes state,
        // onItemChecked runs for this same item, writes back the value it already holds and
        // reports the count.
        helper.setOnCheckedChangeListener(R.id.cbChecked, (buttonView, isChecked) ->
                onItemChecked(item, buttonView, isChecked)
        );

        helper.setChecked(R.id.cbChecked, item.isChecked());
    }

    /**
     * Scans in data order and returns a new list, which is empty when no row is checked.
     */
    public List<WaitingInboundWbResult> getCheckedItems() {
        List<WaitingInboundWbResult> data = getData();

        List<WaitingInboundWbResult> result = new ArrayList<>();
        for (WaitingInboundWbResult datum : data) {
            if (datum.isChecked()) {
                result.add(datum);
            }
        }
        return result;
    }

    public void setSelectionListener(FilterChangeListener listener) {
        this.selectionListener = listener;
    }

    public void uncheckAll() {
        List<WaitingInboundWbResult> data = getData();
        for (WaitingInboundWbResult d : data) {
            d.setChecked(false);
        }
        // The rebind makes the checkboxes match the new flags. This method itself sends no count
        // to selectionListener.
        notifyDataSetChanged();
    }

    public void selectAll() {
        List<WaitingInboundWbResult> data = getData();
        for (WaitingInboundWbResult d : data) {
            d.setChecked(true);
        }
        // Like uncheckAll, it reports no count to selectionListener itself.
        notifyDataSetChanged();
    }
}
