/*
 * Binds the views of PrepareOutBoundFragment's layout onto the fragment's fields and routes editor
 * actions from the search field to the fragment's onEditorAction. The constructor looks up each
 * view with ButterKnife's Utils, which fail if a view is absent or has the wrong type. unbind
 * reverses this by nulling those fields and detaching the listener, then clearing the base class's
 * bindings.
 */
package com.brivitro.families.ztofamilies.business.stock.view;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.brivitro.families.ztofamilies.base.refresh.BaseRefreshFragment_ViewBinding;
import com.brivitro.framework.zrn.R;

public class PrepareOutBoundFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
    /**
     * Non-null from construction until the first unbind, and serves as the marker that bindings
     * are still live.
     */
    public PrepareOutBoundFragment target;
    // Search field view, kept so its editor listener can be removed on unbind
    public View viewEditTextSearch;

    @UiThread
    public PrepareOutBoundFragment_ViewBinding(final PrepareOutBoundFragment prepareOutBoundFragment, View view) {
        super(prepareOutBoundFragment, view);
        this.target = prepareOutBoundFragment;
        prepareOutBoundFragment.textViewSort = Utils.findRequiredViewAsType(view, R.id.textView_sort, "field 'textViewSort'", TextView.class);
        prepareOutBoundFragment.linearLayoutTime = Utils.findRequiredView(view, R.id.linearLayout_time, "field 'linearLayoutTime'");
        prepareOutBoundFragment.imageViewSearchIco = Utils.findRequiredViewAsType(view, R.id.imageView_searchIco, "field 'imageViewSearchIco'", ImageView.class);
        prepareOutBoundFragment.relativeLayoutFilter = Utils.findRequiredViewAsType(view, R.id.relativeLayout_filter, "field 'relativeLayoutFilter'", RelativeLayout.class);
        // Fetched once as a plain View so the same instance can be cast for the field and given
        // the editor listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.stock_edit_search, "field 'editTextSearch' and method 'onEditorAction'");
        prepareOutBoundFragment.editTextSearch = Utils.castView(findRequiredView, R.id.stock_edit_search, "field 'editTextSearch'", EditText.class);
        // The reference is kept because unbind needs this exact view to remove the listener.
        this.viewEditTextSearch = findRequiredView;
        ((TextView) findRequiredView).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The fragment's return value is passed back, so the fragment decides whether the
                // editor action is consumed.
                return prepareOutBoundFragment.onEditorAction(textView, i, keyEvent);
            }
        });
        prepareOutBoundFragment.imageScan = Utils.findRequiredViewAsType(view, R.id.image_scan, "field 'imageScan'", ImageView.class);
        prepareOutBoundFragment.textViewCancel = Utils.findRequiredViewAsType(view, R.id.textView_cancel, "field 'textViewCancel'", TextView.class);
        prepareOutBoundFragment.relativeLayoutSearch = Utils.findRequiredViewAsType(view, R.id.relativeLayout_search, "field 'relativeLayoutSearch'", RelativeLayout.class);
        prepareOutBoundFragment.imageViewSortIco = Utils.findRequiredViewAsType(view, R.id.imageView_sortIco, "field 'imageViewSortIco'", ImageView.class);
    }

    @Override
    public void unbind() {
        PrepareOutBoundFragment prepareOutBoundFragment = this.target;
        // A second unbind finds target already null and falls through to the exception.
        if (prepareOutBoundFragment != null) {
            this.target = null;
            prepareOutBoundFragment.textViewSort = null;
            prepareOutBoundFragment.linearLayoutTime = null;
            prepareOutBoundFragment.imageViewSearchIco = null;
            prepareOutBoundFragment.relativeLayoutFilter = null;
            prepareOutBoundFragment.editTextSearch = null;
            prepareOutBoundFragment.imageScan = null;
            prepareOutBoundFragment.textViewCancel = null;
            prepareOutBoundFragment.relativeLayoutSearch = null;
            prepareOutBoundFragment.imageViewSortIco = null;
            ((TextView) this.viewEditTextSearch).setOnEditorActionListener(null);
            this.viewEditTextSearch = null;
            // The base bindings are cleared only after this class's own fields and listener.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
