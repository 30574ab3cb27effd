/*
 * Looks up ScanActivity's views by id, stores them in its fields, and clears them again on unbind.
 * The one-argument constructor uses the window's decor view as the root, so the activity's layout
 * must already be set. The two-argument form searches any given root view. Every lookup goes
 * through Butter Knife's Utils, which throws if a required id is absent or has the wrong type and
 * names the field in the message.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.libscanner.zbar.ZBarView;

public class ScanActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Null afterwards marks the binding as cleared.
     */
    private ScanActivity target;

    @UiThread
    public ScanActivity_ViewBinding(ScanActivity target) {
        // Calling getDecorView makes the window create its decor if needed, and the search then
        // covers the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanActivity_ViewBinding(ScanActivity target, View source) {
        this.target = target;

        // Must run on the UI thread, as the annotations state, because it reads the view
        // hierarchy.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.display_title, "field 'title'", TextView.class);
        target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
        target.testshow = Utils.findRequiredViewAsType(source, R.id.test_show, "field 'testshow'", TextView.class);
        target.scannerView = Utils.findRequiredViewAsType(source, R.id.scanner_view, "field 'scannerView'", ZBarView.class);
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
        target.inputEtv = Utils.findRequiredViewAsType(source, R.id.input_etv, "field 'inputEtv'", EditText.class);
        target.centerBar = Utils.findRequiredViewAsType(source, R.id.center_bar, "field 'centerBar'", LinearLayout.class);
        target.orderBtn = Utils.findRequiredViewAsType(source, R.id.order_btn, "field 'orderBtn'", TextView.class);
        target.goodsBtn = Utils.findRequiredViewAsType(source, R.id.goods_btn, "field 'goodsBtn'", TextView.class);
        target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", LinearLayout.class);
        target.includebar = Utils.findRequiredViewAsType(source, R.id.include_bar, "field 'includebar'", ViewGroup.class);
        // Looked up as a plain View without a type check, so any view with this id is accepted.
        target.ensure = Utils.findRequiredView(source, R.id.ensure, "field 'ensure'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanActivity target = this.target;
        // Guards against a second unbind. The first call nulls target, so a repeat throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the references to the views, so the activity no longer keeps
        // them once it is unbound.
        target.recyclerView = null;
        target.toolBar = null;
        target.back = null;
        target.title = null;
        target.rightText = null;
        target.testshow = null;
        target.scannerView = null;
        target.dateTv = null;
        target.inputEtv = null;
        target.centerBar = null;
        target.orderBtn = null;
        target.goodsBtn = null;
        target.bottomBar = null;
        target.includebar = null;
        target.ensure = null;
    }
}
