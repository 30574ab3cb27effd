/*
 * Centered dialog showing a title and a scrollable detail text, both passed to the constructor.
 * The strings are stored in fields and applied only in onCreate, after the layout is inflated and
 * the views are bound. The window is sized to 85% of the screen width over a transparent
 * background. Tapping the close view dismisses the dialog.
 */
package com.brivitro.families.ztofamilies.business.query.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.ScreenUtils;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.view.common.dialog.BaseDialog;

public class ViewFailureDetailsDialog extends BaseDialog {

    @BindView(R.id.textViewTitle)
    public TextView mTextViewTitle;
    @BindView(R.id.tv_fail_reason_details)
    public TextView failReasonDetailsTv;
    @BindView(R.id.closeDialogIv)
    public TextView closeDialogTv;

    /**
     * Held until onCreate, because the views don't exist before the layout is inflated there.
     */
    public String title;
    public String reason;

    public ViewFailureDetailsDialog(Context context, String title, String reason) {
        super(context);
        this.title = title;
        this.reason = reason;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_view_failure_details);
        ButterKnife.bind(this);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int width = (int) (ScreenUtils.getScreenWidth(this.getContext()) * 0.85);
        lp.width = width;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // An empty title, as judged by StringUtils.isEmpty, falls back to a fixed default heading.
        mTextViewTitle.setText(StringUtils.isEmpty(title) ? "详情" : title);
        failReasonDetailsTv.setText(reason);
        //设置TextView可滚动
        failReasonDetailsTv.setMovementMethod(ScrollingMovementMethod.getInstance());

        // Close only dismisses; no callback reports it to the caller.
        closeDialogTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
