/*
 * Shows the feedback-success dialog, centered and 80 percent of the screen width wide.
 */
package com.brivitro.families.ztofamilies.business.feedback.dialog;

import com.brivitro.families.ztofamilies.R;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.brivitro.families.ztofamilies.ScreenUtils;
import com.brivitro.families.ztofamilies.view.common.dialog.BaseDialog;

public class FeedBakDialog extends BaseDialog {

    public FeedBakDialog(Context context) {
        super(context);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // The width is truncated by the int cast. For example, a 1080 px wide screen gives 864 px.
        params.width = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.8);
        params.gravity = Gravity.CENTER;
        win.setAttributes(params);
        // The content is set after the window attributes. ButterKnife binding must follow this
        // line because it looks views up in this content.
        setContentView(R.layout.dialog_feed_back_success);
        //初始化 ButterKnife
        ButterKnife.bind(this);
    }
}
