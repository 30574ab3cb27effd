/*
 * Shows the outcome of a batch inbound run. It lists the total, successful, failed, duplicate and
 * other waybill counts, followed by a numbered list of per-item messages. The caller stores an
 * InboundResultData with setData before the view is built. initData then calls initView, which
 * binds the layout, copies the bound views into fields and calls refreshView to fill them.
 * refreshView does nothing while data is null, so data set after initView only appears if
 * refreshView is called again. The confirm button closes the dialog with dismissAllowingStateLoss.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.BatchInboundResult;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.InboundResultData;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.dialog.BaseDialog;

import java.util.List;

public class BatchInboundResultDialog extends BaseDialog implements OnViewClickListener {

    public BatchInboundResult binding;
    public TextView titleView;
    public TextView totalView;//运单总数
    public TextView secondView;
    public View divider1;
    public TextView thirdView;
    public TextView extraLabel;
    public View divider2;
    public TextView fourthView;
    public TextView rowLabel;
    public View divider3;
    public TextView fifthView;
    public TextView secondaryLabel;
    public View divider4;
    public TextView reasonView;

    public InboundResultData data;
    /**
     * Next number for the message list; refreshView resets it to 1 before building the list, so
     * every refresh restarts the numbering at 1.
     */
    public int itemIndex = 1;

    /**
     * The config travels in the fragment arguments under "dialog_key", so it stays with the
     * fragment's arguments when the fragment is recreated.
     */
    public static BatchInboundResultDialog newInstance(DialogConfig config) {
        BatchInboundResultDialog dialog = new BatchInboundResultDialog();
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
                // dismissAllowingStateLoss still closes the dialog after the host has saved its
                // state, where a plain dismiss would throw.
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDataBound(View view, Object event) {

    }

    public void refreshView() {
        if (data == null) {
            return;
        }

        if (data.isTitleVisible()) {
            binding.layoutTitle.setVisibility(View.VISIBLE);
        } else {
            binding.layoutTitle.setVisibility(View.GONE);
        }

        int titleConut = data.getTitleCount();
        // The coloured title is set only for a positive count; with zero or less the title view
        // keeps whatever text it already has.
        if (titleConut > 0) {

            String str = getResources().getString(R.string.inbound_result_dialog_title_des, titleConut);
            SpannableString spannableString = new SpannableString(str);

            // The end index str.length() - 1 is exclusive, so every character except the last is
            // coloured: with a 10-character string, indices 0 to 8 get the colour.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_call_mobile)),
                    0, str.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            titleView.setText(spannableString);
        }

        int totalCount = data.getWaybillCount();
        int successCount = data.getSuccessCount();
        int failCount = data.getFailCount();
        int repeatedCount = data.getDuplicateCount();
        int otherCount = data.getOtherCount();
        List<InboundResultData.InboundResultItem> resultDetail = data.getItems();

        // Collects the non-blank item messages as lines "1.msg", "2.msg", and so on.
        StringBuilder getfailReason = new StringBuilder();
        if (resultDetail != null && !resultDetail.isEmpty()) {
            int length = resultDetail.size();
            itemIndex = 1;
            for (int i = 0; i < length; i++) {
                InboundResultData.InboundResultItem item = resultDetail.get(i);
                // Null items and blank messages are skipped without using up a number, so
                // numbering stays contiguous: items [A, null, "", B] give "1.A" and "2.B".
                if (item == null) {
                    continue;
                }

                String info = item.getMessage();
                if (StringUtils.isBlank(info)) {
                    continue;
                }

                // Numbers come from the itemIndex field. It is reset to 1 before this loop and is
                // only advanced in this loop.
                if (getfailReason.length() > 0) {
                    // A newline goes only between entries, so the text never starts with an empty
                    // line.
                    getfailReason.append("\n");
                }

                getfailReason.append(itemIndex)
                        .append(".").append(info);

                itemIndex++;
            }
        } else {
            // A null or empty list leaves the builder empty, so the blank check below hides the
            // view as well.
            reasonView.setVisibility(View.GONE);
        }


        // This also covers the case where every item was skipped: the builder stays empty and the
        // reason view is hidden.
        if (StringUtils.isBlank(getfailReason.toString())) {
            reasonView.setVisibility(View.GONE);
        } else {
            reasonView.setVisibility(View.VISIBLE);
            reasonView.setText(ResourceUtils.getString(
                    R.string.inbound_result_fail_reason, getfailReason.toString()));
        }

        {
            // Every row and divider except secondView is forced visible on each refresh;
            // secondView keeps the visibility it already has.
            totalView.setVisibility(View.VISIBLE);
            divider1.setVisibility(View.VISIBLE);
            thirdView.setVisibility(View.VISIBLE);
            extraLabel.setVisibility(View.VISIBLE);
            divider2.setVisibility(View.VISIBLE);
            fourthView.setVisibility(View.VISIBLE);
            rowLabel.setVisibility(View.VISIBLE);
            divider3.setVisibility(View.VISIBLE);
            fifthView.setVisibility(View.VISIBLE);
            secondaryLabel.setVisibility(View.VISIBLE);
            divider4.setVisibility(View.VISIBLE);

            // All five counts use the same inbound_wb_num_des format; only the number passed in
            // differs.
            totalView.setText(getResources().getString(R.string.inbound_wb_num_des, totalCount));
            secondView.setText(getResources().getString(R.string.inbound_wb_num_des, successCount));
            thirdView.setText(getResources().getString(R.string.inbound_wb_num_des, failCount));
            fourthView.setText(getResources().getString(R.string.inbound_wb_num_des, repeatedCount));
            fifthView.setText(getResources().getString(R.string.inbound_wb_num_des, otherCount));
        }
    }

    /**
     * Only stores the data. Call it before the view is built, or call refreshView afterwards.
     */
    public void setData(InboundResultData data) {
        this.data = data;
    }

    public final void initView() {

        // Binds the already inflated rootView and gives the layout's item variable a DialogBinder
        // wrapping this dialog.
        binding = DataBindingUtil.bind(rootView);
        binding.setItem(new DialogBinder<BatchInboundResultDialog>(this));

        titleView = binding.tvTitle;
        totalView = binding.tvTotal;
        secondView = binding.tvSecond;
        divider1 = binding.divider1;
        fourthView = binding.tvFourth;
        rowLabel = binding.tvRowLabel;
        divider3 = binding.divider3;
        fifthView = binding.tvFifth;
        secondaryLabel = binding.tvSecondaryLabel;
        divider4 = binding.divider4;
        thirdView = binding.tvThird;
        extraLabel = binding.tvExtraLabel;
        divider2 = binding.divider2;
        reasonView = binding.tvReason;

        // refreshView must run after the fields above are assigned, because it writes to them.
        refreshView();

    }
}
