/*
 * Binds PackageHandoverFragment's ViewPager and TabLayout fields by id from a source view, and
 * clears them in unbind. The required-view lookups throw when an id is missing or a view has the
 * wrong type.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.ui.handover;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.brivitro.framework.zrn.R;

public class PackageHandoverFragment_ViewBinding implements Unbinder {
    public PackageHandoverFragment target;

    @UiThread
    public PackageHandoverFragment_ViewBinding(PackageHandoverFragment target, View source) {
        this.target = target;
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PackageHandoverFragment target = this.target;
        // Because target is nulled before the fields, a second unbind call throws
        // IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mViewPager = null;
            target.mTabLayout = null;
        }
    }
}
