/*
 * Binds ProblemPieceFragment's search field, scan image, and cancel text onto its fields by
 * resource id, failing if any view is absent or has the wrong type. unbind nulls those fields and
 * then clears the base class's bindings.
 */
package com.brivitro.families.ztofamilies.business.stock.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.brivitro.families.ztofamilies.base.refresh.BaseRefreshFragment_ViewBinding;
import com.brivitro.framework.zrn.R;

public class ProblemPieceFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
    public ProblemPieceFragment target;

    @UiThread
    public ProblemPieceFragment_ViewBinding(ProblemPieceFragment problemPieceFragment, View view) {
        super(problemPieceFragment, view);
        this.target = problemPieceFragment;
        problemPieceFragment.editTextSearch = Utils.findRequiredViewAsType(view, R.id.stock_problem_edit_search, "field 'editTextSearch'", EditText.class);
        problemPieceFragment.textViewScan = Utils.findRequiredViewAsType(view, R.id.image_scan, "field 'textViewScan'", ImageView.class);
        problemPieceFragment.textViewCancel = Utils.findRequiredViewAsType(view, R.id.textView_cancel, "field 'textViewCancel'", TextView.class);
    }

    @Override
    public void unbind() {
        ProblemPieceFragment problemPieceFragment = this.target;
        // target doubles as the live-bindings marker, so a second unbind throws instead of
        // clearing twice.
        if (problemPieceFragment != null) {
            this.target = null;
            problemPieceFragment.editTextSearch = null;
            problemPieceFragment.textViewScan = null;
            problemPieceFragment.textViewCancel = null;
            // Base bindings are released only after this class's own fields are nulled.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
