/*
 * Inflates a progress-bar loading layout during construction and implements WebLoadingView by
 * sending progress to that bar and visibility to itself, while ignoring the app icon and name.
 */
package com.brivitro.framework.webapp.ui.load;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.WebLayoutIds;
import com.brivitro.families.ztofamilies.WebLoadingView;

public class H5LoadingView extends FrameLayout implements WebLoadingView {
    public ProgressBar progressBar;
    public Context context;

    public H5LoadingView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public final void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(WebLayoutIds.webapp_h5_load_layout, this, true);
        progressBar = rootView.findViewById(R.id.h5_progress);
    }

    @Override
    public void setProgress(int progress) {
        // ProgressBar clamps the value to its own range, so 150 on a bar with max 100 shows as
        // full.
        progressBar.setProgress(progress);
    }

    @Override
    public void setWebVisibility(int visibility) {
        // Unlike the waiting views, this applies every visibility change, so the bar can be shown
        // again after GONE.
        setVisibility(visibility);
    }

    @Override
    public void setWebAppIcon(String iconUrl) {
    }

    @Override
    public void setWebAppName(String appName) {
    }
}
