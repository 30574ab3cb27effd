/*
 * Shows a centered dialog, 90% of the screen width, with a take code, a tip message and one of two
 * titles chosen by showSuccessTitle. The constructor stores the three values and onCreate writes
 * them into the views after binding. Both the OK text and the close icon dismiss the dialog
 * through onClick.
 */
package com.brivitro.families.ztofamilies.business.inbound.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ScreenUtils;
import com.brivitro.families.ztofamilies.view.common.dialog.BaseDialog;
import com.brivitro.framework.zrn.R;

public class InBoundSuccessDialog extends BaseDialog implements View.OnClickListener{
    @BindView(R.id.textView_title)
    TextView textViewTitle;
    @BindView(R.id.textView_tip_msg)
    TextView textViewTipMsg;

    @BindView(R.id.tv_take_code)
    TextView takeCodeView;

    @BindView(R.id.textView_ok)
    TextView textViewOk;
    @BindView(R.id.close)
    ImageView close;

    private String takeCode;
    private String tipMsg;
    private boolean showSuccessTitle;
    public InBoundSuccessDialog(Context context, String takeCode, String tipMsg, boolean showSuccessTitle){
        super(context, R.style.dialog);
        this.takeCode = takeCode;
        this.tipMsg = tipMsg;
        this.showSuccessTitle = showSuccessTitle;
    }

    /**
     * Shared by the OK text and the close icon; any click only dismisses.
     */
    @Override
    public void onClick(View view) {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_inbound_success);
        // The title is written through this local lookup, which finds the same view id that the
        // field of the same name is bound to.
        TextView textViewTitle = findViewById(R.id.textView_title);
        ButterKnife.bind(this);
        textViewOk.setOnClickListener(this::onClick);
        close.setOnClickListener(this::onClick);
        textViewTipMsg.setText(tipMsg);
        takeCodeView.setText(takeCode);
        if (showSuccessTitle){
            textViewTitle.setText(ResourceUtils.getString(R.string.zto_you_involved_lottery_success));
        }else {
            textViewTitle.setText(ResourceUtils.getString(R.string.zto_you_involved_lottery));
        }
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Integer math: a 1080 px screen gives 1080 × 9 = 9720, divided by 10 = 972 px.
        lp.width = ScreenUtils.getScreenWidth(this.getContext()) *9/10;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }
}
