/*
 * Centered tip dialog that shows a user's name, mobile number and take code with cancel and OK
 * buttons. The three strings and confirmListener are read in onCreate, so they must be assigned
 * before the dialog is created. Cancel only dismisses, while OK calls confirmListener with which
 * set to 0 and then dismisses.
 */
package com.brivitro.families.ztofamilies.business.outbound.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.ScreenUtils;
import com.brivitro.families.ztofamilies.view.common.dialog.BaseDialog;

public class OutBoundTipDialog extends BaseDialog {
    /**
     * These views are injected by ButterKnife.bind in onCreate and are null before that.
     */
    @BindView(R.id.textViewName)
    public TextView textViewName;
    @BindView(R.id.textViewMobile)
    public TextView textViewMobile;
    @BindView(R.id.textViewTakeCode)
    public TextView textViewTakeCode;
    @BindView(R.id.textViewCancel)
    public TextView textViewCancel;
    @BindView(R.id.textViewOk)
    public TextView textViewOk;

    /**
     * Read once in onCreate, so changes made after creation are not shown.
     */
    public String userName;
    public String mobile;
    public String takeCode;
    /**
     * Receives this dialog and 0 when OK is tapped, and can be null.
     */
    public DialogInterface.OnClickListener confirmListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outbound_save_dialog_layout);
        // Binding must come after setContentView, otherwise the ids cannot be found.
        ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 设置显示位置
        lp.width = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.85);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

        // The name view is hidden for a null or empty name, although setText below still runs.
        if (TextUtils.isEmpty(userName)) {
            textViewName.setVisibility(View.GONE);
        }

        textViewName.setText(userName);
        textViewMobile.setText(mobile);
        textViewTakeCode.setText(takeCode);
        textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        textViewOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onClick(OutBoundTipDialog.this, 0);
                }
                dismiss();
            }
        });
    }

    protected OutBoundTipDialog() {
        super(null);
    }

}
