/*
 * Shows an app icon and name while a mini-style web app loads. It inflates its layout in the
 * constructor and reveals each widget only once a non-empty value arrives. Progress is ignored,
 * and the hidden flag makes hiding one-way.
 */
package com.brivitro.framework.webapp.ui.load;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.WebLayoutIds;
import com.brivitro.families.ztofamilies.WebLoadingView;

public class MiniWaitingView extends FrameLayout implements WebLoadingView {
    public Context context;
    public ImageView appIcon;
    public TextView appName;
    /**
     * Set by the first GONE; no method here clears it.
     */
    public boolean hidden;

    public MiniWaitingView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public final void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(WebLayoutIds.webapp_mini_wait_layout, this, true);
        appIcon = rootView.findViewById(R.id.h5_app_icon);
        appName = rootView.findViewById(R.id.h5_app_name);
    }

    @Override
    public void setProgress(int progress) {
    }

    @Override
    public void setWebVisibility(int visibility) {
        // once hidden, the view is not shown again
        if (visibility == GONE) hidden = true;
        else if (hidden) return;
        // Trace: GONE latches hidden and hides the view; a later VISIBLE returns before reaching
        // this line; INVISIBLE before any GONE is applied.
        setVisibility(visibility);
    }

    @Override
    public void setWebAppIcon(String iconUrl) {
        // A null or empty URL leaves the icon as the layout set it; otherwise ImageLoader fills it
        // from the URL.
        if (!TextUtils.isEmpty(iconUrl)) {
            appIcon.setVisibility(VISIBLE);
            ImageLoader.with(context).load(iconUrl).into(appIcon);
        }
    }

    @Override
    public void setWebAppName(String appName) {
        // The same rule as for the icon applies: a null or empty name keeps the name view as
        // inflated.
        if (!TextUtils.isEmpty(appName)) {
            this.appName.setVisibility(VISIBLE);
            this.appName.setText(appName);
        }
    }
}
