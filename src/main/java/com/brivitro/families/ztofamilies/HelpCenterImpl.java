/*
 * Wires the five tabs to one click listener taken from a DialogBinder view model. setViewModel or
 * setVariable(8, ...) stores the model, sets dirty bit 0 and requests a rebind. executeBindings
 * then wraps the model in a reused ClickListenerWrapper and sets that wrapper on every tab. When
 * the model is null it sets a null listener on each tab instead. Construction sets bit 1 so the
 * first pass also runs.
 */
package com.brivitro.families.ztofamilies;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HelpCenterImpl extends HelpCenter {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 and 7 are found by id; slots 0 to 5 are read directly in the constructor.
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.rootLayout, 7);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    // listeners
    public ClickListenerWrapper clickListener;

    public HelpCenterImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public HelpCenterImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order: slot 5 becomes tabFeedback, 1
        // tabContact, 2 tabPhone, 4 tabOnline and 3 tabFaq.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (com.brivitro.componentlib.widget.SettingActionTab) bindings[5]
            , (com.brivitro.componentlib.widget.SettingActionTab) bindings[1]
            , (com.brivitro.componentlib.widget.SettingActionTab) bindings[2]
            , (com.brivitro.componentlib.widget.SettingActionTab) bindings[4]
            , (com.brivitro.componentlib.widget.SettingActionTab) bindings[3]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.tabFeedback.setTag(null);
        this.tabContact.setTag(null);
        this.tabPhone.setTag(null);
        this.tabOnline.setTag(null);
        this.tabFaq.setTag(null);
        // The tags are cleared only after every slot has been read, and invalidateAll then
        // schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 stands for a full rebind; mask 0x3 in executeBindings accepts it as well
                // as bit 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the only variable id accepted; any other id returns false. A value that is not a
        // DialogBinder fails the cast with ClassCastException.
        if (8 == variableId) {
            setViewModel((DialogBinder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DialogBinder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is set under the lock so a concurrent executeBindings either sees it or
            // leaves it for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 8 are notified before the rebind is requested.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock; a setViewModel during the pass
        // sets a new bit instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickListenerWrapper viewModelOnClick = null;
        DialogBinder viewModel = mViewModel;
        // Either bit triggers the pass, for example 0x1 after setViewModel or 0x2 after
        // construction.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model viewModelOnClick stays null, and the tabs below get a null
            // listener.
            if (viewModel != null) {
                // read viewModel::onClick
                        viewModelOnClick = ((clickListener == null) ? (clickListener = new ClickListenerWrapper()) : clickListener).bindViewModel(viewModel);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All five tabs share one listener instance, and the clicked view passed to the
            // model's onClick is what tells them apart.
            this.tabFeedback.setOnClickListener(((View.OnClickListener) viewModelOnClick));
            this.tabContact.setOnClickListener(((View.OnClickListener) viewModelOnClick));
            this.tabPhone.setOnClickListener(((View.OnClickListener) viewModelOnClick));
            this.tabOnline.setOnClickListener(((View.OnClickListener) viewModelOnClick));
            this.tabFaq.setOnClickListener(((View.OnClickListener) viewModelOnClick));
        }
    }
    // callback impls
    public static class ClickListenerWrapper implements android.view.View.OnClickListener {
        public DialogBinder value;

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the model; the wrapper is handed to a view only when
            // bindViewModel returned it, which it does only for a non-null model.
            this.value.onClick(arg0); 
        }

        public ClickListenerWrapper bindViewModel(DialogBinder value){
            this.value = value; 
            // For null the wrapper still stores null but returns null, so the caller sets no
            // listener rather than one that would fail on click.
            return value == null ? null : this;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
