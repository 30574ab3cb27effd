package com.brivitro.families.ztofamilies.business.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.framework.original.R;

/**
 * Non-cancelable dialog that shows a progress bar and percentage text, inflated from its own
 * layout in onCreate. updateProgress can be called at any time, but it only has an effect once
 * onCreate has bound the two views.
 */
public class VersionDialog extends AlertDialog {

    public TextView percentText;
    public ProgressBar progressBar;

    public VersionDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_update_app_dialog, null);
        setContentView(view);
        bindViews(view);
    }

    /**
     * 设置进度条
     * @param progress
     */
    public void updateProgress(int progress) {
        // Before onCreate both views are null, so earlier updates are dropped rather than stored.
        if (progressBar == null || percentText == null) {
            return;
        }
        progressBar.setProgress(progress);
        // The number is formatted into a string resource and a percent sign is appended. For
        // example, progress 40 sets the bar to 40 and the text ends with "%".
        String text = ResourceUtils.getString(R.string.this_update_progress_text, progress);
        percentText.setText(text+"%");
    }

    /**
     * 绑定控件
     * @param view
     */
    public final void bindViews(View view) {
        percentText = (TextView) view.findViewById(R.id.default_alert_message);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
    }
}
