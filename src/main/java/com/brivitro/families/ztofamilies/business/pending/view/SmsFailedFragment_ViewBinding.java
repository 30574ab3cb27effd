/*
 * Connects SmsFailedFragment to its inflated layout: it looks up the checkbox and the operating
 * button, stores them in the fragment, and routes button clicks to showPopMenu. unbind reverses
 * this and can run only once per binding.
 */
package com.brivitro.families.ztofamilies.business.pending.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannelia.base.R;
import com.brivitro.families.ztofamilies.base.refresh.BaseRefreshFragment_ViewBinding;

public class SmsFailedFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
    /**
     * Non-null while bound; unbind uses it to clear the fragment's fields and then sets it to
     * null.
     */
    public SmsFailedFragment target3;

    public View operatingView;

    @UiThread
    public SmsFailedFragment_ViewBinding(final SmsFailedFragment fragment, View source) {
        super(fragment, source);

        this.target3 = fragment;

        fragment.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
        View view = Utils.findRequiredView(source, R.id.btn_operating, "field 'mButtonOperating' and method 'showPopMenu'");
        fragment.mButtonOperating = Utils.castView(view, R.id.btn_operating, "field 'mButtonOperating'", Button.class);
        // Kept so unbind can detach the click listener.
        operatingView = view;
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.showPopMenu(view);
            }
        });
    }

    @Override
    public void unbind() {
        SmsFailedFragment target = this.target3;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target3 = null;
        target.checkBox = null;
        target.mButtonOperating = null;
        operatingView.setOnClickListener(null);
        operatingView = null;
        super.unbind();
    }
}
