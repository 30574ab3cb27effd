/*
 * Binds a ProblemTypeActivity to its recycler view, toolbar title, right-hand toolbar text and
 * toolbar. It looks each one up in the source view at construction. unbind sets the four fields
 * back to null and can run only once.
 */
package com.brivitro.families.ztofamilies.business.problem.view;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivitro.families.ztofamilies.R;

public class ProblemTypeActivity_ViewBinding implements Unbinder {
    private ProblemTypeActivity target;

    public ProblemTypeActivity_ViewBinding(ProblemTypeActivity target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of a different class throws, and the
        // quoted field name appears in the message.
        target.mProblemTypeVi = Utils.findRequiredViewAsType(source, R.id.problem_type_recycler, "field 'mProblemTypeVi'", RecyclerView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        ProblemTypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first marks the bindings as cleared, so a repeated unbind fails at the
        // check above instead of clearing again.
        this.target = null;

        target.mProblemTypeVi = null;
        target.toolbarTitle = null;
        target.toolbarRightText = null;
        target.toolbar = null;
    }
}
