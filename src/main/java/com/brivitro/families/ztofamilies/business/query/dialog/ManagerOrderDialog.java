/*
 * Shows a message with a single "got it" button in a centered dialog sized to 85% of the screen
 * width. Tapping the button closes the dialog and then notifies an OrderListener. A
 * ManagerOrderListener can be given instead: setListener wraps it so the tap reports true to
 * onManagerSuccess.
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

/**
 * 我知道了 的dialog
 */
public class ManagerOrderDialog extends BaseDialog {

    public String message;
    @BindView(R.id.gotItTv)
    public TextView gotItTv;
    public OrderListener listener;

    public ManagerOrderDialog(@NonNull Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bill_order_manager_dialog_layout);
        // The message view is looked up directly after setContentView, so it is filled even though
        // it has no bound field.
        TextView messageTv = findViewById(R.id.messageTv);
        messageTv.setText(message);
        ButterKnife.bind(this);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        int screenWidth = ScreenUtils.getScreenWidth(this.getContext());
        params.width = (int) (screenWidth * 0.85);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        gotItTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ManagerOrderDialog.this.dismiss();
                // The listener is called without a null check, so one must be set before the
                // button is tapped.
                listener.onGotIt();
            }
        });
    }

    public void setListener(OrderListener listener) {
        this.listener = listener;
    }

    /** A complaint's page: "got it" ends the hand-off to the manager. */
    public void setListener(ManagerOrderListener listener) {
        // The zero-argument lambda fits only OrderListener, so this calls the other overload and
        // never recurses.
        setListener(() -> listener.onManagerSuccess(true));
    }

    public interface ManagerOrderListener {
        void onManagerSuccess(Boolean result);
    }

    public interface OrderListener {
        void onGotIt();
    }
}
