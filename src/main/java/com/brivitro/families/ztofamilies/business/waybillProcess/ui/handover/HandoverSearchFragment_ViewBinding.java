/*
 * Binds HandoverSearchFragment's five view fields to views found by id in a source view, and
 * clears them in unbind. The required-view lookups throw when an id is missing or a view has the
 * wrong type, so the fragment's layout must contain all five ids.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.ui.handover;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivitro.framework.zrn.R;

public class HandoverSearchFragment_ViewBinding implements Unbinder {
    public HandoverSearchFragment target;

    @UiThread
    public HandoverSearchFragment_ViewBinding(HandoverSearchFragment target, View source) {
        this.target = target;
        // The string argument names the field in the exception message raised if the lookup fails.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivScan = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan'");
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.search = Utils.findRequiredView(source, R.id.search, "field 'search'");
    }

    @Override
    @CallSuper
    public void unbind() {
        HandoverSearchFragment target = this.target;
        // unbind may run only once. Because target is cleared first, a second call finds null and
        // throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling the fields leaves the fragment holding no references to the old views.
            this.target = null;
            target.toolbar = null;
            target.ivScan = null;
            target.editSearch = null;
            target.recyclerView = null;
            target.search = null;
        }
    }
}
