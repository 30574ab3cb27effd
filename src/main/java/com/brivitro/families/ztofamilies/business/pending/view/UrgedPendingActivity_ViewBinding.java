/*
 * Connects an UrgedPendingActivity to its layout by finding the toolbar, tab layout and view pager
 * by id and storing each in the matching activity field, each cast to its expected type. unbind
 * clears those fields and fails if called a second time.
 */
package com.brivitro.families.ztofamilies.business.pending.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.brivitro.framework.original.R;

public class UrgedPendingActivity_ViewBinding implements Unbinder {
    public UrgedPendingActivity activity;

    @UiThread
    public UrgedPendingActivity_ViewBinding(UrgedPendingActivity urgedPendingActivity, View source) {
        this.activity = urgedPendingActivity;
        urgedPendingActivity.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        urgedPendingActivity.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        urgedPendingActivity.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UrgedPendingActivity urgedPendingActivity = this.activity;
        // Clearing the activity reference first makes any later unbind fail at this check instead
        // of clearing the fields again.
        if (urgedPendingActivity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        urgedPendingActivity.mToolbar = null;
        urgedPendingActivity.mTabLayout = null;
        urgedPendingActivity.mViewPager = null;
    }
}
