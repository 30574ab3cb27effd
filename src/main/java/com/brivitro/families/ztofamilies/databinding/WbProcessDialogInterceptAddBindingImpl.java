/*
 * Builds the intercept-add dialog binding over an eleven-slot view array and sends clicks from its
 * two buttons and close image to one ClickHandler. The constructor casts the mapped slots into the
 * base fields, keeps the root ConstraintLayout itself, and calls invalidateAll so that the first
 * pass runs. setViewModel, or setVariable with id 8, stores a handler and sets dirty bit 0x1.
 * executeBindings then reads and clears the bits under the lock and installs one cached
 * InterceptAddClickListener, or null when no handler is set. The two EditTexts are not bound to
 * any variable.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WbProcessDialogInterceptAddBindingImpl extends WbProcessDialogInterceptAddBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 10 come from these ids; slots 0 to 3 hold the root, the close image and the
        // two buttons, which are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.secondLabel, 5);
        sViewsWithIds.put(R.id.thirdLabel, 6);
        sViewsWithIds.put(R.id.secondEditText, 7);
        sViewsWithIds.put(R.id.firstLabel, 8);
        sViewsWithIds.put(R.id.firstEditText, 9);
        sViewsWithIds.put(R.id.guilde, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    public InterceptAddClickListener mViewModelsetViewModelAndroidViewViewOnClickListener;

    public WbProcessDialogInterceptAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots are needed because the highest index used is 10, the Space.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public WbProcessDialogInterceptAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order; for example,
        // firstEditText takes slot 9, and the TextView from R.id.title at slot 4 fills the
        // parameter named reasonEditText.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.legacy.widget.Space) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.closeImage.setTag(null);
        // The base class has no field for the root, so this class keeps slot 0 itself.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first executeBindings installs the
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 means a full rebind; assigning it instead of ORing drops any earlier
                // bits, which 0x2 already covers.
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
        // Only variable id 8 is accepted; any other id returns false and leaves the state
        // unchanged.
        if (8 == variableId) {
            setViewModel((com.brivitro.families.ztofamilies.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivitro.families.ztofamilies.ClickHandler ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x1 marks the handler as changed; ORing it keeps a pending 0x2.
            mDirtyFlags |= 0x1L;
        }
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
        synchronized(this) {
            // Taking and zeroing the bits in one locked step means a setViewModel that runs during
            // this pass raises a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitro.families.ztofamilies.ClickHandler ViewModel = mViewModel;
        InterceptAddClickListener ViewModelAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null handler leaves the listener null, which clears the click listener on all
                // three views; otherwise the cached listener is created once, repointed with
                // setTarget and reused.
                if (ViewModel != null) {
                    // read ViewModel::onClick
                    ViewModelAndroidViewViewOnClickListener = (((mViewModelsetViewModelAndroidViewViewOnClickListener == null) ? (mViewModelsetViewModelAndroidViewViewOnClickListener = new InterceptAddClickListener()) : mViewModelsetViewModelAndroidViewViewOnClickListener).setTarget(ViewModel));
                }
        }
        // Example: after setViewModel(null) the flags are 0x1, the mask gives 1, and each view
        // receives setOnClickListener(null).
        if ((dirtyFlags & 0x3L) != 0) {

            // One listener serves all three views, so the handler has to tell them apart by the
            // View passed to onClick.
            this.firstButton.setOnClickListener(ViewModelAndroidViewViewOnClickListener);
            this.secondButton.setOnClickListener(ViewModelAndroidViewViewOnClickListener);
            this.closeImage.setOnClickListener(ViewModelAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class InterceptAddClickListener implements android.view.View.OnClickListener{
        public com.brivitro.families.ztofamilies.ClickHandler value;
        @Override
        public void onClick(android.view.View arg0) { 
            // Forwards the clicked view to the current handler; executeBindings installs this
            // listener only after setTarget received a non-null value.
            this.value.onClick(arg0); 
        }

        public InterceptAddClickListener setTarget(com.brivitro.families.ztofamilies.ClickHandler value) { 
            this.value = value; 
            // A null target yields null, which can be passed to setOnClickListener to clear the
            // listener.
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
