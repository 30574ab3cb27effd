/*
 * Centered confirmation dialog with a cancel and a confirm text button. onCreate inflates the
 * layout and binds both buttons. It sizes the window to 85% of the screen width over a transparent
 * background and routes taps to the ActionListener in listener. A TransferOrderListener can be
 * given instead. It is wrapped into an ActionListener that maps cancel to dismissTransferDialog
 * and confirm to loadTransferStatus.
 */
package com.brivitro.families.ztofamilies.business.query.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.ScreenUtils;
import com.brivitro.families.ztofamilies.view.common.dialog.BaseDialog;

//转单弹窗
public class TransferOrderDialog extends BaseDialog {
    @BindView(R.id.cancle_tv)
    public TextView cancleTv;
    @BindView(R.id.sure_tv)
    public TextView sureTv;

    /**
     * Must be set before either button is tapped, since both click handlers call it directly.
     */
    public ActionListener listener;

    public TransferOrderDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_transfer_order);
        ButterKnife.bind(this);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // On a 1080 px wide screen this gives 918 px; the cast truncates any fraction.
        int width = (int) (ScreenUtils.getScreenWidth(this.getContext()) * 0.85);
        lp.width = width;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm();
            }
        });
    }


    /**
     * Replaces any earlier listener, including one wrapped from a TransferOrderListener.
     */
    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /** A complaint's page: cancel closes the dialog, confirm asks for the transfer. */
    public void setListener(TransferOrderListener listener) {
        setListener(new ActionListener() {
            @Override
            public void onCancel() {
                listener.dismissTransferDialog();
            }

            @Override
            public void onConfirm() {
                listener.loadTransferStatus();
            }
        });
    }

    /**
     * The two callbacks that the wrapping ActionListener forwards to.
     */
    public interface TransferOrderListener {
        void dismissTransferDialog();

        void loadTransferStatus();
    }

    public interface ActionListener {
        void onCancel();

        void onConfirm();
    }
}
