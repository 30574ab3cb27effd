/*
 * Shows a centered dialog, 80% of the screen width, that holds one error message passed to the
 * constructor. The message is written in onCreate after binding, and both the cancel text and the
 * close icon only dismiss the dialog.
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

import com.brivitro.families.ztofamilies.ScreenUtils;
import com.brivitro.families.ztofamilies.view.common.dialog.BaseDialog;
import com.brivitro.framework.zrn.R;

public class InboundErrorDialog extends BaseDialog {
    @BindView(R.id.textView_errormsg)
    TextView textViewErrormsg;
    @BindView(R.id.textView_canel)
    TextView textViewCanel;
    @BindView(R.id.mIvClose)
    ImageView mIvClose;

    private String errorMsg;
    /**
     * The message is kept until onCreate, so the text shown is fixed when the dialog is
     * constructed.
     */
    public InboundErrorDialog(Context context, String errorMsg){
        super(context, R.style.dialog);
        this.errorMsg = errorMsg;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_inbound_error);
        ButterKnife.bind(this);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The cast truncates the double product, so 1081 px × 0.8 = 864.8 is stored as 864.
        lp.width = (int)(ScreenUtils.getScreenWidth(this.getContext())*0.8D);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        textViewCanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        textViewErrormsg.setText(errorMsg);
    }
}
