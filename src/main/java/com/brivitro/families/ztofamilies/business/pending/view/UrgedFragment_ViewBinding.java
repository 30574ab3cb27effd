/*
 * Connects an UrgedFragment to its inflated layout: each required view is looked up by id, cast,
 * and stored in the matching fragment field, and clicks on the operating button are routed to the
 * fragment's onClick through a debouncing listener. unbind undoes this in reverse, clearing the
 * fields and the listener before the parent binding's unbind runs.
 */
package com.brivitro.families.ztofamilies.business.pending.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannelia.base.R;
import com.brivitro.families.ztofamilies.base.refresh.BaseRefreshFragment_ViewBinding;

public class UrgedFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
    public UrgedFragment fragment;
    /**
     * Kept so unbind can remove the click listener after the fragment's field is cleared.
     */
    public View buttonOperatingView;

    @UiThread
    public UrgedFragment_ViewBinding(final UrgedFragment urgedFragment, View source) {
        // The parent binding runs first, so the fields it binds are set before this class binds
        // its own.
        super(urgedFragment, source);
        this.fragment = urgedFragment;
        urgedFragment.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
        View view;
        // The view is looked up once and stored in the local, so it can be cast for the field and
        // also given the click listener.
        urgedFragment.buttonOperating = Utils.castView(view = Utils.findRequiredView(source, R.id.button_operating,
                "field 'buttonOperating' and method 'onClick'"), R.id.button_operating, "field 'buttonOperating'", Button.class);
        buttonOperatingView = view;
        // The debouncing listener drops a click that comes too soon after an earlier one, so a
        // quick double tap gives a single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                urgedFragment.onClick(v);
            }
        });
        urgedFragment.imageViewSearchIco = Utils.findRequiredViewAsType(source, R.id.image_view_search_ico,
                "field 'imageViewSearchIco'", ImageView.class);
        urgedFragment.imageViewSortIco = Utils.findRequiredViewAsType(source, R.id.image_view_sort_ico, "field 'imageViewSortIco'",
                ImageView.class);
        urgedFragment.textViewSort = Utils.findRequiredViewAsType(source, R.id.text_view_sort, "field 'textViewSort'",
                TextView.class);
        urgedFragment.linearLayoutTime = Utils.findRequiredView(source, R.id.linear_layout_time, "field 'linearLayoutTime'");
    }

    @Override
    public void unbind() {
        UrgedFragment fragment = this.fragment;
        // A second unbind fails at once because the fragment reference has already been cleared.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;
        fragment.checkBox = null;
        fragment.buttonOperating = null;
        fragment.imageViewSearchIco = null;
        fragment.imageViewSortIco = null;
        fragment.textViewSort = null;
        fragment.linearLayoutTime = null;
        this.buttonOperatingView.setOnClickListener(null);
        this.buttonOperatingView = null;
        // The parent's unbind runs last, after this class's own fields are cleared.
        super.unbind();
    }
}
