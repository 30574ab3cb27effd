/*
 * Each builder setter writes straight into a ZTPDialog created up front, and build adds that
 * dialog to the activity's fragment manager. onCreateView then hands back the caller's view, and
 * onStart applies gravity, dim and width to the window. showMessage builds such a dialog from a
 * plain message layout and wires its button after build, because the click needs the built dialog.
 */
package com.brivitro.framework.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.AppDialog;
import com.brivitro.families.ztofamilies.BaseDialog;

/**
 * A dialog around a view of the caller's: placed, dimmed and sized as its builder says, and shown
 * on the builder's activity as soon as it is built.
 */
public class ZTPDialog extends BaseDialog implements AppDialog {

    public View contentView;
    /**
     * 0 leaves the window's gravity as it is.
     */
    public int gravity;
    /**
     * Below 0, the default, the window's own dim is left alone; a value from 0 to 1 sets it and
     * turns dimming on.
     */
    public float dimAmount = -1f;
    /**
     * 0 or less makes the width wrap the content.
     */
    public float widthScale;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The caller's view may still be attached from an earlier showing, and a view with a
        // parent cannot be added again, so it is taken out first.
        if (contentView != null && contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog has been created; without it there is nothing to
        // size.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) {
            return;
        }
        // Clears the default window background, so only the content view's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        if (gravity != 0) {
            params.gravity = gravity;
        }
        if (dimAmount >= 0) {
            params.dimAmount = dimAmount;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // For example, a screen 1080 pixels wide with a scale of 0.8 gives 864 pixels.
        params.width = widthScale > 0
                ? (int) (getResources().getDisplayMetrics().widthPixels * widthScale)
                : WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /** A message with a confirm button, which closes the dialog and tells the listener. */
    public static ZTPDialog showMessage(Context context, CharSequence message, AppDialog.OnClickListener onConfirm) {
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.WHITE);
        // 16dp in pixels; at density 2.0 the padding is 32 pixels.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.BLACK);
        view.addView(text);
        Button confirm = new Button(context);
        confirm.setText("确定");
        view.addView(confirm);
        // Not cancelable, so only the button closes it.
        ZTPDialog dialog = new Builder(context).setContentView(view).setCancelable(false).setWidthScale(0.8f).build();
        // Dismisses before telling the listener, so the listener runs with the dialog already
        // closing.
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            onConfirm.onClick(dialog);
        });
        return dialog;
    }

    public static class Builder {

        private final Context context;
        private final ZTPDialog dialog = new ZTPDialog();

        /**
         * The context must be a FragmentActivity, since build casts it to one to reach its
         * fragment manager.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View view) {
            dialog.contentView = view;
            return this;
        }

        public Builder setView(View view) {
            return setContentView(view);
        }

        public Builder setGravity(int gravity) {
            dialog.gravity = gravity;
            return this;
        }

        public Builder setDimAmount(float amount) {
            dialog.dimAmount = amount;
            return this;
        }

        /** The dialog's width as a share of the screen's. */
        public Builder setWidthScale(float scale) {
            dialog.widthScale = scale;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public Builder setOnDismissListener(BaseDialog.DismissListener listener) {
            dialog.dismissListener = listener;
            return this;
        }

        /** Shows the dialog on the builder's activity and returns it. */
        public ZTPDialog build() {
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                    .add(dialog, ZTPDialog.class.getSimpleName())
                    .commitAllowingStateLoss();
            // The transaction commits asynchronously, so onCreateView and onStart run later and
            // the dialog is returned before it is visible.
            return dialog;
        }

        public ZTPDialog show() {
            return build();
        }
    }
}
