/*
 * Binds the delivery layout's check box and two buttons to DeliveryFragment's fields and routes
 * clicks on the problem-report button to its onClick; unbind undoes both. The constructor lets the
 * base binding run first, and unbind works once, throwing on a second call.
 */
package com.brivitro.families.ztofamilies.business.pending.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.base.refresh.BaseRefreshFragment_ViewBinding;

public class DeliveryFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
    public DeliveryFragment target;

    public View btnProblemRegView;

    @UiThread
    public DeliveryFragment_ViewBinding(final DeliveryFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.button_problem_reg, "field 'btnProblemReg' and method 'onClick'");
        target.btnProblemReg = Utils.castView(view, R.id.button_problem_reg, "field 'btnProblemReg'",
                Button.class);
        // Kept so unbind can remove the click listener.
        btnProblemRegView = view;
        // The debouncing listener drops rapid repeat clicks, so one tap opens the question list
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.buttonOutBound = Utils.findRequiredViewAsType(source, R.id.button_outbound, "field 'buttonOutBound'",
                Button.class);
    }

    @Override
    public void unbind() {
        DeliveryFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkBox = null;
        target.btnProblemReg = null;
        target.buttonOutBound = null;


        btnProblemRegView.setOnClickListener(null);
        btnProblemRegView = null;


        // The base binding is cleared last, after this class's own fields.
        super.unbind();
    }
}
