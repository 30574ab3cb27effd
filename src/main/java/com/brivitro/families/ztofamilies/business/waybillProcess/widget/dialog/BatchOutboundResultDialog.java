/*
 * Shows the outcome of a batch outbound run: the total, failed and successful waybill counts, plus
 * a fixed failure-reason line that is hidden when nothing failed. As in the inbound result dialog,
 * setData must come before initData. Its initView binds the layout, caches the views and calls
 * refreshView. The confirm button closes the dialog with dismissAllowingStateLoss.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.BatchOutboundResult;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.OutboundResultData;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.dialog.BaseDialog;

public class BatchOutboundResultDialog extends BaseDialog implements OnViewClickListener {

    public BatchOutboundResult binding;

    public TextView totalView;//运单总数
    public TextView secondView;
    public View divider1;
    public TextView thirdView;
    public TextView fourthView;
    public View divider2;
    public TextView fifthView;
    public TextView sixthView;
    public View divider3;
    public TextView reasonView;

    public OutboundResultData data;

    /**
     * The config is stored in the fragment arguments under "dialog_key", like the other dialogs
     * here.
     */
    public static BatchOutboundResultDialog newInstance(DialogConfig config) {
        BatchOutboundResultDialog dialog = new BatchOutboundResultDialog();
        Bundle args = new Bundle();
        args.putParcelable("dialog_key", config);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm: // confirm
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDataBound(View view, Object event) {

    }

    public void setData(OutboundResultData data) {
        this.data = data;
    }

    /**
     * With no data the views keep their layout state; nothing is written.
     */
    public void refreshView() {
        if (data == null) {
            return;
        }

        int totalCount = data.getTotalCount();
        int failCount = data.getFailCount();
        int successCount = data.getSuccessCount();
        // The reason text is a fixed literal and does not depend on the data; only its visibility
        // does.
        reasonView.setText("失败原因：未入库或已出库");

        // This only hides the line. A failCount above zero leaves whatever visibility the view
        // already has.
        if (failCount == 0) {
            reasonView.setVisibility(View.GONE);
        }

        {
            // Rows and dividers are forced visible, but only the total, third and fifth rows get
            // numbers; the second, fourth and sixth keep their existing text.
            totalView.setVisibility(View.VISIBLE);
            secondView.setVisibility(View.VISIBLE);
            divider1.setVisibility(View.VISIBLE);
            thirdView.setVisibility(View.VISIBLE);
            fourthView.setVisibility(View.VISIBLE);
            divider2.setVisibility(View.VISIBLE);
            fifthView.setVisibility(View.VISIBLE);
            sixthView.setVisibility(View.VISIBLE);
            divider3.setVisibility(View.VISIBLE);

            // Each count is formatted with the shared inbound_wb_num_des string.
            totalView.setText(getResources().getString(R.string.inbound_wb_num_des, totalCount));
            thirdView.setText(getResources().getString(R.string.inbound_wb_num_des, failCount));
            fifthView.setText(getResources().getString(R.string.inbound_wb_num_des, successCount));
        }
    }

    public final void initView() {

        binding = DataBindingUtil.bind(rootView);
        binding.setDialogBinder(new DialogBinder<BatchOutboundResultDialog>(this));

        TextView titleView = binding.tvTitle;
        totalView = binding.tvTotal;
        secondView = binding.tvSecond;
        divider1 = binding.divider1;
        fifthView = binding.tvFifth;
        sixthView = binding.tvSixth;
        divider3 = binding.divider3;
        thirdView = binding.tvThird;
        fourthView = binding.tvFourth;
        divider2 = binding.divider2;
        reasonView = binding.tvReason;

        // refreshView runs last, because it writes to the fields assigned just above.
        refreshView();

    }
}
