/*
 * Fills a PdaProblemFragment's seven view fields by looking up ids in a given root view, and later
 * sets the same seven fields back to null. Construct the binding first, then call unbind at most
 * once.
 */
package com.brivitro.families.ztofamilies.business.problem.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.families.ztofamilies.res.widget.edittext.CustomClearEditText;
import com.brivitro.framework.original.R;

public class PdaProblemFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It becomes null once unbind runs, which is how a repeated unbind
     * is detected.
     */
    public PdaProblemFragment target;

    @UiThread
    public PdaProblemFragment_ViewBinding(PdaProblemFragment target, View source) {
        this.target = target;

        // Each lookup finds the view by id in source and casts it to the given class. Butter Knife
        // throws if the view is missing or has another type, using the quoted text to name the
        // field.
        target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'toolbarRightText'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mTitleTxt = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTxt'", TextView.class);
        target.mDraweeView = Utils.findRequiredViewAsType(source, R.id.iv_company_code, "field 'mDraweeView'", SimpleDraweeView.class);
        target.mCompanyNameView = Utils.findRequiredViewAsType(source, R.id.tv_company_code, "field 'mCompanyNameView'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.problemWayBill = Utils.findRequiredViewAsType(source, R.id.et_waybill, "field 'problemWayBill'", CustomClearEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PdaProblemFragment target = this.target;
        // A second call fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarRightText = null;
        target.toolbar = null;
        target.mTitleTxt = null;
        target.mDraweeView = null;
        target.mCompanyNameView = null;
        target.mRecyclerView = null;
        target.problemWayBill = null;
    }
}
