/*
 * Two-button prompt dialog. The constructor stores the message, button texts and listener, and
 * onCreate inflates the layout, binds its views with ButterKnife, sizes the panel and fills in the
 * texts. Clicks go through onClick to the listener's onConfirm or onCancel, passing the dialog
 * itself. The dialog never dismisses itself on click, so the listener decides when to close it.
 */
package com.brivitro.families.ztofamilies.view.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.ScreenUtils;
import com.brivitro.families.ztofamilies.StringUtils;

/**
 * 两个按键的提示弹窗
 *
 */
public class CommonDialog extends AlertDialog implements View.OnClickListener {
    public ButtonListener listener;
    public String message;
    public String cancelText;
    public String confirmText;
    public Context context;
    @BindView(com.brivitro.framework.original.R.id.dialog_content)
    public TextView tvContent;

    @BindView(R.id.btn_cancel)
    public TextView btnCancel;

    @BindView(R.id.line_vertical)
    public View lineVertical;

    @BindView(R.id.btn_ok)
    public TextView btnOk;

    @BindView(R.id.common_dialog_reason_layout)
    public LinearLayout mLayout;

    @BindView(R.id.common_dialog_reason)
    public TextView mTextViewReason;

    public CommonDialog(Context context, String message, String cancelText, String confirmText, ButtonListener listener) {
        super(context, R.style.Dialog);
        this.context = context;
        this.message = message;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window w = getWindow();
        // The transparent window background lets the layout's own panel show through, and gravity
        // centers the window.
        w.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.gravity = Gravity.CENTER;
        w.setAttributes(lp);
        setContentView(R.layout.dialog_common);
        // Binding must follow setContentView, because the views are looked up in the content just
        // set.
        ButterKnife.bind(this);

        ViewGroup.LayoutParams layoutParams = mLayout.getLayoutParams();
        // Panel width is three fifths of the screen width. Multiplying before dividing keeps
        // integer precision, so 1080 * 3 / 5 gives 648 px.
        layoutParams.width = ScreenUtils.getScreenWidth(context) * 3 / 5;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        mLayout.setLayoutParams(layoutParams);

        tvContent.setText(message);
        // An empty cancel text makes this a single-button dialog: the cancel button and its
        // divider are hidden and never get a click listener.
        if (StringUtils.isEmpty(cancelText)) {
            btnCancel.setVisibility(View.GONE);
            lineVertical.setVisibility(View.GONE);
        } else {
            btnCancel.setText(cancelText);
            btnCancel.setOnClickListener(this);
        }
        btnOk.setText(confirmText);
        btnOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                listener.onConfirm(this);
                break;
            case R.id.btn_cancel:
                listener.onCancel(this);
                break;
            default:
                break;
        }
    }

    /** The detail screen's name for the buttons' listener. */
    public interface OnDialogClickListener extends ButtonListener {
    }

    public interface ConfirmListener extends ButtonListener {
    }

    /**
     * Both callbacks receive the dialog, so the handler can dismiss it.
     */
    public interface ButtonListener {
        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }
}
