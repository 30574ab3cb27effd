/*
 * Connects TimeoutFragment's checkbox and operating button after the base binding has run, and
 * routes checkbox changes to onCheckedChanged. unbind undoes this and works only once.
 */
package com.brivitro.families.ztofamilies.business.pending.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.internal.Utils;

import com.yalantis.ucrop.R;
import com.brivitro.families.ztofamilies.base.refresh.BaseRefreshFragment_ViewBinding;

public class TimeoutFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {

    public TimeoutFragment target;

    /**
     * Kept separately because unbind nulls target.checkBox before it removes the listener, and it
     * still needs the view to do that.
     */
    public View checkBoxView;

    public TimeoutFragment_ViewBinding(final TimeoutFragment target, View source) {
        super(target, source);

        this.target = target;
        View view;

        view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkBox' and method 'onCheckedChanged'");
        target.checkBox = Utils.castView(view, R.id.checkbox, "field 'checkBox'", CheckBox.class);
        checkBoxView = view;
        ((CompoundButton)view).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckedChanged(buttonView, isChecked);
            }
        });
        target.buttonOperating = Utils.findRequiredViewAsType(source, R.id.button_operating, "field 'buttonOperating'", Button.class);
    }

    @Override
    public void unbind() {
        TimeoutFragment target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkBox = null;
        target.buttonOperating = null;

        ((CompoundButton)checkBoxView).setOnCheckedChangeListener(null);
        checkBoxView = null;

        // The base binding is released only after this class's own fields and listener are
        // cleared.
        super.unbind();
    }
}
