/*
 * Assigns the three toolbar fields of FeedBackHistoryActivity from views found by id in a source
 * view, and clears them on unbind. Each lookup throws, naming the field, when the id is missing or
 * the view has a different type.
 */
package com.brivitro.families.ztofamilies.business.feedback.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivitro.framework.zrn.R;

public class FeedBackHistoryActivity_ViewBinding implements Unbinder {
    public FeedBackHistoryActivity target;

    @UiThread
    public FeedBackHistoryActivity_ViewBinding(FeedBackHistoryActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedBackHistoryActivity target = this.target;
        // The first unbind nulls target before clearing the fields, so a second call finds null
        // and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All three toolbar fields are nulled, so the activity keeps no references to these views
        // after unbinding.
        target.toolbarTitle = null;
        target.toolbarRightText = null;
        target.toolbar = null;
    }
}
