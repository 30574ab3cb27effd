/*
 * Previews a message template in a two-button dialog and lets the user confirm it.
 * initData(Bundle) first copies the title, content and button ids from the DialogConfig into
 * fields. initView then binds the layout and fills each view through the bind helpers, which leave
 * a view's existing text alone when its value is -1 or empty. The confirm button dismisses and
 * then calls the optional ConfirmCallback; the cancel button only dismisses.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog;

import com.brivitro.families.ztofamilies.R;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.brivitro.families.ztofamilies.ConfirmCallback;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.databinding.DialogUrgeTemplatePreviewBinding;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.dialog.BaseDialog;

public class UrgePreviewDialog extends BaseDialog implements OnViewClickListener {
    // 工具
    public DialogUrgeTemplatePreviewBinding binding;
    // 数据
    public int titleRes = -1;   //标题
    /**
     * Literal text rather than a resource id; null or empty keeps the existing message.
     */
    public String content;
    /**
     * -1 means not set, and the button keeps its existing label.
     */
    public int leftBtnRes = -1;
    public int rightBtnRes = -1;
    public ConfirmCallback callback;

    public static UrgePreviewDialog newInstance(DialogConfig config) {
        UrgePreviewDialog dialog = new UrgePreviewDialog();
        Bundle args = new Bundle();
        args.putParcelable("dialog_key", config);
        dialog.setArguments(args);
        return dialog;
    }

    public void setCallback(ConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The order matters: initView reads the fields that initData fills.
        initData();
        initView();
    }

    public final void bindTitle(TextView view) {
        if (titleRes != -1) {
            view.setText(context.getResources().getString(titleRes));
        }
    }

    public final void bindContent(TextView view) {
        if (!TextUtils.isEmpty(content)) {
            view.setText(content);
        }
    }


    public final void bindLeftButton(TextView view) {
        if (leftBtnRes != -1) {
            view.setText(context.getResources().getString(leftBtnRes));
        }
    }

    /**
     * Only this helper catches Resources.NotFoundException. An unknown id prints the stack trace
     * and leaves the button text unchanged.
     */
    public final void bindRightButton(TextView view) {
        if (rightBtnRes != -1) {
            try {
                view.setText(context.getResources().getString(rightBtnRes));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
    }


    public final void initData() {
        // Without a config the fields keep their defaults, -1 ids and null content, so every view
        // keeps its existing text.
        if (config == null) return;

        titleRes = config.getTitleRes();
        content = config.getContentStr();
        leftBtnRes = config.getLefeBtnRes();
        rightBtnRes = config.getRightBtnRes();
    }

    public final void initView() {
        binding = DataBindingUtil.bind(rootView);
        binding.setModel(new DialogBinder<UrgePreviewDialog>(this));

        bindTitle(binding.mTitle);
        bindContent(binding.mMessage);
        bindLeftButton(binding.mCancelButton);
        bindRightButton(binding.mConfirmButton);
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_intercept_left: // left
                dismiss();
                break;
            case R.id.btn_urge_preview_confirm: // right
                // Here dismiss runs before the callback, the reverse of the order in the other
                // confirm dialogs in this package.
                dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
            default:
                break;
        }
    }

    @Override
    public void onDataBound(View view, Object event) {

    }
}
