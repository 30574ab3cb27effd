/*
 * A two-button confirmation dialog whose message has a fixed range of characters highlighted in
 * the app colour. initView, run from initData, reads the content, title and button resource ids
 * from the DialogConfig and writes them to the bound views. The right button calls the optional
 * ConfirmCallback, then dismisses; the left button only dismisses.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.ConfirmCallback;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.databinding.BasicDialogOkCancelBinding;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.dialog.BaseDialog;

public class UrgeBeyondTimeDialog extends BaseDialog implements OnViewClickListener {

    // 数据
    public ConfirmCallback callback;

    // 工具
    public BasicDialogOkCancelBinding binding;

    /**
     * The config is stored in the fragment arguments under "dialog_key".
     */
    public static UrgeBeyondTimeDialog newInstance(DialogConfig config) {
        UrgeBeyondTimeDialog dialog = new UrgeBeyondTimeDialog();
        Bundle args = new Bundle();
        args.putParcelable("dialog_key", config);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
    }

    public void setCallback(ConfirmCallback callback) {
        this.callback = callback;
    }

    public final void initView() {

        binding = DataBindingUtil.bind(rootView);
        binding.setHandler(new DialogBinder<UrgeBeyondTimeDialog>(this));

        // Each id is passed to getString or setText below without a -1 check, so the config has to
        // supply all four.
        int resContent = -1;
        int btnLeft = -1;
        int btnRight = -1;
        int resTips = -1;

        if (config != null) {
            resContent = config.getContentRes();
            btnLeft = config.getLefeBtnRes();
            btnRight = config.getRightBtnRes();
            resTips = config.getTitleRes();
        }

        //内容
        String str = context.getResources().getString(resContent).toString().trim();

        // Blank content leaves the message view with its existing text.
        if (!StringUtils.isBlank(str)) {
            // 设置字符串
            SpannableString ss = new SpannableString(str);
            // 设置ForegroundColorSpan(前景色)
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_app));
            // 设置指定位置textView的前景色
            ss.setSpan(colorSpan, 13, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.messageView.setText(ss);
        }

        // setText with an int treats the value as a string resource id.
        binding.negativeButton.setText(btnLeft);
        binding.positiveButton.setText(btnRight);
        binding.titleView.setText(resTips);
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_intercept_left: // left
                dismiss();
                break;
            case R.id.btn_intercept_right: // right
                if (callback != null) {
                    // The callback runs before dismiss, while the dialog is still showing.
                    callback.onConfirm();
                }
                dismiss();
            default:
                break;
        }
    }

    @Override
    public void onDataBound(View view, Object event) {

    }

}
