/*
 * Shows the outcome of a batch operation on held parcels: success and failure counts, a total, and
 * a numbered list of failure reasons under a bold heading. newInstance stores the config and a
 * WaitingOperationResult in the fragment arguments. initData reads the result back, picks labels
 * by operate type and hands the reasons to showFailReasons. The confirm button dismisses the
 * dialog and then notifies an optional ConfirmCallback.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.ConfirmCallback;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.databinding.WbProcessDialogBatchOperateResultBinding;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.dialog.BaseDialog;
import com.brivitro.marketdomin.entity.result.wb.inbound.WaitingOperationResult;

import java.util.List;

/**
 * @description: 暂存件批量操作结果展示自定义弹框
 */
public class WbProcessBatchOperateDialog extends BaseDialog implements OnViewClickListener<Object> {

    public WbProcessDialogBatchOperateResultBinding binding;

    public ConfirmCallback listener;

    /**
     * Arguments go in a Bundle rather than constructor parameters because the framework recreates
     * fragments through the no-argument constructor, and only the arguments survive that.
     */
    public static WbProcessBatchOperateDialog newInstance(DialogConfig config, WaitingOperationResult businessBean) {
        //注意：不能显示的传参数构造器
        WbProcessBatchOperateDialog dialog = new WbProcessBatchOperateDialog();
        Bundle args = new Bundle();
        args.putParcelable("dialog_key", config);
        args.putParcelable("waiting_operation_bean", businessBean);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The binding and click handler are set before the null check, so the confirm button still
        // works when no result was passed.
        binding = DataBindingUtil.bind(rootView);
        binding.setActionHandler(new DialogBinder<>(this));

        WaitingOperationResult bean = getArguments().getParcelable("waiting_operation_bean");
        // With no result the layout keeps its default texts.
        if (bean == null) {
            return;
        }
        binding.tvSuccessCount.setText(ResourceUtils.format(
                R.string.wb_process_waiting_inbound_operate_count, bean.getSuccessCount()));
        binding.tvFailCount.setText(ResourceUtils.format(
                R.string.wb_process_waiting_inbound_operate_count, bean.getFailCount()));

        // For 8 successes and 2 failures the total shown is 10.
        int totalCount = bean.getSuccessCount() + bean.getFailCount();

        // notOneFailed selects the heading: the all-successful text, or the type-specific reason
        // heading when some items failed.
        boolean notOneFailed = bean.notOneFailed();

        int type = bean.getOperateType();
        // Types 1, 2 and 3 pick the cloud-call, dispatch and inbound label sets; any other type
        // leaves labels, total and reasons unset.
        switch (type) {
            case 1: {
                binding.tvSuccessLabel.setText(R.string.wb_process_waiting_inbound_label_cloud_call_successful);
                binding.tvFailLabel.setText(R.string.wb_process_waiting_inbound_label_cloud_call_failed);
                binding.tvTotal.setText(ResourceUtils.format(R.string.wb_process_waiting_inbound_recall_total_count, totalCount));
                String headTip = ResourceUtils.getString(notOneFailed ? R.string.wb_process_waiting_inbound_operate_all_successful
                        : R.string.wb_process_waiting_inbound_reason_un_call);
                showFailReasons(bean.getFailReasons(), headTip);
                break;
            }
            case 2: {
                binding.tvSuccessLabel.setText(R.string.wb_process_waiting_inbound_label_dispatch_successful);
                binding.tvFailLabel.setText(R.string.wb_process_waiting_inbound_label_dispatch_failed);
                binding.tvTotal.setText(ResourceUtils.format(R.string.wb_process_waiting_inbound_dispatch_total, totalCount));
                String headTip = ResourceUtils.getString(notOneFailed ? R.string.wb_process_waiting_inbound_operate_all_successful
                        : R.string.wb_process_waiting_inbound_reason_un_dispatch);
                showFailReasons(bean.getFailReasons(), headTip);
                break;
            }
            case 3: {
                binding.tvSuccessLabel.setText(R.string.wb_process_waiting_inbound_label_inbound_successful);
                binding.tvFailLabel.setText(R.string.wb_process_waiting_inbound_label_inbound_failed);
                binding.tvTotal.setText(ResourceUtils.format(R.string.wb_process_waiting_inbound_total_count, totalCount));
                String headTip = ResourceUtils.getString(notOneFailed ? R.string.wb_process_waiting_inbound_operate_all_successful
                        : R.string.wb_process_waiting_inbound_reason_un_inbound);
                showFailReasons(bean.getFailReasons(), headTip);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Builds the reason text as the heading followed by one numbered line per reason, then bolds
     * only the heading. For heading H and reasons [a, b] the result is H, then 1.a, then 2.b, each
     * on its own line. A null or empty list leaves just the heading.
     */
    public final void showFailReasons(List<String> reasons, String headTip) {
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        SpannableStringBuilder reasonBuilder = new SpannableStringBuilder(headTip);

        if (reasons != null && !reasons.isEmpty()) {
            for (int i = 0; i < reasons.size(); i++) {
                String reason = reasons.get(i);
                reasonBuilder.append("\n");
                // i + 1 is evaluated as an int before the string join, so index 0 yields 1. rather
                // than 01.
                reasonBuilder.append(i + 1 + ".").append(reason);
            }
        }
        // The span covers 0 to headTip.length() and is exclusive at both ends, so the numbered
        // reasons after it keep normal weight.
        reasonBuilder.setSpan(boldSpan, 0, headTip.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvReasons.setText(reasonBuilder);
    }

    public void setListener(ConfirmCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onViewClick(View view) {
        // Only the confirm button is handled; the dialog is dismissed first and the callback runs
        // after.
        if (view.getId() == R.id.btn_batch_operate_confirm) {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }

    @Override
    public void onDataBound(View view, Object t) {

    }
}
