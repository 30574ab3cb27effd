/*
 * Connects a ProblemCauseHistoryActivity to its views. The constructor looks up the toolbar, the
 * error text and the recycler view inside the source view and stores them in the activity's
 * fields. unbind later nulls those same fields so the views are no longer held.
 */
package com.brivitro.families.ztofamilies.business.problem.view;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivitro.families.ztofamilies.R;

public class ProblemCauseHistoryActivity_ViewBinding implements Unbinder {
    private ProblemCauseHistoryActivity target;

    public ProblemCauseHistoryActivity_ViewBinding(ProblemCauseHistoryActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if its id is missing from source or the
        // view has another type, so the layout must contain all three ids.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
        target.mRecyclerVi = Utils.findRequiredViewAsType(source, R.id.problem_cause_vi, "field 'mRecyclerVi'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProblemCauseHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any second unbind call reaches the check above
        // and throws.
        this.target = null;

        target.mToolbar = null;
        target.tvError = null;
        target.mRecyclerVi = null;
    }
}
