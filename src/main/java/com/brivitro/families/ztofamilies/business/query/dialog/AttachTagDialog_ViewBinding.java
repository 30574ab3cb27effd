/*
 * Connects an AttachTagDialog to its views: the constructor looks up the list and the confirm
 * button in the source view and sends cancel clicks to the dialog's onClick, and unbind undoes
 * both. Lookups are required, so a missing id or a view of the wrong type throws instead of
 * leaving a field null.
 */
package com.brivitro.families.ztofamilies.business.query.dialog;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivitro.framework.original.R;

public class AttachTagDialog_ViewBinding implements Unbinder {
    public AttachTagDialog target;
    public View viewCancel;

    @UiThread
    public AttachTagDialog_ViewBinding(AttachTagDialog target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.confirmStampBtn = Utils.findRequiredViewAsType(source, com.brivitro.families.ztofamilies.R.id.confirmStampBtn, "field 'confirmStampBtn'", Button.class);
        viewCancel = Utils.findRequiredView(source, com.brivitro.families.ztofamilies.R.id.tvCancel, "method 'onClick'");
        // DebouncingOnClickListener drops a click that follows another too quickly, so a double
        // tap runs onClick once.
        viewCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) { target.onClick(clicked); }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AttachTagDialog target = this.target;
        // A second unbind throws, since target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.confirmStampBtn = null;

        // Removing the listener cuts the click path back to the dialog.
        this.viewCancel.setOnClickListener(null);
        this.viewCancel = null;
    }
}
