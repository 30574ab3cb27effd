/*
 * An input dialog for adding an intercepted waybill. The user types a bill code and a second
 * value, and the right button validates the bill code before handing both to the
 * InterceptAddCallback. initData(Bundle) runs the empty initData and then initView, which only
 * binds the layout. The exit icon and the left button just dismiss.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog;

import com.brivitro.families.ztofamilies.R;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.brivitro.families.ztofamilies.BillCodeValidator;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.InterceptAddCallback;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.databinding.WbProcessDialogInterceptAddBinding;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.dialog.BaseDialog;

public class WbAddInterceptDialog extends BaseDialog implements OnViewClickListener {

    // 工具
    public WbProcessDialogInterceptAddBinding binding;
    // 数据
    public InterceptAddCallback callback;

    public static WbAddInterceptDialog newInstance(DialogConfig config) {
        WbAddInterceptDialog dialog = new WbAddInterceptDialog();
        Bundle args = new Bundle();
        args.putParcelable("dialog_key", config);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initData();
        initView();
    }

    public final void initData() {
    }

    public final void initView() {
        binding = DataBindingUtil.bind(rootView);
        binding.setViewModel(new DialogBinder<WbAddInterceptDialog>(this));
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_intercept_exit: // exit
            // The exit icon and the left button share one case, so both only close the dialog.
            case R.id.btn_intercept_left: // left
                dismiss();
                break;
            case R.id.btn_intercept_right: // right
                // 校验运单号
                String messageCode = binding.firstEditText.getText().toString();
                // Blank input shows a toast and returns without dismissing, so the user can
                // correct the entry.
                if (StringUtils.isBlank(messageCode)) {
                    ToastUtils.show("请输入拦截件运单号");
                    return;
                }

                // BillCodeValidator.isExpectedBill decides whether the code is accepted; a
                // rejected code also keeps the dialog open.
                if (!BillCodeValidator.isExpectedBill(messageCode)) {
                    ToastUtils.showRes(R.string.wb_process_intercept_bill_invalid);
                    return;
                }

                // The second field is not validated and may be empty.
                String interceptCode = binding.secondEditText.getText().toString();

                if (callback != null) {
                    // The array order is fixed: index 0 holds the validated bill code and index 1
                    // the second field's raw text.
                    callback.onAdded(new String[]{messageCode, interceptCode});
                }
                dismiss();
            default:
                break;
        }
    }

    @Override
    public void onDataBound(View view, Object event) {

    }

    /**
     * Optional. Without a callback, a valid entry still closes the dialog.
     */
    public void setCallback(InterceptAddCallback callback) {
        this.callback = callback;
    }
}
