/*
 * Inflates a fixed pop-style waiting layout and keeps no child references, so progress, icon and
 * name calls do nothing and only visibility is applied.
 */
package com.brivitro.framework.webapp.ui.load;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.brivitro.families.ztofamilies.WebLayoutIds;
import com.brivitro.families.ztofamilies.WebLoadingView;

public class PopWaitingView extends FrameLayout implements WebLoadingView {
    public Context context;
    /**
     * Latched true by the first GONE; no method here resets it.
     */
    public boolean hidden;

    public PopWaitingView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public final void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(WebLayoutIds.webapp_pop_wait_layout, this, true);
    }

    @Override
    public void setProgress(int progress) {
    }

    @Override
    public void setWebVisibility(int visibility) {
        // once hidden, the view is not shown again
        if (visibility == GONE) hidden = true;
        else if (hidden) return;
        // This is the same latch as in MiniWaitingView: after GONE, both VISIBLE and INVISIBLE
        // return before reaching this line.
        setVisibility(visibility);
    }

    @Override
    public void setWebAppIcon(String basePath) {
    }

    @Override
    public void setWebAppName(String appName) {
    }

}
