/*
 * Binds the idFlowlayout field of a SlecteFeedBacktTypeDialog to a view found in the source, and
 * clears it on unbind. The lookup throws, naming the field, when the id is missing or the view has
 * another type.
 */
package com.brivitro.families.ztofamilies.business.feedback.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.brivitro.framework.zrn.R;

public class SlecteFeedBacktTypeDialog_ViewBinding implements Unbinder {
    public SlecteFeedBacktTypeDialog target;

    @UiThread
    public SlecteFeedBacktTypeDialog_ViewBinding(SlecteFeedBacktTypeDialog target, View source) {
        this.target = target;

        target.idFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowlayout'", TagFlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SlecteFeedBacktTypeDialog target = this.target;
        // The first unbind nulls target, so a second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.idFlowlayout = null;
    }
}
