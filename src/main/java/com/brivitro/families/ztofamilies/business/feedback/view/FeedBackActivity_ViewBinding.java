/*
 * Assigns FeedBackActivity's view fields from views found by id in a source view, and nulls them
 * on unbind. Each lookup requires the view to exist and to match the field's type. A missing or
 * mismatched view throws an exception that names the field. Unbinding also clears the stored
 * target, so the binding is used once.
 */
package com.brivitro.families.ztofamilies.business.feedback.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivitro.framework.zrn.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
    public FeedBackActivity target;

    @UiThread
    public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.textViewSelectType = Utils.findRequiredViewAsType(source, R.id.textViewSelectType, "field 'textViewSelectType'", TextView.class);
        target.editTextMobile = Utils.findRequiredViewAsType(source, R.id.editTextMobile, "field 'editTextMobile'", EditText.class);
        target.buttonSave = Utils.findRequiredViewAsType(source, R.id.buttonSave, "field 'buttonSave'", Button.class);
        target.editTextContent = Utils.findRequiredViewAsType(source, R.id.editTextContent, "field 'editTextContent'", EditText.class);
        // The field name differs from the id here: layoutFeedBack holds the layoutTypeSelect view.
        // FeedBackActivity uses that view as the click target that opens the type sheet.
        target.layoutFeedBack = Utils.findRequiredViewAsType(source, R.id.layoutTypeSelect, "field 'layoutFeedBack'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedBackActivity target = this.target;
        // The first unbind nulls target, so calling unbind a second time throws rather than
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound view field is set back to null, so the activity keeps no references to these
        // views once unbinding has finished.
        target.toolbarTitle = null;
        target.toolbarRightText = null;
        target.toolbar = null;
        target.textViewSelectType = null;
        target.editTextMobile = null;
        target.buttonSave = null;
        target.editTextContent = null;
        target.layoutFeedBack = null;
    }
}
