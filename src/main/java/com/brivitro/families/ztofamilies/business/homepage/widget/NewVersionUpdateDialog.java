/*
 * Update-prompt dialog configured by a DialogConfig stored in its arguments under "dialog_key".
 * Callers create it with newInstance and set the callback, title and message through setDialogData
 * before initData(Bundle) runs. initData(Bundle) first reads the middle button resource from the
 * config, then binds title, message, confirm button text and close icon visibility through data
 * binding. The binding receives a DialogBinder wrapping this dialog, and onViewClick handles the
 * confirm and close views.
 */
package com.brivitro.families.ztofamilies.business.homepage.widget;

import com.brivitro.families.ztofamilies.R;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.brivitro.families.ztofamilies.ConfirmCallback;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.EventTracker;
import com.brivitro.families.ztofamilies.NewVersionUpdate;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.dialog.BaseDialog;

import java.util.HashMap;

public class NewVersionUpdateDialog extends BaseDialog implements OnViewClickListener {

    public NewVersionUpdate binding;
    public ConfirmCallback listener;
    public String title;
    public String message;

    /**
     * -1 means no override, so bindMiddleButton leaves the layout's own button text.
     */
    public int middleBtnRes = -1;


    public static NewVersionUpdateDialog newInstance(DialogConfig config) {
        NewVersionUpdateDialog commonDialog = new NewVersionUpdateDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("dialog_key", config);
        commonDialog.setArguments(bundle);
        return commonDialog;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: initData sets middleBtnRes before initView binds the confirm button with
        // it.
        initData();
        initView();
    }

    public void setDialogData(ConfirmCallback listener, String title, String msg) {
        this.listener = listener;
        this.title = title;
        this.message = msg;
    }


    public final void bindTitle(TextView textView) {
        // A null or empty title keeps whatever text the layout already provides; bindMessage
        // follows the same rule.
        if (title != null && !title.isEmpty()) {
            textView.setText(title);
        }
    }

    public final void bindMessage(TextView textView) {
        if (message != null && !message.isEmpty()) {
            textView.setText(message);
            // Scrolling movement lets a long message scroll inside the TextView.
            textView.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
    }

    public final void bindMiddleButton(TextView textView) {
        if (middleBtnRes != -1) {
            try {
                // A bad resource id is printed and reported as a "middleBtnRes_error" event with
                // the id as a string, and the button keeps its layout text instead of crashing the
                // dialog.
                textView.setText(context.getResources().getString(middleBtnRes));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                // 统计资源不存在的情况
                HashMap<String, Object> dataHashMap = new HashMap<>();
                dataHashMap.put("btn_res", String.valueOf(middleBtnRes));
                EventTracker.getInstance().onEvent("middleBtnRes_error", dataHashMap);
            }
        }
    }

    public final void initData() {
        // Without a config, middleBtnRes stays -1.
        if (config == null) return;
        // 中间按钮
        middleBtnRes = config.getMiddleBtnRes();
    }

    public final void initView() {
        binding = DataBindingUtil.bind(rootView);
        binding.setVersionUpdate(new DialogBinder<>(this));
        bindTitle(binding.titleText);
        bindMessage(binding.contentText);
        bindMiddleButton(binding.confirmButton);
        // 是否可手动取消Dialog弹窗
        binding.closeImage.setVisibility(config != null && config.ismIsCancleOutside() ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.update_confirm_button:
                // Confirm does nothing when no listener was set, and the dialog stays open. With a
                // listener, the callback runs before the dismiss.
                if (listener != null) {
                    listener.onConfirm();
                    dismiss();
                }
                break;
            case R.id.iv_intercept_exit:
                dismiss();
                break;
            default:
                break;
        }
    }

    public void onItemChildClick(View view, Object data) {

    }


}
