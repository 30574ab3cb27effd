/*
 * Binds a detail row: the name and mobile texts come from the record's receiver name and mobile,
 * and avatar clicks go to the handler. Each variable has its own dirty bit (record 0x1, handler
 * 0x2), and 0x4 stands for a full refresh. This lets executeBindings update only the views whose
 * inputs changed. Each setter stores its value, sets its bit and requests a rebind; the base class
 * runs executeBindings later.
 */
package com.brivitro.families.ztofamilies;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivitro.marketdomin.entity.result.blacklist.BlacklistBean;

public class BlacklistDetailImpl extends BlacklistDetail {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the right-hand text is found by its id; slots 1 to 3 hold the tagged views that
        // receive bindings.
        sViewsWithIds.put(R.id.right_text, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // variables
    public com.brivitro.families.ztofamilies.BlacklistDetailImpl.OnClickListenerImpl mModelClickHandler;

    public BlacklistDetailImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, three bound views and the view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public BlacklistDetailImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.avatarImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mobileText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both masks below (0x5 and 0x6) test 0x4, so one call refreshes the texts and the
                // avatar listener together.
                mDirtyFlags = 0x4L;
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
        // Ids 5 and 8 match the ids that setBean and setModel pass to notifyPropertyChanged; any
        // other id returns false.
        if (5 == variableId) {
            setBean((BlacklistBean) variable);
        }
        else if (8 == variableId) {
            setModel((com.brivitro.families.ztofamilies.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable BlacklistBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable com.brivitro.families.ztofamilies.ClickHandler Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // The flags are taken and cleared under the setters' lock, so a setter that runs during
        // this pass sets its bit again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitro.marketdomin.entity.result.blacklist.BlacklistBean bean = mBean;
        java.lang.String beanReceiveManMobile = null;
        com.brivitro.families.ztofamilies.ClickHandler model = mModel;
        java.lang.String beanReceiveManName = null;
        BlacklistDetailImpl.OnClickListenerImpl modelClickHandler = null;

        // 0x5 matches either a new record or a full refresh. Example: after only setBean, the
        // flags are 0x1. 0x1 & 0x5 is nonzero, so the texts update; 0x1 & 0x6 is zero, so the
        // avatar listener is left alone.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null record both strings stay null, so the texts below are cleared.
                if (bean != null) {
                    // read bean.receiveManMobile
                    beanReceiveManMobile = bean.getReceiveManMobile();
                    // read bean.receiveManName
                    beanReceiveManName = bean.getReceiveManName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // The single listener object is reused across passes; setValue loads the current
                // handler into it.
                if (model != null) {
                    // read model::onClick
                    modelClickHandler = (((mModelClickHandler == null) ? (mModelClickHandler = new BlacklistDetailImpl.OnClickListenerImpl()) : mModelClickHandler).setValue(model));
                }
        }
        // A null handler leaves modelClickHandler null, which removes the avatar's click listener.
        if ((dirtyFlags & 0x6L) != 0) {

            this.avatarImage.setOnClickListener(modelClickHandler);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileText, beanReceiveManMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, beanReceiveManName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.brivitro.families.ztofamilies.ClickHandler value;
        /**
         * A null handler returns null, so the avatar never gets a listener with no handler behind
         * it.
         */
        public OnClickListenerImpl setValue(com.brivitro.families.ztofamilies.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): model
    flag mapping end*/
}
